/*
 * Creates OSSClientPlus clients tied to the application context with STS credentials, and swaps
 * the credentials of an existing client. Clients share one of two lazily built ClientConfiguration
 * objects: a plain one, and a CDN one that also enables the custom path prefix. Every client of
 * one kind gets the same configuration object, so changing it after creation would affect all of
 * them. updateToken leaves the client untouched when the security token has not changed.
 */
package com.raldera.bwsc.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClientPlus;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.raldera.bwsc.MyApplication;

public class OssClientUtil {

    private static final int FILE_TYPE_IMAGE = 1;
    private static final int FILE_TYPE_VIDEO = 2;
    private static final int FILE_TYPE_DOC = 3;
    private static final int FILE_TYPE_AUDIO = 4;
    private static final int FILE_TYPE_FOLDER = 5;
    private static final int FILE_TYPE_OTHER = 6;

    /**
     * Volatile so a thread that skips the lock in getConfig sees a fully built configuration,
     * never a half-set one.
     */
    private static volatile ClientConfiguration sClientConfiguration;
    private static ClientConfiguration sCdnClientConfiguration;

    private static ClientConfiguration getConfig() {
        if (sClientConfiguration == null) {
            // Both getters lock the same class object, so building the plain and CDN
            // configurations never runs at the same time.
            synchronized (ClientConfiguration.class) {
                // Checked again inside the lock: if two threads both saw null, only the first
                // builds the object and the second reuses it.
                if (sClientConfiguration == null) {
                    //该配置类如果不设置，会有默认配置，具体可看该类
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                    conf.setSocketTimeout(15 * 1000); // Socket超时，15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    sClientConfiguration = conf;
                }
            }
        }
        return sClientConfiguration;
    }

    private static ClientConfiguration getCDNConfig() {
        if (sCdnClientConfiguration == null) {
            synchronized (ClientConfiguration.class) {
                if (sCdnClientConfiguration == null) {
                    //该配置类如果不设置，会有默认配置，具体可看该类
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                    conf.setSocketTimeout(15 * 1000); // Socket超时，15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    // The only difference from getConfig; clients built from this configuration
                    // use the custom path prefix setting.
                    conf.setCustomPathPrefixEnable(true);
                    sCdnClientConfiguration = conf;
                }
            }
        }
        return sCdnClientConfiguration;
    }

    /**
     * Same as createTokenClient except for the configuration, so the bucket and endpoint arguments
     * are given in the same order for both kinds.
     */
    public static OSSClientPlus createCDNTokenClient(String akId, String akSecret, String stsToken,
                                                     String endpoint, String bucketName) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akId, akSecret, stsToken);
        OSSClientPlus client = new OSSClientPlus(MyApplication.getApplication(), bucketName, endpoint, credentialProvider, getCDNConfig());
        return client;
    }

    public static OSSClientPlus createTokenClient(String akId, String akSecret, String stsToken,
                                                  String endpoint, String bucketName) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akId, akSecret, stsToken);
        OSSClientPlus client = new OSSClientPlus(MyApplication.getApplication(), bucketName, endpoint, credentialProvider, getConfig());
        return client;
    }

    /**
     * Returns false and changes nothing when the client already holds an STS provider with an
     * equal token; TextUtils.equals also treats two null tokens as equal. Otherwise, including any
     * provider that is not STS, a new provider is installed and true is returned. Example: the
     * current token "t1" and a new "t1" give false; a new "t2" gives true.
     */
    public static boolean updateToken(OSSClientPlus oss, String accessKeyId, String accessKeySecret, String securityToken) {
        OSSCredentialProvider credentialProvider = oss.getCredentialProvider();
        if ((credentialProvider instanceof OSSStsTokenCredentialProvider)) {
            OSSStsTokenCredentialProvider provider = (OSSStsTokenCredentialProvider) credentialProvider;
            if (TextUtils.equals(provider.getSecurityToken(), securityToken)) {
                return false;
            }
        }
        oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
        return true;
    }
}
