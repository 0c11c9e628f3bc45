/*
 * Pushes a session's screen metrics, view state and placement details to one of its two bridges,
 * then signals readiness. actionId picks the bridge: 0 selects the primary one, and any other
 * value selects the secondary one, which also receives the expand properties.
 */
package com.tappx.ads;

public final class SessionStarter implements Runnable {
    public final int actionId;
    public final AdSession2 session;

    public SessionStarter(AdSession2 session, int actionId) {
        this.actionId = actionId;
        this.session = session;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        AdSession2 session = this.session;
        // Both branches send sizes first, then property updates, then the bridge's own current
        // state, and call notifyReady() last, after everything else has been delivered.
        switch (i) {
            case 0:
                AdSession2.getPrimaryBridge(session).notifySizes(AdSession2.getScreenMetrics(session).getScreenWidth(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getScreenHeight(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getMaxWidth(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getMaxHeight(AdSession2.getContext(session)), AdSession2.getViewState(session));
                AdSession2.getPrimaryBridge(session).update(AdSession2.getPlacementType(session));
                AdSession2.getPrimaryBridge(session).update(AdSession2.getPrimaryBridge(session).getState());
                AdSession2.getPrimaryBridge(session).notifyReady();
                return;
            default:
                // Any actionId other than 0, including negative values, takes this path.
                AdSession2.getSecondaryBridge(session).notifySizes(AdSession2.getScreenMetrics(session).getScreenWidth(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getScreenHeight(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getMaxWidth(AdSession2.getContext(session)), AdSession2.getScreenMetrics(session).getMaxHeight(AdSession2.getContext(session)), AdSession2.getViewState(session));
                AdSession2.getSecondaryBridge(session).update(AdSession2.getExpandProperties(session));
                AdSession2.getSecondaryBridge(session).update(AdSession2.getPlacementType(session));
                AdSession2.getSecondaryBridge(session).update(AdSession2.getSecondaryBridge(session).getState());
                AdSession2.getSecondaryBridge(session).notifyReady();
                return;
        }
    }
}
