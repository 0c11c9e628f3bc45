/*
 * Ties the presenter's orientation-change subscription to app visibility: it unsubscribes when the
 * app goes to the background and subscribes again when it comes back.
 */
package richmedia;

import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public final class OrientationListener implements AppBackgroundDetector.Listener {
    public final MraidPresenterImpl presenter;

    public OrientationListener(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAppEnteredInBackground() {
        this.presenter.unsubscribeFromOrientationChange();
    }

    @Override
    public final void onAppEnteredInForeground() {
        this.presenter.subscribeToOrientationChange();
    }
}
