/*
 * Only the referrer can be replaced, through setReferrer. The click and install times are final,
 * set once in the constructor, and have no getters here.
 */
package com.tappx.ads;

/** The install referrer with its click and install-begin times in seconds. */
public class ReferrerData {

    private String referrer;
    private final long clickTime;
    private final long installTime;

    public ReferrerData(String referrer, long clickTime, long installTime) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
