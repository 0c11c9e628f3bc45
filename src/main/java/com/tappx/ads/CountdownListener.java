/*
 * Updates a host's countdown view each time the timer reports a new remaining value. A value of
 * zero or less counts as finished: the text is cleared, the view is enabled, and skipping becomes
 * allowed. Once skipping is allowed it stays allowed, because the new flag is ORed with the host's
 * current value. For example, 3 shows "3" with the view disabled.
 */
package com.tappx.ads;

/** Listener for countdown value changes. */
public final class CountdownListener implements DelayTimer.IntListener {

    public final CountdownHost host;

    public CountdownListener(CountdownHost host) {
        this.host = host;
    }

    @Override
    public final void onValue(int value) {
        boolean isFinished = value <= 0;
        CountdownHost host = this.host;
        boolean flag = isFinished || CountdownHost.isSkipAllowed(host);
        CountdownHost.setSkipAllowed(host, flag);
        String text = isFinished ? null : Integer.toString(value);
        CountdownHost.getCountdownView(host).setText(text);
        CountdownHost.getCountdownView(host).setEnabled(isFinished);
    }
}
