/*
 * Empty marker interface with no members; it only tags the types that implement it.
 */
package com.tappx.ads;

public abstract interface AdMarker
{

}
