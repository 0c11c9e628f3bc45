/*
 * Routes a click to one of four static handlers on VisxLandingPageModal, chosen by actionId,
 * passing both the modal and the clicked view.
 */
package listeners;

import android.view.View;

import com.zendelia.visx.sdk.view.VisxLandingPageModal;

public final class LandingPageClickListener implements View.OnClickListener {
    public final int actionId;
    public final VisxLandingPageModal modal;

    public LandingPageClickListener(VisxLandingPageModal visxLandingPageModal, int i) {
        this.actionId = i;
        this.modal = visxLandingPageModal;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        VisxLandingPageModal visxLandingPageModal = this.modal;
        switch (i) {
            case 0:
                VisxLandingPageModal.a(visxLandingPageModal, view);
                return;
            case 1:
                VisxLandingPageModal.b(visxLandingPageModal, view);
                return;
            case 2:
                VisxLandingPageModal.c(visxLandingPageModal, view);
                return;
            // Every id other than 0, 1 and 2 reaches d, so an unexpected id still runs d rather
            // than doing nothing.
            default:
                VisxLandingPageModal.d(visxLandingPageModal, view);
                return;
        }
    }
}
