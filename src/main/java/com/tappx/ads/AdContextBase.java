/*
 * A web view that only passes its context up to BaseAdWebView.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class AdContextBase extends BaseAdWebView {

    public AdContextBase(@NonNull Context context) {
        super(context);
    }
}
