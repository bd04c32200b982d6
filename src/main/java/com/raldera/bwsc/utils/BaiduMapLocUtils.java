/*
 * Gets one device location fix from the Baidu location SDK and a city-based position from Baidu
 * POI search, passing data through shared static fields and a static Handler. initLocation
 * configures and starts a one-shot LocationClient. MyLocationListener copies the fix into the
 * static fields and posts LOCATION_FLAG, and the Handler then wraps those fields in a
 * LocationPoiBean for the LocationCallBack. doSearchQuery fills the same fields from the first POI
 * hit and posts QUERY_FLAG. The handler calls mCallBack directly, so setLocationCallBack must be
 * called before a fix arrives.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.raldera.bwsc.bean.LocationPoiBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaiduMapLocUtils {

    private static final Logger log = LoggerFactory.getLogger(BaiduMapLocUtils.class);

    /**
     * INSTANCE is created on the first getInstance call, and class initialization rules make that
     * creation happen once across threads.
     */
    private static final class InstanceHolder {
        private static final BaiduMapLocUtils INSTANCE = new BaiduMapLocUtils();
    }

    public static BaiduMapLocUtils getInstance() {
        return BaiduMapLocUtils.InstanceHolder.INSTANCE;
    }

    private final static int LOCATION_FLAG = 1;
    private final static int QUERY_FLAG = 2;
    /**
     * Shared by the location listener, the POI listener and the Handler, so whichever listener
     * wrote last decides what the Handler reads.
     */
    private static double latitude, longitude;
    private static String address, street;
    private static String city;
    /**
     * Static, so setting a callback through any reference replaces the previous one for the whole
     * process.
     */
    private static LocationCallBack mCallBack;
    private static SearchQueryCallBack queryCallBack;

    public interface LocationCallBack {
        void locationSuccess(LocationPoiBean locationPoiBean);
    }

    public interface SearchQueryCallBack {
        void latLonSuccess(LocationPoiBean locationPoiBean);
    }

    public void setLocationCallBack(LocationCallBack callBack) {
        mCallBack = callBack;
    }

    public void setSearchQueryCallBack(SearchQueryCallBack callBack) {
        queryCallBack = callBack;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that initializes this class, and
     * callbacks run on that thread.
     */
    private final static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case LOCATION_FLAG:
                    // Built from the static fields when the message is handled, not when it was
                    // posted, so a write in between is what the callback sees.
                    LocationPoiBean locationPoiBean =new LocationPoiBean(street,city,address,latitude,longitude);
                    mCallBack.locationSuccess(locationPoiBean);
                    break;
                case QUERY_FLAG:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One listener per instance, and the singleton makes that one listener in practice.
     */
    private final MyLocationListener myListener = new MyLocationListener();

    /**
     * Stays null if construction throws, and initLocation then returns without starting.
     */
    public LocationClient mLocationClient = null;

    public static class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddrStr();
            street = location.getStreet();
            city=location.getCity();
            log.error("---百度----latitude-------"+latitude);
            log.error("---百度-----longitude------"+longitude);

            Message message = new Message();
            message.what = LOCATION_FLAG;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Each call builds a new LocationClient and registers the same listener on it, replacing the
     * reference to any earlier client.
     */
    public void initLocation(Context context) {

        LocationClient.setAgreePrivacy(true);

        // A construction failure is only printed and leaves mLocationClient null, which the check
        // below handles.
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient == null) {
            return;
        }
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("GCJ02");//可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setAddrType("all");//可选，设置返回的地址信息类型
        //设置network：仅国内详细地址；
        //设置all：国内详细地址 + 海外粗略地址；

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次

        option.setLocationNotify(false);
        //      可选，设置是否当GPS有效时按照1S 或 fristLocationTime 指定的时间间隔
        //      更新位置。

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个service，并放到了独立进程
        //设置是否在停止定位时杀死这个进程

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置WiFi缓存超时时间，单位ms

        option.setEnableSimulateGps(false);

        option.setNeedNewVersionRgc(true);


        // The options are applied before start, so the single request uses them, and its result
        // later reaches MyLocationListener.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * A result without POIs is ignored. Only the first hit is used, and street
     * receives the POI name.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {

            // A null list and an empty list are both treated as no result.
            List<PoiInfo> poiInfo=poiResult.getAllPoi();
            if (poiInfo == null || poiInfo.isEmpty()) {
                return;
            }
            // The first hit's city, address, coordinates and name overwrite the values left by the
            // last location fix.
            city=poiInfo.get(0).getCity();
            address=poiInfo.get(0).getAddress();
            latitude=poiInfo.get(0).getLocation().latitude;
            longitude=poiInfo.get(0).getLocation().longitude;
            street=poiInfo.get(0).getName();

            log.error("--poi--------city---------" + city);
            log.error("--poi--------address---------" + address);
            log.error("--poi--------latitude---------" + latitude);
            log.error("--poi--------longitude---------" + longitude);
            log.error("--poi--------street---------" + street);


            Message message = new Message();
            message.what = QUERY_FLAG;
            mHandler.sendMessage(message);
        }

        // Detail and indoor results are ignored.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Created on the first doSearchQuery call and reused after that, so the listener is attached
     * only once.
     */
    private PoiSearch poiSearch;

    /**
     * Searches cityName for the fixed keyword, first page only. The first hit's position then
     * stands in as a location inside that city. One PoiSearch is created and reused, and the result
     * arrives later on listener.
     */
    public void doSearchQuery(String cityName) {
        //创建PoiSearch实例
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            //设置poi检索监听者；异步函数的结果监听者
            poiSearch.setOnGetPoiSearchResultListener(listener);
        }
        //发起poi城市范围检索请求
        //PoiCitySearchOption()---poi城市检索参数类
        poiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword("美食").pageNum(0));//pageNum--分页编号
        // Logged as soon as the request is sent, before any result arrives, since searchInCity
        // only starts the search.
        log.error(" 通过城市 获取 随机位置--经纬度");

    }

}
