package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The face liveness capture of the real-person check. It answers with the path of the captured
 * face photo under "captured"; this build has no camera capture, so it closes unanswered.
 */
public class MyFaceLivenessActivity extends AppCompatActivity {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MyFaceLivenessActivity.class), requestCode);
    }

    public static String extractResult(Intent data) {
        return data == null ? null : data.getStringExtra("captured");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
