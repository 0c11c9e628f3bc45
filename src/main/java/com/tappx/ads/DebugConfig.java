/*
 * A process-wide static switch that stays off until some code sets it.
 */
package com.tappx.ads;

/** Switches on the SDK's debug output. */
public class DebugConfig {

    public static boolean debugEnabled = false;
}
