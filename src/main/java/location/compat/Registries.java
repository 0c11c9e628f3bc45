/*
 * Holds two shared SimpleArrayMap instances, created once when the class loads and held in final
 * fields that are never reassigned.
 */
package location.compat;

import androidx.collection.SimpleArrayMap;

public abstract class Registries {

    public static final SimpleArrayMap forwardMap;
    public static final SimpleArrayMap reverseMap;

    static {
        forwardMap = new SimpleArrayMap();
        reverseMap = new SimpleArrayMap();
    }
}
