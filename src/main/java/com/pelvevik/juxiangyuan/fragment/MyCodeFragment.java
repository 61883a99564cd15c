/*
 * Lets the user pick or shoot one square-cropped photo, show it in iv_code and upload it to cloud
 * object storage. Tapping iv_code opens a popup. Its two items request camera permission and then
 * start PictureSelector on the camera or the gallery, and the pick returns to onActivityResult
 * under CHOOSE_REQUEST. There the path is stored in imagePath, shown in iv_code and passed to
 * QRequest.upLoad. A later onSuccess reply with id 1158 supplies STS credentials, bucket and
 * object key, and the file at imagePath is put to OSS. A successful put calls QRequest.perfectInfo
 * with the object key.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.BitmapHelper;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both iv_code and the popup's items by switching on the view id. The view
 * binding routes iv_code clicks here, while the popup items are wired by hand each time the popup
 * is built.
 */
public class MyCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * PictureSelector style resource, set in initView and handed to both picker flows.
     */
    private int themeId;
    /**
     * Last picker result. It is passed back to the picker as its preselected media and is replaced
     * as a whole in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * At most one popup is kept. A new tap on iv_code dismisses the old one before showing
     * another, and each picker branch dismisses it after subscribing to the permission request.
     */
    private PopupDialogB popupDialog;
    /**
     * Content view of the popup, inflated again on every tap of iv_code.
     */
    private View dialog;
    /**
     * Local file path of the chosen image. It is written in onActivityResult and read again in
     * onSuccess to build the OSS put, so a 1158 reply that arrives before any pick finds it still
     * null.
     */
    private String imagePath = null;

    public static MyCodeFragment newInstance() {
        return new MyCodeFragment();
    }

    @Override
    protected void initView() {
        // Created here so the permission helper exists before any click can reach the picker
        // branches.
        rxPermissions = new RxPermissions(this);
        themeId = R.style.picture_Sina_style;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_code)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_code:
                // The layout's own labels are overwritten below: tv_scan becomes the album entry
                // and tv_album the camera entry, which is how the case labels further down treat
                // them.
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                TextView tv_scan = dialog.findViewById(R.id.tv_scan);
                TextView tv_album = dialog.findViewById(R.id.tv_album);
                tv_scan.setText("相册");
                tv_album.setText("打开相机");
                tv_scan.setOnClickListener(this);
                tv_album.setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
                // Dropping the previous popup first keeps repeated taps from stacking several
                // popups on screen.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
            // requestEach emits one Permission per requested name. With only CAMERA requested
            // there is a single emission, and the camera opens only if it is granted.
            case R.id.tv_album:  //打开相机
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        // Camera capture of a single image with a 1:1 circular crop. The result
                        // comes back through onActivityResult with CHOOSE_REQUEST, the same code
                        // the gallery uses.
                        PictureSelector.create(getActivity())
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .theme(themeId)
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(false)
                                .previewVideo(false)
                                .enablePreviewAudio(false) // 是否可播放音频
                                .isCamera(true)
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(200, 200)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(true)
                                .isGif(false)
                                .freeStyleCropEnabled(false)
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .openClickSound(false)
                                .selectionMedia(selectList)
                                .previewEggs(false)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        // On denial a permission dialog is shown. Its button leads to the app's
                        // system settings page.
                        Dialog dialog = DialogUtils.showPermissions(getActivity(),
                                getActivity().getResources().getString(R.string.phone_permission), getActivity().getResources().getString(R.string.phone_permission_context),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 跳转到系统设置权限页面
                                        DialogUtils.launchAppDetailsSettings(getActivity());
                                    }
                                });
                        DialogUtils.show(getActivity(), dialog);
                    }
                });
                // Dismissed right after subscribing, whatever the permission outcome turns out to
                // be.
                popupDialog.dismiss();
                break;
            case R.id.tv_scan:  //相册
                // requestEachCombined folds the results into one Permission that is granted only
                // if every requested name is granted. Here the list holds just CAMERA.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // Gallery pick with the same single-image, 1:1 crop settings
                                    // as the camera branch, so both flows end in the same
                                    // onActivityResult path.
                                    PictureSelector.create(getActivity())
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .theme(themeId)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .previewImage(false)
                                            .previewVideo(false)
                                            .enablePreviewAudio(false) // 是否可播放音频
                                            .isCamera(true)
                                            .enableCrop(true)// 是否裁剪
                                            .compress(true)// 是否压缩
                                            .glideOverride(200, 200)
                                            .withAspectRatio(1, 1)
                                            .hideBottomControls(true)
                                            .isGif(false)
                                            .freeStyleCropEnabled(false)
                                            .circleDimmedLayer(true)// 是否圆形裁剪
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .openClickSound(false)
                                            .selectionMedia(selectList)
                                            .previewEggs(false)
                                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    Dialog dialog = DialogUtils.showPermissions(getActivity(),
                                            getActivity().getResources().getString(R.string.phone_permission), getActivity().getResources().getString(R.string.phone_permission_context),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // 跳转到系统设置权限页面
                                                    DialogUtils.launchAppDetailsSettings(getActivity());
                                                }
                                            });
                                    DialogUtils.show(getActivity(), dialog);
                                }
                            }
                        });
                popupDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only CHOOSE_REQUEST is handled. Any other request code goes no further than the superclass
     * call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Each pass reads the first entry's cropped path (getCutPath), the file produced
                // by the crop step enabled in both picker flows.
                imagePath = selectList.get(0).getCutPath();
                // content:// 地址需转换为真实文件路径
                if (selectList.get(0).getCutPath().contains("content://")) {
                    imagePath = CommonUtil.getRealPathFromURI(getActivity(), selectList.get(0).getCutPath());
                }
                // The view's measured width is given to BitmapHelper as the target size for the
                // decoded bitmap shown in iv_code.
                Bitmap bm = BitmapHelper.decodeSampledBitmapFromResource(imagePath, iv_code.getMeasuredWidth());
                iv_code.setImageBitmap(bm);
                // Only asks the server to prepare the upload for this path. The OSS transfer
                // itself happens later in onSuccess and reads imagePath.
                QRequest.upLoad(Utils.getUToken(getActivity()), imagePath, callback);
            }
        }
    }

    /**
     * Only replies with id 1158 are handled, and any other id is ignored.
     */
    @Override
    public void onSuccess(String result, int id) throws JSONException {
        if (id == 1158) {
            String bucket, objectKey, endpoint, accessKeyId, accessKeySecret, callbackUrl, securityToken;
            // stsResponse and ossCallback arrive as JSON strings nested inside the reply. If
            // either key is missing, optString gives an empty string, new JSONObject then throws
            // JSONException, and this method passes that exception on.
            JSONObject json = new JSONObject(result);
            String stsResponse = json.optString("stsResponse");
            JSONObject stsJson = new JSONObject(stsResponse);
            String ossCallback = json.optString("ossCallback");
            JSONObject ossJson = new JSONObject(ossCallback);
            endpoint = stsJson.optString("endpoint");
            bucket = json.optString("bucketName");
            objectKey = json.optString("objectKey");
            accessKeyId = stsJson.optString("accessKeyId");
            accessKeySecret = stsJson.optString("accessKeySecret");
            callbackUrl = ossJson.optString("callbackUrl");
            securityToken = stsJson.optString("securityToken");

            // 15 * 1000 gives 15000 ms for both the connection and socket timeouts. With
            // maxErrorRetry 2, a failing request is retried twice after the first attempt.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            OSSLog.enableLog();

            // Requests are signed with the temporary key pair and the security token taken from
            // stsResponse.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            // A new client is built for every 1158 reply, using the application context and the
            // endpoint from that reply.
            OSS oss = new OSSClient(YiApplication.getContext(), endpoint, credentialProvider, conf);
            // 上传文件
            PutObjectRequest put = new PutObjectRequest(bucket, objectKey, imagePath);
            // Progress updates are received but not acted on.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // asyncPutObject returns at once, and the outcome arrives in one of the two callbacks
            // below. The failure path posts to iv_code before it touches the UI.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //上传成功
                    QRequest.perfectInfo(Utils.getUToken(YiApplication.getContext()), "", "", "", request.getObjectKey(), "", "", "", "", "", "", "", "", callback);
                }

                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {

                    // 异常处理, told to the user on the main thread
                    iv_code.post(new Runnable() {
                        @Override
                        public void run() {
                            // The two checks are independent, so a failure carrying both a client
                            // and a service exception shows two messages.
                            if (clientException != null) {
                                // 本地异常，如网络异常等
                                clientException.printStackTrace();
                                T.showShort(YiApplication.getContext(), clientException.getMessage());
                            }
                            if (serviceException != null) {
                                // 服务异常
                                T.showShort(YiApplication.getContext(), "服务异常");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onFailure(String msg, String data, int id) throws JSONException {
        // Failure replies for any request id go to the inherited showError with the server
        // message.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        // Network errors are reported the same way for every request id.
        showNetError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_code;
    }

}
