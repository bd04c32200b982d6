/*
 * Shows the user agreement in a WebView under a titled top bar. initData builds the address with
 * IHttpClient.page from a string resource and loads it. The top bar's return view closes the
 * activity, and releaseResources detaches and destroys the WebView.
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

import com.raldera.bwsc.databinding.ActivityUserAgreementBinding;
import com.raldera.bwsc.network.IHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAgreementActivity extends BaseActivity<EmptyPresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(UserAgreementActivity.class);
    public ActivityUserAgreementBinding binding;

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public View createContentView() {
        binding=ActivityUserAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initData() {
        binding.agreementTop.tvOneTitle.setText(getString(R.string.user_agreement));
        binding.agreementWeb.getSettings().setJavaScriptEnabled(true);
        binding.agreementWeb.setWebChromeClient(new WebChromeClient());
        binding.agreementWeb.getSettings().setUseWideViewPort(true);
        binding.agreementWeb.getSettings().setLoadWithOverviewMode(true);
        binding.agreementWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps link navigation inside this WebView.
                return false;
            }
        });
        // The page path is a string resource, so it can differ per locale or build variant.
        // IHttpClient.page turns it into the address that is loaded.
        binding.agreementWeb.loadUrl(IHttpClient.page(getResources().getString(R.string.user_agreement_html)));
        binding.agreementTop.oneTitleReturn.setOnClickListener(v->{
            onBackClick(v);
        });
    }

    private void onBackClick(View v){
        finish();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void releaseResources() {
        // Teardown order: detach, stop loading, disable scripts, clear, and destroy last, since
        // the WebView must not be used after destroy.
        if (binding.agreementWeb != null) {
            ViewParent parent = binding.agreementWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.agreementWeb);
            }
            binding.agreementWeb.stopLoading();
            binding.agreementWeb.getSettings().setJavaScriptEnabled(false);
            binding.agreementWeb.clearHistory();
            binding.agreementWeb.clearView();
            binding.agreementWeb.removeAllViews();
            binding.agreementWeb.destroy();
        }
    }
}
