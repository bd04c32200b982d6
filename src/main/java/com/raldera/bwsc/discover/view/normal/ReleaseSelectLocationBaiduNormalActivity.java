/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller as Intent extras.
 * onCreate shows a blocking dialog and starts a one-shot location fix. MyLocationListener then
 * centres the marker, records the city, closes the dialog and runs a nearby POI search whose rows
 * fill the shared list behind the RecyclerView. Dragging the map reverse-geocodes the new centre
 * and searches again, and typing replaces the rows with suggestions in the located city. Tapping a
 * row checks only that row; the complete button returns it, while both back paths return empty
 * strings.
 */
package com.raldera.bwsc.discover.view.normal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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
import com.raldera.bwsc.databinding.ActivityReleaseSelectLocationBaiduNormalBinding;
import com.raldera.bwsc.discover.adapter.LocationPoiAdapter;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.utils.ToastUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 位置选择
 */
public class ReleaseSelectLocationBaiduNormalActivity extends AppCompatActivity implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(ReleaseSelectLocationBaiduNormalActivity.class);


    /**
     * Created in dialogShow during onCreate and dismissed by the first location fix that arrives.
     */
    private WaitingDialog waitingDialog;
    /**
     * Written in onMapStatusChangeStart and read in onMapStatusChangeFinish, because the finish
     * callback does not carry the reason itself.
     */
    private int moveReason;
    private BaiduMap mBaiduMap;
    /**
     * Backing list shared with the adapter. POI and suggestion results clear and refill it, and
     * row clicks rewrite it in place. Each entry pairs a place with its checked flag.
     */
    private final List<LocationPoiCheckBean> list = new ArrayList<>();
    private LocationPoiAdapter adapter;
    private ActivityReleaseSelectLocationBaiduNormalBinding binding;

    private LocationClient mLocationClient = null;// 创建LocationClient对象
    /**
     * Becomes true on the first row tap and is not reset in this class. From then on, POI results
     * no longer replace the rows, so later map drags or fixes keep the current selection;
     * suggestion results ignore this flag.
     */
    private boolean isFlag = false;

    /**
     * The three searchers are created lazily on first use, reused afterwards, and destroyed in
     * onDestroy.
     */
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;

    // POI 检索结果监听
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null POI list leaves the current rows untouched.
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (!isFlag && allPoi != null) {
                // Rows are rebuilt unchecked, so any earlier selection is lost whenever nearby
                // results replace them.
                list.clear();
                for (int i = 0; i < allPoi.size(); i++) {
                    String name = allPoi.get(i).name;
                    String city = allPoi.get(i).city;
                    String address = allPoi.get(i).address;
                    double latitude = allPoi.get(i).location.latitude;
                    double longitude = allPoi.get(i).location.longitude;
                    LocationPoiBean locationPoiBean = new LocationPoiBean(name, city, address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(locationPoiBean, false));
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
     * Turns a reverse-geocoded map centre into a nearby POI search. Null results and results with
     * any error code are ignored.
     */
    OnGetGeoCoderResultListener codeListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult rResult) {
            if (rResult != null) {
                if (rResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent addressDetail = rResult.getAddressDetail();
                    String city = addressDetail.city;
                    // Searches around the location carried in the result, using the city from its
                    // address detail as the keyword.
                    doSearchQuery(city, rResult.getLocation().latitude, rResult.getLocation().longitude);
                }
            }
        }
    };

    /**
     * Replaces the list only when at least one suggestion arrives; an empty result leaves the
     * previous rows. The address is district and address joined with no separator.
     */
    OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();

            if (allSuggestions != null && allSuggestions.size() > 0) {
                list.clear();
                for (int i = 0; i < allSuggestions.size(); i++) {
                    // Suggestions without a point are skipped. For example, three suggestions
                    // where one has no point give two rows, and if none has a point the list ends
                    // up cleared but empty.
                    if (allSuggestions.get(i).getPt() == null) {
                        continue;
                    }
                    String name = allSuggestions.get(i).key;
                    String address = allSuggestions.get(i).getDistrict() + allSuggestions.get(i).getAddress();
                    double latitude = allSuggestions.get(i).getPt().latitude;
                    double longitude = allSuggestions.get(i).getPt().longitude;
                    LocationPoiBean locationPoiBean = new LocationPoiBean(name, allSuggestions.get(i).getCity(), address, latitude, longitude);
                    list.add(new LocationPoiCheckBean(locationPoiBean, false));
                }
                adapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initAdapter, setMapShow and Listener, since each of them
        // reads its views.
        binding = ActivityReleaseSelectLocationBaiduNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter has to exist before location callbacks can call notifyDataSetChanged and
        // before Listener attaches its item click handler.
        initAdapter();

        // The dialog cannot be cancelled, so the screen stays blocked until MyLocationListener
        // receives a non-null fix.
        dialogShow();

        setMapShow();

        // The map view's lifecycle is forwarded here and again in onResume, onPause and onDestroy.
        binding.locationMap.onCreate(this, savedInstanceState);

        binding.oneTitleReturn.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);

        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);

        Listener();
    }


    /**
     * Reuses the existing map if there is one, fixes the zoom at 18, turns on the location layer
     * and starts a fix. It also registers the listener that searches again after some camera
     * moves.
     */
    private void setMapShow() {
        if (mBaiduMap == null) {
            mBaiduMap = binding.locationMap.getMap();
        }

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


        // 显示当前位置
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        // Following mode is used with direction shown and the default marker, because the null
        // icon is passed.
        mBaiduMap.setMyLocationConfiguration(configuration);
        mBaiduMap.setMyLocationEnabled(true);

        // 定位到位置
        initLoc();

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
                moveReason = reason;
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only reasons 1 and 3 trigger a new search. A move that ends with any other
                // reason leaves the list as it is.
                if (moveReason == 1 || moveReason == 3) {
                    LatLng target = mapStatus.target;

                    reverseGeoCode(target.latitude, target.longitude);
                }
            }
        });
    }

    /**
     * 定位到当前显示的位置
     */
    private void initLoc() {
        // Privacy consent is set before the client is constructed.
        LocationClient.setAgreePrivacy(true);
        if (mLocationClient != null) {
            // Stops the previous client so that only one client delivers fixes at a time.
            mLocationClient.stop();
        }
        try {
            mLocationClient = new LocationClient(this);      //声明LocationClient类实例并配置定位参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locClientOption = new LocationClientOption();
        locClientOption.setOpenGps(true);//可选，打开GPS
        // Fixes come back as GCJ02 coordinates, and the listener passes them unchanged to the map
        // and to the POI search.
        locClientOption.setCoorType("GCJ02");//可选，设置返回经纬度坐标类型
        locClientOption.setAddrType("all");// 提供 省 / 市 / 区 / 街道等
        // A span of 0 asks for a single fix. Tapping ivLocation calls initLoc again, which stops
        // the previous client, then creates and starts a new one.
        locClientOption.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        locClientOption.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果
        mLocationClient.setLocOption(locClientOption);
        // Each call creates a fresh listener and registers it on the new client.
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        //开始定位
        mLocationClient.start();
    }

    private void Listener() {
        //动态监听位置搜索内容的输入
        binding.edLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than the callback's text and trims it, so text made only
                // of whitespace never starts a query.
                String searchTextDate = binding.edLocationSearch.getText().toString().trim();
                // No suggestion query runs until a fix has set mCity, because mCity is also used
                // as the suggestion city.
                if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(searchTextDate)) {
                    if (searchTextDate.length() > 0) {
                        doSearchQueryByText(searchTextDate);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Replaces every row with a new check bean, so exactly the tapped row ends up checked.
            // For example, tapping position 2 of 5 leaves index 2 true and the other four false.
            for (int j = 0; j < list.size(); j++) {
                if (j == position) {
                    list.set(j, new LocationPoiCheckBean(list.get(j).getLocationPoiBean(), true));
                } else {
                    list.set(j, new LocationPoiCheckBean(list.get(j).getLocationPoiBean(), false));
                }
            }
            adapter.notifyDataSetChanged();

            double latitude = list.get(position).getLocationPoiBean().getLatitude();
            double longitude = list.get(position).getLocationPoiBean().getLongitude();

            // Setting this flag keeps the chosen row from being wiped by the nearby search that a
            // later camera move or fix would trigger.
            isFlag = true;

            // Moves only the location marker to the chosen place. No search is started from here.
            moveCamera(latitude, longitude);
        });
    }

    /**
     * Holds the city from the latest fix and stays null until the first fix arrives.
     */
    private String mCity;

    private void initAdapter() {
        // 垂直线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        binding.locationRv.setLayoutManager(manager);
        // The adapter is given this same list instance, which is why in-place edits followed by
        // notifyDataSetChanged show up on screen.
        adapter = new LocationPoiAdapter(this, R.layout.item_release_location_poi, list);
        binding.locationRv.setAdapter(adapter);
    }

    /**
     * Reuses one GeoCoder, with a 1000 m radius. Results go to codeListener.
     */
    private void reverseGeoCode(double latitude, double longitude) {
        // 反地理编码
        if (mGeoCoder == null) {
            // The listener is attached once, when the GeoCoder is created, so all later requests
            // report to codeListener.
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(codeListener);
        }
        GeoCoder mSearch = mGeoCoder;
        //构造反地理编码请求参数
        //拉取到屏幕中的位置信息
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(latitude, longitude)).newVersion(1).radius(1000));
    }

    /**
     * 将当前位置设置为指定坐标
     */
    private void moveCamera(double latitude, double longitude) {
        // Only coordinates are set here, so the accuracy and direction from the last fix are not
        // carried over.
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude).build();
        mBaiduMap.setMyLocationData(locationData);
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

    @Override
    protected void onDestroy() {
        // Stops location updates and destroys the searchers before the map view is destroyed and
        // super.onDestroy runs.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        binding.locationMap.onDestroy();
        super.onDestroy();
    }

    // 开始 Dialog
    public void dialogShow() {
        // Each call builds a new dialog, and the field holds only the latest one.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    // 结束 Dialog
    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }


    // 定位
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // The search uses the fix's own city before mCity is updated. A fix with an empty city
            // therefore starts no POI search.
            doSearchQuery(location.getCity(), location.getLatitude(), location.getLongitude());

            // The fix's accuracy and direction are passed to the marker, unlike the
            // coordinate-only data in moveCamera.
            mBaiduMap.setMyLocationData(locData);

            mCity = location.getCity();
            log.error("定位城市：" + mCity);

            if (waitingDialog != null) {
                dialogCancel();
            }
        }
    }

    // POI 搜索
    private void doSearchQuery(String city, double latitude, double longitude) {
        // The searcher is created even when the city check below skips the search.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            //Poi 搜索结果监听对象
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
        }
        // A null or empty city sends no request, and the list keeps its rows.
        if (!TextUtils.isEmpty(city)) {
            // 拉取周边位置信息
            PoiNearbySearchOption keyword = new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(300)
                    .pageCapacity(20)
                    .keyword(city) // 关键字搜索
                    .pageNum(0);
            mPoiSearch.searchNearby(keyword);
        }
    }

    // 关键字查询
    private void doSearchQueryByText(String searchTextDate) {
        if (mSuggestionSearch == null) {
            // 创建一个检索实例
            mSuggestionSearch = SuggestionSearch.newInstance();
            // 设置建议搜索监听获取结果
            mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
        }

        // Each keystroke that passes the checks in Listener sends one request, and the answers
        // arrive in suggestionListener.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(mCity).keyword(searchTextDate));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns result code 1 with every extra set to an empty string. Latitude and Longitude
        // are Strings here but doubles in resultLoc, so a caller has to cope with both types.
        if (id == R.id.one_title_return) {
            Intent intent = new Intent();
            intent.putExtra("Name", "");
            intent.putExtra("Address", "");
            intent.putExtra("City", "");
            intent.putExtra("Latitude", "");
            intent.putExtra("Longitude", "");
            setResult(1, intent);
            finish();
        } else if (id == R.id.title_btn_complete) {
            // Scans the whole list for a checked row. resultLoc is reached only when one exists,
            // so its lookup finds a place.
            boolean checked = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    checked = true;
                }
            }
            if (checked) {
                resultLoc();
            } else {
                ToastUtil.showShort(this, getString(R.string.you_have_not_selected_location));
            }
        } else if (id == R.id.iv_location) {
            // Starts a fresh one-shot fix. Because mCity is updated again, it also updates the
            // city used for text searches.
            initLoc();
        }
    }


    // 地址处理信息
    private void resultLoc() {
        // If more than one row were checked, the last one would win; the click handler keeps at
        // most one.
        LocationPoiBean locationPoiBean = null;
        // Keeps the last checked row found during the scan.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                locationPoiBean = list.get(i).getLocationPoiBean();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("Name", locationPoiBean.getName());
        intent.putExtra("Address", locationPoiBean.getAddress());
        intent.putExtra("City", locationPoiBean.getCity());
        // The coordinates are stored as double extras.
        intent.putExtra("Latitude", (locationPoiBean.getLatitude()));
        intent.putExtra("Longitude", (locationPoiBean.getLongitude()));
        // This uses the same result code as the cancel paths, so a caller can tell a pick from a
        // cancel only by the extras.
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // This sends the same empty result as the title return button.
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
        // The key event is still passed to super after finish has been requested.
        return super.onKeyUp(keyCode, event);
    }
}
