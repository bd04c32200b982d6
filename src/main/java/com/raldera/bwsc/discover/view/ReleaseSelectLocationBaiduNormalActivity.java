/*
 * Lets the user pick a nearby place on a Baidu map and returns it to the caller as Intent extras
 * under result code 1. On start a blocking dialog shows while a one-shot location fix is taken;
 * the fix triggers a nearby POI search, records the city and dismisses the dialog. Dragging the
 * map reverse-geocodes the new center and searches again, and typing in binding.b asks for
 * suggestions within the recorded city. All three result listeners rewrite the shared poiList that
 * the adapter displays. Tapping a row checks it and moves the location marker, and the finish
 * button returns the checked entry.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.LocationPoiBean;
import com.raldera.bwsc.bean.LocationPoiCheckBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.f31;
import unnamed.ga2;
import unnamed.h31;
import unnamed.or;
import unnamed.q3;
import unnamed.sc;
import unnamed.su2;
import unnamed.t21;
import unnamed.ta2;
import unnamed.uh2;

public class ReleaseSelectLocationBaiduNormalActivity extends AppCompatActivity implements View.OnClickListener {

    public static final f31 LOG = h31.i(ReleaseSelectLocationBaiduNormalActivity.class);

    public q3 binding;
    public t21 adapter;
    /**
     * The adapter holds this same list instance, so each listener mutates it in place and then
     * calls notifyDataSetChanged rather than handing the adapter a new list.
     */
    public final List<LocationPoiCheckBean> poiList = new ArrayList<>();

    private PoiSearch poiSearchClient;
    private SuggestionSearch suggestionSearchClient;
    private GeoCoder geoCoderClient;

    public LocationClient locationClient = null;

    public BaiduMap baiduMap;

    public su2 loadingDialog;

    /**
     * Set only when a location fix arrives; until then typing produces no suggestion requests.
     */
    public String city;

    /**
     * Once set by a row tap, later nearby-search results no longer replace the list. Nothing shown
     * here resets it.
     */
    public boolean itemSelected = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = q3.c(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before bindListeners, which attaches the row click handler to the adapter
        // created here.
        initRecyclerView();
        // Shown before initMap starts location, so the dialog exists by the time the location
        // callback dismisses it.
        showLoading();
        initMap();
        binding.e.onCreate(this, savedInstanceState);

        binding.h.setOnClickListener(this);
        binding.i.setOnClickListener(this);
        binding.c.setOnClickListener(this);
        ga2.b(this, or.b(this, 2131100594));
        ta2.a(this);

        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.e.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.e.onResume();

    }

    @Override
    public void onDestroy() {
        // Each client is released only if it was created; the search objects are made lazily, so
        // some may still be null.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (poiSearchClient != null) {
            poiSearchClient.destroy();
        }
        if (suggestionSearchClient != null) {
            suggestionSearchClient.destroy();
        }
        if (geoCoderClient != null) {
            geoCoderClient.destroy();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        binding.e.onDestroy();
        super.onDestroy();
    }

    public final void bindListeners() {
        binding.b.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = binding.b.getText().toString().trim();
                // Suggestions are requested on every keystroke, but only when a city is known and
                // the trimmed text is non-empty. Typing only spaces sends nothing.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(text) && text.length() > 0) {
                    requestSuggestion(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> onSuggestionItemClick(adapter, view, position));
    }

    /**
     * Handles taps on rows from either nearby or suggestion results. Every entry is replaced with
     * a fresh wrapper, and only the tapped one is checked. For example, tapping position 1 of
     * three rows gives flags false, true, false.
     */
    private void onSuggestionItemClick(sc adapter, View view, int position) {
        for (int i = 0; i < poiList.size(); i++) {
            if (i == position) {
                poiList.set(i, new LocationPoiCheckBean(poiList.get(i).getLocationPoiBean(), true));
            } else {
                poiList.set(i, new LocationPoiCheckBean(poiList.get(i).getLocationPoiBean(), false));
            }
        }
        adapter.notifyDataSetChanged();

        double latitude = poiList.get(position).getLocationPoiBean().getLatitude();
        double longitude = poiList.get(position).getLocationPoiBean().getLongitude();

        // Freezes the list against incoming nearby results so the user's choice is not wiped out
        // by a later map move.
        itemSelected = true;

        updateMyLocation(latitude, longitude);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // A new dialog is created on each call. It cannot be cancelled by the user, so it stays up
        // until dismissLoading runs from the location callback.
        loadingDialog = new su2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Reuses one PoiSearch for the activity's life and reattaches the listener on each call. When
     * city is empty no request is sent, and the list keeps its current contents.
     */
    public final void searchPoi(String city, double latitude, double longitude) {
        PoiSearch poiSearch = poiSearchClient != null ? poiSearchClient : PoiSearch.newInstance();
        poiSearchClient = poiSearch;
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        // 向搜索对象中输入相关参数
        if (!TextUtils.isEmpty(city)) {
            // Searches within 300 m of the point for the first 20 results, using the city name as
            // the keyword.
            PoiNearbySearchOption pois = new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(300)
                    .pageCapacity(20)
                    .keyword(city)
                    .pageNum(0);
            // 执行搜索
            poiSearch.searchNearby(pois);
        }
    }

    public OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Failed or empty searches leave the list untouched.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null) {
                return;
            }
            List<PoiInfo> poiInfos = result.getAllPoi();
            if (!itemSelected) {
                poiList.clear();
                for (int i = 0; i < poiInfos.size(); i++) {
                    String name = poiInfos.get(i).name;
                    String city = poiInfos.get(i).city;
                    String address = poiInfos.get(i).address;
                    double latitude = poiInfos.get(i).location.latitude;
                    double longitude = poiInfos.get(i).location.longitude;
                    // Each POI is copied into a LocationPoiBean, and every new row starts
                    // unchecked.
                    LocationPoiBean bean = new LocationPoiBean(name, city, address, latitude, longitude);
                    poiList.add(new LocationPoiCheckBean(bean, false));
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }
    };

    public OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

            // The reverse-geocoded city is passed straight to searchPoi, and the city field is
            // left unchanged. Suggestions therefore stay scoped to the city of the first location
            // fix.
            String city = result.getAddressDetail().city;

            searchPoi(city, result.getLocation().latitude, result.getLocation().longitude);
        }
    };

    public OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            List<SuggestionResult.SuggestionInfo> suggestionInfoList = suggestionResult.getAllSuggestions();
            // An empty or missing suggestion list leaves the current rows in place instead of
            // clearing them.
            if (suggestionInfoList != null && suggestionInfoList.size() > 0) {
                poiList.clear();

                for (int i = 0; i < suggestionInfoList.size(); i++) {
                    // Suggestions without a coordinate are skipped, since a row needs a point to
                    // move the marker to.
                    if (suggestionInfoList.get(i).getPt() == null) {
                        continue;
                    }
                    String key = suggestionInfoList.get(i).key;
                    // The displayed address joins district and address with no separator. For a
                    // suggestion, the city passed to the bean is null.
                    String address = suggestionInfoList.get(i).getDistrict() + suggestionInfoList.get(i).getAddress();
                    double latitude = suggestionInfoList.get(i).getPt().latitude;
                    double longitude = suggestionInfoList.get(i).getPt().longitude;

                    LocationPoiBean bean = new LocationPoiBean(key, null, address, latitude, longitude);
                    poiList.add(new LocationPoiCheckBean(bean, false));
                }

                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Reuses one SuggestionSearch and limits results to the city recorded from the location fix.
     */
    public final void requestSuggestion(String keyword) {
        SuggestionSearch stSearch = suggestionSearchClient != null ? suggestionSearchClient : SuggestionSearch.newInstance();
        suggestionSearchClient = stSearch;
        stSearch.setOnGetSuggestionResultListener(suggestionListener);
        stSearch.requestSuggestion(new SuggestionSearchOption()
                .city(city)
                .keyword(keyword));
    }


    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.f.setLayoutManager(layoutManager);
        adapter = new t21(this, 2131558701, poiList);
        binding.f.setAdapter(adapter);
    }

    /**
     * Also called by the relocation button. Any running client is stopped first, so repeated taps
     * do not leave several clients delivering fixes.
     */
    public final void initLocation() {
        // Privacy consent is declared before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        if (locationClient != null) {
            locationClient.stop();
        }
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // GCJ02 coordinates are requested, and a scan span of 0 asks for a single fix rather than
        // periodic updates.
        option.setCoorType("GCJ02");
        option.setAddrType("all");
        option.setScanSpan(0);
        option.setLocationNotify(false);
        locationClient.setLocOption(option);
        // A new listener is registered on each fresh client, so each fix runs the callback below
        // once.
        locationClient.registerLocationListener(new LocationListener());
        locationClient.start();
    }

    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            // Accuracy and heading from the fix are kept here so the marker shows them.
            // updateMyLocation later drops both.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            // Uses the fix's city directly, so the search does not depend on the city field
            // assigned just below.
            searchPoi(location.getCity(), location.getLatitude(), location.getLongitude());

            baiduMap.setMyLocationData(locationData);

            // 获取城市信息
            city = location.getCity();

            LOG.error("定位城市：" + city);

            // Dismisses the dialog shown in onCreate. A later relocation fix calls dismiss again
            // on the same dialog.
            if (loadingDialog != null) {
                dismissLoading();
            }
        }
    }

    /**
     * Moves the my-location marker to a chosen row. The FOLLOWING mode set in initMap keeps the
     * map on this point.
     */
    public final void updateMyLocation(double latitude, double longitude) {
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(locationData);
    }

    public final void returnSelectedLocation() {
        // Keeps the last checked entry found, because the loop does not stop early. Called only
        // after onClick has found at least one checked row.
        LocationPoiBean bean = null;
        for (int i = 0; i < poiList.size(); i++) {
            if (poiList.get(i).isCheck()) {
                bean = poiList.get(i).getLocationPoiBean();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("Name", bean.getName());
        intent.putExtra("Address", bean.getAddress());
        intent.putExtra("City", bean.getCity());
        // Coordinates are put as doubles here, while the close and back paths put empty strings
        // under the same keys.
        intent.putExtra("Latitude", bean.getLatitude());
        intent.putExtra("Longitude", bean.getLongitude());
        setResult(1, intent);
        finish();
    }

    public final void reverseGeocode(double latitude, double longitude) {
        GeoCoder geoCoder = geoCoderClient != null ? geoCoderClient : GeoCoder.newInstance();
        geoCoderClient = geoCoder;
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        // Looks up the address within 1000 m of the map center. The result goes to
        // geoCoderListener, which starts a nearby search.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(latitude, longitude))
                .newVersion(1)
                .radius(1000);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Written when a map move starts and read when it finishes. It defaults to 0, so a finish with
     * no recorded start triggers no lookup.
     */
    public int mapChangeReason;

    public final void initMap() {
        if (baiduMap == null) {
            baiduMap = binding.e.getMap();
        }

        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 shows a street-level view that suits the 300 m POI search radius.
        builder.zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // FOLLOWING mode with heading enabled, and null keeps the SDK's default marker icon.
        MyLocationConfiguration myLocationConfig = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                null);
        baiduMap.setMyLocationConfiguration(myLocationConfig);
        // The location layer is enabled before initLocation so the first fix can be drawn.
        baiduMap.setMyLocationEnabled(true);

        initLocation();

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                //获取地图状态改变的原因

                mapChangeReason = i;
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //判断地图状态发生改变的原因,执行不同操作 1对应手势操作 3对应开发者调用强制位移

                if (mapChangeReason == 1 || mapChangeReason == 3) {
                    LatLng latLng = mapStatus.target;
                    reverseGeocode(latLng.latitude, latLng.longitude);
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back returns empty strings for every key, including the coordinate keys, and finishes.
        // The super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Address", "");
            intent.putExtra("City", "");
            intent.putExtra("Latitude", "");
            intent.putExtra("Longitude", "");
            setResult(1, intent);
            finish();
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Close behaves the same as the back key and returns an empty result.
        if (i == R.id.tv_close) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Address", "");
            intent.putExtra("City", "");
            intent.putExtra("Latitude", "");
            intent.putExtra("Longitude", "");
            setResult(1, intent);
            finish();

        } else if (i == R.id.tv_finish) {
            // Finish is allowed only if some row is checked. Otherwise the message string is
            // passed to uh2.d and the activity stays open.
            boolean isChecked = false;
            for (int j = 0; j < poiList.size(); j++) {
                if (poiList.get(j).isCheck()) {
                    isChecked = true;
                }
            }

            if (isChecked) {
                returnSelectedLocation();
            } else {
                uh2.d(this, this.getString(2131952198));
            }

        } else if (i == R.id.ll_relocation) {
            // Restarts location so a new fix repeats the nearby search around the device.
            initLocation();

        }
    }
}
