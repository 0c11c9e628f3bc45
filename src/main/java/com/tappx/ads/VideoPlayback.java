/*
 * Adapter that plays a VastResponse through a VideoPlayer. The factory accepts only VastResponse
 * objects. onLoad stores the listener, tracks the media label, forces sound on, creates the player
 * and attaches the listener before starting the load. onPause pauses and onDestroy releases the
 * player. Clearing the reference makes later pause and destroy calls no-ops.
 */
package com.tappx.ads;

import android.content.Context;

public class VideoPlayback extends BaseAdapter<VastResponse> {

    public static class PlaybackFactory implements AdapterFactory<VastResponse> {
        private final SessionFactory sessionFactory;

        public PlaybackFactory(SessionFactory sessionFactory) {
            this.sessionFactory = sessionFactory;
        }

        @Override
		public BaseAdapter<VastResponse> create() {
            return new VideoPlayback(sessionFactory);
        }

        @Override
        public boolean supports(AdObject ad) {
            return ad instanceof VastResponse;
        }
    }
    private AdapterListener listener;
    private VideoPlayer player;
    /**
     * Created once per instance and reused for every player this adapter creates.
     */
    private VideoPlayer.Listener playerListener = new PlayerEventListener(this);

    public VideoPlayback(SessionFactory sessionFactory) {
        super(sessionFactory);
    }

    /**
     * Static accessor for the listener saved by onLoad; it is null before the first load.
     */
    public static AdapterListener getListener(VideoPlayback playback) {
        return playback.listener;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }
    
    @Override
    public void onLoad(Context context,  AdapterListener listener, VastResponse media) {
        this.listener = listener;
        getTracker().track(media.getLabel());
        media.setMuted(false);
        player = new VideoPlayer(context, PlayerFactoryProvider.getInstance().create(context));
        // The listener is attached before load so that events raised while loading are not lost.
        player.setListener(playerListener);
        player.load(media);
        
    }
}
