/*
 * Lets the user compose a post with a title, body text, an optional map-picked address and either
 * up to nine images or a single video, then sends it to the server. Media are chosen through
 * PictureSelector from the gallery or the camera and shown in a three-column grid. A draft saved
 * as JSON under the "friends_publish" key is restored on entry and cleared after a successful
 * send. Publishing runs in stages: one credential request per media item, then, once every
 * credential has arrived, each file is uploaded with OssUtiles, the returned URLs are joined with
 * commas, and publishContent sends the post. The click handler and the network callbacks share the
 * counters and the parallel credential lists, so these are reset at the start of every publish.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.GridImageAdapterMasterFriends;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.FriendsPublishBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideCacheEngine;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.OssUtiles;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.FullyGridLayoutManager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsPublishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.recycler)
    MyRecyclerView recycler;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.choose_emotion)
    ImageView chooseEmotion;
    @BindView(R.id.emotion_rcy)
    RecyclerView emotionRcy;
    @BindView(R.id.emotion_del)
    ImageView emotionDel;
    @BindView(R.id.emotion_rl)
    RelativeLayout emotionRl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_gongkai)
    TextView tvGongkai;
    @BindView(R.id.ll_emotion)
    LinearLayout llEmotion;
    @BindView(R.id.ll_gongkai)
    LinearLayout llGongkai;
    /**
     * Requests the camera permission before the gallery opens; it is created in initView, so
     * openPictureSelector must not run before initView has.
     */
    private RxPermissions rxPermissions;
    /**
     * Backs the media grid; its add tile calls onAddPicClickListener, and after every change it is
     * handed the same list object as selectList.
     */
    private GridImageAdapterMasterFriends adapter;
    // 第一种（默认）模式
    private int themeId;
    //上传图片的路径
    private String[] imagePath;
    //已经选择的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    //选择的图片还是视频
    private int chooseMode = PictureMimeType.ofAll();
    /**
     * Keep-draft prompt built by showDialog; both of its buttons dismiss it through this field
     * before finishing.
     */
    private Dialog dialogRecord;
    /**
     * Bottom sheet offering gallery, video or camera; showBottomDialog dismisses any previous one
     * before replacing it.
     */
    private PopupDialogB popupDialog;
    /**
     * Content view of the bottom sheet, inflated fresh each time the sheet opens.
     */
    private View dialog;
    /**
     * Compared with selectList.size() in onSuccess: the file upload starts only when it equals the
     * number of selected items.
     */
    private int currentNum;//当前发送成功的次数
    private int currentErrorNum;//当前发送失败的次数
    private String chooseAddress;//选择的地址
    /**
     * Request code for MapChooseActivity; the map result is read only when that screen answers
     * with result code 201, not RESULT_OK.
     */
    private int MAPCHOOSERESULT = 200;
    /**
     * key, keyId, keySecret and token are parallel lists: each credential reply appends one entry
     * to all four, so index i holds one reply's object key, access key pair and security token, in
     * the order the replies arrive.
     */
    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * Overwritten by each credential reply, so the last one wins. If it is still empty once all
     * replies are in, onSuccess skips the file upload and calls publishContent directly.
     */
    private String endpoint = "";
    private String bucketName = "";
    /**
     * images and videoUrl hold the comma-joined uploaded URLs sent with the post; both are emptied
     * at the start of each publish.
     */
    private String images = "";
    private String videoUrl = "";
    /**
     * Uploaded URLs, each suffixed with ?heightxwidth, collected by upLoad before they are joined
     * into images or videoUrl.
     */
    private List<String> list = new ArrayList<>();
    private boolean isEditContent = false;
    /**
     * Gate for the publish button, changed only through colorBtn.
     */
    private boolean isPublish = false;
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;
    /**
     * zhuanquid and type are read in initView from the "xingyou" preferences and decide which
     * request publishContent sends.
     */
    private String zhuanquid = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_publish);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Restores the draft first, then wires listeners and the grid, then appends any media
        // passed in the launching Intent, and attaches the text watcher last. Because the watcher
        // is added after setText, restored text alone does not enable the publish button here;
        // only media passed in the Intent do.
        zhuanquid = SPUtils.getInstance("xingyou").getString("zhuanquid");
        type = SPUtils.getInstance("xingyou").getString("type");
        String data = D.getInstance(this).getString("friends_publish", "");
        if (!TextUtils.isEmpty(data)) {
            // The draft's listUrl becomes selectList itself, so the grid shows the saved media. A
            // draft without an address shows the placeholder "你在哪里", which publishContent later
            // maps back to an empty address.
            FriendsPublishBean bean = new Gson().fromJson(data, FriendsPublishBean.class);
            chooseAddress = bean.address;
            tvAddress.setText(TextUtils.isEmpty(chooseAddress) ? "你在哪里" : chooseAddress);
            selectList = bean.listUrl;
            editTitle.setText(bean.title);
            editContent.setText(bean.content);
        }

        tvCancel.setOnClickListener(this);
        stvPublish.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llGongkai.setOnClickListener(this);
        rxPermissions = new RxPermissions(this);
        themeId = R.style.picture_default_style;
        adapter = new GridImageAdapterMasterFriends(this, onAddPicClickListener, true);
        adapter.setList(selectList);
        // Nine matches maxSelectNum(9) of the gallery picker in openPictureSelector.
        adapter.setSelectMax(9);
        // Three columns, so nine items fill three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(FriendsPublishActivity.this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(FriendsPublishActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        default:
                            PictureSelector.create(FriendsPublishActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(-1).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        //获取通过 Intent 传入的已选媒体
        List<LocalMedia> data1 = PictureSelector.obtainMultipleResult(getIntent());
        // Intent media are appended after any restored draft items, and the button is enabled
        // because there is now something to send.
        if (data1 != null && data1.size() > 0) {
            selectList.addAll(data1);
            adapter.setList(selectList);
            colorBtn(true);
            adapter.notifyDataSetChanged();
        }
        showBlueTv();
    }


    @Override
    public void onSuccess(String reponse, int requestCode) throws JSONException {
        // Request codes 1912 and 1691 end the flow the same way. 1158 and 1690 are credential
        // replies, and one arrives for each media item.
        switch (requestCode) {
            // 发布成功
            case 1912:
                dismissLoadingDialg();
                D.getInstance(FriendsPublishActivity.this).putString("friends_publish", "");
                T.showShort(mContext, "提交成功");
                // Sticky, so a subscriber that registers after this screen closes still receives
                // the "1" event.
                EventBus.getDefault().postSticky("1");
                // Counters are zeroed so a later publish starts its completion count from nothing.
                currentNum = 0;
                currentErrorNum = 0;
                finish();
                break;
            case 1691:
                dismissLoadingDialg();
                D.getInstance(FriendsPublishActivity.this).putString("friends_publish", "");
                T.showShort(mContext, "提交成功");
                EventBus.getDefault().postSticky("1");
                currentNum = 0;
                currentErrorNum = 0;
                finish();
                break;
            // 图片、视频上传凭证返回
            case 1158:
            case 1690:
                dismissLoadingDialg();
                currentNum++;
                // stsResponse and ossCallback arrive as JSON strings inside the reply and are
                // parsed a second time. bucketName and objectKey sit at the top level, while the
                // endpoint and the temporary credentials sit inside stsResponse.
                JSONObject jsonObject = new JSONObject(reponse);
                JSONObject stsResponse = new JSONObject(jsonObject.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(jsonObject.optString("ossCallback"));
                endpoint = stsResponse.optString("endpoint");
                bucketName = jsonObject.optString("bucketName");
                String objectKey = jsonObject.optString("objectKey");
                String accessKeyId = stsResponse.optString("accessKeyId");
                String accessKeySecret = stsResponse.optString("accessKeySecret");
                ossCallback.optString("callbackUrl");
                String securityToken = stsResponse.optString("securityToken");
                key.add(objectKey);
                keyId.add(accessKeyId);
                keySecret.add(accessKeySecret);
                token.add(securityToken);
                // Example with three items: the third successful reply makes currentNum 3 and
                // starts the upload. If one request failed before the other two succeeded, the
                // second success gives 2 + 1 = 3, and only the counters are reset. In that case
                // nothing is uploaded or published, and the user must tap publish again.
                if (currentNum == selectList.size()) {
                    // With an empty endpoint, publishContent is called while images and videoUrl
                    // are still empty, so only the text is sent.
                    if (!"".equals(endpoint)) {//图片，视频上传
                        upLoad();
                    } else {
                        publishContent();
                    }
                } else if (currentNum + currentErrorNum == selectList.size()) {
                    currentErrorNum = 0;
                    currentNum = 0;
                }
                break;
        }
    }

    /**
     * 发布内容
     */
    public void publishContent() {
        //内容、图片、视频都为空时不发布
        if (TextUtils.isEmpty(editContent.getText().toString()) && TextUtils.isEmpty(images) && TextUtils.isEmpty(videoUrl)) {
            // The title is not checked, so a post with only a title and no body or media is not
            // sent.
            return;
        } else {
            // type comes from the "xingyou" preferences that a zone screen writes: "0" sends a
            // discussion, "2" or none (the circle's own publish) a post; any other value returns
            // silently.
            if (TextUtils.equals(type, "0")) {
                // The discussion request carries no address. The post request below sends the
                // address text unless it is still the placeholder, in which case it sends an empty
                // string.
                QRequest.sendFabutalk(Utils.getUToken(mContext), editTitle.getText().toString(), editContent.getText().toString(), images, videoUrl, zhuanquid, callback);
            } else if (TextUtils.equals(type, "2") || TextUtils.isEmpty(type)) {
                QRequest.friendsPublish(Utils.getUToken(mContext), editTitle.getText().toString(), editContent.getText().toString(), images, videoUrl, tvAddress.getText().toString().equals("你在哪里") ? "" : tvAddress.getText().toString(), zhuanquid, callback);
            }
        }
    }

    /**
     * Uses the return value of OssUtiles.upLoad as each file's URL, pairing the i-th credential
     * entry with imagePath[i]. It is reached only after every credential reply succeeded.
     */
    private void upLoad() {
        for (int i = 0; i < key.size(); i++) {
            String upload = OssUtiles.upLoad(mContext, endpoint, bucketName, key.get(i), keyId.get(i), keySecret.get(i), token.get(i), imagePath[i]);
            // Appends the pixel size as a query, height first: a picture 1080 high and 720 wide
            // gives url?1080x720.
            list.add(upload + "?" + selectList.get(i).getHeight() + "x" + selectList.get(i).getWidth());
        }
        for (String s : list) {
            // The kind is decided by the first selected item only. For video, videoUrl is
            // overwritten on each pass and ends as the last URL plus a comma, whereas images
            // accumulate every URL.
            if (selectList.get(0).getMimeType().contains("video")) {
                videoUrl = s + ",";
            } else {
                images = images + s + ",";
            }

        }
        // Drops the trailing comma, so "a,b," becomes "a,b".
        if (!TextUtils.isEmpty(images)) {
            images = images.substring(0, images.lastIndexOf(","));
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl = videoUrl.substring(0, videoUrl.lastIndexOf(","));
        }

        publishContent();
    }


    @Override
    public void onFailure(String errorMsg, String errorCode, int requestCode) throws JSONException {
        // Closes the loading dialog for every code. A failed credential reply counts toward the
        // completion check in onSuccess, and a failed 1691 reply zeroes both counters.
        dismissLoadingDialg();
        switch (requestCode) {
            case 1158:
            case 1690:
                currentErrorNum++;
                break;
            case 1691:
                currentErrorNum = 0;
                currentNum = 0;
                break;
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors are counted exactly like the server failures in onFailure.
        dismissLoadingDialg();
        switch (requestCode) {
            case 1158:
            case 1690:
                currentErrorNum++;
                break;
            case 1691:
                currentErrorNum = 0;
                currentNum = 0;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the screen's buttons and the bottom sheet's items, since showBottomDialog
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.btn_cancel://弹出框取消按钮
                popupDialog.dismiss();
                break;
            case R.id.tv_scan://弹出框选择图片
                openPictureSelector(true, false, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_album://弹出框选择视频
                // Video must be the only item, so the video picker is refused once anything is
                // selected, and the sheet stays open.
                if (selectList.size() > 0) {
                    T.showShort(this, "发布数据已存在，视屏无法选择");
                    return;
                }
                openPictureSelector(true, false, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_camera://弹出框相机拍照
                openPictureSelector(false, true, false);
                popupDialog.dismiss();
                break;
            case R.id.tv_cancel:
                showDialog();
                break;
            case R.id.ll_address:
                // Without location services the user is sent to enable them, and the map is not
                // opened.
                if (!CommonUtil.isLocationEnabled(FriendsPublishActivity.this)) {
                    CommonUtil.toOpenGPS(FriendsPublishActivity.this);
                    return;
                }
                startActivityForResult(MapChooseActivity.class, MAPCHOOSERESULT);
                break;
            case R.id.stv_publish:
                // Ignored until colorBtn has enabled the button.
                if (!isPublish) return;
                // Clears every trace of a previous attempt, so counters and lists start from zero
                // and URL strings do not carry over.
                imagePath = new String[selectList.size()];
                currentNum = 0;
                currentErrorNum = 0;
                key.clear();
                keyId.clear();
                keySecret.clear();
                token.clear();
                list.clear();
                images = "";
                videoUrl = "";
                // With no media there are no credentials to wait for, so the text is published
                // directly without the loading dialog.
                if (selectList.size() == 0) {
                    publishContent();
                    return;
                }
                showLoadingDialog("");
                for (int i = 0; i < selectList.size(); i++) {
                    if (TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                        if (selectList.get(i).getPath().contains("content://")) {
                            imagePath[i] = CommonUtil.getRealPathFromURI(FriendsPublishActivity.this, selectList.get(i).getPath());
                        } else {
                            imagePath[i] = selectList.get(i).getPath();
                        }
                    } else {
                        imagePath[i] = selectList.get(i).getCompressPath();
                    }
                    // One credential request per item, all started at once; onSuccess matches the
                    // replies only by counting them.
                    if (selectList.get(i).getMimeType().contains("video")) {

                        QRequest.upLoadVideo(Utils.getUToken(mContext), imagePath[i], callback);
                    } else {
                        QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
                    }
                }
                break;
        }
    }

    ///显示底部弹框
    private void showBottomDialog() {
        // A selected video blocks adding anything more, since a video is published alone.
        if (selectList.size() > 0) {
            if (selectList.get(0).getMimeType().contains("video")) {
                T.showShort(FriendsPublishActivity.this, "视频只能发布一条");
                return;
            }
        }
        dialog = getLayoutInflater().inflate(R.layout.dialog_friends_layout, null);
        TextView tvScan = (TextView) dialog.findViewById(R.id.tv_scan);
        TextView tvAlbum = (TextView) dialog.findViewById(R.id.tv_album);
        TextView tvcamera = (TextView) dialog.findViewById(R.id.tv_camera);
        tvcamera.setOnClickListener(this);
        tvScan.setOnClickListener(this);
        tvAlbum.setOnClickListener(this);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The old sheet is dismissed first so only one is ever shown.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(FriendsPublishActivity.this, dialog);
        popupDialog.show();
    }

    /**
     * @param isCamera        true 申请相机权限后打开相册选择，false 直接打开相机拍摄
     * @param isCameraFeature 是否使用自定义相机
     * @param isVideo         相册中是否只选择视频
     */
    public void openPictureSelector(final boolean isCamera, final boolean isCameraFeature, final boolean isVideo) {
        // In the gallery branch, the picker opens only after the camera permission is granted. It
        // allows up to 9 images or 1 video and preselects the current selection, so its result
        // replaces selectList as a whole.
        if (isCamera) {
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean grant) throws Exception {
                            if (grant) {
                                PictureSelector.create(FriendsPublishActivity.this)
                                        .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine()).theme(themeId)
                                        .maxSelectNum(isVideo ? 1 : 9)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(false)
                                        .previewVideo(false)
                                        .enablePreviewAudio(false)
                                        .isCamera(true)
                                        .enableCrop(false)
                                        .compress(true)
                                        .selectionMedia(selectList)
                                        .glideOverride(200, 200)
                                        .withAspectRatio(1, 1)
                                        .hideBottomControls(true)
                                        .isGif(false)
                                        .openClickSound(false)
                                        .selectionMedia(selectList)
                                        .previewEggs(false)
                                        .minimumCompressSize(100)
                                        .forResult(188);
                            } else {
                                // Permission denied: the dialog's button opens the app's details
                                // settings, so the user can grant the permission there.
                                Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.phone_permission)
                                        , mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(mContext);
                                            }
                                        });
                                DialogUtils.show(mContext, dialog);
                            }
                        }
                    });
        } else {
            // Opens the camera directly with chooseMode, which allows photo or video. It returns a
            // single item, limits clips to 15 seconds and compresses images at quality 60 out of
            // 100.
            PictureSelector.create(this).openCamera(chooseMode).theme(themeId).imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量
                    .isUseCustomCamera(isCameraFeature)
                    .recordVideoSecond(15)
                    .minSelectNum(1)// 最小选择数量
                    .isCompress(true)//是否压缩
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .selectionMode(PictureConfig.SINGLE)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true)
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .glideOverride(160, 160)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.REQUEST_CAMERA);
        }
    }

    /**
     * 选择图片、视频以及地图选点后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The outer switch is on resultCode: RESULT_OK carries media results, while the map screen
        // answers with 201.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // 添加发布图片或者视频
                    case PictureConfig.CHOOSE_REQUEST:
                        // The gallery was opened with the current selection preselected, so its
                        // result replaces selectList rather than being appended, and the adapter
                        // receives the new list object.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia l : selectList) {
                            Log.e("info", "大小:" + l.getWidth() + "*" + l.getHeight() + "&&");
                            Log.e("info", "压缩:" + l.getCompressPath());
                            Log.e("info", "原图:" + l.getPath() + "&&&" + l.getMimeType());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        colorBtn(true);
                        break;
                    //拍照、摄像
                    case PictureConfig.REQUEST_CAMERA:
                        // The camera returns one item, which is appended. A video is refused when
                        // the grid already holds items, because a video must be published alone.
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        List<LocalMedia> data1 = adapter.getData();
                        images.get(0).getMimeType();
                        if (data1.size() > 0) {
                            if (images.get(0).getMimeType().contains("video")) {
                                T.showShort(this, "视频和图片不能同时发布");
                                return;
                            }
                        }
                        selectList.add(images.get(0));
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        colorBtn(true);
                        break;
                }
                break;
            case 201:
                //地图返回结果
                if (requestCode == MAPCHOOSERESULT) {
                    // Colours the address blue to show that a real place has replaced the
                    // placeholder.
                    chooseAddress = data.getStringExtra("area");
                    tvAddress.setText(chooseAddress);
                    tvAddress.setTextColor(getResources().getColor(R.color.color_1880de));
                }
                break;
        }
    }

    /**
     * Tapping the grid's add tile opens the bottom sheet of media sources.
     */
    private GridImageAdapterMasterFriends.onAddPicClickListener onAddPicClickListener = new GridImageAdapterMasterFriends.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showBottomDialog();
        }
    };

    /**
     * "保留" saves the draft as JSON and closes; "不保留" closes without saving.
     */
    public void showDialog() {
        // The draft keeps the trimmed title and content, the chosen address and the media list,
        // serialized with Gson under the key that initView reads back.
        dialogRecord = DialogUtils.showRemind(mContext, "是否保留此次编辑", "不保留", "保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendsPublishBean friendsPublishBean = new FriendsPublishBean();
                friendsPublishBean.setAddress(chooseAddress);
                friendsPublishBean.setTitle(editTitle.getText().toString().trim());
                friendsPublishBean.setContent(editContent.getText().toString().trim());
                friendsPublishBean.setListUrl(selectList);
                String s = new Gson().toJson(friendsPublishBean);
                D.getInstance(FriendsPublishActivity.this).putString("friends_publish", s);
                DialogUtils.dismiss(dialogRecord);
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialogRecord);
                finish();
            }
        });
        DialogUtils.show(mContext, dialogRecord);
    }

    /**
     * 监听edittext事件
     */
    public void showBlueTv() {
        // Enables the publish button while the body has text or media are selected, and disables
        // it only when both are empty; the title plays no part.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    if (selectList.size() == 0) {
                        colorBtn(false);
                    } else {
                        colorBtn(true);
                    }
                } else {
                    colorBtn(true);
                }
            }
        });
    }

    public void colorBtn(boolean isBlue) {
        if (isBlue) {
            // isPublish is set together with the colours, so the button's look matches whether
            // onClick accepts a tap.
            isPublish = true;
            stvPublish.setTextColor(getResources().getColor(R.color.white));
            stvPublish.setShaderStartColor(getResources().getColor(R.color.color_359CF9));
            stvPublish.setShaderEndColor(getResources().getColor(R.color.color_1880de));
        } else {
            isPublish = false;
            stvPublish.setTextColor(getResources().getColor(R.color.color_9));
            stvPublish.setShaderStartColor(getResources().getColor(R.color.color_f5));
            stvPublish.setShaderEndColor(getResources().getColor(R.color.color_f5));
        }
    }

    /**
     * Same rule as the text watcher but on trimmed text. isAddData true enables the button
     * outright; otherwise, whitespace-only content disables it.
     */
    public void setBtn(boolean isAddData) {
        if (isAddData) {
            colorBtn(true);
        } else {
            if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                colorBtn(false);
            } else {
                colorBtn(true);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // Black navigation bar on top of the base immersion settings.
        super.initImmersionBar();
        //设置底部导航条 颜色
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It goes through the keep-draft prompt, whose
        // buttons call finish.
        showDialog();
    }
}
