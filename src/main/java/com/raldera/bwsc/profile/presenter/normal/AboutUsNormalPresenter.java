/*
 * Checks whether a newer app build exists. checkVersion2 reads the installed version code, version
 * name and channel name from the given Context and sends them to ProfileApi.versionDetection
 * through the IHttpClient2 singleton. The reply goes to AboutUsNormalActivity. Unlike the other
 * profile presenters, there is no separate 4001 case: code 200 goes to CheckVersion2Response, and
 * every other code goes to reponseError.
 */
package com.raldera.bwsc.profile.presenter.normal;

import android.content.Context;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.network.IHttpClient2;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.AboutUsNormalActivity;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutUsNormalPresenter extends BasePresenter<EmptyModel, AboutUsNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(AboutUsNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    public void checkVersion2(Context mContext) {
        try {
            // These three lookups run before the request is built. If any of them throws, the
            // catch below handles it and no request is sent.
            long versionCode = DeviceUtil.getVersionCode(mContext);
            String versionName = DeviceUtil.getVersionName(mContext);
            String channelName = HelperUtils.getChannelName(mContext);
            addDisposable(IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(Long.valueOf(versionCode), versionName, channelName),
                    new BaseObserver<CheckVersion2Bean>() {
                        @Override
                        public void onSuccess(CheckVersion2Bean bean) {
                            log.error("{检查最新版本}------请求成功");
                            // getCode() is unboxed with intValue(), so a reply whose code is null
                            // throws NullPointerException here instead of reaching reponseError.
                            if (bean.getCode().intValue() == 200) {
                                mView.CheckVersion2Response(bean);
                            } else {
                                mView.reponseError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("{检查最新版本}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Exceptions from the device lookups or from registering the request are printed and
            // swallowed; the view gets no callback for them.
            e.printStackTrace();
        }
    }
}
