package app.serial;

import kotlinx.serialization.KSerializer;

/**
 * Wraps a single KSerializer in a final field that only the constructor sets.
 */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
