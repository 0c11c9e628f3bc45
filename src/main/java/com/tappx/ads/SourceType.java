package com.tappx.ads;

/** Where a cached result came from. */
public class SourceType {
}
