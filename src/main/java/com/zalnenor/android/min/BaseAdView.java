/*
 * Base class for views that show ads; it routes window attach and detach, measuring, visibility
 * and asset changes to four delegates. Attaching registers the view in the shared AdContext view
 * collection and starts the presenter subscription, visibility tracking and texture binding;
 * detaching stops them and removes the view. Visible-area changes go to the core service when the
 * SDK is initialized, supported and its service is ready; otherwise the view is parked as the
 * core's pending view. The observable getters return lazily created instances held in static
 * fields and shared by every view.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.android.FeedAd;
import com.zalnenor.android.core.FeedAdCore;
import com.zalnenor.android.core.FeedAdService;

import java.lang.ref.WeakReference;

/**
 * Base view for ads; visibility, sizing, display configuration and surface recycling are
 * handled by delegates.
 */
public abstract class BaseAdView extends BaseView implements ControlsPresenter.ControlsView {

    /**
     * Delegate for visibility callbacks
     */
    private final VisibilityTracker visibilityDelegate = new VisibilityTracker(this, this::onVisibleAreaChanged);

    /**
     * Delegate for size calculations
     */
    private final SizedViewHolder<BaseAdView> resizingDelegate = new SizedViewHolder<>(this);

    /**
     * Delegate for the display configuration
     */
    private final ControlsPresenter<BaseAdView> componentBehaviourDelegate = new ControlsPresenter<>(this);

    /**
     * Delegate for SurfaceTexture recycling
     */
    private final SurfaceTextureBinder<BaseAdView> recyclingDelegate = new SurfaceTextureBinder<>(this, SurfaceTextureProvider.getInstance());

