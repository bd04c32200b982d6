/*
 * onCreate starts a Baidu location client. Each fix is stored in lastLocation and shown as the
 * my-location point on the map, and confirm builds the result from the latest fix. onDestroy
 * unregisters the listener and stops the client.
 */
package com.raldera.bwsc.message.view;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.raldera.bwsc.base.BaseActivity2;
import com.raldera.bwsc.databinding.ActivityChatSendLocationBaiduBinding;

/**
 * Picks the current location for a chat location message; the result carries latitude,
 * longitude, address and buildingName (what Chat2Fragment reads for request code 10).
 */
public class ChatSendLocationBaiduActivity extends BaseActivity2 {

    private ActivityChatSendLocationBaiduBinding binding;
    private LocationClient locationClient;
    private BDLocation lastLocation;
    private BDAbstractLocationListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatSendLocationBaiduBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.sendLocationReturn.setOnClickListener(v -> finish());
        binding.sendLocationSure.setOnClickListener(v -> sendLocation());
        // The my-location layer must be enabled for the location data set in the listener to
        // appear on the map.
        binding.bmapView.getMap().setMyLocationEnabled(true);
        try {
            // The privacy consent is given before the client is built. If building throws,
            // onCreate returns with no client, the map shows no position, confirm returns no
            // result, and onDestroy skips the cleanup.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            return;
        }
        locationClient.setLocOption(new LocationClientOption());
        // The listener is kept in a field so onDestroy can unregister the same object.
        locationClient.registerLocationListener(locationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each fix replaces the one before, so only the latest is sent.
                lastLocation = location;
                binding.bmapView.getMap().setMyLocationData(new MyLocationData.Builder()
                        .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
            }
        });
        locationClient.start();
    }

    @Override
    public void onDestroy() {
        // The check covers the early return in onCreate, where no client was made.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    private void sendLocation() {
        // Before the first fix, confirm only finishes; with no setResult call, the caller gets
        // RESULT_CANCELED.
        if (lastLocation != null) {
            Intent data = new Intent();
            data.putExtra("latitude", lastLocation.getLatitude());
            data.putExtra("longitude", lastLocation.getLongitude());
            data.putExtra("address", lastLocation.getAddrStr());
            // The street of the fix is what goes out as buildingName.
            data.putExtra("buildingName", lastLocation.getStreet());
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
