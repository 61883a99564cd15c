package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent place search service (not reachable here): keyword suggestions in a
 * region.
 */
public class SuggestionParam {
    public final String keyword;
    public final String region;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }
}
