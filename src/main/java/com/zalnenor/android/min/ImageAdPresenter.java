/*
 * Presents a static image ad through the same player interface as video. prepare loads the bitmap
 * with AdEventSource on the AsyncTask thread pool, and both the success path and the failure path
 * are posted back through the generation dispatcher. On success it stores the bitmap, reads the
 * display duration from the ad metrics, registers showImage with the view provider, builds a
 * ProgressTimer and then runs onPrepared. Because timer is assigned only there, start, pause, stop
 * and the getters require preparation to have completed. release removes the view listener again.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.zalnenor.android.min.AudioState;
import callbacks.MappingFunction;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageAdPresenter extends CacheableListener
{
	public final ViewProvider<AdViewHolder> viewProvider;
	public final ValueCallback<TrackingEvent> eventSink;
	public final Runnable onPlaybackStarted;

	public ProgressTimer timer;
	public long durationMs;
	public ValueCallback<AdViewHolder> imageViewSink;

	public Bitmap bitmap;

	public ImageAdPresenter(final Context context,
		final MediaSource mediaSource,
		final AdContext adSettings,
		final ViewProvider<AdViewHolder> viewProvider,
		final ValueCallback<Boolean> onReadyChanged,
		final ValueCallback<Boolean> onPlayingChanged,
		final ValueCallback onError,
		final ValueCallback<TrackingEvent> eventSink,
		final Supplier<String> idSupplier,
		final Runnable onPlaybackStarted,
		final String adUnitId)
	{
		super(context, adSettings, mediaSource, idSupplier, adUnitId, onReadyChanged, onPlayingChanged, onError);
		this.viewProvider = viewProvider;
		this.eventSink = eventSink;
		this.onPlaybackStarted = onPlaybackStarted;
	}	

	public static List mapItems(final List list)
	{
		return ObjectStream.of(list).map(new MappingFunction(25)).items;
	}

	@Override
	public final void prepare(final AdPlayback.Generation gen, final Runnable onPrepared, final ValueCallback onError)
	{
		final URI uri = source.getUri();
		final Map<String, String> headers = adContext.getSettings().getTag().getConfig().getHeaderOverridesMap();
		// The VastAd event is emitted only when the settings mark this ad for sampled reporting.
		if (adContext.getSettings().getReportingShouldSample())
		{
			eventSink.accept(new VastAd(idSupplier.get(), placementId, adContext.getSettings(), headers, source));
		}

		Platform.getInstance().getClass();

		final URI[] uris = new URI[] {uri};

		// Neither result is handled where AdEventSource calls back. Both are re-posted through gen
		// first.
		final AdEventSource conn = new AdEventSource(loadedBitmap -> postOnBitmap(gen, onPrepared, loadedBitmap),
			exception -> postException(gen, uri, onError, exception), headers);

		conn.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uris);
	}

	private void postOnBitmap(final Dispatcher gen, final Runnable onPrepared, final Bitmap bitmap)
	{
		gen.post(() -> {
			this.onBitmapLoaded(bitmap, onPrepared);
		});
	}

	private void onBitmapLoaded(final Bitmap bitmap, final Runnable onPrepared)
	{
		this.bitmap = bitmap;

		durationMs = adContext.metrics.getDuration();

		// The method reference is kept in a field so that release can remove the same listener
		// object. A new this::showImage expression would give a different instance.
		imageViewSink = this::showImage;
		viewProvider.addListener(imageViewSink);

		// The timer length is the metrics duration cast to int. Its stop callback reports
		// playing=false, and it gets null for the second callback.
		timer = new ProgressTimer((int) durationMs, 77, () -> notifyStopped(), null);

		Platform.getInstance().getClass();

		onPrepared.run();
	}

	private void showWhenReady(final AdViewHolder holder)
	{
		// Called from start. It shows the image only if a bitmap has been stored.
		Nulls.ifPresent(loadedBitmap -> showBitmap(holder, loadedBitmap), bitmap);
	}

	public final void showImage(final AdViewHolder holder)
	{
		// Guards against the view provider delivering a null holder and against a null loaded
		// bitmap.
		if (holder == null || bitmap == null)
		{
			return;
		}

		showBitmap(holder, bitmap);
	}

	private void showBitmap(final AdViewHolder holder, final Bitmap bitmap)
	{
		// Passes false to onReadyChanged before setting the drawable, which is the same value
		// VideoAd sends on its first rendered frame.
		onReadyChanged.accept(false);

		holder.getImageView().setImageDrawable(new BitmapDrawable(holder.getResources(), bitmap));
	}

	private void postException(final Dispatcher gen, final URI imageUri, final ValueCallback onError, final Exception exception)
	{
		gen.post(() -> {
			this.reportError(exception, imageUri, onError);
		});
	}

	private void reportError(final Exception exception, final URI imageUri, final ValueCallback onError)
	{
		Platform.getInstance().getClass();
		// The error list is the metrics entry for ErrorLevel.error mapped through
		// MappingFunction(24), or an empty list when there is no entry.
		final MediaLoadError playbackError = new MediaLoadError(exception, imageUri.toString(),
			idSupplier.get(), placementId, adContext.getSettings(),
			Nulls.orDefault(adContext.metrics.getErrors()
				.get(ErrorLevel.error), new MappingFunction(24),
				Collections.emptyList()));

		if (adContext.getSettings().getReportingShouldSample())
		{
			eventSink.accept(new ErrorEvent(idSupplier.get(), placementId, adContext.getSettings(),
				source, playbackError, ErrorReasonType.ErrorReasonMediaPlaybackFailed));
		}

		// onError receives the error whether or not the sampled ErrorEvent was sent.
		onError.accept(playbackError);
	}

	@Override
	public final void start()
	{
		final AdViewHolder holder = viewProvider.get();
		Nulls.ifPresent(this::showWhenReady, holder);

		// Clearing finished starts the timer counting, and pause sets it back. Both steps assume
		// that prepare has already created the timer.
		timer.finished = false;

		onPlaybackStarted.run();
	}

	@Override
	public final void pause()
	{
		timer.finished = true;
	}

	@Override
	public final void stop()
	{
		timer.finish();
	}

	@Override
	public final void setSurface(final SurfaceHandle surface)
	{
	}

	@Override
	public final void setVolume(final AudioState state)
	{
	}

	@Override
	public final void release()
	{
		viewProvider.removeListener(imageViewSink);
	}

	private void notifyStopped()
	{
		onPlayingChanged.accept(false);
	}

	@Override
	public final int getDurationMs()
	{
		return timer.getProgress().duration;
	}

	@Override
	public final int getPositionMs()
	{
		return timer.getProgress().position;
	}

	@Override
	public final void showVideoView(final AdViewHolder holder)
	{
		// Raises the image view over the texture view and hides the volume control, since
		// setVolume has no effect for images.
		holder.getImageView().bringToFront();
		holder.setForceHideVolumeControl(true);
	}
}
