/*
 * Empty interface: it declares no members, so implementing it adds no methods.
 */
package com.tappx.ads;

public interface AdMarker2 {
}
