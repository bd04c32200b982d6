/*
 * Centres the my-location marker on the coordinates passed in the intent extras.
 */
package com.raldera.bwsc.message.view;

import android.os.Bundle;

import com.baidu.mapapi.map.MyLocationData;
import com.raldera.bwsc.base.BaseActivity2;
import com.raldera.bwsc.databinding.ActivityLocationMarkerBaiduBinding;

/**
 * Shows where a received chat location message points (extras lat and lng).
 */
public class LocationMarkerBaiduActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLocationMarkerBaiduBinding binding = ActivityLocationMarkerBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.sendLocationReturn.setOnClickListener(v -> finish());
        binding.bmapView.getMap().setMyLocationEnabled(true);
        // Missing extras default to 0 for latitude and longitude.
        binding.bmapView.getMap().setMyLocationData(new MyLocationData.Builder()
                .latitude(getIntent().getDoubleExtra("lat", 0)).longitude(getIntent().getDoubleExtra("lng", 0)).build());
    }
}
