/*
 * Immutable pair of two strings compared by value. Null or empty inputs are replaced with
 * "unknown", so neither field is ever null and equals and hashCode can dereference them directly.
 * A null input and an empty input therefore produce equal pairs.
 */
package com.zalnenor.android.min;

public final class IdentityPair {
    public final String primary;
    public final String secondary;

    public IdentityPair(String primary, String secondary) {
        if (primary == null || primary.length() == 0) {
            primary = "unknown";
        }
        if (secondary == null || secondary.length() == 0) {
            secondary = "unknown";
        }
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IdentityPair that = (IdentityPair) o;

        if (!primary.equals(that.primary)) return false;
        return secondary.equals(that.secondary);
    }

    @Override
    public int hashCode() {
        int result = primary.hashCode();
        result = 31 * result + secondary.hashCode();
        return result;
    }
}
