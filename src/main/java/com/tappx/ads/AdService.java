/*
 * Asynchronous service contract covering four request kinds: scheduled work, remote config, ads
 * and media files. Each call returns an opaque Handle that can be passed to cancel later. Results
 * go to the success callback and failures to the separate error callback, which for ads and media
 * carries an ErrorCode.
 */
package com.tappx.ads;

public interface AdService {
    /**
     * Opaque token with no members; implementations subclass it to carry their own request.
     */
    public static class Handle {}

    public enum ErrorCode{
        NETWORK_ERROR,
        DEVELOPER_ERROR,
        SERVER_ERROR,
        NO_FILL
    }


    public Handle scheduleRequest(
            long delay,
            TimingPolicy timingPolicy,
            ResultCallback<Void> callback,
            ValueCallback<Void> errorCallback);

    public Handle requestConfig(
            ResultCallback<Config> callback,
            ValueCallback<Void> errorCallback);

    public Handle requestAd(
            AdRequestData adRequestData,
            final ResultCallback<AdResult> listener,
            final ValueCallback<ErrorCode> errorCallback);

    public Handle requestMediaFile(
            VastRequestData vastRequestData,
            ResultCallback<AdSettings> listener,
            ValueCallback<ErrorCode> errorCallback);

    public void cancel(Handle handle);
}
