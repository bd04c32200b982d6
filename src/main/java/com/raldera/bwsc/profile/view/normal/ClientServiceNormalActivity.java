/*
 * Shows a customer-service web page inside a WebView and lets that page pick files from the
 * device. The static start helpers put a "type" extra into the launching intent. initData reads
 * that extra to choose between a URL carrying the stored visitor id and display name, and the bare
 * page. setH5Camera installs a WebChromeClient whose onShowFileChooser parks the page's callback
 * in uploadMessage and opens a picker; onActivityResult hands the result back through that same
 * field and clears it. onDestroy detaches and destroys the WebView before the activity's own
 * teardown.
 */
package com.raldera.bwsc.profile.view.normal;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.ActivityClientServiceNormalBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.utils.SharedUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

public class ClientServiceNormalActivity extends AppCompatActivity {

    private ActivityClientServiceNormalBinding binding;

    //Camera
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code shared by onShowFileChooser and onActivityResult; only results carrying this
     * code are delivered back to the page.
     */
    public final static int REQUEST_SELECT_FILE = 100;

    /**
     * Camera
     * */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from the page's file input, set only while a picker opened by
     * onShowFileChooser is outstanding and cleared after one delivery, so the page is answered
     * once.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * Private so callers go through the two named helpers, which supply the type values that
     * initData recognises.
     */
    private static void start(Context context,String type){
        Intent intent = new Intent(context,ClientServiceNormalActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }

    public static void startWithUserInfo(Context context){
        start(context,"other");
    }

    public static void startWithoutUserInfo(Context context){
        start(context,"ban");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientServiceNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置状态栏颜色
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);

        //解决webview输入框被弹出的键盘遮挡
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initData();
    }


    private void initData(){
        binding.clientServiceTop.tvOneTitle.setText(getString(R.string.customer_service_contact));

        // Null when the activity is started without the extra, which falls into the bare-page
        // branch below.
        String type = getIntent().getStringExtra("type");
        // 环信Id
        String IM_id = SharedUtil.getImId();
        //性别
        String gender = SharedUtil.getGender();
        // 个人Id
        String user_id = SharedUtil.getUserId();
        //昵称
        String nickName = SharedUtil.getNickname();
        binding.clientServiceWeb.getSettings().setJavaScriptEnabled(true);
        // This client is replaced by the one installed in setH5Camera further down, which extends
        // WebChromeClient.
        binding.clientServiceWeb.setWebChromeClient(new WebChromeClient());//要设置WebChromeClient的对象，否则对JS的支持可能无效
        binding.clientServiceWeb.getSettings().setUseWideViewPort(true);
        binding.clientServiceWeb.getSettings().setLoadWithOverviewMode(true);
        // Returning false lets the WebView load every link itself rather than handing it to
        // another app.
        binding.clientServiceWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }});
        setH5Camera(binding.clientServiceWeb);
        if (!TextUtils.isEmpty(type)){
            if (type.equals("other")){
                String url;
                //拼接url
                String name = getString(R.string.app_name);
                //判断 下 gender
                String formatName;
                // Gender "1" picks the first label and any other value the second. For example,
                // app name "A", user id "42" and nickname "Tom" give "A - 男 -42-Tom"; Uri.encode
                // then percent-escapes the spaces and non-ASCII characters so the whole name
                // travels as one query value.
                if (gender.equals("1")){
                   formatName = name + " - 男 -" + user_id + "-" + nickName;
                    url = IHttpClient.page("h5/customer-service.html?visitorid=") + IM_id + "&visitorname=" + Uri.encode(formatName);
                } else {
                    formatName = name + " - 女 -" + user_id + "-" + nickName;
                    url = IHttpClient.page("h5/customer-service.html?visitorid=") + IM_id + "&visitorname=" + Uri.encode(formatName);

                }
                binding.clientServiceWeb.loadUrl(url);
            } else if (type.equals("ban")) {
                 String url = IHttpClient.page("h5/customer-service.html");
                 binding.clientServiceWeb.loadUrl(url);
            }
        } else {
            String url = IHttpClient.page("h5/customer-service.html");
            binding.clientServiceWeb.loadUrl(url);
        }

        binding.clientServiceTop.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Calling setWebChromeClient again replaces the WebView's current client, so this must run
     * after the earlier call in initData to take effect.
     */
    public void setH5Camera(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            private void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

            }

            private void openFileChooser_2(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier request is answered with null first, so
                // that request is not left waiting when the new one takes the field.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // createIntent builds a picker intent from the accept types and options the page
                // declared.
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
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_FILE) {
            // A result can arrive after the callback was already cleared; nothing is delivered
            // then.
            if (uploadMessage == null)
                return;
            // parseResult turns the result code and intent into a Uri array, or null when the user
            // cancelled, and the page receives exactly that.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessage = null;
        }
    }




    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before it is destroyed; destroy is the last call
        // made on it, and super.onDestroy runs after.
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
