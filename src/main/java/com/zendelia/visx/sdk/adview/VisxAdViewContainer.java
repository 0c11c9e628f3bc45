/*
 * Wraps an ad in a transparent RelativeLayout and reports the ad's first real size to its holder.
 * The callback is cast to AdViewHolder wherever it is used, giving access to its VisxAdCore. When
 * layout first grows from 0x0, the size goes to onSizeAvailable, or, if no callback is set yet, is
 * parked in pendingSize until setCallback applies it to the core. A collapse back to 0x0 hides the
 * keyboard, and orientation changes reset or hide a visible or expanded ad.
 */
package com.zendelia.visx.sdk.adview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import holder.AdViewHolder;

import modal.ModalView;

import mraid.MraidStates;

import tasks.ResetAdView;

import understitial.UnderstitialHandler;

import com.zendelia.visx.sdk.VisxAdCore;

/**
 * Ad view container.
 */

public class VisxAdViewContainer extends RelativeLayout {

    public interface AdCallback {
    }

    public interface ModalViewCallback {
    }

    /**
     * Set on the first report, and nothing in this class sets it back, so later changes from 0x0
     * to a real size are not reported again.
     */
    public boolean sizeReported = false;
    /**
     * Size seen before any callback was set; setCallback consumes and clears it.
     */
    public Point pendingSize;
    public AdCallback callback;
    public ModalViewCallback modalViewCallback;
    public UnderstitialHandler understitialHandler;

    public VisxAdViewContainer(Context context) {
        super(context);
        // Transparent is only a fallback for when no background is set.
        if (getBackground() == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public VisxAdViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getBackground() == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public ModalViewCallback getModalViewCallback() {
        return modalViewCallback;
    }

    /**
     * A ModalView replaces every current child so that it is the only content; other views are
     * appended after the existing children, and null is ignored.
     */
    public void addContent(View contentView) {
        if (contentView != null) {
            if (contentView instanceof ModalView) {
                removeAllViews();
                addView(contentView);
            } else {
                addView(contentView);
            }
        }
    }

    public void setContainerSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Before the view is attached there are no params, so new LinearLayout params are created;
        // otherwise the existing ones are edited in place and reapplied so that layout runs again.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * While a size is pending, callback must be an AdViewHolder or the cast throws. The parked
     * size becomes the core's size and the placement constraint is reset, without calling
     * onSizeAvailable; with no core, the size is still dropped.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
        if (pendingSize != null) {
            int w = pendingSize.x;
            int h = pendingSize.y;
            AdViewHolder viewHolder = ((AdViewHolder) callback);
            VisxAdCore visxAdCore = viewHolder.visxAdCore;
            if (visxAdCore != null) {
                visxAdCore.size = new Size(w, h);
                viewHolder.visxAdCore.resetPlacementConstraintIfNecessary();
            }
            pendingSize = null;
        }
    }

    public void setModalViewCallback(ModalViewCallback modalViewCallback) {
        this.modalViewCallback = modalViewCallback;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.i("--->", "VisxAdViewContainer onSizeChanged(): w: " + w + " h: " + h + " old h: " + oldh  + " old w: " + oldw);
        super.onSizeChanged(w, h, oldw, oldh);
        // the container collapsed: hide the soft keyboard of the ad view
        if (w == 0 && h == 0 && oldw != 0 && oldh != 0 && callback != null) {
            AdViewHolder adViewHolder = ((AdViewHolder) callback);
            VisxAdCore visxAdCore = adViewHolder.visxAdCore;
            if (visxAdCore != null && visxAdCore.webView != null) {
                Context mContext = visxAdCore.context;
                View mWebView = visxAdCore.webView;
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // mWebView is null-checked above, so a core with no web view never reaches this
                    // line.
                    imm.hideSoftInputFromWindow(mWebView.getWindowToken(), 0);
                } else {
                    Log.d("VISX_SDK", "InputMethodManager is null");
                }
            }
        }

        // Both old dimensions must be zero and both new ones non-zero: 0x0 to 320x50 reports,
        // while 0x50 to 320x50 does not.
        if (oldw == 0 && oldh == 0 && w != 0 && h != 0 && !sizeReported) {
            sizeReported = true;

            if (callback == null) {
                pendingSize = new Point(w, h);
            } else {
                // Failures in the holder are logged, not thrown, so a bad report cannot break the
                // layout pass that called onSizeChanged.
                try {
                    ((AdViewHolder) callback).onSizeAvailable(w, h);
                } catch (RuntimeException e) {
                    Log.e("--->", "VIS.X SDK failed : RuntimeException.", e);
                } catch (Exception e) {
                    Log.e("--->", "VIS.X SDK failed : Caught Exception.", e);
                } catch (Error e) {
                    Log.e("--->", "VIS.X SDK failed : Uncaught Error.", e);
                }
            }
        }
    }


    public UnderstitialHandler getUnderstitialHandler() {
        return understitialHandler;
    }

    public void setUnderstitialHandler(UnderstitialHandler understitialHandler) {
        this.understitialHandler = understitialHandler;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values, such as undefined, leave the ad untouched.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (callback != null) {
                VisxAdCore visxAdCore = ((AdViewHolder) callback).visxAdCore;
                if ((visxAdCore != null)) {
                    // Acts when the core reports visibility or in-viewport as 1, or the ad is
                    // expanded; with a web view it runs a ResetAdView task with argument 4,
                    // otherwise it hides the placement constraint.
                    if (((visxAdCore.visibility.intValue() == 1) || (visxAdCore.inViewport.intValue() == 1)) ||
                        ((visxAdCore.state == MraidStates.ExpandState.EXPANDED))) {
                        if (visxAdCore.webView != null) {
                            visxAdCore.runTask(new ResetAdView(visxAdCore, 4));
                        } else {
                            visxAdCore.placementConstraint.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
