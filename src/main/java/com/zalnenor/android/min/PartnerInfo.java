/*
 * Immutable pair of the name and version that identify a measurement partner.
 */
package com.zalnenor.android.min;

/**
 * The name and version a measurement partner is known by.
 */
public class PartnerInfo {
    public final String name;
    public final String version;

    public PartnerInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
