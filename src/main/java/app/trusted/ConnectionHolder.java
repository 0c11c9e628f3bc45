/*
 * Holds one bound trusted web activity service connection and hands it to futures that ask for it.
 * While connectionState is 0, ForwardingAdapter.attachCompleter queues completers in
 * pendingCompleters. onServiceConnected wraps the binder, completes every queued completer and
 * moves the state to 1. onServiceDisconnected drops the service, runs the disconnect callback and
 * moves the state to 2.
 */
package app.trusted;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import runnables.DispatchRunnable;

import java.util.ArrayList;

public final class ConnectionHolder implements ServiceConnection {
    public TrustedWebActivityServiceConnection service;
    /**
     * 0 before connection, 1 connected, 2 disconnected; attachCompleter also reads 3 as failed and
     * then rethrows failure.
     */
    public int connectionState;
    public final ArrayList pendingCompleters;
    public Exception failure;
    public final Runnable onDisconnect;
    public final ServiceLock lock;

    public ConnectionHolder(final DispatchRunnable onDisconnect) {
        final ServiceLock serviceLock = new ServiceLock();
        this.connectionState = 0;
        this.pendingCompleters = new ArrayList<>();
        this.onDisconnect = onDisconnect;
        this.lock = serviceLock;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        this.service = new TrustedWebActivityServiceConnection(ITrustedWebActivityService.Stub.asInterface(binder), componentName);
        for (CallbackToFutureAdapter.Completer completer
                : (ArrayList<CallbackToFutureAdapter.Completer>) this.pendingCompleters) {
            completer.set(this.service);
        }
        // Emptying the queue makes each completer be set exactly once; once the state is 1, later
        // requests get the service directly instead of being queued.
        this.pendingCompleters.clear();
        this.connectionState = 1;
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        this.service = null;
        this.onDisconnect.run();
        // The state becomes 2 only after the callback has run.
        this.connectionState = 2;
    }
}
