/*
 * VAST URL macro names; toString gives the bare name, so ERROR_CODE yields ERRORCODE.
 */
package com.tappx.ads;

public enum VastMacro {

    ERROR_CODE("ERRORCODE"),

    CONTENT_PLAYHEAD("CONTENTPLAYHEAD"),

    CACHE_BUSTING("CACHEBUSTING"),

    ASSET_URI("ASSETURI");

    private final String value;

    VastMacro(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
