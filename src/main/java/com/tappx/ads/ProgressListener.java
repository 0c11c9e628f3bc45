/*
 * This has a single method, so a lambda can implement it.
 */
package com.tappx.ads;

/** Receives progress as a fraction from 0 to 1. */
public interface ProgressListener {

    void setProgress(float progress);
}
