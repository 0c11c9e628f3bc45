/*
 * Holds a screen width, height and density fixed at construction, plus one mutable flag that
 * defaults to false.
 */
package com.tappx.ads;

public class ScreenMetrics {
    private final float density;
    private boolean flag;
    private final int height;
    private final int width;

    public ScreenMetrics(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public float getDensity() {
        return this.density;
    }

    /**
     * Returns this so the flag can be set while building, e.g. new ScreenMetrics(w, h,
     * d).setFlag(true).
     */
    public ScreenMetrics setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
