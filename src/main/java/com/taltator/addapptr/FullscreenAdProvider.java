/*
 * Provides the Fullscreen placement with both boolean flags true, and keeps the loader it creates
 * so mute settings can be passed on to it.
 */
package com.taltator.addapptr;

final class FullscreenAdProvider extends AdProvider {

    private FullscreenAdLoader fullscreenAdLoader;

    public FullscreenAdProvider(PlacementStats placementStats, String configName) {
        super(PlacementSize.Fullscreen, placementStats, configName, true, true);
    }

    @Override
    public AdLoader createAdLoader(PlacementSize placementSize, boolean isCachingOn, boolean isReuseOn) {
        fullscreenAdLoader = new FullscreenAdLoader(placementSize, isCachingOn, isReuseOn);
        return fullscreenAdLoader;
    }

    /**
     * This relies on createAdLoader having run first, because the loader field is only assigned
     * there.
     */
    public void muteVideoAds(boolean shouldMute) {
        fullscreenAdLoader.muteVideoAds(shouldMute);
    }
}
