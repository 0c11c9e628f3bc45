package com.tappx.ads;

/**
 * A class containing data related to the ad request.
 * All elements of this class are optional.
 */
public class AdRequestData {
    public enum LoadMode {
        REAL,
        BACKGROUND
    }

    /**
     * -1 means unset for age and year. The setters also store -1 for out-of-range input.
     */
    private int age = -1;
    private int year = -1;
    /**
     * The ad service overwrites this only when its tracking handler resolves a non-null value for
     * the format.
     */
    private String deviceId;
    private String sessionId;
    private String category;
    private String region;
    private String language;
    private String advertiser;
    private String format;
    private String creativeId;
    private String advertiserId;
    /**
     * REAL unless setMode is called.
     */
    private LoadMode mode = LoadMode.REAL;
    private String vastTag;

    private String adUnitId;
    private boolean prefetched;

    /**
     * Keeps the value only inside the inclusive range [min, max] and never clamps to a bound. For
     * example, (130, 0, 120, -1) gives -1.
     */
    private int clampOrDefault(int value, int min, int max, int defaultValue) {
        return (value >= min && value <= max) ? value : defaultValue;
    }

    /**
     * Optional format of the ad to look for.
     */
    public String getFormat() {
        return format;
    }

    /**
     * The user age.
     * @return int
     */
    public int getAge() {
        return age;
    }

    /**
     * The session id.
     * @return String
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /**
     * The placement used in the ad.
     */
    public String getPlacement() {
        // Reads the category field, which setPlacement writes.
        return category;
    }

    public String getRegion() {
        return region;
    }

    /**
     * The category used in the ad.
     */
    public String getCategory() {
        // Reads the advertiserId field, which setCategory writes.
        return advertiserId;
    }

    /**
     * The user's language.
     * @return String
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Optional advertiser id of the ad to look for.
     */
    public String getAdvertiserId() {
        // Reads the advertiser field, which setAdvertiserId writes.
        return advertiser;
    }

    /**
     * Defines whether the ad load should be considered real or a background operation.
     * @return LoadMode
     */
    public LoadMode getMode() {
        return mode;
    }

    /**
     * Optional vast tag to load custom video.
     */
    public String getVastTag() {
        return vastTag;
    }

    /**
     * Sets an optional format of the ad to look for.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Sets an optional vast tag to load custom video.
     */
    public void setVastTag(String vastTag) {
        this.vastTag = vastTag;
    }

    /**
     * Sets an optional creative id to look for in the looking ad.
     * Finds the ad that matches with this creative id.
     */
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * Sets an optional placement to look for in the looking ad.
     * Finds the ad that matches with this placement.
     */
    public void setPlacement(String placement) {
        this.category = placement;
    }

    /**
     * Sets an optional region to look for in the looking ad.
     * Finds the ad that matches with this region.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Sets an optional category to look for in the looking ad.
     * Finds the ad that matches with this category.
     */
    public void setCategory(String category) {
        this.advertiserId = category;
    }

    /**
     * Optional data to set the user's language.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Sets an optional advertiser id to look for in the looking ad.
     * Finds the ad that matches with this advertiser.
     */
    public void setAdvertiserId(String advertiserId) {
        this.advertiser = advertiserId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Indicates whether the ad load should be considered real or a background operation.
     * @param mode LoadMode
     */
    public void setMode(LoadMode mode) {
        this.mode = mode;
    }

    /**
     * Sets an optional device id.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Sets the user's year of birth.
     * @param year int
     */
    public void setYear(int year) {
        // Years outside 1900..2100 inclusive become -1. For example, 1899 gives -1 and 2000 is
        // kept.
        this.year = clampOrDefault(year,1900, 2100, -1);
    }

    /**
     * Optional ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }


    public void setPrefetched(boolean prefetched) {
        this.prefetched = prefetched;

    }

    /**
     * Optional data to set the user's age.
     * The range of this value is [0, 120]
     */
    public void setAge(final int age) {
        // Ages outside 0..120 inclusive become -1 instead of being clamped; 0 and 120 are kept.
        this.age = clampOrDefault(age, 0, 120, -1);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getYear() {
        return year;
    }

    public boolean isPrefetched() {
        return prefetched;
    }

}
