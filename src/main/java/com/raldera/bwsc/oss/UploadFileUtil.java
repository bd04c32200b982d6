/*
 * Uploads local files to OSS object storage with a server callback, builds OSS clients from the
 * credentials in an OssPreUploadResultBean, opens media input sources with an optional local
 * cache, and loads images into views through Glide. updateImage, and its alias upload, picks one
 * of two upload paths. In normal mode it goes through uploadSyncFile, which builds a client with
 * createOSS and retries once on a callback-connect error. Otherwise it configures the shared
 * MyOSSClient and hands the request to it. Both paths report through a PutObjectCallBack, while
 * uploadFile blocks and returns a public URL instead.
 */
package com.raldera.bwsc.oss;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClientPlus;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kk.io.InputSourceFactory;
import com.kk.io.cache.CacheConfig;
import com.kk.io.data.HttpDataSource;
import com.kk.io.source.InputSource;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.media.NetworkMediaSource;
import com.raldera.bwsc.network.Task;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadFileUtil {
    private static final Logger log = LoggerFactory.getLogger(UploadFileUtil.class);

    /**
     * The Base64 MD5 of the file is computed first. If reading the file fails, the stack trace is
     * printed and the upload still goes ahead with a null MD5. On the non-normal path, initConfig
     * is called with this bean's endpoint and credentials before putFileRequest on every call.
     */
    public static void updateImage(final String path, String objectKey, OssPreUploadResultBean resultBean, PutObjectCallBack callBack) {
        final File file = new File(path);
        String fileMD5 = null;
        try {
            fileMD5 = BinaryUtil.calculateBase64Md5(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (SharedUtil.isNormalMode()) {
            uploadSyncFile(file, fileMD5, objectKey, resultBean, callBack);
        } else {
            final String BucketName = resultBean.getBucket();
            final String Endpoint = resultBean.getEndpoint();
            final String AccessKeyId = resultBean.getAccessKeyId();
            final String AccessKeySecret = resultBean.getAccessKeySecret();
            final String SecurityToken = resultBean.getSecurityToken();
            final String CallbackUrl = resultBean.getCallbackUrl();
            final String CallbackBody = resultBean.getCallbackBody();
            MyOSSClient.getInstance().initConfig(MyApplication.getApplication(), Endpoint, AccessKeyId, AccessKeySecret, SecurityToken);
            MyOSSClient.getInstance().putFileRequest(BucketName, objectKey, path, CallbackUrl, CallbackBody, fileMD5, callBack);
        }
    }

    /**
     * Returns null when sessionId is null, so callers must check the result before using it.
     */
    public static OSSClientPlus createOSS(OssPreUploadResultBean authorizationAuc, String sessionId, boolean isFinish) {
        // The session id is passed to init on the client that OssClientUtil.createTokenClient
        // returns for the bean's token credentials, endpoint and bucket.
        String bucketKey = sessionId;
        if (bucketKey == null) {
            return null;
        }
        String accessKeyId = authorizationAuc.getAccessKeyId();
        String accessKeySecret = authorizationAuc.getAccessKeySecret();
        String securityToken = authorizationAuc.getSecurityToken();
        String endPoint = authorizationAuc.getEndpoint();
        String bucketName = authorizationAuc.getBucket();
        OSSClientPlus ossClientPlus = OssClientUtil.createTokenClient(accessKeyId, accessKeySecret, securityToken, endPoint, bucketName);
        ossClientPlus.init(bucketKey);
        return ossClientPlus;
    }

    /**
     * Reads from cacheFile only when a config file next to it (for /cache/a.mp4, that is
     * /cache/a.mp4.cfg) loads and reports every part completed. Otherwise, or when cacheFile is
     * null, it opens the URL over HTTP and passes cacheFile and key along.
     */
    public static InputSource openWithCache(String url, File cacheFile, String key) throws IOException {
        if (cacheFile != null) {
            CacheConfig config = new CacheConfig(new File(cacheFile.getAbsolutePath() + ".cfg"), 2);
            if (config.load() && config.isAllCompleted()) {
                return InputSourceFactory.openFile(cacheFile, key);
            }
        }
        return InputSourceFactory.openURL(new HttpDataSource(url), key, cacheFile, null);
    }

    /**
     * Resolves objectKey inside a deferred Task and wraps the source in a NetworkMediaSource. The
     * callback gets null on an exception, and also through done when objectKey is empty or no
     * source opens.
     */
    public static void startInternal(String objectKey, String userId, ResultCallBack<NetworkMediaSource> resultCallBack) {
        Task.defer().when((Callable<NetworkMediaSource>) () -> {
            if (TextUtils.isEmpty(objectKey)) {
                return null;
            }
            InputSource source;
            // The prefix decides the source. "http" also matches "https" and is streamed with no
            // cache file, and "/" is opened as a local path. Anything else goes to openWithCache
            // with the cache file that FileUtil derives from the key.
            if (objectKey.startsWith("http")) {
                source = InputSourceFactory.openURL(new HttpDataSource(objectKey), userId);
            } else if (objectKey.startsWith("/")) {
                source = InputSourceFactory.openFile(new File(objectKey), userId);
            } else {
                source = openWithCache(objectKey, FileUtil.getCacheFile(objectKey), userId);
            }
            if (source == null) {
                return null;
            }
            return new NetworkMediaSource(source);
        }).fail(e -> resultCallBack.onResult(null)).done(source -> resultCallBack.onResult(source));
    }

    public static void uploadSyncFile(File file, String fileMD5, String objectKey, OssPreUploadResultBean authorizationAuc, PutObjectCallBack callBack) {
        uploadSyncFile(file, fileMD5, objectKey, authorizationAuc, callBack, 0);
    }

    /**
     * errorRetry counts the resends of this upload only.
     */
    private static void uploadSyncFile(File file, String fileMD5, String objectKey, OssPreUploadResultBean authorizationAuc, PutObjectCallBack callBack, int errorRetry) {
        // A retry calls this again, so each attempt rereads the user id and calls createOSS anew.
        // A null user id ends the upload with putFailureResponse before any request is sent.
        String sessionId = SharedUtil.getUserId();
        String callbackUrl = authorizationAuc.getCallbackUrl();
        String callbackBody = authorizationAuc.getCallbackBody();
        OSSClientPlus ossClientPlus = createOSS(authorizationAuc, sessionId, false);
        if (ossClientPlus == null) {
            callBack.putFailureResponse();
            return;
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest(ossClientPlus.getBucketName(), objectKey, file.getAbsolutePath());

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.getUserMetadata().put("safe_mode", "1");
        putObjectRequest.setMetadata(metadata);

        // The callback URL and body make OSS notify that server after storing the object, and the
        // server's reply is what onSuccess reads as the callback return body. The x:content-md5
        // variable lets the callback body refer to the file's MD5.
        putObjectRequest.setCallbackParam(new HashMap<String, String>() {{
            put("callbackUrl", callbackUrl);
            put("callbackBody", callbackBody);
        }});
        putObjectRequest.setCallbackVars(new HashMap<String, String>() {{
            put("x:content-md5", fileMD5);
        }});

        ossClientPlus.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String res = result.getServerCallbackReturnBody();
                log.info("put object {} success: {}", request.getObjectKey(), res);
                callBack.putSuccessResponse(res);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                log.warn("unable to put object {}, client error {}, server error: {}",
                        request.getObjectKey(),
                        clientException == null ? "" : clientException.getMessage(),
                        serviceException == null ? "" : serviceException.getMessage());
                // Only a service error whose message contains "can not connect to your
                // callbackUrl" is retried. Example: attempt one (errorRetry 0) fails this way and
                // is resent with 1; if that fails the same way, 1 < 1 is false and failure is
                // reported, so there are at most two attempts. Any other failure reports failure
                // at once.
                if (serviceException != null) {
                    String msg = serviceException.getMessage();
                    if (msg.contains("can not connect to your callbackUrl")) {
                        log.warn("errorRetry", errorRetry);
                        if (errorRetry < 1) {
                            uploadSyncFile(file, fileMD5, objectKey, authorizationAuc, callBack, errorRetry + 1);
                        } else {
                            callBack.putFailureResponse();
                        }
                    } else {
                        callBack.putFailureResponse();
                    }
                } else if (clientException != null) {
                    callBack.putFailureResponse();
                } else {
                    callBack.putFailureResponse();
                }
            }
        });
    }

    /**
     * Blocking form of uploadSyncFile using a caller-supplied client and the same metadata and
     * callback settings. On success it returns a presigned public URL for the key in the client's
     * bucket. Both OSS exception types are rethrown wrapped in RuntimeException, so failure never
     * yields a return value.
     */
    public static String uploadFile(OSSClientPlus oss, File file, String fileMD5, String key, OssPreUploadResultBean authorizationAuc) {
        String callbackUrl = authorizationAuc.getCallbackUrl();
        String callbackBody = authorizationAuc.getCallbackBody();
        PutObjectRequest putObjectRequest = new PutObjectRequest(oss.getBucketName(), key, file.getAbsolutePath());
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.getUserMetadata().put("safe_mode", "1");
        putObjectRequest.setMetadata(metadata);
        putObjectRequest.setCallbackParam(new HashMap<String, String>() {{
            put("callbackUrl", callbackUrl);
            put("callbackBody", callbackBody);
        }});
        putObjectRequest.setCallbackVars(
                new HashMap<String, String>() {{
                    put("x:content-md5", fileMD5);
                }}
        );
        try {
            oss.putObject(putObjectRequest);
            return oss.presignPublicObjectURL(oss.getBucketName(), key);
        } catch (ClientException e) {
            log.info("e");
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * In uploadSyncFile, the success text is the server callback's return body, and failure
     * carries no detail.
     */
    public interface PutObjectCallBack {
        void putSuccessResponse(String response);

        void putFailureResponse();
    }

    /** PutObjectCallBack under its other names. */
    public interface ImageUploadCallback extends PutObjectCallBack {
        void onSuccess(String response);

        void onFailure();

        /**
         * These default methods forward the PutObjectCallBack calls, so implementers only write
         * onSuccess and onFailure.
         */
        @Override
        default void putSuccessResponse(String response) {
            onSuccess(response);
        }

        @Override
        default void putFailureResponse() {
            onFailure();
        }
    }

    public static void upload(String path, String objectKey, OssPreUploadResultBean resultBean, PutObjectCallBack callBack) {
        updateImage(path, objectKey, resultBean, callBack);
    }

    public static OSSClientPlus createClient(OssPreUploadResultBean authorizationAuc, String sessionId, boolean isFinish) {
        return createOSS(authorizationAuc, sessionId, isFinish);
    }

    /**
     * loadImage and loadImageWithOptions pass straight through to glideImage.
     */
    public static void loadImage(Context context, String imgUrl, int placeholder, int error, ImageView imageView) {
        glideImage(context, imgUrl, placeholder, error, imageView);
    }

    public static void loadImage(Context context, String imgUrl, int placeholder, int error, ImageView imageView, RequestOptions options) {
        glideImage(context, imgUrl, placeholder, error, imageView, options);
    }

    public static void loadImageWithOptions(Context context, String imgUrl, int placeholder, int error, ImageView imageView, RequestOptions options) {
        glideImage(context, imgUrl, placeholder, error, imageView, options);
    }

    public static String getLoadUrl(String url) {
        if (url.startsWith("http") && url.contains(".encrypted")) {
            if (url.contains("?x-oss-process")) {//已经添加了处理参数
                return url;
            } else {
                url = url + "?x-oss-process=image/resize,w_375";//添加处理参数,可以处理图片
            }
        }
        return url;
    }

    /**
     * An empty or null URL loads the error drawable itself, so the view is still replaced when a
     * row has no image.
     */
    public static void glideImage(Context context, String imgUrl, int imgUrlPlaceholder, int imgUrlError, ImageView imageView) {
        if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl = getLoadUrl(imgUrl);
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(imgUrlPlaceholder)//占位图
                    .error(imgUrlError)//错误占位图
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imgUrlError)
                    .into(imageView);
        }
    }

    /**
     * Same as the other glideImage, with requestOptions applied in both branches.
     */
    public static void glideImage(Context context, String imgUrl, int imgUrlPlaceholder, int imgUrlError, ImageView imageView, RequestOptions requestOptions) {
        if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl = getLoadUrl(imgUrl);
            Glide.with(context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .placeholder(imgUrlPlaceholder)//占位图
                    .error(imgUrlError)//错误占位图
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imgUrlError)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    public static OSSClientPlus mClientPlus;
}
