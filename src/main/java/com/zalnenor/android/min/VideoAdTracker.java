/*
 * Forwards ad and media events to the OMID AdEvents and MediaEvents objects. Loaded, start,
 * impression, first and third quartile, midpoint, complete and buffer-start calls each go through
 * their own EventQueue. Pause, resume, volume and user-interaction calls reach MediaEvents
 * directly on every call.
 */
package com.zalnenor.android.min;

import com.iab.omid.library.feedad.adsession.AdEvents;
import com.iab.omid.library.feedad.adsession.media.InteractionType;
import com.iab.omid.library.feedad.adsession.media.MediaEvents;
import com.iab.omid.library.feedad.adsession.media.VastProperties;

public class VideoAdTracker {

  public final AdEvents adEvents;
  public final MediaEvents mediaEvents;

  public final EventQueue impressionQueue;
  public final EventQueue startQueue;
  public final EventQueue loadQueue;
  public final EventQueue completeQueue;
  public final EventQueue firstQuartileQueue;
  public final EventQueue thirdQuartileQueue;
  public final EventQueue midpointQueue;
  public final EventQueue bufferStartQueue;


  public VideoAdTracker(AdEvents adEvents, MediaEvents mediaEvents) {
    this.adEvents = adEvents;
    this.mediaEvents = mediaEvents;

    this.impressionQueue = new EventQueue();
    this.startQueue = new EventQueue();
    this.loadQueue = new EventQueue();
    this.completeQueue = new EventQueue();
    this.firstQuartileQueue = new EventQueue();
    this.thirdQuartileQueue = new EventQueue();
    this.midpointQueue = new EventQueue();
    this.bufferStartQueue = new EventQueue();
  }

  /**
   * The properties are captured now and reach adEvents.loaded when the queue runs the task.
   */
  public void loadAd(VastProperties vastProperties) {
    loadQueue.submit(() -> loaded(vastProperties));
  }

  private void loaded(VastProperties vastProperties) {
    adEvents.loaded(vastProperties);
  }

  /**
   * The width and height are captured in the lambda, so the start event carries the values given
   * at this call.
   */
  public void startAd(final float videoWidth, final float videoHeight) {
    startQueue.submit(() -> this.startMedia(videoWidth, videoHeight));
  }

  /**
   * Impressions go to AdEvents, not MediaEvents.
   */
  public void sendImpression() {
    impressionQueue.submit(adEvents::impressionOccurred);
  }

  public void impression() {
    midpointQueue.submit(mediaEvents::midpoint);
  }

  public void firstQuartile() {
    firstQuartileQueue.submit(mediaEvents::firstQuartile);
  }

  public void complete() {
    completeQueue.submit(mediaEvents::complete);
  }

  /**
   * Not queued, so each call reaches MediaEvents at once.
   */
  public void pause() {
    mediaEvents.pause();
  }

  public void resume() {
    mediaEvents.resume();
  }

  public void bufferStart() {
    bufferStartQueue.submit(mediaEvents::bufferStart);
  }

  public void thirdQuartile() {
    thirdQuartileQueue.submit(mediaEvents::thirdQuartile);
  }

  public void volumeChanged(final boolean muted, final float level) {
    // A muted player is reported to OMID with a volume of zero.
    mediaEvents.volumeChange(muted ? 0f : level);
  }

  public void userInteraction(InteractionType interactionType) {
    mediaEvents.adUserInteraction(interactionType);
  }

  /**
   * Reached only through the task that startAd submits to the start queue.
   */
  private void startMedia(float videoWidth, float videoHeight) {
    mediaEvents.start(videoWidth, videoHeight);
  }
}
