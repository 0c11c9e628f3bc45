/*
 * A final AudioModeController subclass with one shared, mutable static instance field.
 */
package com.zalnenor.android.min;

public final class ConfigHolder extends AudioModeController {
    public static ConfigHolder instance;
}
