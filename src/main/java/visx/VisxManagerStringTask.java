/*
 * A Runnable that passes a fixed manager and string to one of the manager's two static
 * string-taking methods, chosen by kind.
 */
package visx;

import com.zendelia.visx.sdk.VisxAdSDKManager;

public final class VisxManagerStringTask implements Runnable {
    public final int kind;
    public final VisxAdSDKManager manager;

    public final String param;

    public VisxManagerStringTask(VisxAdSDKManager manager, String param, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.param = param;
    }

    @Override
    public final void run() {
        // Kind 0 calls b; any other kind calls a. Both get the same manager and param.
        switch (this.kind) {
            case 0:
                VisxAdSDKManager.b(this.manager, this.param);
                return;
            default:
                VisxAdSDKManager.a(this.manager, this.param);
                return;
        }
    }
}
