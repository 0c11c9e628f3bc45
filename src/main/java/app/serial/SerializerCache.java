/*
 * Holds one concurrent map that several threads can share without outside locking.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
