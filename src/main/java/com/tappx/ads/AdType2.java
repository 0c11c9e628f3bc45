/*
 * Ad formats, each paired with the name the API uses for it.
 */
package com.tappx.ads;

public enum AdType2 {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED_VIDEO("rewarded");

    private final String apiName;

    AdType2(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
