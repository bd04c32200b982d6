/*
 * Shows the two images from a real-person check side by side, the chosen photo and the captured
 * one, under a title bar with a back button. Callers launch it through start, which puts both
 * paths into the intent under the keys onCreate reads back. Both images load with a center crop
 * and 20-pixel rounded corners, and the same placeholder serves for loading and for errors. The
 * single button moves on to the user-info update screen and closes this one.
 */
package com.raldera.bwsc.profile.view.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.databinding.ActivityLivenessResultNormalBinding;
import com.raldera.bwsc.oss.UploadFileUtil;

public class LivenessResultNormalActivity extends AppCompatActivity {
    public static final Logger LOG = LoggerFactory.getLogger(LivenessResultNormalActivity.class);
    public ActivityLivenessResultNormalBinding binding;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Takes an Activity so the intent can be started without a new-task flag.
     */
    public static void start(Activity context, String selectedImage, String capturedImage) {
        Intent intent = new Intent(context, LivenessResultNormalActivity.class);
        intent.putExtra("selected", selectedImage);
        intent.putExtra("captured", capturedImage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super. onCreate( savedInstanceState);
        binding = ActivityLivenessResultNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置标题栏
        binding.titleBar.tvOneTitle.setText("真人认证");
        binding.titleBar.icBack.setOnClickListener(this::onBackClick);

        // 获取传递的图片路径
        Intent intent = getIntent();
        // Either extra is null if the screen is opened without going through start.
        String selectedImage = intent.getStringExtra("selected");
        String capturedImage = intent.getStringExtra("captured");

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LivenessResultNormalActivity.this, UpdateUserInfoNormalActivity.class);
                startActivity(intent);
                // Finishing here removes this screen from the back stack, so pressing back on the
                // update screen does not return to it.
                LivenessResultNormalActivity.this.finish();
            }
        });

        LOG.error("selected" + selectedImage);
        LOG.error("captured" + capturedImage);

        // 中心裁剪并加圆角
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(20));

        // 加载原图
        UploadFileUtil.loadImage(this, selectedImage, R.drawable.bg_upload_photo, R.drawable.bg_upload_photo, binding.selectedImage, options);
        // 加载对比图
        UploadFileUtil.loadImage(this, capturedImage, R.drawable.bg_upload_photo, R.drawable.bg_upload_photo, binding.capturedImage, options);
    }
}
