/*
 * Checks whether a newer app build exists and sends the answer to the about screen. checkVersion2
 * reads the installed version code, version name and channel name from the device and sends them
 * through ProfileApi.versionDetection on the second HTTP client. A reply with code 200 goes to
 * CheckVersion2Response. Any other code, or a transport failure, goes to reponseError with the
 * server or error message.
 */
package com.raldera.bwsc.profile.presenter;

import android.content.Context;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.network.IHttpClient2;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.AboutUsActivity;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * « 关于我们
 */
public class AboutUsPresenter extends BasePresenter<EmptyModel, AboutUsActivity> {
    private static final Logger log = LoggerFactory.getLogger(AboutUsPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }


    /**
     * « 检查最新版本(新版2)
     **/
    public void checkVersion2(Context mContext) {
        try {
            /* 版本号 */
            long versionCode = DeviceUtil.getVersionCode(mContext);
            /* 版本名 */
            String versionName = DeviceUtil.getVersionName(mContext);
            String channelName = HelperUtils.getChannelName(mContext);
            // The request and its observer are handed to addDisposable from BasePresenter, and the
            // result arrives later in the callbacks rather than as a return value.
            addDisposable(IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(versionCode, versionName, channelName), new BaseObserver<CheckVersion2Bean>() {
                @Override
                public void onSuccess(CheckVersion2Bean checkVersionBean) {
                    log.error("{检查最新版本}------请求成功");
                    // Only code 200 counts as success here, and there is no separate 4001 branch,
                    // so a 4001 reply also reaches reponseError.
                    if (checkVersionBean.getCode() == 200) {
                        mView.CheckVersion2Response(checkVersionBean);
                    } else {
                        mView.reponseError(checkVersionBean.getMessage());
                    }
                }

                @Override
                public void onError(String msg) {
                    log.error("{检查最新版本}------请求失败 " + msg);
                    mView.reponseError(msg);
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while reading device data or building the call end up here;
            // they are printed and the view gets no callback.
            e.printStackTrace();
        }
    }

}
