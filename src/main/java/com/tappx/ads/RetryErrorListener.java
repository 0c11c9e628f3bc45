/*
 * Counts errors, and for each of the first four posts scheduler on the source's request scheduler
 * after a growing delay. From the fifth error on it only logs and posts nothing.
 */
package com.tappx.ads;

/**
 * Retries a request with an exponential backoff on error.
 */
public final class RetryErrorListener implements RequestCallbacks.SuccessCallback {
    public int attempts;
    public final RetrySource source;
    public final RetryTarget scheduler;

    public RetryErrorListener(RetrySource source, RetryTarget scheduler) {
        this.source = source;
        this.attempts = 0;
        this.scheduler = scheduler;
    }

    @Override
    public final void onError(AdError2 error) {
        int previous = this.attempts;
        int next = previous + 1;
        this.attempts = next;

        // attempts keeps growing past 4, so every later error also stops here.
        if (next > 4) {
            Logger2.d("VVPuWC/9Kuu7F3i2uDo+EpXhKnuxQFx794EdWq4sqJx9G87i++pCpDIUbWEx83NA", previous);
            return;
        }

        // 2^(1.5 * attempt) seconds
        double exponent = 1.5f * next;
        // Worked values: attempt 1 gives about 2828 ms, 2 gives 8000, 3 about 22627 and 4 gives
        // 64000.
        int delayMs = (int) (Math.pow(2.0, exponent) * 1000.0);
        Logger2.d("nLLZ8hYKbSEKzUbM0u+Pir24N5Oaw+Lx+MoBG+cviQs", String.valueOf(delayMs));
        RetrySource.getRequestScheduler(source)
            .postDelayed(scheduler, delayMs);
    }
}
