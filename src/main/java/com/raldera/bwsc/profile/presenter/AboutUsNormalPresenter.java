/*
 * Asks the version-check endpoint about the installed build and reports the result to the about-us
 * screen. checkVersion gathers the version code, version name and channel, then sends the call
 * through the base request method with an observer. The observer's onSuccess casts the reply and
 * hands it to handleSuccess.
 */
package com.raldera.bwsc.profile.presenter;

import android.content.Context;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.network.IHttpClient2;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.AboutUsNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.utils.DeviceUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.base.BaseObserver;

public class AboutUsNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(AboutUsNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public void checkVersion(Context context) {
        try {
            // If reading the device info throws, control goes to the catch below, so no request is
            // made and the view gets no callback.
            long versionCode = DeviceUtil.getVersionCode(context);
            String versionName = DeviceUtil.getVersionName(context);
            String channel = HelperUtils.getChannel(context);
            request(IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(versionCode, versionName, channel), new BaseObserver() {
                public void handleSuccess(CheckVersion2Bean checkVersionBean) {
                    logger.error("{检查最新版本}------请求成功");
                    // Only code 200 counts as success here. Every other code, 4001 included, goes
                    // to reponseError with the server message, whereas the other presenters only
                    // log 4001.
                    if (checkVersionBean.getCode() == 200) {
                        ((AboutUsNormalActivity) AboutUsNormalPresenter.this.view).showVersion(checkVersionBean);
                    } else {
                        ((AboutUsNormalActivity) AboutUsNormalPresenter.this.view).reponseError(checkVersionBean.getMessage());
                    }
                }

                @Override
                public void onError(String str) {
                    AboutUsNormalPresenter.logger.error("{检查最新版本}------请求失败 " + str);
                    ((AboutUsNormalActivity) AboutUsNormalPresenter.this.view).reponseError(str);
                }

                @Override
                public void onSuccess(Object o) {
                    // The cast assumes the endpoint yields a CheckVersion2Bean; any other type
                    // would throw ClassCastException here.
                    handleSuccess((CheckVersion2Bean) o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
