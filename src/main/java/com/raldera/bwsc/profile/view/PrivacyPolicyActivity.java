/*
 * Runs a WebView screen inside BaseActivity's lifecycle: createContentView inflates the binding,
 * initData configures the WebView and loads the page, and releaseResources detaches and destroys
 * the WebView.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.databinding.ActivityPrivacyPolicyBinding;
import com.raldera.bwsc.network.IHttpClient;

/**
 * Shows the privacy policy, the server page that the privacy_policy_url string names, in a WebView.
 */
public class PrivacyPolicyActivity extends BaseActivity<EmptyPresenter> {

    public static final Logger logger = LoggerFactory.getLogger(PrivacyPolicyActivity.class);
    public ActivityPrivacyPolicyBinding binding;


    @Override
    public View createContentView() {
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }


    @Override
    public void initData() {

        // The header's title is set here; its back button is wired at the end of initData.
        binding.policyTop.tvOneTitle.setText(getString(R.string.privacy_policy));

        // 支持js
        binding.policyWeb.getSettings().setJavaScriptEnabled(true);
        // 设置Web视图

        binding.policyWeb.setWebChromeClient(new WebChromeClient());
        binding.policyWeb.getSettings().setUseWideViewPort(true);
        binding.policyWeb.getSettings().setLoadWithOverviewMode(true);
        // Returning false keeps links from the policy page inside this WebView.
        binding.policyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 返回False
                return false;

            }
        });

        // The resource string is a page path, and IHttpClient.page turns it into the full URL that
        // is loaded.
        String url = IHttpClient.page(getResources().getString(R.string.privacy_policy_url));
        binding.policyWeb.loadUrl(url);


        binding.policyTop.oneTitleReturn.setOnClickListener(this::onBackClicked);

    }


    private void onBackClicked(View view) {
        finish();

    }


    @Override
    public void releaseResources() {

        // Detached from its parent before it is stopped, stripped of JavaScript, cleared and
        // destroyed.
        if (binding.policyWeb != null) {
            ViewParent parent = binding.policyWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.policyWeb);
            }
            binding.policyWeb.stopLoading();
            binding.policyWeb.getSettings().setJavaScriptEnabled(false);
            binding.policyWeb.clearHistory();
            binding.policyWeb.clearView();
            binding.policyWeb.removeAllViews();
            binding.policyWeb.destroy();
        }

    }

    /**
     * Back clicks use the method reference set in initData, so this base-class hook stays empty.
     */
    @Override
    public void onClick(View v) {

    }
}
