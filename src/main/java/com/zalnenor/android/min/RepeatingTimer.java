/*
 * Drives tick through a DelayedTask of 5000 ms created on construction. The first tick posts
 * onTimeout to the handler and creates a new DelayedTask; later ticks post onTick and create none.
 */
package com.zalnenor.android.min;

import android.os.Handler;

public final class RepeatingTimer
{
	public final Runnable onTimeout;
	public final Runnable onTick;
	public final Handler handler;
	public DelayedTask timer;
	public int retryCount;

	public RepeatingTimer(final Runnable onTimeout, final Runnable onTick, final Handler handler)
	{
		this.onTimeout = onTimeout;
		this.onTick = onTick;
		this.handler = handler;
		restartTimer();
	}


	public final void cancel()
	{
		timer.timer.cancel();
		retryCount = Integer.MAX_VALUE;
	}

	public final void tick()
	{
		if (retryCount++ >= 1)
			handler.post(onTick);
		else
		{
			handler.post(onTimeout);
			restartTimer();
		}
	}

	public final void restartTimer()
	{
		timer = new DelayedTask(5000L, this::tick);
	}
}
