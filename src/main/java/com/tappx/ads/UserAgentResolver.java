/*
 * Builds user-agent strings from SdkStrings. The full form is the base plus the SDK name.
 */
package com.tappx.ads;

public class UserAgentResolver {

    private final ConfigStore configStore;

    public UserAgentResolver(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public String fullUserAgent() {
        return userAgentBase() + SdkStrings.getSdkName();
    }

    public String resolveUserAgent(final String extraphrase) {
        // A phrase unknown to the config store gets the base plus version; a known one gets
        // buildEndpoint(phrase) instead.
        if (configStore.find(extraphrase) == null)
            return userAgentBase() + SdkStrings.getVersion();

        return SdkStrings.buildEndpoint(extraphrase);
    }

    private String userAgentBase() {
        return SdkStrings.getBaseUrl();
    }
}
