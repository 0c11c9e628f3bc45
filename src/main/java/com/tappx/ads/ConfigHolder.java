/*
 * Holds the ConfigSource given at construction and offers no accessor for it.
 */
package com.tappx.ads;

public class ConfigHolder {

    private final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
