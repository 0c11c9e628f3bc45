/*
 * Three visibility modes; no behaviour is attached to them here.
 */
package com.tappx.ads;

public enum VisibilityMode {
    VISIBLE, TRANSPARENT, DISABLED
}
