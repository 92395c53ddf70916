// Stand-in for Mapbox Search results: a suggestion for a query, to be selected for its result.
package com.mapbox.search.result;

import com.mapbox.search.SearchResultMetadata;
import com.mapbox.search.base.result.BaseSearchSuggestion;

public final class SearchSuggestion {
    private final BaseSearchSuggestion base;

    public SearchSuggestion(BaseSearchSuggestion base) {
        this.base = base;
    }

    public String getId() {
        return base.getId();
    }

    public String getName() {
        return base.getName();
    }

    public SearchResultMetadata getMetadata() {
        return base.getMetadata();
    }

    /** The name. */
    public String e() {
        return base.getName();
    }

    /** The description line. */
    public String m() {
        return base.getDescriptionText();
    }

    public SearchAddress e0() {
        return base.getAddress();
    }

    /** The distance in meters from the search origin. */
    public Double b() {
        return base.getDistanceMeters();
    }

    /** The estimated travel time from the search origin. */
    public Double c() {
        return base.getEtaMinutes();
    }

    @Override
    public String toString() {
        return "SearchSuggestion(id=" + base.getId() + ", name=" + base.getName() + ")";
    }
}
