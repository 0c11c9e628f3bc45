package com.tappx.ads;

/** Where the SDK's configuration comes from. */
public interface ConfigSource {
}
