// Stand-in for the Open Measurement SDK's friendly obstruction purposes.
package com.iab.omid.library.yoc.adsession;

public enum FriendlyObstructionPurpose {
    /**
     * The Open Measurement SDK also defines VIDEO_CONTROLS, CLOSE_AD and NOT_VISIBLE.
     */
    OTHER
}
