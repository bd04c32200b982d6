/*
 * Requests one location fix from the Baidu location SDK and publishes it as a LocationSuccessEvent
 * on the default EventBus instead of through a callback. MyLocationListener copies the fix into
 * static fields and posts LOCATION_FLAG to a static Handler, which builds the event from those
 * fields on its Looper's thread. initLocation must run first: it builds, configures and starts a
 * single-shot client, and returns without starting if the client cannot be constructed.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.raldera.bwsc.event.LocationSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaiduMapLocUtils2 {
    private static final Logger log = LoggerFactory.getLogger(BaiduMapLocUtils2.class);
    /**
     * INSTANCE is created on the first getInstance call, and class initialization makes that
     * creation happen once across threads.
     */
    private static final class InstanceHolder {
        private static final BaiduMapLocUtils2 INSTANCE = new BaiduMapLocUtils2();
    }
    public static BaiduMapLocUtils2 getInstance() {
        return BaiduMapLocUtils2.InstanceHolder.INSTANCE;
    }
    
    private final static int LOCATION_FLAG = 1;
    /**
     * Written by the listener and read later by the Handler, so the event carries the values
     * present when the message is handled.
     */
    private static double latitude, longitude;
    private static String address, street;
    private static String city;


    /**
     * Bound to the Looper of the thread that first initializes this class.
     */
    private final static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case LOCATION_FLAG:
                    // Posts only when HelperUtils.isNotFastClick() returns true. Otherwise this fix
                    // is dropped, not queued.
                    if (!HelperUtils.isNotFastClick()) return;
                    EventBus.getDefault().post( new LocationSuccessEvent(street,city,address,latitude,longitude) );
                    break;
                default:
                    break;
            }
        }
    };

    private final MyLocationListener myListener = new MyLocationListener();

    /**
     * Stays null when construction throws.
     */
    private LocationClient mLocationClient = null;

    public static class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = location.getAddrStr();
            street = location.getStreet();
            city=location.getCity();

            // The message carries only its what code, and the location data travel through the
            // static fields.
            Message message = new Message();
            message.what = LOCATION_FLAG;
            mHandler.sendMessage(message);
        }

    }

    /**
     * Calling it again builds another client and registers the same listener on it.
     */
    public void initLocation(Context context) {

        LocationClient.setAgreePrivacy(true);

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
        // Same settings as BaiduMapLocUtils.initLocation: high accuracy, GCJ02 coordinates, full
        // address type and a one-shot fix.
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


        // The options are set before start, so the first request already uses them.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


}
