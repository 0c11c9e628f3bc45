/*
 * Forwards each rewarded-video event to the manager's current listener, passing the manager's own
 * rewarded video object instead of the ad argument. The listener is looked up again on every
 * event, so one set or replaced after registration still gets later events. Events that arrive
 * while no listener is set are dropped. The adapter keeps no state of its own, so repeated events
 * are each forwarded.
 */
package com.tappx.ads;

public final class RewardedVideoListenerAdapter implements RewardedVideoAd.Listener {
    public final RewardedVideoManager owner;

    public RewardedVideoListenerAdapter(RewardedVideoManager manager) {
        this.owner = manager;
    }

    @Override // RewardedVideoAd.Listener
    public final void onClicked(RewardedVideoAd ad) {
        RewardedVideoManager manager = this.owner;
        if (RewardedVideoManager.getListener(manager) == null) {
            return;
        }
        // The ad parameter is not passed on; every handler reports the manager's video.
        RewardedVideoManager.getListener(manager).onRewardedVideoClicked(RewardedVideoManager.getRewardedVideo(manager));
    }

    @Override // RewardedVideoAd.Listener
    public final void onClosed(RewardedVideoAd ad) {
        RewardedVideoManager manager = this.owner;
        if (RewardedVideoManager.getListener(manager) == null) {
            return;
        }
        RewardedVideoManager.getListener(manager).onRewardedVideoClosed(RewardedVideoManager.getRewardedVideo(manager));
    }

    @Override // RewardedVideoAd.Listener
    public final void onCompleted(RewardedVideoAd ad) {
        RewardedVideoManager manager = this.owner;
        if (RewardedVideoManager.getListener(manager) == null) {
            return;
        }
        RewardedVideoManager.getListener(manager).onRewardedVideoCompleted(RewardedVideoManager.getRewardedVideo(manager));
    }

    @Override // RewardedVideoAd.Listener
    public final void onPlaybackFailed(RewardedVideoAd ad) {
        RewardedVideoManager manager = this.owner;
        if (RewardedVideoManager.getListener(manager) == null) {
            return;
        }
        RewardedVideoManager.getListener(manager).onRewardedVideoPlaybackFailed(RewardedVideoManager.getRewardedVideo(manager));
    }

    @Override // RewardedVideoAd.Listener
    public final void onVideoStart(RewardedVideoAd ad) {
        RewardedVideoManager manager = this.owner;
        if (RewardedVideoManager.getListener(manager) == null) {
            return;
        }
        RewardedVideoManager.getListener(manager).onRewardedVideoStart(RewardedVideoManager.getRewardedVideo(manager));
    }
}
