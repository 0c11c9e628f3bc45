/*
 * An immutable record of one cached result: a validity flag, its source, an id, a title and a
 * timestamp, all fixed in the constructor.
 */
package com.tappx.ads;

public class CachedResult {

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it without a
     * check would throw.
     */
    private final Boolean valid;

    private final SourceType source;

    private final String id;

    private final String title;

    private final long timestamp;

    public CachedResult(Boolean valid,
                        SourceType source,
                        String id,
                        String title,
                        long timestamp) {
        this.valid = valid;
        this.source = source;
        this.id = id;
        this.title = title;
        this.timestamp = timestamp;
    }

    public Boolean getValid() {
        return valid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SourceType getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
