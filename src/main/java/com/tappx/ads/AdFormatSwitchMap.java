/*
 * Builds a table from AdFormat ordinals to case numbers 1 to 5, the form a switch over the enum
 * reads. Formats not listed keep 0, and each assignment that hits a missing constant skips its
 * NoSuchFieldError so class initialization still completes.
 */
package com.tappx.ads;

import com.tappx.sdk.android.AdFormat;

public abstract class AdFormatSwitchMap {

    /**
     * Indexed by ordinal(): for example the slot at REWARDED.ordinal() holds 1 and the slot at
     * BANNER_90.ordinal() holds 5.
     */
    public static final int[] $SwitchMap$com$tappx$sdk$android$AdFormat;

    static {
        int[] map = new int[AdFormat.values().length];
        $SwitchMap$com$tappx$sdk$android$AdFormat = map;

        try {
            map[AdFormat.REWARDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tappx$sdk$android$AdFormat[AdFormat.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tappx$sdk$android$AdFormat[AdFormat.MRECT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tappx$sdk$android$AdFormat[AdFormat.BANNER_50.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tappx$sdk$android$AdFormat[AdFormat.BANNER_90.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
