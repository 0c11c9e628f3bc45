/*
 * Immutable pair of a tracking URL macro name and its replacement value, both fixed at
 * construction.
 */
package com.zalnenor.android.min;

/**
 * A tracking URL macro and the value it is replaced with; a null value leaves it unset.
 */
public class MacroParameter {
    public final String name;
    public final String value;

    public MacroParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
