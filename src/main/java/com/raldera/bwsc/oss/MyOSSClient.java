/*
 * Uploads local files to an OSS bucket through one shared SDK client, asking the service to call a
 * callback URL once the object is stored. getInstance hands out a single lazily built instance,
 * and initConfig must run before either put method because both use mOss, which stays null until
 * then. The asynchronous put reports to a UploadFileUtil.PutObjectCallBack and sends the upload
 * once more when the service error says the callback URL could not be reached. The blocking put
 * returns the callback's reply body, or null on any failure.
 */
package com.raldera.bwsc.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.StorageClass;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyOSSClient {
    private static final Logger log = LoggerFactory.getLogger(MyOSSClient.class);

    /**
     * Assigned only by initConfig; each later initConfig call replaces the client for all later
     * puts.
     */
    private OSS mOss;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so concurrent
     * first calls all get the same instance without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MyOSSClient INSTANCE = new MyOSSClient();
    }

    public static MyOSSClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The three key parts form a temporary STS credential that is fixed into this client; new
     * credentials need another initConfig call, which builds a new client.
     */
    public void initConfig(Context context, String endpoint, String akId, String akSecret, String stsToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(akId, akSecret, stsToken);
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // Socket超时，15秒
        // Along with the SDK's own two retries per request, these limits apply to every upload
        // made through this client.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        mOss = new OSSClient(context, endpoint, credentialProvider, conf);
        // Turns on the SDK's logging for the whole process, not only for this client.
        OSSLog.enableLog();
    }

    public void putFileRequest(String bucketName, String objectKey, String fileurl, String callbackUrl, String callBackBody, String fileMD5, UploadFileUtil.PutObjectCallBack callBack) {
        // Starts the resend counter at 0, so callers can never skip or extend the single allowed
        // resend.
        putFileRequest(bucketName, objectKey, fileurl, callbackUrl, callBackBody, fileMD5, callBack, 0);
    }

    /**
     * Builds a fresh request on every attempt, so a resend repeats the same metadata and callback
     * settings.
     */
    private void putFileRequest(String bucketName, String objectKey, String fileurl, String callbackUrl, String callBackBody, String fileMD5, UploadFileUtil.PutObjectCallBack callBack, int errorRetry) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, fileurl);
        // Asks the SDK to check the CRC64 of the uploaded data, so a corrupted transfer fails
        // instead of being stored.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        //可以设置文件的文件的MD5
        ObjectMetadata metaaData = new ObjectMetadata();
        // The same MD5 is sent both as the Content-MD5 header and, below, as a callback variable,
        // so the callback server can see which file it was.
        metaaData.setContentMD5(fileMD5);
        metaaData.setHeader("x-oss-storage-class", StorageClass.Standard.toString());
        put.setMetadata(metaaData);
        //设置请求回调
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // The callback body is sent as given, so the caller must supply it in the format
                // the callback server expects.
                put("callbackUrl", callbackUrl);
                put("callbackBody", callBackBody);
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:content-md5", fileMD5);
            }
        });
        // 设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });
        // Returns at once; onSuccess and onFailure run later on an SDK thread, so the
        // PutObjectCallBack must not assume the caller's thread.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                log.error("asyncPutObject-UploadSuccess");
                log.error(result.getETag());
                log.error(result.getRequestId());
                // Hands back the body the callback server replied with, not the ETag or request
                // id.
                callBack.putSuccessResponse(result.getServerCallbackReturnBody());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                log.error("asyncPutObject-onFailure");
                // 请求异常
                if (serviceException != null) {
                    // Only the unreachable-callback error is resent: the first such failure has
                    // errorRetry 0, so it is sent again with 1; a second such failure sees 1, is
                    // not resent, and ends in putFailureResponse.
                    if (serviceException.getMessage().contains("can not connect to your callbackUrl")) {
                        // errorRetry counts the resends of this upload only.
                        if (errorRetry < 1) {
                            log.error("---------errorRetry---------" + errorRetry);
                            putFileRequest(bucketName, objectKey, fileurl, callbackUrl, callBackBody, fileMD5, callBack, errorRetry + 1);
                        } else {
                            callBack.putFailureResponse();
                        }
                    } else {
                        callBack.putFailureResponse();
                    }
                    // Logged after the PutObjectCallBack has already been told the outcome.
                    log.error("RawMessage   " + serviceException.getRawMessage());
                } else if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    callBack.putFailureResponse();
                } else {
                    // Reached when the SDK passes no exception at all; still reported as a failure
                    // so the caller always gets an answer.
                    callBack.putFailureResponse();
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the upload and the server callback finish, so it must run
     * off Android's main thread; it has no resend and no progress callback.
     */
    public String putFileSyncRequest(String bucketName, String objectKey, String fileurl, String callbackUrl, String callBackBody, String fileMD5) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, fileurl);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        //可以设置文件的文件的MD5
        ObjectMetadata metaaData = new ObjectMetadata();
        metaaData.setContentMD5(fileMD5);
        metaaData.setHeader("x-oss-storage-class", StorageClass.Standard.toString());
        put.setMetadata(metaaData);
        //设置请求回调
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", callbackUrl);
                put("callbackBody", callBackBody);
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:content-md5", fileMD5);
            }
        });
        try {
            // A ClientException is a local failure such as no network; a ServiceException is an
            // error answered by the service, whose codes are logged below.
            PutObjectResult putResult = mOss.putObject(put);
            log.error(putResult.getETag());
            log.error(putResult.getRequestId());
            return putResult.getServerCallbackReturnBody();
        } catch (ClientException e) {
            log.error("syncPutObject-onFailure");
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常
            log.error("syncPutObject-onFailure");
            log.error("ErrorCode" + e.getErrorCode());
            log.error("RequestId" + e.getRequestId());
            log.error("HostId" + e.getHostId());
            log.error("RawMessage" + e.getRawMessage());
        }
        // Null is the only failure signal, so callers cannot tell a local error from a service
        // error.
        return null;
    }
}
