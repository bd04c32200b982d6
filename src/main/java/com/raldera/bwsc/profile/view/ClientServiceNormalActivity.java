/*
 * Opens the customer-service H5 page in a WebView and lets that page pick files. onCreate styles
 * the status bar, enables JavaScript, keeps navigation inside the WebView, installs the file
 * chooser and chooses the URL from the "type" extra: "other" appends the visitor id and a visitor
 * name built from stored profile values, while "ban" or no type loads the bare page.
 * setupFileChooser keeps the WebView's ValueCallback in filePathCallback and starts a chooser with
 * request code 100, and onActivityResult answers that callback with the picked URIs. onDestroy
 * detaches and destroys the WebView before the base teardown.
 */
package com.raldera.bwsc.profile.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity2;

import com.raldera.bwsc.databinding.ActivityClientServiceNormalBinding;
import androidx.core.content.ContextCompat;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.utils.SharedUtil;

public class ClientServiceNormalActivity extends BaseActivity2 {

    public ActivityClientServiceNormalBinding binding;
    /**
     * At most one pending chooser callback; it must be answered once and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used by onShowFileChooser.
        if (requestCode != 100) return;

        if (filePathCallback == null) {
            return;
        }

        // parseResult gives null when the chooser was cancelled, which the WebView takes as no
        // file chosen.
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        filePathCallback.onReceiveValue(results);
        // Cleared so a later chooser does not find a callback that was already answered.
        filePathCallback = null;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientServiceNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.clientServiceTop.tvOneTitle.setText(getString(R.string.customer_service));

        StateAppBar.setStatusBarColor(ClientServiceNormalActivity.this,
                ContextCompat.getColor(ClientServiceNormalActivity.this, R.color.colorAccent));
        StatusBarUtils.StatusBarLightMode(ClientServiceNormalActivity.this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        String type = getIntent().getStringExtra("type");

        String userId = SharedUtil.getUserId();
        String gender = SharedUtil.getGender();
        String nickname = SharedUtil.getNickname();
        String city = SharedUtil.getCity();



        // 支持js
        binding.clientServiceWeb.getSettings().setJavaScriptEnabled(true);
        // 设置Web视图

        binding.clientServiceWeb.setWebChromeClient(new WebChromeClient());
        binding.clientServiceWeb.getSettings().setUseWideViewPort(true);
        binding.clientServiceWeb.getSettings().setLoadWithOverviewMode(true);
        binding.clientServiceWeb.setWebViewClient(new WebViewClient() {

            // Returning false keeps every link navigation inside this WebView instead of handing
            // it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 返回False
                return false;

            }

        });

        // Replaces the plain WebChromeClient set above, so this chooser-enabled client is the one
        // in effect.
        setupFileChooser(binding.clientServiceWeb);

        if(!TextUtils.isEmpty(type)) {
            if(type.equals("other")){
                String appName = getString(io.agora.rtc.R.string.app_name);
                // Gender "1" selects 男 and any other value 女, e.g. nickname "N" and city "C" give
                // appName + " - 男 -N-C".
                String visitorName = gender.equals("1") ? appName + " - " + "男" + " -" + nickname + "-" + city :
                        appName + " - " + "女" + " -" + nickname + "-" + city;
                // Both values go through Uri.encode so spaces and non-ASCII characters in the name
                // survive in the query string.
                String url = IHttpClient.page("h5/customer-service.html")
                        + "?visitorid="
                        + Uri.encode(userId)
                        + "&visitorname="
                        + Uri.encode(visitorName);
                binding.clientServiceWeb.loadUrl(url);
            } else if(type.equals("ban")){
                String url = IHttpClient.page("h5/customer-service.html");
                binding.clientServiceWeb.loadUrl(url);
            }
        } else {
            String url = IHttpClient.page("h5/customer-service.html");
            binding.clientServiceWeb.loadUrl(url);
        }


        binding.clientServiceTop.icBack.setOnClickListener(this::onBackClicked);
    }

    public void setupFileChooser(WebView webView) {


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                if (ClientServiceNormalActivity.this.filePathCallback != null) {
                    // A stale callback is answered with null first, so the earlier request is not
                    // left waiting before it is replaced.
                    ClientServiceNormalActivity.this.filePathCallback.onReceiveValue(null);
                    ClientServiceNormalActivity.this.filePathCallback = null;
                }

                ClientServiceNormalActivity.this.filePathCallback = filePathCallback;

                Intent i = fileChooserParams.createIntent();
                try {
                    ClientServiceNormalActivity.this.startActivityForResult(i, 100);
                } catch (ActivityNotFoundException e) {
                    // With no app able to pick files the callback is dropped, and returning false
                    // tells the WebView this request will not be answered.
                    ClientServiceNormalActivity.this.filePathCallback = null;
                    Toast.makeText(ClientServiceNormalActivity.this.getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
        });
    }


    private void onBackClicked(View view) {
       finish();

    }


    @Override
    public void onDestroy() {
        // Teardown order: detach from the parent, stop loading, turn off JavaScript, clear, then
        // destroy, all before the base class's onDestroy.
        if (binding.clientServiceWeb != null) {

            ViewParent parent = binding.clientServiceWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.clientServiceWeb);
            }

            binding.clientServiceWeb.stopLoading();
            binding.clientServiceWeb.getSettings().setJavaScriptEnabled(false);
            binding.clientServiceWeb.clearHistory();
            binding.clientServiceWeb.clearView();
            binding.clientServiceWeb.removeAllViews();
            binding.clientServiceWeb.destroy();
        }
        super.onDestroy();

    }


}
