/*
 * Handles a MediaPlayer error by tearing down playback on the VideoPlayer, marking it failed, and
 * reporting the error both to the event tracker and to VAST error tracking with the current
 * playback position.
 */
package com.tappx.ads;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayer videoPlayer;

    public VideoErrorListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoPlayer videoPlayer = this.videoPlayer;
        VideoPlayer.releaseMediaPlayer(videoPlayer);
        videoPlayer.stop();
        videoPlayer.setPlaying(false);
        VideoPlayer.getEventTracker(videoPlayer).track(TrackingEvent.ERROR);
        VideoPlayer.setFailed(videoPlayer, true);
        VideoPlayer.getVastEvents(videoPlayer).reportError(videoPlayer.getAdId(), VastErrorCode.GENERAL_LINEAR_ERROR, videoPlayer.getPlaybackPosition());
        // Returning false tells MediaPlayer the error was not handled, so its OnCompletionListener
        // is also called.
        return false;
    }
}
