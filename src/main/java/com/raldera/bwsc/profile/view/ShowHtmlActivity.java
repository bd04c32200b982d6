package com.raldera.bwsc.profile.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.EmptyPresenter;

import com.raldera.bwsc.databinding.ActivityShowHtmlBinding;

/**
 * Generic web page screen. It loads the URL from the "strHtml" extra and hides the title bar when
 * the "title" extra is empty or missing.
 */
public class ShowHtmlActivity extends BaseNormalActivity<EmptyPresenter> {

    public String htmlUrl;
    public ActivityShowHtmlBinding binding;

    @Override
    public void releaseResources() {
        // The WebView is taken out of its parent before destroy(), because after destroy() it must
        // no longer sit in the view tree or be used.
        if (binding.webView != null) {
            ViewParent parent = binding.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public View createContentView() {
        binding= ActivityShowHtmlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initData() {
        htmlUrl=getIntent().getStringExtra("strHtml");
        String title=getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
            binding.titleBar.getRoot().setVisibility(View.GONE);
        }else {
            binding.titleBar.titleText.setText(title);
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This overrides the cache mode set above. Offline, cached copies are served even when
        // stale, and the network is tried only on a cache miss.
        if (EaseCommonUtils.isNetWorkConnected(this)) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.webView.getSettings().setDatabasePath("/data/data/package_name/cache/webviewCache");
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // Returning false keeps every link inside this WebView instead of handing it to another
        // app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        binding.webView.loadUrl(htmlUrl);

        binding.titleBar.backButton.setOnClickListener(v->{
            onBackClick(v);
        });
    }

    private void onBackClick(View v){
        finish();
    }


    @Override
    public void onClick(View v) {

    }
}
