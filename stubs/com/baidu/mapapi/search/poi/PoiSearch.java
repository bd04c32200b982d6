// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiSearch: searches the places data file
// (nearby: within the radius, nearest first; in a city: name hits before tag/address hits).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener: results not yet delivered and searches after destroy() deliver nothing. */
    public void destroy() {
        listener = null;
    }

    /**
     * Baidu's PoiSearch asks its online service for results, but this stub filters the local
     * places data file instead.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option.location == null) {
            return false;
        }
        List<Places.Place> hits = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (Places.distance(option.location, p.location) <= option.radius && p.matches(option.keyword)) {
                hits.add(p);
            }
        }
        hits.sort(Comparator.comparingDouble(p -> Places.distance(option.location, p.location)));
        deliver(Places.page(hits, option.pageNum, option.pageCapacity));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<Places.Place> hits = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.inCity(option.city) && p.matches(option.keyword)) {
                hits.add(p);
            }
        }
        String k = option.keyword == null ? "" : option.keyword;
        hits.sort(Comparator.comparingInt(p -> p.name.contains(k) ? 0 : 1));
        // Unlike Baidu's PoiCitySearchOption, this stub's option takes no page capacity, so each
        // page holds at most 10.
        deliver(Places.page(hits, option.pageNum, 10));
        return true;
    }

    private void deliver(List<Places.Place> hits) {
        List<PoiInfo> infos = new ArrayList<>();
        for (Places.Place p : hits) {
            infos.add(p.toPoiInfo());
        }
        Places.deliver(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (l != null) {
                l.onGetPoiResult(new PoiResult(infos));
            }
        });
    }
}
