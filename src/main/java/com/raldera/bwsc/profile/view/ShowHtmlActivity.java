/*
 * Web page viewer. initData reads a URL and an optional title from the launching Intent,
 * configures the WebView and loads the URL. releaseResources detaches the WebView and destroys it.
 * Links tapped inside the page open in the same WebView.
 */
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

public class ShowHtmlActivity extends BaseNormalActivity<EmptyPresenter> {

    /**
     * Read from the "strHtml" extra and passed straight to loadUrl, so the caller must supply a
     * URL.
     */
    public String htmlUrl;
    public ActivityShowHtmlBinding binding;

    @Override
    public void releaseResources() {
        // The WebView is removed from its parent before it is destroyed. destroy is the last call,
        // because no WebView method may be used after it.
        if (binding.problemWeb != null) {
            ViewParent parent = binding.problemWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.problemWeb);
            }
            binding.problemWeb.stopLoading();
            binding.problemWeb.getSettings().setJavaScriptEnabled(false);
            binding.problemWeb.clearHistory();
            binding.problemWeb.clearView();
            binding.problemWeb.removeAllViews();
            binding.problemWeb.destroy();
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
        // An empty or missing title hides the whole top bar, back icon included, so only system
        // back closes the screen.
        if (TextUtils.isEmpty(title)){
            binding.problemTop.getRoot().setVisibility(View.GONE);
        }else {
            binding.problemTop.tvOneTitle.setText(title);
        }

        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.problemWeb.getSettings().setJavaScriptEnabled(true);
        binding.problemWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // When offline, cached resources are used whenever present, even if expired. When online,
        // normal cache rules apply.
        if (EaseCommonUtils.isNetWorkConnected(this)) {
            binding.problemWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.problemWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.problemWeb.getSettings().setDatabasePath("/data/data/package_name/cache/webviewCache");
        binding.problemWeb.getSettings().setDomStorageEnabled(true);
        binding.problemWeb.getSettings().setDatabaseEnabled(true);
        binding.problemWeb.setWebChromeClient(new WebChromeClient());
        binding.problemWeb.getSettings().setUseWideViewPort(true);
        binding.problemWeb.getSettings().setLoadWithOverviewMode(true);
        binding.problemWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigated URL itself instead of
                // handing it to another app.
                return false;
            }
        });
        binding.problemWeb.loadUrl(htmlUrl);

        binding.problemTop.icBack.setOnClickListener(v->{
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
