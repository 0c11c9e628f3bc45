/*
 * Plays a video ad through Android's MediaPlayer. prepare installs listeners that each re-post
 * work to the generation dispatcher, sets the data source with the tag's header overrides and
 * prepares asynchronously. Until preparation ends, errors go to the onError passed to prepare and
 * also produce an ErrorEvent when sampled. Afterwards attachErrorAndRun swaps in a listener that
 * reports only to the constructor's onError. The first rendered frame passes false to
 * onReadyChanged, completion reports playing=false, and most player calls discard
 * IllegalStateException so that stop, release, volume and queries tolerate any player state.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.zalnenor.android.min.AudioState;
import callbacks.MappingFunction;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class VideoAd extends CacheableListener
{
	public final MediaPlayer mediaPlayer;
	public final ValueCallback<TrackingEvent> eventSink;
	public final Runnable onPlaybackStarted;

	public VideoAd(final Context context, final MediaSource crawlerAd, final AdContext adTag,
		final ValueCallback<Boolean> onReadyChanged,
		final ValueCallback<Boolean> onPlayingChanged,
		final ValueCallback onError,
		final ValueCallback<TrackingEvent> eventSink,
		final Supplier<String> idSupplier,
		final Runnable onPlaybackStarted,
		final String placementId)
	{
		super(context, adTag, crawlerAd, idSupplier, placementId, onReadyChanged, onPlayingChanged, onError);
		this.eventSink = eventSink;
		this.onPlaybackStarted = onPlaybackStarted;
		mediaPlayer = new MediaPlayer();
	}

	public static List convertItems(final List list)
	{
		return ObjectStream.of(list).map(new MappingFunction(18)).items;
	}

	public static List transformItems(final List list)
	{
		return ObjectStream.of(list).map(new MappingFunction(22)).items;
	}

	public static List mapItems(final List list)
	{
		return ObjectStream.of(list).map(new MappingFunction(19)).items;
	}

	@Override
	public final void prepare(final AdPlayback.Generation gen, final Runnable onPrepared, final ValueCallback onError)
	{
		Platform.getInstance().getClass();

		mediaPlayer.setOnPreparedListener(o -> {
			this.postOnPrepared(gen, onPrepared, o);
		});

		// The listener returns true, which tells MediaPlayer the error was handled, so the
		// completion listener is not called as well.
		mediaPlayer.setOnErrorListener((mp, code, extra) -> this.postOnErrorWithCallback(gen, onError, mp, code, extra));

		mediaPlayer.setOnCompletionListener(o -> {
			this.postOnCompletion(gen, o);
		});

		mediaPlayer.setOnInfoListener((mp, state, gen1) -> {
			return this.onRenderingStarted(mp, state, gen1);
		});

		final String uri = source.getUri().toString();
		try
		{
			final Map<String, String> headers = adContext.getSettings().getTag().getConfig().getHeaderOverridesMap();
			if (adContext.getSettings().getReportingShouldSample())
			{
				eventSink.accept(new VastAd(idSupplier.get(), placementId, adContext.getSettings(), headers, source));
			}

			setDataSource(uri, headers);
			// prepareAsync returns at once, and onPrepared runs later through postOnPrepared on
			// the dispatcher.
			mediaPlayer.prepareAsync();

			return;
		}
		catch (final IOException | SecurityException | java.lang.IllegalStateException e)
		{
			// The player is released before reporting, so this instance cannot be prepared again
			// after a setup failure.
			release();
			onError.accept(new MediaLoadError(e, uri, idSupplier.get(),
				placementId, adContext.getSettings(),
				Nulls.orDefault(adContext.metrics.getErrors().get(ErrorLevel.error), new MappingFunction(23),
					Collections.emptyList())));
		}
	}

	@Override
	public final void release()
	{
		try
		{
			// Stops and resets first, then frees the native player. Each step's
			// IllegalStateException is discarded so release works from any state.
			stop();
		}
		catch (final java.lang.IllegalStateException e)
		{
			// discard
		}

		try
		{
			mediaPlayer.release();
		}
		catch (final java.lang.IllegalStateException e)
		{
			// discard
		}
	}

	@Override
	public final void start()
	{
		mediaPlayer.start();
	}

	@Override
	public final void pause()
	{
		mediaPlayer.pause();
	}

	@Override
	public final void stop()
	{
		try
		{
			mediaPlayer.stop();
			// reset returns the player to its idle state after stopping. Any failure here is
			// ignored.
			mediaPlayer.reset();
		}
		catch (final Exception e)
		{
			// ignore
		}
	}

	private void notifyStopped()
	{
		onPlayingChanged.accept(false);
	}

	@Override
	public final int getDurationMs()
	{
		try
		{
			// Any failure yields 0 instead of an exception.
			return mediaPlayer.getDuration();
		}
		catch (final Exception e)
		{
			return 0;
		}
	}

	private void postOnPrepared(final Dispatcher gen, final Runnable onPrepared, final MediaPlayer mp)
	{
		gen.post(() -> {
			this.attachErrorAndRun(gen, onPrepared);
		});
	}

	private void attachErrorAndRun(final Dispatcher gen, final Runnable onPrepared)
	{
		Platform.getInstance().getClass();

		// Replacing the listener after preparation sends later playback errors to the
		// constructor's onError, with no sampled ErrorEvent.
		mediaPlayer.setOnErrorListener((mp1, code, extra) -> this.postOnError(gen, mp1, code, extra));

		onPrepared.run();
	}

	private void emitError(final int code, final int error)
	{
		onError.accept(new MediaPlaybackError(code, error, idSupplier.get(),
			placementId, adContext.getSettings(),
			Nulls.orDefault(adContext.metrics.getErrors().get(ErrorLevel.error), new MappingFunction(20),
				Collections.emptyList())));
	}

	private boolean postOnError(final Dispatcher gen, final MediaPlayer mp, final int code, final int error)
	{
		gen.post(() -> {
			this.emitError(code, error);
		});
		return true;
	}

	private boolean postOnErrorWithCallback(final Dispatcher gen,
		final ValueCallback callback,
		final MediaPlayer mp, final int code, final int error)
	{
		gen.post(() -> {
			this.reportError(code, error, callback);
		});
		return true;
	}

	private void reportError(final int code, final int error, final ValueCallback callback)
	{
		final MediaPlaybackError playbackError = new MediaPlaybackError(code, error, idSupplier.get(),
			placementId, adContext.getSettings(),
			Nulls.orDefault(adContext.metrics.getErrors().get(ErrorLevel.error), new MappingFunction(21),
				Collections.emptyList()));

		if (adContext.getSettings().getReportingShouldSample())
		{
			eventSink.accept(new ErrorEvent(idSupplier.get(), placementId, adContext.getSettings(),
				source, playbackError, ErrorReasonType.ErrorReasonMediaPlaybackFailed));
		}

		callback.accept(playbackError);
	}

	private void postOnCompletion(final Dispatcher gen, final MediaPlayer mp)
	{
		gen.post(() -> {
			this.notifyStopped();
		});
	}

	private boolean onRenderingStarted(final MediaPlayer mp, final int state, final int extra)
	{
		// Only the first-frame info code is handled. Returning false for other codes leaves them
		// unhandled.
		if (state != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
		{
			return false;
		}

		onReadyChanged.accept(false);

		return true;
	}

	public final void setDataSource(final String uri, final Map<String, String> headers) throws IOException
	{
		Objects.toString(headers);

		try
		{
			// Tries setDataSource(String, Map) by reflection first. Any failure, including the
			// method being absent, falls back to the Context and Uri overload with the same
			// headers.
			mediaPlayer.getClass().getMethod("setDataSource", String.class, Map.class).invoke(mediaPlayer, uri, headers);
		}
		catch (final java.lang.Exception e)
		{
			mediaPlayer.setDataSource(context, Uri.parse(uri), headers);
		}
	}

	@Override
	public final void setSurface(final SurfaceHandle surface)
	{
		if (surface == null)
		{
			// A null handle detaches any surface from the player.
			mediaPlayer.setSurface(null);
		}
		else
		{
			// Each call wraps the handle's texture in a new Surface and releases that wrapper once
			// it has been passed to the player.
			final Surface s = new Surface(surface.texture);
			mediaPlayer.setSurface(s);
			s.release();
		}
	}

	@Override
	public final void setVolume(final AudioState state)
	{
		// Volume is all or nothing: an audible state gives 1.0 on both channels, and anything else
		// gives 0.0.
		final float volume = state.isAudible() ? 1.0f : 0.0f;

		try
		{
			mediaPlayer.setVolume(volume, volume);
		}
		catch (final java.lang.IllegalStateException e)
		{
			// discard
		}
	}

	@Override
	public final int getPositionMs()
	{
		int result = 0;
		try
		{
			result = mediaPlayer.getCurrentPosition();
		}
		catch (final Exception e)
		{
			// discard
		}

		// Any positive position counts as playback having begun, so onPlaybackStarted runs on
		// every such query, not just once. A failed read leaves the result at 0.
		if (result > 0)
		{
			onPlaybackStarted.run();
		}

		return result;
	}

	@Override
	public final void showVideoView(final AdViewHolder holder)
	{
		// The inverse of the image presenter: the texture view is raised and the volume control is
		// allowed.
		holder.getTextureView().bringToFront();
		holder.setForceHideVolumeControl(false);
	}
}
