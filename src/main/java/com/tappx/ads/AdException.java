/*
 * A checked exception type that declares no fields or constructors.
 */
package com.tappx.ads;

public final class AdException extends Exception {
}
