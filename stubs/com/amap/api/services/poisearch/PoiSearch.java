/*
 * Stand-in for the AMap search SDK's PoiSearch (com.amap.api.services.poisearch). Searches the place list
 * (Places): a place matches when its name or address holds the keyword and, when the query names a city,
 * it lies in that city; with a bound, only places within the bound's radius count, nearest first if the
 * bound asks for it. Pages are numbered from 0.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /**
         * The category is ignored here, while the SDK query keeps it and searches by it.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Searches a local list and never throws AMapException, while the SDK's searchPOI calls the
     * AMap service and throws AMapException when that call fails.
     */
    public PoiResult searchPOI() throws AMapException {
        List<Places.Place> found = new ArrayList<Places.Place>();
        for (Places.Place place : Places.all()) {
            if (!place.name.contains(query.keyword) && !place.address.contains(query.keyword)) {
                continue;
            }
            if (query.city != null && query.city.length() > 0 && !query.city.equals(place.city)) {
                continue;
            }
            if (bound != null && Places.distance(bound.center, place.point()) > bound.radius) {
                continue;
            }
            found.add(place);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(bound.center, a.point()),
                            Places.distance(bound.center, b.point()));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Places.Place place = found.get(i);
            page.add(new PoiItem(place.point(), place.name,
                    place.address));
        }
        return new PoiResult(page);
    }
}
