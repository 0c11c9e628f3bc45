/*
 * Holds the app-wide targeting values, layering those delivered from the server beneath any set
 * manually through the inherited setters. A manual value, when non-null, hides the server one, and
 * the server one shows through again whenever the manual value is null.
 */
package com.taltator.addapptr.module;

import java.util.List;
import java.util.Map;

/**
 * A singleton class that holds information about global advertising targeting.
 */
public final class GlobalTargetingInformation extends TargetingInformation {
    private static final GlobalTargetingInformation instance = new GlobalTargetingInformation();
    /**
     * Each setter call replaces these wholesale, and setting null leaves only a manual value able
     * to apply.
     */
    private String contentTargetingUrlFromServer;
    private Map<String, List<String>> keywordTargetingFromServer;

    /**
     * The GlobalTargetingInformation is a singleton, use this to get one.
     *
     * @return A static, singleton instance
     */
    public static GlobalTargetingInformation getInstance() {
        return instance;
    }

    @Override
    public String getContentTargetingUrl() {
        // Precedence: 1) Manually set 2) Last loaded config
        return super.getContentTargetingUrl() != null ? super.getContentTargetingUrl() : contentTargetingUrlFromServer;
    }

    @Override
    public Map<String, List<String>> getKeywordTargetingMap() {
        // Precedence: 1) Manually set 2) Last loaded config
        return super.getKeywordTargetingMap() != null ? super.getKeywordTargetingMap() : keywordTargetingFromServer;
    }

    public void setContentTargetingUrlFromServer(String contentTargetingUrlFromServer) {
        this.contentTargetingUrlFromServer = contentTargetingUrlFromServer;
    }

    public void setKeywordTargetingFromServer(Map<String, List<String>> keywordTargetingFromServer) {
        this.keywordTargetingFromServer = keywordTargetingFromServer;
    }
}
