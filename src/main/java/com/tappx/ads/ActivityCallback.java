/*
 * Callback pair: one signals completion, the other delivers a returned Intent.
 */
package com.tappx.ads;

import android.content.Intent;

public interface ActivityCallback {
    void onFinished();
    void onResult(Intent data);
}
