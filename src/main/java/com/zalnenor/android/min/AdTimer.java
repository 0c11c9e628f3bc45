/*
 * Adapts a ProgressTimer, sized from the ad playback duration, to the TimerControl interface.
 * start and pause only flip the timer's finished flag, stop and cancel both call finish, and the
 * duration and position getters read the timer's progress.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.min.AudioState;

public final class AdTimer implements TimerControl
{
	public final ProgressTimer timer;

	public AdTimer(final AdContext ad, final ValueCallback<Boolean> progressSink, final int interval, final Runnable onFinished)
	{
		final CompletionRunnable onComplete = new CompletionRunnable(onFinished);
		// The playback duration is cast to int. The first callback always passes false to
		// progressSink, and the second passes the position and duration values to runIfPositive.
		timer = new ProgressTimer((int) ad.getPlayback().getDuration(), interval,
			() -> acceptFalse(progressSink),
			(position, duration) -> runIfPositive(onComplete, position, duration));
	}

	public static void acceptFalse(final ValueCallback<Boolean> cb)
	{
		cb.accept(false);
	}

	public static void runIfPositive(final CompletionRunnable onComplete, final Integer intPart, final Integer fracPart)
	{
		// Both values must be above zero: (0, 5000) does nothing, while (1200, 5000) runs
		// onComplete. A null Integer throws on unboxing.
		boolean all = intPart.intValue() > 0 && fracPart.intValue() > 0;
		if (all)
		{
			onComplete.run();
		}
	}

	@Override
	public final void start()
	{
		timer.finished = false;
	}

	@Override
	public final void pause()
	{
		timer.finished = true;
	}

	@Override
	public final void setAudioState(final AudioState audioState)
	{
	}

	@Override
	public final void stop()
	{
		timer.finish();
	}

	@Override
	public final void cancel()
	{
		timer.finish();
	}

	@Override
	public final int getDuration()
	{
		return timer.getProgress().duration;
	}

	@Override
	public final int getPositionMs()
	{
		return timer.getProgress().position;
	}
}
