package com.raldera.bwsc.login.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.raldera.bwsc.R;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownLoadDialog extends Dialog implements View.OnClickListener {


    private static final Logger log = LoggerFactory.getLogger(DownLoadDialog.class);
    private final boolean mIsCancel = false;
    private final String mUrl;
    private final Context mContext;
    private String mSavePath;
    /**
     * Written on the download thread and read on the handler's thread. It holds a percentage only
     * when the content length is known.
     */
    private int mProgress;
    /**
     * Expected to be "1" (forced) or "0" (optional). It must not be null, because initView calls
     * equals on it. Any other value leaves both button rows at their layout defaults.
     */
    public final String mMust;

    private LinearLayout ll_undown_load, ll_downing, ll_install, ll_btn_normal, ll_btn_must;
    private TextView tv_undown_tips, tv_undown_cancel, tv_undown_sure, tv_down_tips, tv_install, tv_undown_sure_1;
    private ProgressBar download;
    /**
     * Stays null until download() has written a complete body.
     */
    private File mfile;
    /**
     * Must be set before the buttons are tapped, since onClick calls it without a null check.
     */
    private OnDownClickListener downClickListener;
    private String updateText;
    /**
     * Used to open the all-files access settings screen with request code 1.
     */
    private final Activity activity;

    public DownLoadDialog(Context context, String url, String must, String updateText, Activity activity) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mUrl = url;
        this.mMust = must;
        this.updateText = updateText;
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_download, null);
        setContentView(view);

        ll_undown_load = view.findViewById(R.id.ll_undown_load);

        ll_btn_normal = view.findViewById(R.id.ll_btn_normal);
        tv_undown_cancel = view.findViewById(R.id.tv_undown_cancel);

        tv_undown_tips = view.findViewById(R.id.tv_undown_tips);
        tv_undown_sure = view.findViewById(R.id.tv_undown_sure);

        ll_btn_must = view.findViewById(R.id.ll_btn_must);
        tv_undown_sure_1 = view.findViewById(R.id.tv_undown_sure_1);

        ll_downing = view.findViewById(R.id.ll_downing);
        tv_down_tips = view.findViewById(R.id.tv_down_tips);

        ll_install = view.findViewById(R.id.ll_install);
        tv_install = view.findViewById(R.id.tv_install);
        download = view.findViewById(R.id.dialog_download);

        ll_undown_load.setVisibility(View.VISIBLE);
        ll_downing.setVisibility(View.GONE);

        if (mMust.equals("1")) {
            if (TextUtils.isEmpty(updateText)) {
                tv_undown_tips.setText("请更新伴我最新版本");
            } else {
                tv_undown_tips.setText(updateText + "\n请更新伴我最新版本");
            }
            ll_btn_normal.setVisibility(View.GONE);
            ll_btn_must.setVisibility(View.VISIBLE);
        } else if (mMust.equals("0")) {
            if (TextUtils.isEmpty(updateText)) {
                tv_undown_tips.setText("推荐更新伴我最新版本");
            } else {
                tv_undown_tips.setText(updateText + "\n推荐更新伴我最新版本");
            }
            ll_btn_normal.setVisibility(View.VISIBLE);
            ll_btn_must.setVisibility(View.GONE);
        }

        tv_undown_cancel.setOnClickListener(this);
        tv_undown_sure.setOnClickListener(this);
        tv_undown_sure_1.setOnClickListener(this);
        tv_install.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(40, 0, 40, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Sets the height to 30% of the screen height, e.g. a 2000 px tall screen gives 600 px.
        // The 40 px side padding on the decor view insets the full-width window.
        lp.height = (int) ((getContext().getResources().getDisplayMetrics().heightPixels) * 0.3);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setDownClickListener(OnDownClickListener clickListener) {
        downClickListener = clickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_undown_cancel:  //取消
                // The must flag is handed to the listener so it can treat forced and optional
                // updates differently.
                downClickListener.OnDownCancel(mMust);
                break;
            case R.id.tv_undown_sure:  //更新
                downClickListener.getPermission();
                break;
            case R.id.tv_undown_sure_1:  //更新
                downClickListener.getPermission();
                break;
            case R.id.tv_install:
                // Before a download finishes, mfile is null and installApk only shows its failure
                // toast.
                installApk(mfile);
                break;
            default:
                break;
        }
    }

    public interface OnDownClickListener {
        void OnDownCancel(String must);

        void getPermission();
    }

    /**
     * On Android 11 and above, all-files access is required. Without it, this method opens the
     * settings screen and downloads nothing. Calling this method again (for example through
     * refreshDialog) then starts the download.
     */
    public void toDownLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                activity.startActivityForResult(intent, 1);
            } else {
                ll_undown_load.setVisibility(View.GONE);
                ll_downing.setVisibility(View.VISIBLE);
                ll_install.setVisibility(View.GONE);
                tv_down_tips.setText("下载中，请稍候...");
                // Always saves to the same name at the external storage root, so a new download
                // overwrites the previous file.
                download(mUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "yuemian.apk");
            }
        } else {
            if (HelperUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ll_undown_load.setVisibility(View.GONE);
                ll_downing.setVisibility(View.VISIBLE);
                ll_install.setVisibility(View.GONE);
                tv_down_tips.setText("下载中，请稍候...");
                download(mUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "yuemian.apk");
            } else {
                // Below Android 11, a missing storage permission only shows a toast, and the
                // dialog stays in the prompt state.
                ToastUtil.showShort(mContext, "请开启存储权限");
            }
        }
    }

    public void refreshDialog() {
        toDownLoad();
    }

    /**
     * 下载APK
     */
    private void downloadAPK(final String apk_file_url) {
        log.error("下载APk---------   " + apk_file_url);
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String sdPath = Environment.getExternalStorageDirectory() + "/";
                        mSavePath = sdPath + "oil";
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        URL url = new URL(apk_file_url);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        int length = conn.getContentLength();

                        File apkFile = new File(mSavePath, HelperUtils.getVerName(mContext));
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buf = new byte[1024];
                        while (true) {
                            int numread = is.read(buf);
                            count += numread;
                            // Computed in float, e.g. 512000 of 1024000 bytes gives 50.
                            mProgress = (int) (((float) count / length) * 100);
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            if (numread < 0) {
                                break;
                            }
                            fos.write(buf, 0, numread);
                        }
                        mUpdateProgressHandler.sendEmptyMessage(2);
                        //关闭文件流
                        fos.close();
                        is.close();
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Callbacks run on an OkHttp background thread, so UI changes go only through
     * mUpdateProgressHandler: 1 for progress, 2 for completion and 3 for failure.
     */
    public void download(final String url, final String destFileDir, final String destFileName) {
        // A new client is created for every call. enqueue runs the request asynchronously, so this
        // method returns immediately.
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                log.error("下载失败监听回调");
                mUpdateProgressHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                log.error("--------onResponse---------");
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                // mkdirs also creates any missing parent folders.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    // On a non-success status the response is closed and failure is reported
                    // before the target file is opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        mUpdateProgressHandler.sendEmptyMessage(3);
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Float math, e.g. 1048576 of 4194304 bytes gives 25. A progress message
                        // is posted for every 2048-byte read.
                        int progress = (int) (sum * 1.0f / total * 100);
                        mProgress = progress;
                        mUpdateProgressHandler.sendEmptyMessage(1);
                    }
                    fos.flush();
                    // mfile is set only after the whole body is written. Before that, installApk
                    // receives null and shows the failure toast.
                    mfile = file;
                    // 下载完成
                    mUpdateProgressHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                    // Any read or write error reports failure, and mfile keeps its earlier value.
                    mUpdateProgressHandler.sendEmptyMessage(3);
                } finally {
                    // Each stream is closed separately and close errors are swallowed, so a
                    // failure on one still lets the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, which
     * lets handleMessage update the views. Messages carry no data: 1 reads mProgress, 2 reads
     * mfile.
     */
    private final Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    log.error("下载进度----" + mProgress);
                    download.setProgress(mProgress);
                    break;
                case 2:
                    log.error("下载完成----");
                    // The install row stays visible after the automatic install attempt, so the
                    // user can retry through tv_install.
                    ll_install.setVisibility(View.VISIBLE);
                    tv_down_tips.setText("下载完成，请安装最新版本");
                    installApk(mfile);
                    break;
                case 3:
                    // Returns to the prompt state so the update button can start another attempt.
                    ll_downing.setVisibility(View.GONE);
                    ll_undown_load.setVisibility(View.VISIBLE);
                    ToastUtil.showShort(mContext, "下载失败，请重试");
                    break;
            }
        }
    };

    /**
     * 安装APK内容
     */
    public void installApk(File apkFile) {
        // A missing file and a signature mismatch both produce the same toast, and no intent is
        // started.
        if (apkFile == null || !hasSameSignature(apkFile)) {
            ToastUtil.showShort(mContext, "安装包校验失败，请重新下载");
            return;
        }
        try {
            // Makes the file readable by everyone. A failure here is only printed and the install
            // continues.
            apkFile.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest. The content Uri and
        // the read-grant flag let the installer open the file.
        Uri apkFileUri = FileProvider.getUriForFile(mContext, "com.raldera.bwsc.JSharefileprovider", apkFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);//启动
    }

    /**
     * Returns false when the archive cannot be parsed, when it or the installed package has no
     * signatures, or when any exception is thrown.
     */
    private boolean hasSameSignature(File apkFile) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Compares the two signature sets with order ignored, e.g. {A} against {A} is true and
            // {A, B} against {A} is false.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }
}
