/*
 * Runs the given script asynchronously through VastBuilder.executeAsync with a context-bound task.
 */
package com.tappx.ads;

import android.content.Context;

public class ScriptRunner {

    public void execute(Context context, String script) {
        VastBuilder.executeAsync(new androidx.appcompat.widget.q(context, 0), new String[]{script});
    }
}
