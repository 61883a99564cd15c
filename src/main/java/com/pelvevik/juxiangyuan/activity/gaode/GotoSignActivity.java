/*
 * Lets the user take one storefront photo for a customer chosen on the previous screen, upload it,
 * and submit a sign-in for that customer. The customer arrives as a serialized extra and fills the
 * header views. The photo grid is backed by selectList, whose slot 0 holds either a placeholder or
 * the taken photo. After the camera returns, the file path goes to the server, whose reply carries
 * temporary storage credentials; the photo is then put to OSS asynchronously and the returned
 * object key is kept in list. The confirm button needs that key before it sends the sign-in; both
 * requests share one callback and are told apart by priority.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.GotoSignAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.YGridView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//选择好客户之后，就要去签到
public class GotoSignActivity extends BaseActivity{

    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in onCreate,
     * and are set back to null by unbind.
     */
    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.person_view)
    TextView personView;
    @BindView(R.id.remark_view)
    EditText remarkView;
    @BindView(R.id.gridView)
    YGridView mGridView;
    @BindView(R.id.sign_success_view)
    ImageView signSuccessView;
    /**
     * Reset to 0 on every grid click and used as the insert index into list after an upload; list
     * is cleared just before that insert, so 0 is the only index add accepts there.
     */
    private int mClickPicPosition;
    private GotoSignAdapter mySelectpictureAdapter;
    private CustomerListBean cBean = null;
    /**
     * Sized to the number of items the picker returns, one local file path per item.
     */
    private String[] imagePath;//上传的图片
    private RxPermissions rxPermissions;
    /**
     * Source list for the grid adapter; slot 0 is replaced in place rather than appended to.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//添加图片的集合

    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * Holds the uploaded object key; an empty list blocks submit, and its first entry is sent as
     * signUrl and copied into the bean on success.
     */
    private List<String> list = new ArrayList<>();
    private String images = "";
    /**
     * Local path of the last picked image, set in onActivityResult and read when the upload
     * credentials arrive, so it must be set before that reply.
     */
    private String filePath1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // bind assigns the @BindView fields and hooks the confirm button to onViewClicked.
        ButterKnife.bind(this);
        //默认先放入一张添加照片的图片
        LocalMedia localMedia = new LocalMedia();
        // Placeholder entry with a literal path so the grid has a tile before any photo is taken.
        localMedia.setPath("imgUrl");
        selectList.add(localMedia);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("签到", true,null)
                .setBackgroundColor(R.color.color_white);
        // Submit and the success branch read cBean without a null check, so this screen expects
        // the extra to be present.
        cBean = (CustomerListBean) getIntent().getSerializableExtra("CustomerListBean");
        if(cBean != null){
            timeView.setText(cBean.getTime());
            // Shown as detail address, a space, then address.
            addressView.setText(cBean.getDetailAddress()+" "+cBean.getAddress());
            personView.setText(cBean.getCustomerName());
        }
        mySelectpictureAdapter = new GotoSignAdapter(GotoSignActivity.this, selectList);
        mGridView.setAdapter(mySelectpictureAdapter);
    }

    /**
     * flag 1 ignores the click; otherwise button_id picks add, preview or delete, each acting on
     * slot 0.
     */
    public void gridItemClick(int flag, int button_id) {
        mClickPicPosition = 0;
        if (flag == 1) return;
         List<LocalMedia> previewImages;
        switch (button_id) {
            case R.id.add_shopimg_layout://添加照片
                openCamera(true);
                break;

           case R.id.choosed_img://点击查看已选中好的图片
                // Copies slot 0 into a fresh list so the preview holds its own one-item list
                // instead of a subList view of selectList.
                previewImages = new ArrayList<>(selectList.subList(0, 1));
               PictureSelector.create(GotoSignActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(0, previewImages);
              break;

           case R.id.iv_del://点击删除已选中好的图片
                //删除图片的时候就需要删除对应的数据
                images = "";
                // Clearing list blocks submit again until a new photo is uploaded; slot 0 then
                // goes back to the placeholder.
                key.clear();
                keyId.clear();
                list.clear();
                keySecret.clear();
                token.clear();
                selectList.remove(0);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath("imgUrl");
                selectList.add(0,localMedia);
                mySelectpictureAdapter.notifyDataSetChanged();
               break;
        }
    }

    /**
     * 选择照片
     *
     * @param showCamera // true 开启相机 false 不开启
     */
    private void openCamera(final boolean showCamera) {

        // rxPermissions is created in initData, so that must run before this. The Boolean is true
        // only when all three permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aboolean) throws Exception {
                        if (aboolean) {
                            if (showCamera) {

                                // Opens the camera for exactly one image; the result comes back to
                                // onActivityResult with request code 188.
                                PictureSelector.create(GotoSignActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .imageSpanCount(3)
                                        .selectionMode(2)
                                        .previewImage(true)
                                        .previewVideo(true)
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(true)
                                        .isZoomAnim(true)  // 图片列表点击 缩放效果
                                        .enableCrop(false)
                                        .compress(true)
                                        .synOrAsy(true)
                                        .glideOverride(200, 200)
                                        .hideBottomControls(false)
                                        .isGif(true)//是否显示gif
                                        .openClickSound(false)
                                        .minimumCompressSize(100)  // 小于100kb的图片不压缩
                                        .forResult(188);
                            }
                        } else {
                            //权限被拒绝
                            Dialog dialog = DialogUtils.showPermissions(GotoSignActivity.this.mContext,
                                    GotoSignActivity.this.mContext.getResources().getString(R.string.phone_permission),
                                    GotoSignActivity.this.mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(GotoSignActivity.this.mContext);
                                        }
                                    });
                            // Shown when any of the three permissions is refused; its button opens
                            // this app's system settings page.
                            DialogUtils.show(GotoSignActivity.this.mContext, dialog);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(GotoSignActivity.this);//动态权限
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the code passed to forResult, so only camera results are handled here.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The first returned item replaces the placeholder or the previous photo in slot 0.
            this.selectList.remove(0);
            this.selectList.add(0,selectList.get(0));
            mySelectpictureAdapter.notifyDataSetChanged();
            imagePath = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {//开启异步线程上传图片
                String realPathFromCameraUri;
                if (selectList.get(i).getPath().contains("content://")) {
                    realPathFromCameraUri = CommonUtil.getRealPathFromURI(GotoSignActivity.this, selectList.get(i).getPath());
                } else {
                    realPathFromCameraUri = selectList.get(i).getPath();
                }
                imagePath[i] = realPathFromCameraUri;
                Log.e("info", "path:::" + imagePath[i]);
                // Overwritten on each pass, so only the last path reaches the upload; with
                // maxSelectNum(1) the loop runs once.
                filePath1 = imagePath[i];
                // The dialog is closed by onSuccess, onFailure or onNetError on the shared
                // callback.
                showLoadingDialog("图片上传中.....");
                // The request sends the token and local path; its reply supplies the OSS
                // credentials and object key handled in onSuccess.
                QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
            }
        }
    }

    @OnClick({R.id.sure_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sure_view) {
            // Submit is refused until an upload has put an object key into list.
            if(list.size()==0){
                ToastUtils.s(GotoSignActivity.this,"请上传门头照");
                return;
            }
            User user = YiApplication.app.getUserInfo();
            Map<String, String> params = new HashMap<String, String>();
            params.put("userToken", Utils.getUToken(GotoSignActivity.this));
            params.put("bfType",cBean.getType());
            params.put("userId",user.getId());
            params.put("managerId",user.getManager());
            params.put("bfUserName",cBean.getCustomerName());
            params.put("bfUserId",cBean.getId());
            params.put("signContent",remarkView.getText().toString());
            params.put("signAddress",cBean.getAddress());
            params.put("signXxAddress",cBean.getDetailAddress());
            params.put("longitude",cBean.getLongitude());
            params.put("latitude",cBean.getLatitude());
            params.put("gap",cBean.getDistance());
            // The object key from the finished upload, not the local file path.
            params.put("signUrl",list.get(0));
            params.put("headImg",user.getHeadImg());
            params.put("nickName",user.getNickName());
            params.put("managerName",cBean.getCustomerName());
            // The record screen hands over the day (yyyy-MM-dd) and the clock time (HH:mm) apart.
            params.put("timeStr",dateToStamp(cBean.getDate()+" "+cBean.getTime()+":00"));
            // Uses the same callback as the upload request; the reply is routed by priority in
            // onSuccess.
            QRequest.getSign(params, callback);
        }
    }

    @Override
    public void onSuccess(String result, int priority) throws JSONException {
        // Runs first for every reply, so the loading dialog closes whichever request finished.
        dismissLoadingDialg();
        switch (priority) {
            case 1158://上传图片成功
                JSONObject mJson = new JSONObject(result);
                // stsResponse and ossCallback arrive as JSON strings inside the reply and are
                // parsed again; if either is missing, optString gives an empty string and the
                // JSONObject constructor throws JSONException out of this method.
                JSONObject stsResponse = new JSONObject(mJson.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(mJson.optString("ossCallback"));
                final String endPoint = stsResponse.optString("endpoint");
                String bucketName = mJson.optString("bucketName");
                final String objectKey = mJson.optString("objectKey");
                String accessKeyId = stsResponse.optString("accessKeyId");
                String accessKeySecret = stsResponse.optString("accessKeySecret");
                String callbackUrl = ossCallback.optString("callbackUrl");
                String securityToken = stsResponse.optString("securityToken");
                ClientConfiguration conf = new ClientConfiguration();
                // 15-second connection and socket timeouts, at most 5 concurrent requests, and up
                // to 2 retries on error.
                conf.setConnectionTimeout(15 * 1000);
                conf.setSocketTimeout(15 * 1000);
                conf.setMaxConcurrentRequest(5);
                conf.setMaxErrorRetry(2);
                OSSLog.enableLog();
                OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                // A new client is built for each reply, because the STS key, secret and token are
                // issued per upload.
                OSS oss = new OSSClient(getApplicationContext(), endPoint, stsTokenCredentialProvider, conf);
                // 构造上传请求
                final PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath1);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
                // Completion callbacks run on an SDK worker thread, so list, the adapter and the
                // dialog are only touched inside runOnUiThread.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // This is the object key of the upload, which is what gets sent as
                        // signUrl.
                        final String url = request.getObjectKey();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clear then insert at mClickPicPosition (0) keeps at most one key
                                // in list.
                                list.clear();
                                list.add(mClickPicPosition,url);
                                mySelectpictureAdapter.notifyDataSetChanged();
                                dismissLoadingDialg();
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                        // Request exception
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialg();
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    T.showShort(mContext, clientExcepion.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    T.showShort(mContext, "服务异常");
                                }
                            }
                        });
                    }
                });
                break;
            // Sign-in succeeded: the customer bean is updated with the time sent, photo key, remark
            // and the signer's name, then handed to the detail screen and this screen closes.
            case 1901:
                // The success image is shown just before the screen finishes.
                signSuccessView.setVisibility(View.VISIBLE);
                // Rewrites time to the same day + space + time + ":00" string used for timeStr, so
                // the detail screen gets the full timestamp.
                cBean.setTime(cBean.getDate()+" "+cBean.getTime()+":00");
                // The key of the uploaded photo; submit only runs when list has an entry.
                cBean.setUrl(list.get(0));
                cBean.setRemark(remarkView.getText().toString());
                Intent intent = new Intent(this,SignDetailActivity.class);
                User userInfo = YiApplication.app.getUserInfo();
                cBean.setHeadImage(userInfo.getHeadImg());
                cBean.setManagerName(userInfo.getNickName());
                intent.putExtra("CustomerListBean",cBean);
                intent.putExtra("headImg",userInfo.getHeadImg());
                startActivity(intent);
                finish();
                break;
        }
    }
    @Override
    public void onFailure(String result, String msg, int priority) throws JSONException {
        // Shows the result string from the failed request, not msg.
        dismissLoadingDialg();
        T.showShort(mContext, result);
    }

    @Override
    public void onNetError(int priority) {
        dismissLoadingDialg();
        T.showShort(mContext, "网络异常");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons and a black navigation bar; fitsSystemWindows keeps
        // content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

}
