// Stand-in for Baidu Search SDK's com.baidu.mapapi.search.poi.PoiIndoorResult (a result kind the stand-in never produces).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
