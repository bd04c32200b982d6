/*
 * Shows a static notice screen titled "修改资料" with three buttons. Return and Back both just close
 * it, and the third opens the customer-service screen through
 * ClientServiceActivity.startWithUserInfo. Callers open it with start(Context), which passes no
 * extras.
 */
package com.raldera.bwsc.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raldera.bwsc.databinding.ActivityUserInfoAuditingBinding;

public class UpdateUserInfoAuditingActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UpdateUserInfoAuditingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserInfoAuditingBinding binding = ActivityUserInfoAuditingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.userDynamicTop.tvOneTitle.setText("修改资料");
        binding.userDynamicTop.oneTitleReturn.setOnClickListener(v -> this.finish());
        binding.backBtn.setOnClickListener(v -> this.finish());
        // The customer-service screen is opened on top, and this screen stays in the back stack.
        binding.contactCustomerServiceBtn.setOnClickListener(view -> ClientServiceActivity.startWithUserInfo(this));
    }
}
