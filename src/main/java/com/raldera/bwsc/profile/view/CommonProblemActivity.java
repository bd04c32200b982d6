/*
 * Shows the common-problems H5 page in a WebView under a title bar with a back button, filling in
 * the BaseActivity hooks.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityCommonProblemBinding;
import com.raldera.bwsc.network.IHttpClient;

public class CommonProblemActivity extends BaseActivity<EmptyPresenter> {

    private ActivityCommonProblemBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.problemTop.tvOneTitle.setText(getString(R.string.user_agreement));
        // JavaScript is turned on, and wide viewport with overview mode scales the page to the
        // screen width.
        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.setWebChromeClient(new WebChromeClient());
        binding.problemWeb.getSettings().setUseWideViewPort(true);
        binding.problemWeb.getSettings().setLoadWithOverviewMode(true);
        binding.problemWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        binding.problemWeb.loadUrl(IHttpClient.page("h5/common_problem-mobile.html"));
        binding.problemTop.oneTitleReturn.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String flag) {

    }

    @Override
    public void onClick(View v) {

    }
}