    /**
     * Observable value telling whether the current ad brings its own UI (VPAID)
     */
    private final ObservableValue<Boolean> adHasOwnUI = new ObservableValue<>(false);


    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdContext.get().views.add(this);
        componentBehaviourDelegate.subscribe();
        visibilityDelegate.startTracking();
        recyclingDelegate.bind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        componentBehaviourDelegate.unsubscribe();
        visibilityDelegate.stopTracking();
        recyclingDelegate.unbind();
        // The view leaves the shared collection only after all delegates have been stopped, the
        // reverse of the attach order.
        AdContext.get().views.remove(this);
    }

    /**
     * Computes the renderer size, applies it to the renderer container and measures after that
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        SizedViewHolder<BaseAdView> resizingDelegate = this.resizingDelegate;
        // The calculator writes width and height into measuredSize. Those are copied onto the
        // renderer container's layout params before the normal measure pass, so the container is
        // measured at the computed size.
        resizingDelegate.sizeCalculator.measure(widthMeasureSpec, heightMeasureSpec, resizingDelegate.measuredSize);
        ViewGroup.LayoutParams layoutParams = resizingDelegate.view.getRendererContainer().getLayoutParams();
        int[] measuredSize = resizingDelegate.measuredSize;
        layoutParams.width = measuredSize[0];
        layoutParams.height = measuredSize[1];
        resizingDelegate.view.getRendererContainer().setLayoutParams(layoutParams);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns visible percentage tracked by the visibility delegate
     */
    @Override
    public float getVisibleAreaPercentage() {
        return visibilityDelegate.visibleAreaPercentage;
    }

    /**
     * Calls {@link BaseView#onVisibilityChanged(View, int)} and lets the visibility delegate
     * re-evaluate the visible area.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visibilityDelegate.updateVisibility();
    }

    /**
     * Hands the surface texture that the provider keeps for this view to the recycling delegate
     */
    public void onBecomeMainView() {
        SurfaceTextureBinder<BaseAdView> recyclingDelegate = this.recyclingDelegate;
        TextureProvider provider = recyclingDelegate.provider;
        BaseView view = recyclingDelegate.view;
        // The provider was set to SurfaceTextureProvider.getInstance() when the field was created,
        // which is why this cast holds.
        recyclingDelegate.setTexture(((SurfaceTextureProvider) provider).obtain(view));
    }

    /**
     * Applies the asset's size to the renderer and updates whether the ad brings its own UI.
     */
    public void setAsset(AdAsset asset) {
        SizedViewHolder<BaseAdView> resizingDelegate = this.resizingDelegate;
        // Asset width and height are in dp and are converted to pixels with the system display
        // metrics, and the int cast truncates; for example 320 dp at density 2.0 gives 640 px, and
        // 101 dp at 1.5 gives 151. The screen's pixel size is passed along with the scale and fit
        // modes.
        resizingDelegate.sizeCalculator = new SizeCalculator(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, asset.getWidth(),
                        Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, asset.getHeight(),
                        Resources.getSystem().getDisplayMetrics()),
                asset.getScaleMode(), asset.getFitMode(),
                Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
        // Invalidating and requesting layout makes onMeasure run again with the new calculator.
        resizingDelegate.view.invalidate();
        resizingDelegate.view.requestLayout();
        // Only the ad type string VPAID marks the ad as bringing its own UI; listeners are
        // notified only when the flag actually changes.
        adHasOwnUI.setValue("VPAID".equals(asset.getAdType()));
    }

    @Override
    public Observable<Boolean> getAdHasOWnUI() {
        return adHasOwnUI;
    }

    /**
     * Stores the display configuration and lets the delegate apply it.
     */
    @Override
    public void setDisplayConfiguration(DisplayConfig config) {
        ControlsPresenter<BaseAdView> componentBehaviourDelegate = this.componentBehaviourDelegate;
        componentBehaviourDelegate.config = config;
        componentBehaviourDelegate.applyConfig();
    }

    @Override
    public Observable<FeedAdMediaPlayer.PlayerState> getPlayerState() {
        // Created on first use and stored in a static field, so all ad views observe the same
        // player state instance.
        if (PlayerStateObservable.instance == null) {
            PlayerStateObservable.instance = new PlayerStateObservable();
        }
        return PlayerStateObservable.instance;
    }

    @Override
    public ObservableValue<AdState> getAdState() {
        if (AdStateObservable.instance == null) {
            AdStateObservable.instance = new AdStateObservable();
        }
        return AdStateObservable.instance;
    }

    @Override
    public Observable<RequestCallbacks.SuccessCallback> getProgress() {
        if (ProgressObservable.instance == null) {
            ProgressObservable.instance = new ProgressObservable();
        }
        return ProgressObservable.instance;
    }

    @Override
    public AudioModeController getVolume() {
        // The volume controller is likewise one lazily created ConfigHolder shared by every view.
        if (ConfigHolder.instance == null) {
            ConfigHolder.instance = new ConfigHolder();
        }
        return ConfigHolder.instance;
    }

    @Override
    public Observable<Boolean> getShutterState() {
        if (ShutterStateObservable.instance == null) {
            ShutterStateObservable.instance = new ShutterStateObservable();
        }
        return ShutterStateObservable.instance;
    }


    private void onVisibleAreaChanged(float percent) {
        // Each visible-area callback re-adds the view to the shared collection before anything
        // else is checked.
        AdContext.get().views.add(this);

        final FeedAdCore core = FeedAdCore.getInstance();
        // The warning is logged on every callback while the core is uninitialized, and nothing is
        // forwarded in that case.
        if (!core.initialized) {
            Logger.warn("FeedAdALC", "Not initialized! Call FeedAd.init(...) to initialize the SDK");
        }

        if (core.initialized && FeedAd.isSupported()) {
            final FeedAdService service = core.service;
            // If the service is missing or not ready, only a weak reference to this view is kept
            // as the core's pending view, replacing any earlier one; the percentage itself is not
            // stored.
            if (service != null && service.ready) {
                service.onVisibleAreaChanged(this, percent);
            } else {
                core.pendingView = new WeakReference<>(this);
            }
        }
    }
}
