/*
 * A Runnable that holds one VisxAdSDKManager and, when run, hands it to one of ten static methods
 * spread over the manager, the understitial effect, the JavaScript bridge, the MRAID expand, video
 * and unload handlers, size handling and the advertising-ID task. The kind fixed at construction
 * selects the method, so one instance repeats the same call each time it runs.
 */
package visx;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler;
import com.zendelia.visx.sdk.javascriptbridge.JavaScriptBridge;
import com.zendelia.visx.sdk.mraid.ExpandHandler;
import com.zendelia.visx.sdk.mraid.PlayVideoHandler;
import com.zendelia.visx.sdk.mraid.UnloadHandler;
import com.zendelia.visx.sdk.util.display.SizeManager;
import com.zendelia.visx.sdk.util.id.AdvertisingIDTask;

public final class ManagerRunnable implements Runnable {
    public final int kind;
    public final VisxAdSDKManager manager;

    public ManagerRunnable(VisxAdSDKManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 call the manager's own static methods c, b and a, in that order, and kinds
        // 3 to 8 call the helper classes.
        switch (this.kind) {
            case 0:
                VisxAdSDKManager.c(this.manager);
                return;
            case 1:
                VisxAdSDKManager.b(this.manager);
                return;
            case 2:
                VisxAdSDKManager.a(this.manager);
                return;
            case 3:
                UnderstitialHandler.Companion.b(this.manager);
                return;
            case 4:
                JavaScriptBridge.b(this.manager);
                return;
            case 5:
                ExpandHandler.b(this.manager);
                return;
            case 6:
                PlayVideoHandler.a(this.manager);
                return;
            case 7:
                UnloadHandler.b(this.manager);
                return;
            case 8:
                SizeManager.b(this.manager);
                return;
            // Any kind outside 0 to 8, including negatives, runs AdvertisingIDTask.b.
            default:
                AdvertisingIDTask.b(this.manager);
                return;
        }
    }
}
