/*
 * Adapts an Android Handler to the Executor interface. In mode 0, a task submitted from the thread
 * that owns the handler's Looper runs immediately on the caller's stack, and a task from any other
 * thread is posted. Every other mode always posts, even from the handler's own thread. When post
 * returns false, as Handler does once its Looper is quitting, execute throws a
 * RejectedExecutionException naming the handler.
 */
package location.compat;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    public final int mode;
    public final Handler handler;


    public HandlerExecutor(int mode, Handler handler) {
        this.mode = mode;
        // Every mode stores the handler the same way, and Preconditions.checkNotNull throws a
        // NullPointerException for a null handler.
        switch (mode) {
            default: {
                this.handler = Preconditions.checkNotNull(handler);
                break;
            }

            case 2: {
                this.handler = Preconditions.checkNotNull(handler);
                break;
            }
            case 1: {
                this.handler = Preconditions.checkNotNull(handler);
                break;
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        final Handler handler = this.handler;
        switch (mode) {
            case 0: {
                // Running inline on the handler's own thread avoids a trip through the queue, but
                // the task then runs before anything already posted to that handler.
                if (Looper.myLooper() == handler.getLooper()) {
                    runnable.run();
                    return;
                }
                if (!handler.post(Preconditions.checkNotNull(runnable))) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(handler);
                    sb.append(" is shutting down");
                    throw new RejectedExecutionException(sb.toString());
                }
                return;
            }

            default: {
                if (!handler.post(Preconditions.checkNotNull(runnable))) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(handler);
                    sb.append(" is shutting down");
                    throw new RejectedExecutionException(sb.toString());
                }
                return;
            }

            case 1: {
                if (!handler.post(Preconditions.checkNotNull(runnable))) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(handler);
                    sb.append(" is shutting down");
                    throw new RejectedExecutionException(sb.toString());
                }
                return;
            }
        }
    }
}
