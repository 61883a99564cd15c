/*
 * Collects a user's real name, clinic or hospital name, registration area and one certificate
 * image, and submits them as a certification request. Slot 0 of selectList is the user's image (a
 * placeholder path until one is picked or loaded) and slot 1 is a fixed asset sample, while list
 * holds the uploaded key or URL that submit sends. Picking an image in onActivityResult issues a
 * request through QRequest, and onSuccess uploads filePath1 to OSS and stores the returned object
 * key in list. When started with a "status" extra, the existing record is fetched and shown first,
 * and status "2" hides submit and disables the text fields.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.FriendsCerAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.bean.RenZhengBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.OssUtiles;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.pelvevik.juxiangyuan.view.YGridView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for the submit button and the area row, and as the CityControl2
 * callback that receives the chosen province, city and area.
 */
public class FriendsMainCertificationActivity extends BaseActivity implements View.OnClickListener, CityControl2.CityCallback {
    @BindView(R.id.toplayout)
    TopTitleView toplayout;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ed_userName)
    EditText edUserName;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.gridView)
    YGridView mGridView;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.ll_area)
    LinearLayout mLlArea;
    /**
     * Created in initData when there is no status extra, otherwise in dealBean after the record
     * loads; gridItemClick and onActivityResult call notifyDataSetChanged on it, so it must exist
     * before they run.
     */
    private FriendsCerAdapter mySelectpictureAdapter;
    /**
     * Passed to the adapter with selectList, one title per grid slot.
     */
    private String[] mCurrentTitle = new String[]{"上传医师资格证", "如图下图示例"};
    /**
     * The 1158 branch of onSuccess declares locals with these names, so it does not read these
     * fields; only upLoad passes them on.
     */
    private String endpoint = "";
    private String bucketName = "";
    /**
     * Reset to 0 on every grid tap and used as the index at which the uploaded key is inserted
     * into the freshly cleared list.
     */
    private int mClickPicPosition;
    /**
     * Always holds two entries: initView adds both, and every later change removes index 0 and
     * inserts at index 0, so the sample stays at index 1.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * upLoad reads these four lists in parallel by index, so they must be equal in length and
     * imagePath must have at least as many entries; the delete action clears all of them.
     */
    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * Only list.get(0) is sent as yszgzUrl on submit, and an empty list blocks submit.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Comma-joined keys built by upLoad; the delete action resets it to empty.
     */
    private String images = "";
    /**
     * Set from the last picked path in onActivityResult and used as the source file of the OSS
     * upload in onSuccess.
     */
    private String filePath1;
    /**
     * Filled only from a loaded record; submit adds it to the params only when non-empty, so a
     * first-time submission carries no id.
     */
    private String id = "";
    private RxPermissions rxPermissions;
    private String[] imagePath;
    //获得地区
    private String mProviceCode;
    /**
     * Region codes, not display names, are what submit sends; they come from onOptionsSelect or
     * from the loaded record in dealBean.
     */
    private String mCityCode;
    private String mAreaCode;
    /**
     * Null when no status extra was given; dealBean calls equals on it, which is safe because
     * dealBean runs only after the fetch that initData starts once mStatus is set.
     */
    private String mStatus;
    /**
     * The activity must be started with extras, since getExtras() is dereferenced directly in
     * initView.
     */
    private int isNan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_main_certification);
        // Binding after setContentView lets the lookups find the layout's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        isNan = getIntent().getExtras().getInt("type");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toplayout.setTitle("认证消息");
        // Slot 0 starts with the literal path "imgUrl"; the delete branch restores this same
        // value, so it acts as the empty state of the image slot.
        LocalMedia i = new LocalMedia();
        i.setPath("imgUrl");
        selectList.add(i);
        LocalMedia j = new LocalMedia();
        // Sample image loaded from assets; it stays at index 1 and gridItemClick ignores taps on
        // it.
        j.setPath("file:///android_asset/friends_shili.png");
        selectList.add(j);
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        // With a non-empty status the adapter is deferred until the record arrives, so the grid is
        // empty while the fetch runs.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("status"))) {
            mStatus = intent.getStringExtra("status");
            QRequest.getFriendsAttestation(Utils.getUToken(this), callback);
        } else {
            mySelectpictureAdapter = new FriendsCerAdapter(this, selectList, mCurrentTitle);
            mGridView.setAdapter(mySelectpictureAdapter);
        }
        // For status "2" no listeners are set, so the area row and submit do nothing.
        if ("2".equals(mStatus)) {
            stvSubmit.setVisibility(View.GONE);
        } else {
            stvSubmit.setVisibility(View.VISIBLE);
            //点击
            mLlArea.setOnClickListener(this);
            stvSubmit.setOnClickListener(this);
        }
    }

    @Override
    public void onOptionsSelect(CityJsonBean optionsItem1, CityListBean optionsItem2, CityAreaListBean optionsItem3) {
        // Joins the three display names with spaces, e.g. "A B C", while the codes are stored
        // separately for submission.
        String result = optionsItem1.name +
                " " +
                optionsItem2.name +
                " " +
                optionsItem3.name;
        mProviceCode = optionsItem1.code;
        mCityCode = optionsItem2.code;
        mAreaCode = optionsItem3.code;
        mTvArea.setText(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_submit:
                //提交
                if (edUserName.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入真实姓名");
                    return;
                }
                if (edName.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入诊所或者医院名称");
                    return;
                }
                // Only the shown text is checked, not the stored codes; a loaded record always
                // sets text here, even when its names are null.
                if (TextUtils.isEmpty(mTvArea.getText().toString())) {
                    T.showShort(this, "请选择注册地区");
                    return;
                }
                // An empty list means no image has been uploaded or loaded yet.
                if (list.size() == 0) {
                    T.showShort(mContext, "请选择图片");
                    return;
                } else {//提交补充的信息
                    showLoadingDialog("");
                    Map<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(id)) {
                        params.put("id", id);
                    }
                    params.put("userName", edUserName.getText().toString());
                    // The clinic name is trimmed but the user name is sent as typed.
                    params.put("clinicName", edName.getText().toString().trim());
                    params.put("province", mProviceCode);
                    params.put("city", mCityCode);
                    params.put("area", mAreaCode);
                    params.put("yszgzUrl", list.get(0));
                    params.put("userToken", Utils.getUToken(mContext));
                    QRequest.friendsCer(Utils.getUToken(mContext), params, callback);
                    // The sticky event is posted as soon as the request is issued, before its
                    // result is known.
                    EventBus.getDefault().postSticky(new PlayInfoEvent("医师认证", 0));
                }
                break;
            case R.id.ll_area://选择地区
                // A new CityControl2 is built on each tap, and its selection comes back through
                // onOptionsSelect.
                CityControl2 cityControl2 = new CityControl2(this);
                cityControl2.initCity();
                cityControl2.setmCityCallback(this);
                break;
        }
    }

    /**
     * Uploads imagePath[i] with the i-th credential set, appends each returned string to list,
     * then joins list with commas: ["a","b"] gives "a,b," and the substring up to the last comma
     * yields "a,b". With an empty list lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private void upLoad() {
        for (int i = 0; i < key.size(); i++) {
            String s = OssUtiles.upLoad(mContext, endpoint, bucketName, key.get(i), keyId.get(i), keySecret.get(i), token.get(i), imagePath[i]);
            list.add(s);
        }
        for (String s : list) {
            images += (s + ",");
        }
        images = images.substring(0, images.lastIndexOf(","));
        Map<String, String> params = new HashMap<>();
        params.put("userName", edUserName.getText().toString());
        params.put("clinicName", edName.getText().toString().trim());
        params.put("province", mProviceCode);
        params.put("city", mCityCode);
        params.put("area", mAreaCode);
        params.put("yszgzUrl", images);
        params.put("userToken", Utils.getUToken(mContext));
        QRequest.friendsCer(Utils.getUToken(mContext), params, callback);

    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // Dispatches on the request code attached to the response; unknown codes are ignored.
        switch (requestCode) {
            case 1158:
                // stsResponse and ossCallback arrive as JSON strings nested in the response;
                // optString returns "" when a key is missing, and new JSONObject("") throws
                // JSONException out of this method.
                JSONObject json = new JSONObject(response);
                JSONObject stsResponse = new JSONObject(json.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(json.optString("ossCallback"));
                // 在移动端建议使用STS的方式初始化OSSClient。
                String endpoint = stsResponse.optString("endpoint");
                // 填写Bucket名称。
                String bucketName = json.optString("bucketName");
                // 填写Object完整路径。Object完整路径中不能包含Bucket名称。
                String objectName = json.optString("objectKey");
                String ak = stsResponse.optString("accessKeyId");
                String sk = stsResponse.optString("accessKeySecret");
                String callbackUrl = ossCallback.optString("callbackUrl");
                String token = stsResponse.optString("securityToken");

                ClientConfiguration conf = new ClientConfiguration();
                // 连接超时，默认15秒。
                conf.setConnectionTimeout(15 * 1000);
                // socket超时，默认15秒。
                conf.setSocketTimeout(15 * 1000);
                // 最大并发请求数，默认5个。
                conf.setMaxConcurrentRequest(5);
                // 失败后最大重试次数，默认2次。
                conf.setMaxErrorRetry(2);
                // Turns on the OSS SDK's own logging for every later client.
                OSSLog.enableLog();

                // Signs requests with the temporary key pair and security token from stsResponse.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak, sk, token);

                // A new client is built for each response, so credentials are never reused across
                // uploads.
                OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                // 构造上传请求。
                PutObjectRequest put = new PutObjectRequest(bucketName, objectName, filePath1);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                // The upload runs asynchronously and its callbacks are not on the main thread, so
                // all view and list changes are posted with runOnUiThread.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        final String info = request.getObjectKey();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing first and inserting at mClickPicPosition, which is 0,
                                // leaves list with exactly the new key, replacing any earlier
                                // upload.
                                list.clear();
                                list.add(mClickPicPosition, info);
                                //刷新界面
                                mySelectpictureAdapter.notifyDataSetChanged();
                                dismissLoadingDialg();
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 请求异常。
                                dismissLoadingDialg();
                                // Either or both exceptions may be non-null: a client error shows
                                // its own message, and a service error shows a generic toast.
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等。
                                    clientExcepion.printStackTrace();
                                    T.showShort(mContext, clientExcepion.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常。
                                    T.showShort(mContext, "服务异常");
                                }
                            }
                        });
                    }
                });
                break;
            case 1688:
                // Success path: the Bundle with IsSubmit true goes to current EventBus subscribers
                // only, not as a sticky event.
                dismissLoadingDialg();
                //发送一个更新认证的消息
                Bundle bundle = new Bundle();
                bundle.putBoolean("IsSubmit", true);
                EventBus.getDefault().post(bundle);

                Intent intent2 = new Intent();
                intent2.putExtra("status", "0");
                intent2.setClass(this, FriendsCerSuccessActivity.class);
                startActivity(intent2);
                // Finishing removes the form so Back from the success screen does not return to
                // it.
                finish();
                break;
            case 1689:
                // The record is parsed with Gson and applied to the form by dealBean.
                RenZhengBean renZhengBean = getGson().fromJson(response, RenZhengBean.class);
                dealBean(renZhengBean);
                break;
        }
    }

    /**
     * Fills the form from a stored record, replaces slot 0 with the stored image URL and adds that
     * URL to list so submit passes its image check without a new upload. The adapter is built here
     * because initData skipped it, and any exception is printed and swallowed, leaving the form
     * partly filled.
     */
    private void dealBean(RenZhengBean bean) {
        try {
            edName.setText(bean.clinicName);
            edUserName.setText(bean.userName);
            id = bean.id;
            // Null names are concatenated as the text "null".
            mTvArea.setText(bean.provinceName + " " + bean.cityName + " " + bean.areaName);
            mProviceCode = bean.province;
            mCityCode = bean.city;
            mAreaCode = bean.area;
            if (mStatus.equals("2")) {
                edName.setEnabled(false);
                edUserName.setEnabled(false);
            }
            // Removing and re-adding at index 0 keeps the sample image at index 1.
            selectList.remove(0);
            LocalMedia i = new LocalMedia();
            i.setPath(bean.yszgzUrl);
            i.setCutPath(bean.yszgzUrl);
            selectList.add(0, i);
            list.add(bean.yszgzUrl);
            mySelectpictureAdapter = new FriendsCerAdapter(this, selectList, mCurrentTitle);
            mySelectpictureAdapter.setStatus(mStatus);
            mGridView.setAdapter(mySelectpictureAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        T.showShort(this, msg);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
    }

    /**
     * position is the tapped grid slot and flag the id of the tapped child view; the sample slot,
     * position 1, never reacts.
     */
    public void gridItemClick(int position, int flag) {
        mClickPicPosition = 0;
        if (position == 1) return;
        switch (flag) {
            case R.id.ll_add:
                openCamera(true);
                break;
            case R.id.choosed_img:
                //开始预览
                List<LocalMedia> previewList = selectList.subList(0, 1);
                ArrayList<LocalMedia> localMedias = new ArrayList<>(previewList);
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, localMedias);
                break;
            case R.id.iv_del:
                // Delete clears all upload state and restores the "imgUrl" placeholder, so submit
                // is blocked until a new image is uploaded.
                images = "";
                key.clear();
                keyId.clear();
                list.clear();
                keySecret.clear();
                token.clear();
                selectList.remove(0);
                LocalMedia i = new LocalMedia();
                i.setPath("imgUrl");
                selectList.add(0, i);
                mySelectpictureAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 申请相机与存储权限后打开图片选择，结果在onActivityResult中读取
     */
    private void openCamera(final boolean showCamera) {
        // RxPermissions emits true only when all three permissions are granted; otherwise a dialog
        // offers to open the app's settings page.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//同意权限
                            if (showCamera) {
                                PictureSelector.create(FriendsMainCertificationActivity.this)
                                        .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .imageEngine(GlideEngine.createGlideEngine()) //外部传入图片加载引擎，必传项
                                        .theme(R.style.picture_default_style) //主题样式(不设置为默认样式)
                                        .maxSelectNum(1) // 最大图片选择数量 int
                                        .minSelectNum(1) // 最小选择数量 int
                                        .imageSpanCount(3) //每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE) //多选 or 单选  PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                        .previewImage(true) //是否可预览图片 true or false
                                        .previewVideo(true) //是否可预览视频 true or false
                                        .enablePreviewAudio(false) //是否可播放音频 true or false
                                        .isCamera(true) //是否显示拍照按钮 true or false
                                        .isZoomAnim(true) //图片列表点击 缩放效果 默认true
                                        .enableCrop(false)
                                        .compress(true) //是否压缩 true or false
                                        .synOrAsy(true)
                                        .glideOverride(200, 200)
                                        .hideBottomControls(false)
                                        .isGif(true) //是否显示gif图片 true or false
                                        .openClickSound(false) //是否开启点击声音 true or false
                                        .minimumCompressSize(100)//小于100kb的图片不压缩
                                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
                            }
                        } else {
                            final Dialog dialog = DialogUtils.showPermissions(mContext,
                                    mContext.getResources().getString(R.string.phone_permission),
                                    mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });

                            DialogUtils.show(mContext, dialog);
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // This local list shadows the field of the same name; the field is not touched here.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            //先移除集合中的元素
            selectList.remove(0);
            selectList.add(0, list.get(0));
            mySelectpictureAdapter.notifyDataSetChanged();
            imagePath = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                //content:// 形式的路径需转换为绝对路径
                imagePath[i] = list.get(i).getPath().contains("content://")
                        ? CommonUtil.getRealPathFromURI(this, list.get(i).getPath())
                        : list.get(i).getPath();
                Log.e("info", "path:::" + imagePath[i]);
                // With more than one pick filePath1 would end up as the last path; picking is
                // limited to one, so the loop runs once.
                filePath1 = imagePath[i];
                //获取token值
                QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
            }
        }
    }
}
