// Stand-in for Aliyun's com.alibaba.sdk.android.oss.OSSClientPlus (not in the served OSS SDK): the served
// OSSClient bound to one bucket, remembering its credential provider and the session key given to init.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

public class OSSClientPlus extends OSSClient {
    private final String bucketName;
    private OSSCredentialProvider credentialProvider;
    private String sessionKey;

    public OSSClientPlus(Context context, String bucketName, String endpoint, OSSCredentialProvider provider,
                         ClientConfiguration conf) {
        super(context, endpoint, provider, conf);
        this.bucketName = bucketName;
        this.credentialProvider = provider;
    }

    /** Binds the client to the user session whose key the uploads belong to. */
    public void init(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public OSSCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    @Override
    public void updateCredentialProvider(OSSCredentialProvider provider) {
        super.updateCredentialProvider(provider);
        this.credentialProvider = provider;
    }
}
