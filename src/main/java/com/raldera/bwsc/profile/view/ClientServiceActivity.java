/*
 * Hosts the customer-service H5 page in a WebView and connects the page's file inputs to the
 * system picker. The static entry points set a type extra. onCreate reads that extra together with
 * the stored profile values to choose the page URL, either with a visitor id and encoded visitor
 * name or without them. setH5Camera installs a chrome client that saves the page's callback in one
 * of two fields and launches a picker; onActivityResult then hands the chosen Uri to that callback
 * and clears it. onDestroy detaches and destroys the WebView.
 */
package com.raldera.bwsc.profile.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.ActivityClientServiceBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.utils.SharedUtil;

public class ClientServiceActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used until onDestroy tears down the WebView it holds.
     */
    private ActivityClientServiceBinding binding;

    /**
     * Pending single-Uri callback from the openFileChooser overloads, answered in onActivityResult
     * under FILECHOOSER_RESULTCODE; null when nothing is waiting.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser, answered under REQUEST_SELECT_FILE and
     * set back to null after one delivery.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * Request codes that send onActivityResult to the callback field whose picker was launched;
     * the two values must stay different.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    public static final int REQUEST_SELECT_FILE = 100;

    /**
     * Both public entry points go through here, and the type extra decides in onCreate whether the
     * visitor identity goes into the URL.
     */
    private static void start(Context context, String type) {
        Intent intent = new Intent(context, ClientServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startWithUserInfo(Context context) {
        start(context, "other");
    }

    public static void startWithoutUserInfo(Context context) {
        start(context, "ban");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the keyboard hidden on open and resizes the window when it appears, so the page's
        // input box stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.tvOneTitle.setText(getString(R.string.customer_service_contact));
        String type = getIntent().getStringExtra("type");
        String imId = SharedUtil.getImId();
        //获取用户信息
        String gender = SharedUtil.getGender();
        String userId = SharedUtil.getUserId();
        String nickname = SharedUtil.getNickname();
        // JavaScript is enabled for the service page, and wide viewport with overview mode fits
        // the page to the screen width.
        binding.clientServiceWeb.getSettings().setJavaScriptEnabled(true);
        // This chrome client is replaced by the one installed in setH5Camera below.
        binding.clientServiceWeb.setWebChromeClient(new WebChromeClient());
        binding.clientServiceWeb.getSettings().setUseWideViewPort(true);
        binding.clientServiceWeb.getSettings().setLoadWithOverviewMode(true);
        binding.clientServiceWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        setH5Camera(binding.clientServiceWeb);
        // A null or empty type loads the plain page, "other" adds visitor data, "ban" loads the
        // plain page, and any other value loads no URL.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("other")){
                String visitorName = getString(R.string.app_name);
                // Example: userId "42", nickname "Lee" and gender "1" give the app name followed
                // by " - 男 -42-Lee"; any gender other than "1" takes the 女 branch.
                if (gender.equals("1")) visitorName += " - 男 -" + userId + "-" + nickname;
                else visitorName += " - 女 -" + userId + "-" + nickname;
                // The name goes through Uri.encode so spaces and separators cannot break the query
                // string; imId is appended as is.
                binding.clientServiceWeb.loadUrl(IHttpClient.page("h5/customer-service.html?visitorid=") + imId + "&visitorname=" + Uri.encode(visitorName));
            }else if (type.equals("ban")){
                binding.clientServiceWeb.loadUrl(IHttpClient.page("h5/customer-service.html"));
            }
        }else {
            binding.clientServiceWeb.loadUrl(IHttpClient.page("h5/customer-service.html"));
        }
        binding.oneTitleReturn.setOnClickListener(v->{
            finish();
        });
    }

    /**
     * Call this after any other setWebChromeClient, because it replaces the chrome client; picker
     * results come back through this activity's onActivityResult.
     */
    public void setH5Camera(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            // Legacy file chooser callbacks for image picking
            private void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier request is answered with null first, so
                // the page is not left waiting on it when the new one takes its place.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;

                }
                uploadMessage = filePathCallback;
                // The platform builds this picker intent from the page's file input.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            // Each openFileChooser overload records the single-Uri callback and opens an
            // image-only GET_CONTENT chooser under FILECHOOSER_RESULTCODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult gives the picked Uris, or null when the picker was cancelled; clearing the
        // field afterwards lets the next request start cleanly.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null)
                return;
            // A cancelled pick or missing data delivers null, which still answers the page's
            // pending request.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, and super.onDestroy runs only
        // after the WebView is torn down.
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
