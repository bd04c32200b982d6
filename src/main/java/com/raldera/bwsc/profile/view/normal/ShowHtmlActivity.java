/*
 * Shows a web page in a WebView under a title bar. The intent's "strHtml" extra is loaded as a
 * URL, and the "title" extra fills the title text. initData sets up and loads the WebView, and
 * releaseResources tears it down.
 */
package com.raldera.bwsc.profile.view.normal;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityShowHtmlBinding;

/** [展示H5界面] */
public class ShowHtmlActivity extends BaseNormalActivity<EmptyPresenter> {
    /**
     * Holds the "strHtml" extra, which goes straight to loadUrl, so it is treated as a URL rather
     * than as markup.
     */
    private String strHtml;

    private ActivityShowHtmlBinding obtain;

    @Override
    public View createContentView() {
        obtain = ActivityShowHtmlBinding.inflate(getLayoutInflater());
        return obtain.getRoot();
    }

    @Override
    public void initData() {
        strHtml = getIntent().getStringExtra("strHtml");
        final String name = getIntent().getStringExtra("title");
        obtain.problemTop.tvOneTitle.setText(name);

        final WebSettings webSettings = obtain.problemWeb.getSettings();
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript支持
        obtain.problemWeb.setWebChromeClient(new WebChromeClient());
        // Wide viewport and overview mode together lay the page out at its declared viewport
        // width, then zoom it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 所有链接都在当前WebView中打开
        obtain.problemWeb.setWebViewClient(
                new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(
                            WebView view, WebResourceRequest request) {
                        // Returning false lets this WebView load every clicked link itself, so
                        // navigation stays inside this screen.
                        return false;
                    }
                });
        obtain.problemWeb.loadUrl(strHtml);

        // 返回操作
        obtain.problemTop.icBack.setOnClickListener(
                v -> {
                    finish();
                });
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void reponseError(String errorStr) {}

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void releaseResources() {
        // The WebView is detached from its parent before it is stopped and cleared, and destroy()
        // comes last because the view must not be used after it.
        if (obtain.problemWeb != null) {
            ViewParent parent = obtain.problemWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(obtain.problemWeb);
            }
            obtain.problemWeb.stopLoading();
            obtain.problemWeb.getSettings().setJavaScriptEnabled(false);
            obtain.problemWeb.clearHistory();
            obtain.problemWeb.clearView();
            obtain.problemWeb.removeAllViews();
            obtain.problemWeb.destroy();
        }
    }
}
