// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.geocode.GeoCodeResult (forward geocoding is not asked for).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
