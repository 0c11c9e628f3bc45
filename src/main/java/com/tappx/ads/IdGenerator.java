/*
 * Returns ids from View.generateViewId, widened to long.
 */
package com.tappx.ads;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {

    private static final AtomicLong idCounter = new AtomicLong(1L);

    public static long generateId() {
        return View.generateViewId();
    }
}
