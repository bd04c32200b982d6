package com.raldera.bwsc;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.raldera.bwsc.easeim.EMMessageHelper;
import com.raldera.bwsc.oss.OssFileFactory;
import com.raldera.bwsc.utils.LogUtils;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.InputStream;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

/**
 * The application: one instance, reached through getInstance/getApplication/getAppContext/c.
 * Sets up logging, the oss:// image loader, the listener for incoming chat messages and, once privacy
 * is accepted, push and one-tap login.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedUtil.init(this);
        LogUtils.configureLogbackDirectly();
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        Glide.get(this).getRegistry().prepend(String.class, InputStream.class, new OssFileFactory());
        if (PrivacyUtils.isAccepted(this)) {   // the chat SDK itself (DemoHelper) is set up by EntranceActivity
            JPushInterface.init(this);
            JVerificationInterface.init(this);
        }
        EMMessageHelper.getInstance(this).addMessageListener();
    }
}
