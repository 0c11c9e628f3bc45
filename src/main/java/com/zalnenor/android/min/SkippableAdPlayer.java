/*
 * Extends FeedAdMediaPlayer with two further start conditions and clears wasPaused after each
 * pause.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.zalnenor.android.FeedAdOptions;
import com.zalnenor.android.core.FeedAdCore;

public final class SkippableAdPlayer extends FeedAdMediaPlayer
{
	public boolean wasPaused;
	public FeedAdOptions options;

	public SkippableAdPlayer(final Context context, final VideoPlan videoPlan, final Callback
			onMediaReady, final Callback onClick, final StateAccessor accessor, final RendererSet renderers,
													final EventQueue queue, final TagInterceptor tagInterceptor, final Callback onError, final AdLifecycle lifecycle)
	{
		super(context, videoPlan, onMediaReady, onClick, accessor, renderers, queue, tagInterceptor, onError, lifecycle);
	}

	@Override
	public final boolean canStart()
	{
		// Playback may start only if the base player allows it, the options are unset or do not
		// prevent playback, and the shared FeedAdCore instance lists no playback blockers.
		return super.canStart() && !(options != null && options.preventPlayback()) && FeedAdCore.getInstance().playbackBlockers.isEmpty();
	}

	@Override
	public final void pause()
	{
		super.pause();
		// Set after super.pause, so the flag is false once pause returns.
		wasPaused = false;
	}
}
