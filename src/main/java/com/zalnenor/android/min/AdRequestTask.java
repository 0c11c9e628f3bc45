/*
 * Handles a tag response by reporting the request as opened on the shared SdkCore listener, then
 * emitting an AdOpenedEvent to the event sink with the configured dimension and the resolved view
 * size. Every constructor argument is passed unchanged to BaseAdRequest.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.core.SdkCore;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class AdRequestTask extends BaseAdRequest {

    public AdRequestTask(Supplier config,
                         TrackerFactory trackerFactory, ResponseParser responseParser,
                         ResponseBuilder responseBuilder, Supplier options,
                         Callback eventSink, Supplier trackerSupplier,
                         FeedAdMediaPlayer mediaPlayer, Function2 targetingFactory, String sdkVersion) {
        super(config, trackerFactory, responseParser, responseBuilder,
                options, eventSink, trackerSupplier, mediaPlayer, targetingFactory, sdkVersion);
    }

    @Override
    public final void handleTagResponse(String adRequestId, NativeTagRequest request, Tags$GetNativeTagResponse tag) {
        SdkCore.getInstance().adListener.onOpened(adRequestId);
        AdDimension dimension = config.dimension;
        // The size resolver starts from a 0×0 size, and its result supplies the width and height
        // placed on the event.
        ViewMetrics.Size dimensions = sizeResolver.resolve(new ViewMetrics.Size(0, 0));
        this.eventSink.accept(new AdOpenedEvent(adRequestId, placementId, tag, request, dimension,
                dimensions.width, dimensions.height));
    }
}
