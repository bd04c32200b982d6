// Stand-in for the Baidu face liveness SDK's camera capture screen (the app's profile.view.MyFaceLivenessActivity,
// which the real-person check opens only once the SDK's licence check passes; here it stays refused). No camera
// capture runs here: the screen closes unanswered.
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The face liveness capture of the real-person check. It answers with the path of the captured
 * face photo under "captured".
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
