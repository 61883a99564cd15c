/*
 * Lets the user type feedback, attach up to six images from the gallery or camera, and submit. The
 * picker returns in onActivityResult, which resolves each image's file path into imagePath and
 * sends one QRequest.upLoad per image. Each 1158 response appends an object key and temporary
 * credentials to four parallel lists and sets endpoint. On submit, a non-empty endpoint means
 * images are waiting: upLoad pushes each file with OssUtiles, joins the returned strings with
 * commas, and sends the feedback. Otherwise only the text and the current images string are sent.
 * A 1135 response confirms the submission and closes the screen.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.GridImageAdapterMaster;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.OssUtiles;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.FullyGridLayoutManager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler)
    MyRecyclerView recycler;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_contact)
    EditText et_contact;
    /**
     * The current selection. Each picker result replaces it entirely, and it is passed back to the
     * picker as the preselection, so reopening the picker shows the earlier choices.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limits the picker to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapterMaster adapter;
    private int themeId;
    /**
     * Strings returned by OssUtiles.upLoad during the latest upload run. The list is cleared at
     * the start of each run.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Upload results joined with commas and sent with the feedback. It stays empty when no images
     * were uploaded.
     */
    private String images = "";
    /**
     * key, keyId, keySecret and token are parallel lists: index i of each comes from the same 1158
     * response. upLoad pairs index i of these lists with imagePath[i].
     */
    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * endpoint also acts as a flag. It is non-empty once a 1158 response has arrived since the
     * last pick, and that sends submit through upLoad.
     */
    private String endpoint = "", bucketName = "";
    /**
     * File paths of the picked media, one per selectList entry, in selection order.
     */
    private String[] imagePath;
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("问题反馈", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            // The light-status-bar flag draws dark icons over the coloured status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
        themeId = R.style.picture_default_style;
        // The grid has three columns. setSelectMax(6) matches the picker's maxSelectNum(6), so the
        // grid and the picker agree on the limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapterMaster(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against reading selectList before anything has been picked.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only images open the full-screen preview. Any other media type falls through
                    // to default and does nothing.
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(FeedBackActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });


    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        ll_add.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.btn_submit:
                // Submit needs non-empty text; picked images alone are not enough.
                if (et_contact.getText().toString().isEmpty()) {
                    T.showShort(mContext, "意见或者问题不能为空");
                } else {
                    // Example: pick two images and receive both 1158 responses, and endpoint is
                    // set, so upLoad runs. With no pick, endpoint stays empty and only the text
                    // and images string are sent.
                    if (!"".equals(endpoint)) {
                        upLoad();
                    } else {
                        QRequest.feedBack(Utils.getUToken(mContext), et_contact.getText().toString(), images, callback);
                    }
                }
                break;
        }

    }

    private GridImageAdapterMaster.onAddPicClickListener onAddPicClickListener = new GridImageAdapterMaster.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The result comes back in onActivityResult under CHOOSE_REQUEST.
            // selectionMedia(selectList) preselects the current choice, so a new pick can add to
            // it or remove from it.
            PictureSelector.create(FeedBackActivity.this).openGallery(chooseMode).imageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId).maxSelectNum(6).minSelectNum(1)
                    .imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true).previewVideo(true).enablePreviewAudio(false).isCamera(true).isZoomAnim(true)
                    .enableCrop(false).compress(true).synOrAsy(true)
                    .glideOverride(200, 200).hideBottomControls(false).isGif(true)
                    .openClickSound(false).selectionMedia(selectList)
                    .minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(String response, int method) throws JSONException {
        switch (method) {
            case 1135:
                // The feedback was accepted, so the screen closes.
                T.showShort(mContext, "提交成功");
                finish();
                break;
            case 1158:
                JSONObject object = new JSONObject(response);
                // The credentials sit in a nested JSON string, so it is parsed a second time.
                // bucketName and objectKey are read from the outer object, while endpoint and the
                // keys come from the inner one.
                JSONObject stsResponse = new JSONObject(object.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(object.optString("ossCallback"));
                endpoint = stsResponse.optString("endpoint");
                bucketName = object.optString("bucketName");
                String objectKey = object.optString("objectKey");
                String accessKeyId = stsResponse.optString("accessKeyId");
                String accessKeySecret = stsResponse.optString("accessKeySecret");
                ossCallback.optString("callbackUrl");
                String securityToken = stsResponse.optString("securityToken");
                // All four lists get one entry per response, in arrival order, which keeps their
                // indexes aligned.
                key.add(objectKey);
                keyId.add(accessKeyId);
                keySecret.add(accessKeySecret);
                token.add(securityToken);
                break;
        }
    }

    /**
     * Uploads each file using the credentials stored at the same index, then joins the returned
     * strings into images. Example: results a and b first build "a,b,", and cutting at the last
     * comma leaves "a,b".
     */
    private void upLoad() {
        list.clear();
        images = "";
        // The loop runs over key, so it uploads one file for each 1158 response received so far.
        for (int i = 0; i < key.size(); i++) {
            String localPath = OssUtiles.upLoad(mContext, endpoint, bucketName, key.get(i), keyId.get(i), keySecret.get(i), token.get(i), imagePath[i]);
            list.add(localPath);

        }
        for (String imagePath : list) {
            images = images + imagePath + ",";
        }
        images = images.substring(0, images.lastIndexOf(","));
        QRequest.feedBack(Utils.getUToken(mContext), et_contact.getText().toString(), images, callback);

    }

    @Override
    public void onFailure(String response, String msg, int code) throws JSONException {
        // A failure only shows the message. The activity stays open with its state intact, so the
        // user can press submit again.
        showError(response);
    }

    @Override
    public void onNetError(int method) {
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection, paths and credentials unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // A new pick resets endpoint and all four credential lists, because the earlier
                // credentials belong to the previous selection. New ones arrive through 1158
                // responses.
                imagePath = new String[selectList.size()];
                endpoint = "";
                key.clear();
                keyId.clear();
                keySecret.clear();
                token.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getPath();
                    if (path.contains("content://")) {
                        imagePath[i] = CommonUtil.getRealPathFromURI(this, selectList.get(i).getPath());
                    } else {
                        imagePath[i] = selectList.get(i).getPath();
                    }
                    Log.e("info", "path:::" + imagePath[i]);
                    // Sends one credential request per image. The answers fill the parallel lists
                    // through onSuccess.
                    QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
                }

            }
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets only the navigation bar colour. The status bar is styled in initView.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

}
