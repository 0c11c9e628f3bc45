/*
 * Relays ad events to the listener registered on an AdEventSource. Show passes the source's ad
 * along, while click and close carry no data. Each event is dropped when no listener is set.
 */
package com.tappx.ads;

public final class EventForwarder implements AdEvents2.AdEventListener {
    public final AdEventSource target;

    public EventForwarder(AdEventSource adEventSource) {
        this.target = adEventSource;
    }

    @Override // com.tappx.ads.AdEvents2.AdEventListener
    public final void onShow() {
        Logger2.debug("xhf99ytwwl8bVeOsPAy3pg");
        // The listener is looked up at each event rather than kept, so a listener set or cleared
        // on the source later is honored.
        if (AdEventSource.getListener(this.target) != null) {
            AdEventSource.getListener(this.target).onAdShown(AdEventSource.getAd(this.target));
        }
    }

    @Override // com.tappx.ads.AdEvents2.AdEventListener
    public final void onClick() {
        Logger2.debug("EO6JnLxOUsi6kIdAfPMA//Kib626NzkhHKkXIfYGxxc");
        if (AdEventSource.getListener(this.target) != null) {
            AdEventSource.getListener(this.target).onAdClicked();
        }
    }

    @Override // com.tappx.ads.AdEvents2.AdEventListener
    public final void onClose() {
        if (AdEventSource.getListener(this.target) != null) {
            AdEventSource.getListener(this.target).onAdClosed();
        }
    }
}
