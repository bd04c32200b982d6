package com.raldera.bwsc.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;

import com.raldera.bwsc.databinding.ActivityAccountCloseBinding;

public class AccountCloseActivity extends Activity {

    /**
     * Set to the latest instance in onCreate and not cleared in this class.
     */
    public static AccountCloseActivity instance=null;

    public  ActivityAccountCloseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAccountCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance=AccountCloseActivity.this;


        String text=getIntent().getStringExtra("msg");
        // A missing or empty "msg" extra falls back to the default frozen-or-closed notice.
        if(TextUtils.isEmpty(text)){
            binding.closeAccountMessage.setText("您的账号因违反用户协议，已被冻结或注销，如有疑问，请联系客服");

        }else {
            binding.closeAccountMessage.setText(text);
        }

        // The service button is hidden only when the passed message mentions freezing; with no
        // extra, text is null and the button stays visible even though the default text mentions
        // freezing.
        if(text != null && text.contains("冻结")){
            binding.closeAccountChat.setVisibility(View.GONE);
        }

        binding.closeAccountKnow.setOnClickListener(this::onCancelClick);
        binding.closeAccountChat.setOnClickListener(this::onServiceClick);
    }



    private void onCancelClick(View view){
        finish();
    }
    private void onServiceClick(View view){
        Intent intent=new Intent(AccountCloseActivity.this, ClientServiceNormalActivity.class);
        // Opens customer service in "ban" mode and closes this screen, so back does not return
        // here.
        intent.putExtra("type","ban");
        startActivity(intent);
        finish();
    }
}
