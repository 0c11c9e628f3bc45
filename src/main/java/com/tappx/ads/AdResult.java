package com.tappx.ads;

/** The result of a successful ad load. */
public class AdResult {
}
