/*
 * Holds an access key id, secret and security token, a bucket, an endpoint and callback settings,
 * plus two string maps, keys and urls. It does not extend BaseResponseBean.
 */
package com.raldera.bwsc.bean;

import java.util.Map;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OssPreUploadResultBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String endpoint;
    private String callbackUrl;
    private String callbackBody;
    private Map<String, String> keys;
    private Map<String, String> urls;
}
