/*
 * Wraps a deferred call in a Runnable: a constructor stores a kind code, two object arguments and
 * an int, and run() switches on the kind, casts the objects to the types that branch expects, and
 * calls the matching listener or static helper. The casts are checked only when run() executes, so
 * a kind paired with the wrong argument types fails with a ClassCastException at that point and
 * not at construction. The first three branches compare a stored executor with the one captured at
 * creation and skip the call when they differ, so work queued before a listener was re-registered
 * or removed is discarded.
 */
package location.compat;

import android.app.Activity;
import android.widget.ImageView;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.s0_2;
import com.inmobi.media.j1_2;
import com.inmobi.media.la_2;
import com.taltator.addapptr.internal.module.Utils;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.util.id.AdvertisingIDTask;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

// Runs one of several deferred calls, selected by kind, with two object arguments and one int argument.
public final class DelayedDispatchRunnable implements Runnable {

    /**
     * Values 0 to 12 each have their own case; every other value, including the 13 set by the
     * third constructor, takes the default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final int intArg;
    public final Object secondArg;

    public DelayedDispatchRunnable(Object firstArg, int intArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.secondArg = secondArg;
    }

    /**
     * Assigns the same fields as the first constructor; only the parameter order differs, with the
     * int placed between the two objects.
     */
    public DelayedDispatchRunnable(Object firstArg, Object secondArg, int intArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.intArg = intArg;
    }

