/*
 * Starts an inline ad load and works out the ad's pixel size. load creates an AdRequest2 through
 * AdFactory, attaches the shared request listener and requests an INLINE placement. It then
 * converts the two dp values taken from the settings into pixels for this display. The listener
 * and the computed sizes are read back through the static accessors.
 */
package com.tappx.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class InlineAdLoader {

    private AdRequest2 inlineAd;
    private InlineController.InlineLoadCallback listener;
    private int measuredWidth, measuredHeight;
    private final Context context;

    /**
     * One listener instance, reused by every AdRequest2 this loader creates.
     */
    private AdRequest2.RequestListener adListener = new InlineRequestListener(this);

    /**
     * @param context Application/activity context
     */
    public InlineAdLoader(Context context) {
        this.context = context;
    }

    public static int getMeasuredWidth(InlineAdLoader loader) {
        return loader.measuredWidth;
    }

    public static int getMeasuredHeight(InlineAdLoader loader) {
        return loader.measuredHeight;
    }

    public static InlineController.InlineLoadCallback getListener(InlineAdLoader loader) {
        return loader.listener;
    }

    /**
     * Releases the resources used
     *
     */
    public void release() {
        // Does nothing if load has never been called.
        if (inlineAd != null)
            inlineAd.destroy();
    }

    /**
     * Loads a AdRequest2
     *
     * @param adSettings AdRequest2 settings
     * @param listener Listener for the ad events
     */
    public void load(AdSettings adSettings, InlineController.InlineLoadCallback listener) {
        this.listener = listener;
        final String appCode = adSettings.getAdId();

        inlineAd = AdFactory.create(context, appCode);
        inlineAd.setRequestListener(adListener);
        inlineAd.load(AdPlacement.INLINE, appCode, null);

        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Width comes from getDelay and height from getTimeout, both taken as dp values.
        final int loadedHiddenWidth  = adSettings.getDelay();
        final int loadedHiddenHeight = adSettings.getTimeout();

        // Converted with the display density and truncated by the cast; for example, 320 dp at
        // density 2.0 gives 640 px, and 50 dp at 1.5 gives 75 px.
        measuredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, loadedHiddenWidth, metrics);
        measuredHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, loadedHiddenHeight, metrics);
    }
}
