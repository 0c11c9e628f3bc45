/*
 * Interstitial ad handle that starts an InterstitialAdRequest for a placement and receives its
 * results as that request's listener. On load it wraps the view factory in an
 * InterstitialPresenter and hands the presenter to the app's listener. Errors reach the app
 * through a wrapper that forwards them only while its ValidityLock is valid, and any existing
 * presenter is then unregistered. Cancelling sets a flag that makes later load results be ignored,
 * and also cancels the loader.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.view.View;

import com.zalnenor.android.AdViewConfig;
import com.zalnenor.android.FeedAdError;
import com.zalnenor.android.FeedAdSdkOptions;
import com.zalnenor.android.InterstitialAd;
import com.zalnenor.android.InterstitialAdPresenter;
import com.zalnenor.android.InterstitialAdRequestListener;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.StandaloneAdRequestListener;
import com.zalnenor.android.StandaloneAdViewFactory;

public final class InterstitialAdImpl implements InterstitialAd, StandaloneAdRequestListener {

    public final RequestListenerWrapper listenerWrapper;
    public final InterstitialAdRequest loader;

    public boolean cancelled;

    public InterstitialPresenter<?> presenter;

    public InterstitialAdImpl(Context context,
                              String placement,
                              CooldownChecker cooldownChecker,
                              InterstitialAdRequestListener requestListener,
                              RequestOptions requestOptions,
                              FeedAdSdkOptions options) {
        this.listenerWrapper = new RequestListenerWrapper(requestListener);
        // The request receives the application context rather than the caller's context, which may
        // be an Activity.
        this.loader = new InterstitialAdRequest(context.getApplicationContext(),
                placement, cooldownChecker, this, requestOptions, options);

        this.cancelled = false;
        this.presenter = null;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        this.loader.cancel();
    }

    @Override
    public final <T extends View & AdViewConfig> void onAdLoaded(StandaloneAdViewFactory<T> factory) {
        // A load that arrives after cancel is dropped, and no presenter is created.
        if (cancelled) {
            return;
        }

        // When the presenter reports dismissal, its boolean goes to handlePresenterClosed.
        this.presenter = new InterstitialPresenter<>(factory, closeOnFinish -> handlePresenterClosed(closeOnFinish));

        this.listenerWrapper.listener.onAdLoaded(presenter);
    }

    @Override
    public final void onError(FeedAdError error) {
        listenerWrapper.onError(error);

        InterstitialPresenter<?> p = presenter;
        if (p != null) {
            p.unregister();
        }
    }

    public final void handlePresenterClosed(boolean closeOnFinish) {
        // When the flag is true, the whole ad is cancelled before its presenter is unregistered,
        // so any later load result is ignored.
        if (closeOnFinish) {
            cancel();
        }
        Utils.ifNotNull(current -> current.unregister(), presenter);
    }

    public static final class RequestListenerWrapper implements InterstitialAdRequestListener {

        public final ValidityLock lock = ValidityLock.create();

        public final InterstitialAdRequestListener listener;

        public RequestListenerWrapper(InterstitialAdRequestListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onAdLoaded(InterstitialAdPresenter presenter) {
            // Loads are forwarded directly; only errors go through the validity check.
            listener.onAdLoaded(presenter);
        }

        @Override
        public final void onError(FeedAdError error) {
            Runnable deliver = () -> deliverError(error);
            // The check and the delivery both happen while the lock is held, so they cannot
            // interleave with other code that synchronizes on the same lock.
            synchronized (lock) {
                if (lock.valid.get()) {
                    deliver.run();
                }
            }
        }

        private void deliverError(FeedAdError error) {
            listener.onError(error);
        }

    }
}
