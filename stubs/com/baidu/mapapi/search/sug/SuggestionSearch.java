// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.sug.SuggestionSearch: places of the places data file
// whose name or address holds the typed text, those in the given city first, at most 10.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener: results not yet delivered and searches after destroy() deliver nothing. */
    public void destroy() {
        listener = null;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        String k = option.keyword == null ? "" : option.keyword.trim();
        if (k.isEmpty()) {
            return false;
        }
        List<Places.Place> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.name.contains(k) || p.address.contains(k)) {
                (p.inCity(option.city) ? inCity : elsewhere).add(p);
            }
        }
        inCity.addAll(elsewhere);
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        for (Places.Place p : Places.page(inCity, 0, 10)) {
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.key = p.name;
            s.city = p.city;
            s.district = p.district;
            s.address = p.address;
            s.pt = p.location;
            infos.add(s);
        }
        Places.deliver(() -> {
            OnGetSuggestionResultListener l = listener;
            if (l != null) {
                l.onGetSuggestionResult(new SuggestionResult(infos));
            }
        });
        return true;
    }
}
