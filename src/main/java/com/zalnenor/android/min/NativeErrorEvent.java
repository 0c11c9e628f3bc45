/*
 * Native event that carries an error. It is built like any BaseNativeEvent with both numeric
 * arguments fixed at 0. When dispatched, it first lets the base class fill the builder and then
 * appends the error and its reason through ErrorEvents.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public abstract class NativeErrorEvent extends BaseNativeEvent {
    public final Throwable error;
    public final ErrorReason errorReporter;

    public NativeErrorEvent(final String placementId, final String adSlotId, final Tags$GetNativeTagResponse tag, final AdAsset asset, final Throwable error, final ErrorReason errorReporter) {
        super(placementId, adSlotId, tag, asset, 0, 0);
        this.error = error;
        this.errorReporter = errorReporter;
    }

    @Override
    public void dispatchEvent(final Models$NativeEvent.Builder builder) {
        super.dispatchEvent(builder);
        ErrorEvents.addError(builder, this.error, this.errorReporter);
    }

}
