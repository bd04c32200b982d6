/*
 * Lets the user pick a place on a Baidu map and returns it to the calling screen as intent extras.
 * Setup starts a location client, and each fix runs a nearby POI search that fills the shared
 * `list` shown by the RecyclerView. Dragging the map reverse-geocodes the new centre and searches
 * again, and typing runs suggestion searches that also replace `list`. Tapping an entry marks it
 * as the only checked one and moves the location marker there. Completing returns the checked
 * entry; going back returns empty strings.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.raldera.bwsc.databinding.ActivityReleaseSelectLocationBaiduBinding;
import com.raldera.bwsc.discover.adapter.LocationPoiAdapter;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSelectLocationBaiduActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityReleaseSelectLocationBaiduBinding binding;
    /**
     * Backing data for the adapter, replaced in place by every search callback, so the adapter
     * built in initAdapter keeps pointing at the same list object.
     */
    private final List<LocationPoiCheckBean> list = new ArrayList<>();
    private LocationPoiAdapter adapter;
    private BaiduMap mBaiduMap;
    /**
     * Reason code from the last onMapStatusChangeStart, read again in onMapStatusChangeFinish to
     * decide whether the move should trigger a reverse geocode.
     */
    private int moveReason;

    private LocationClient mLocationClient = null;
    /**
     * City of the latest location fix; it stays null until the first fix arrives, so suggestion
     * searches made before then carry no city.
     */
    private String mCity;
    /**
     * Set to true by the first list tap and never reset to false in this class; from then on,
     * nearby POI results are ignored and only suggestion results can replace the list.
     */
    private boolean isFlag = false;
    private WaitingDialog waitingDialog;
    private PoiSearch mPoiSearch;
    private GeoCoder mGeoCoder;
    private SuggestionSearch mSuggestionSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter must run before Listener, because Listener attaches the item click handler
        // to the adapter it creates.
        binding = ActivityReleaseSelectLocationBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAdapter();
        Listener();
        dialogShow();
        setMapShow();
        // The map view is given the saved state after setMapShow has already fetched its BaiduMap
        // and started locating.
        binding.locationMap.onCreate(this, savedInstanceState);

        binding.oneTitleReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
    }

    private void setMapShow() {

        // The null check lets this method reuse a map instance that already exists; in this class
        // it is only called from onCreate.
        if (mBaiduMap == null) {
            mBaiduMap = binding.locationMap.getMap();
        }
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
        mapStatusBuilder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));

        //跟随模式，显示定位图标
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        // FOLLOWING mode keeps the view centred on whatever setMyLocationData supplies, which is
        // how both moveCamera and location fixes move the map.
        mBaiduMap.setMyLocationConfiguration(configuration);

        //开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Location starts before the status listener is attached, but any fix arrives later
        // through a callback.
        initLoc();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                moveReason = reason;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                // Only reasons 1 and 3 trigger a new nearby search from the map centre; any other
                // reason leaves the list unchanged.
                if (moveReason == 1 || moveReason == 3) {
                    LatLng latLng = mapStatus.target;
                    reverseGeoCode(latLng.latitude, latLng.longitude);

                }
            }
        });

    }

    //初始化Loc
    private void initLoc() {
        // Privacy consent is set before the LocationClient constructor, which is declared to throw
        // and is wrapped below.
        LocationClient.setAgreePrivacy(true);
        // Called again from the locate button, so a running client is stopped first; a new client
        // and a new listener are then created each time.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        //开启gps
        option.setOpenGps(true);

        //设置返回经纬度坐标类型
        option.setCoorType("GCJ02");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(0);

        //设置定位结果包含地址信息。
        option.setAddrType("all");

        // Only the single fix request configured above is wanted, not movement notifications.
        option.setLocationNotify(false);

        mLocationClient.setLocOption(option);
        //注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        // Each fix goes to MyLocationListener, which runs the nearby search and dismisses the
        // waiting dialog.
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    private void Listener() {
        binding.edLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current field text rather than the changed slice, so each
                // keystroke searches the full trimmed keyword.
                String keyword = binding.edLocationSearch.getText().toString().trim();
                // Blank or whitespace-only text sends no request and leaves the current list as it
                // is.
                if (keyword.length() > 0) {
                    doSearchQueryByText(keyword);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //带Check
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rebuilds every entry, so exactly one item is checked afterwards; for example,
            // tapping position 2 of 5 gives false, false, true, false, false.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.set(i, new LocationPoiCheckBean(list.get(i).getLocationPoiBean(), true));
                } else {
                    list.set(i, new LocationPoiCheckBean(list.get(i).getLocationPoiBean(), false));
                }
            }
            adapter.notifyDataSetChanged();
            double latitude = list.get(position).getLocationPoiBean().getLatitude();
            double longitude = list.get(position).getLocationPoiBean().getLongitude();
            // Freezes the list against later nearby results, so the moved marker cannot trigger a
            // search that wipes out the user's choice.
            isFlag = true;
            moveCamera(latitude, longitude);
        });


    }

    //初始化adapter
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.locationRv.setLayoutManager(linearLayoutManager);
        adapter = new LocationPoiAdapter(this, R.layout.item_release_location_poi, list);
        binding.locationRv.setAdapter(adapter);
    }

    /**
     * Receives nearby searches started by both location fixes and reverse geocodes; both share the
     * single mPoiSearch created in doSearchQuery.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // A null POI list, such as a search with no hits, leaves the current entries visible
            // instead of clearing them.
            if (!isFlag && allPoi != null) {
                list.clear();
                for (int i = 0; i < allPoi.size(); i++) {
                    String name = allPoi.get(i).name;
                    String city = allPoi.get(i).city;
                    String address = allPoi.get(i).address;
                    double latitude = allPoi.get(i).location.latitude;
                    double longitude = allPoi.get(i).location.longitude;
                    LocationPoiBean bean = new LocationPoiBean(name, city, address, latitude, longitude);
                    // New results always arrive unchecked, so a fresh search drops any earlier
                    // selection.
                    list.add(new LocationPoiCheckBean(bean, false));
                }
                adapter.notifyDataSetChanged();
            }

        }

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
     * 逆地理编码
     *
     * @param latitude
     * @param longitude
     */
    private void reverseGeoCode(double latitude, double longitude) {
        // The GeoCoder is created lazily on the first map drag and released in onDestroy.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(codeListener);
        }
        GeoCoder geoCoder = mGeoCoder;

        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(latitude, longitude));

        // The reverse geocode covers a 1000 m radius around the given point. All calls share one
        // GeoCoder instance.
        reverseGeoCodeOption.newVersion(1).radius(1000);

        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    OnGetGeoCoderResultListener codeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult rResult) {
            // Failed or null results are dropped silently, and the list keeps its previous
            // contents.
            if (rResult != null && rResult.error == SearchResult.ERRORNO.NO_ERROR) {
                String city = rResult.getAddressDetail().city;
                // Uses the geocoded city as the search keyword and the returned point as the
                // centre.
                doSearchQuery(city, rResult.getLocation().latitude, rResult.getLocation().longitude);
            }
        }
    };

    /**
     * 周边POI检索
     *
     * @param city
     * @param latitude
     * @param longitude
     */
    private void doSearchQuery(String city, double latitude, double longitude) {
        // Created on first use and reused for later calls; its results go to the `listener` field
        // above.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
        }
        PoiSearch poiSearch = mPoiSearch;
        LatLng latLng = new LatLng(latitude, longitude);
        if (poiSearch != null) {
            // A null city, for example from a fix without address data, sends no search.
            if (city != null) {
                // Fetches only the first page: up to 20 POIs within 300 m of the point whose text
                // matches the city name.
                poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(300).
                        pageCapacity(20).keyword(city).
                        pageNum(0));
            }

        }

    }

    /**
     * Moves the location marker instead of the camera; because of FOLLOWING mode the map follows
     * the marker.
     */
    private void moveCamera(double latitude, double longitude) {
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * Unlike the POI callback, this is not gated by isFlag, so typing always replaces the list
     * even after a selection.
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {

        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
            // Empty or null suggestion lists keep the old entries; a non-empty list clears them
            // first, even if every entry is later skipped.
            if (allSuggestions != null && allSuggestions.size()>0){
                list.clear();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    // Suggestions without coordinates cannot be placed on the map, so they are
                    // left out; if all three of three suggestions lack a point, the list ends up
                    // empty.
                    if (allSuggestions.get(i).getPt() == null) {
                        continue;
                    }
                    String name = allSuggestions.get(i).key;
                    // District and address are joined with no separator to form the displayed
                    // address.
                    String address = allSuggestions.get(i).getDistrict() + allSuggestions.get(i).getAddress();
                    double latitude = allSuggestions.get(i).getPt().latitude;
                    double longitude = allSuggestions.get(i).getPt().longitude;
                    LocationPoiBean bean = new LocationPoiBean(name, allSuggestions.get(i).getCity(), address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(bean, false));
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            // Each fix refreshes the nearby list around the device's position, unless a selection
            // has already frozen it through isFlag.
            doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());
            mBaiduMap.setMyLocationData(locData);
            mCity = location.getCity();
            // The dialog object is never cleared, so each later fix calls dismiss again on an
            // already closed dialog.
            if (waitingDialog != null) {
                dialogCancel();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.locationMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.locationMap.onPause();
    }

    /**
     * Stops location before the map view is destroyed, then releases only the search clients that
     * were actually created.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        binding.locationMap.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * The dialog can't be cancelled by touch or back; it closes only when a location fix reaches
     * MyLocationListener.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 搜索关键字
     *
     * @param newText
     */
    private void doSearchQueryByText(String newText) {
        // Lazily created and reused; results go to suggestionListener, which replaces the list.
        if (mSuggestionSearch == null) {
            mSuggestionSearch = SuggestionSearch.newInstance();
            mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        }
        SuggestionSearch suggestionSearch = mSuggestionSearch;
        suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(mCity).keyword(newText));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancelling returns result code 1 with all five extras set to empty strings, including
        // Latitude and Longitude, which resultLoc sends as doubles.
        if (id == R.id.one_title_return) {//返回键
            Intent intentr = new Intent();
            intentr.putExtra("Name", "");
            intentr.putExtra("Address", "");
            intentr.putExtra("City", "");
            intentr.putExtra("Latitude", "");
            intentr.putExtra("Longitude", "");
            setResult(1, intentr);
            finish();
        } else if (id == R.id.title_btn_complete) {
            // The scan only checks whether anything is selected; resultLoc locates the entry
            // itself.
            boolean isCheck = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    isCheck = true;
                }
            }
            // Because of this check, resultLoc always finds a checked entry.
            if (isCheck) {
                resultLoc();
            } else {
                ToastUtil.showShort(ReleaseSelectLocationBaiduActivity.this,
                        getString(R.string.you_have_not_selected_location));
            }
        } else if (id == R.id.iv_location) {
            initLoc();
        }
    }

    private void resultLoc() {
        LocationPoiBean checkedPoi = null;
        // Keeps the last checked entry; the click handler allows at most one.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                checkedPoi = list.get(i).getLocationPoiBean();
            }

        }
        Intent intent = new Intent();
        intent.putExtra("Name", checkedPoi.getName());
        intent.putExtra("Address", checkedPoi.getAddress());
        intent.putExtra("City", checkedPoi.getCity());
        // Coordinates go out as double extras under the same keys that the cancel paths fill with
        // strings.
        intent.putExtra("Latitude", checkedPoi.getLatitude());
        intent.putExtra("Longitude", checkedPoi.getLongitude());
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key on release returns the same empty result as the title back button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("Name", "");
                intent.putExtra("Address", "");
                intent.putExtra("City", "");
                intent.putExtra("Latitude", "");
                intent.putExtra("Longitude", "");
                setResult(1, intent);
                finish();
                break;
        }
        // The super call still runs after finish(); any other key goes straight to it.
        return super.onKeyUp(keyCode, event);
    }
}
