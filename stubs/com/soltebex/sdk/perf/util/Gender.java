// Stands in for the soltebex SDK's Gender enum (absent); MNGRequestBuilder only parcels its ordinal.
package com.soltebex.sdk.perf.util;

public enum Gender {
}
