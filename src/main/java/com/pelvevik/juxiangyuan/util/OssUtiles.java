/*
 * Uploads one local file to an OSS bucket using short-lived STS credentials, and hands back the
 * object key at once while the transfer finishes in the background. Success is only logged. A
 * failure is logged and shown to the user as a toast.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 阿里云 OSS 上传：用服务端下发的临时凭证（STS）把本地文件传到 bucketName/objectKey
 */
public class OssUtiles {

    /**
     * 异步上传，立即返回对象名 objectKey（之后提交给业务接口）；上传失败时提示用户
     */
    public static String upLoad(Context context, String endpoint, String bucketName, final String objectKey,
                                String accessKeyId, String accessKeySecret, String securityToken, String localPath) {
        // The application context, not the caller's, is held by the callback, because the upload
        // can outlive the calling screen.
        final Context appContext = context.getApplicationContext();
        OSSCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // A new client is built on every call, with the credentials passed in; nothing is cached
        // between uploads.
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, provider);
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("OssUtiles", "上传成功 " + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Exactly one kind of exception is logged: a client-side one (local or network) if
                // present, otherwise the service's error reply.
                Log.e("OssUtiles", "上传失败 " + objectKey, clientException != null ? clientException : serviceException);
                // The SDK can call back off the main thread, so the toast is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(() -> T.showShort(appContext, "上传失败"));
            }
        });
        // The key is returned before the upload finishes, so receiving it does not mean the file
        // is stored.
        return objectKey;
    }
}