    /**
     * Fixes kind at 13, so run() takes the default branch and passes intArg 1111, the manager and
     * the executor service to AdvertisingIDTask.a.
     */
    public DelayedDispatchRunnable(VisxAdSDKManager visxAdSDKManager, ExecutorService executorService) {
        this.kind = 13; // 0xd
        this.intArg = 1111;
        this.firstArg = visxAdSDKManager;
        this.secondArg = executorService;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                ExecutorGnssCallback executorGnssCallback = (ExecutorGnssCallback) this.firstArg;
                Executor executor = (Executor) this.secondArg;
                int onStatusChanged = this.intArg;
                // The callback's executor field is volatile and may have been replaced or cleared
                // after this task was queued; the status value is delivered only while the
                // executor that queued it is still the current one.
                if (executorGnssCallback.executor == executor) {
                    executorGnssCallback.delegate.onStatusChanged(onStatusChanged);
                    return;
                } else {
                    return;
                }
            case 1:
                androidx.core.location.d_2 gnssStatusListenerCompat = (androidx.core.location.d_2) this.firstArg;
                Executor executor2 = (Executor) this.secondArg;
                int i = this.intArg;
                // Same guard for the d_2 instance: its c field must still be the executor this
                // task was posted to, otherwise the onFirstFix value in intArg is dropped.
                if (gnssStatusListenerCompat.c == executor2) {
                    gnssStatusListenerCompat.b.onFirstFix(i);
                    return;
                } else {
                    return;
                }
            case 2:
                androidx.core.location.e_2 legacyGnssStatusHolder = (androidx.core.location.e_2) this.firstArg;
                Executor executor3 = (Executor) this.secondArg;
                int i2 = this.intArg;
                // Here the e_2 instance keeps the executor in b and the target in a; the check
                // mirrors the previous branch.
                if (legacyGnssStatusHolder.b == executor3) {
                    legacyGnssStatusHolder.a.onFirstFix(i2);
                    return;
                } else {
                    return;
                }
            case 3:
                androidx.profileinstaller.DeviceProfileWriter deviceProfileWriter = (DeviceProfileWriter) this.firstArg;
                // Forwards the result code in intArg and the data in secondArg to the callback
                // held in the writer's c field.
                deviceProfileWriter.c.onResultReceived(this.intArg, this.secondArg);
                return;
            case 4:
                androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback diagnosticsCallback = (ProfileInstaller.DiagnosticsCallback) this.firstArg;
                diagnosticsCallback.onResultReceived(this.intArg, this.secondArg);
                return;
            case 5:
                com.applovin.exoplayer2.d.g_2.a_2 errorDispatcher = (com.applovin.exoplayer2.d.g_2.a_2) this.firstArg;
                com.applovin.exoplayer2.d.g_2.a_2.b(errorDispatcher, (com.applovin.exoplayer2.d.g_2) this.secondArg, this.intArg);
                return;
            case 6:
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) this.firstArg;
                com.applovin.exoplayer2.l.p_2.a_2 observerDispatcher = (com.applovin.exoplayer2.l.p_2.a_2) this.secondArg;
                com.applovin.exoplayer2.l.p_2.b(listeners, this.intArg, observerDispatcher);
                return;
            case 7:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.firstArg;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.secondArg;
                // Both overloads are called in order, first without intArg and then with it, so
                // listeners that override either form receive the event.
                drmSessionEventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                drmSessionEventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.intArg);
                return;
            case 8:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.firstArg;
                ListenerSet.Event event = (ListenerSet.Event) this.secondArg;
                // Holders whose d flag is set are skipped. For each other holder, intArg is added
                // to b unless it is -1, c is set to true, and the event is invoked on a. Iterating
                // a CopyOnWriteArraySet walks a snapshot, so holders added or removed during the
                // loop do not disturb it.
                for (com.google.android.exoplayer2.util.a_2 listenerHolder : (CopyOnWriteArraySet<com.google.android.exoplayer2.util.a_2>) copyOnWriteArraySet) {
                    if (!listenerHolder.d) {
                        int i3 = this.intArg;
                        if (i3 != -1) {
                            listenerHolder.b.add(i3);
                        }
                        listenerHolder.c = true;
                        event.invoke(listenerHolder.a);
                    }
                }
                return;

            case 9:
                final s0_2 abstractFutureState = (s0_2) this.firstArg;
                final ListenableFuture listenableFuture = (ListenableFuture) this.secondArg;
                final int k = this.intArg;
                final Logger logger = s0_2.q_2;
                // getClass() throws a NullPointerException here if firstArg is null, before any
                // field is read.
                abstractFutureState.getClass();
                try {
                    // A cancelled input clears n and cancels this future without interrupting it.
                    // Otherwise the completed value is stored under index k through k(k, done); an
                    // ExecutionException is unwrapped so that n receives its cause, and any other
                    // throwable is passed to n unchanged.
                    if (listenableFuture.isCancelled()) {
                        abstractFutureState.n = null;
                        abstractFutureState.cancel(false);
                        return;
                    }
                    try {
                        final Object done = Futures.getDone(listenableFuture);
                        abstractFutureState.k(k, done);
                        return;
                    } catch (final ExecutionException ex) {
                        abstractFutureState.n(ex.getCause());
                        return;
                    } catch (final Throwable notInlined) {
                        abstractFutureState.n(notInlined);
                    }
                } finally {
                    // Runs on every path, including the cancel and failure returns, so l(null)
                    // always follows the handling of this input.
                    abstractFutureState.l(null);
                }
                return;

            case 10:
                final j1_2 adEventDispatcher = (j1_2) this.firstArg;
                j1_2.a(adEventDispatcher, (la_2) this.secondArg, this.intArg);
                return;
            case 11:
                String str = (String) this.firstArg;
                ImageView imageView = (ImageView) this.secondArg;
                Utils.e(str, this.intArg, imageView);
                return;
            case 12:
                InterstitialAdDelegate interstitialAdDelegate = (InterstitialAdDelegate) this.firstArg;
                InterstitialAdDelegate.o(interstitialAdDelegate, (Activity) this.secondArg, this.intArg);
                return;

            default:
                final VisxAdSDKManager visxAdSDKManager = (com.zendelia.visx.sdk.VisxAdSDKManager) this.firstArg;

                final ExecutorService executorService = (ExecutorService) this.secondArg;

                AdvertisingIDTask.a(this.intArg, visxAdSDKManager, executorService);
                return;
        }

    }
}
