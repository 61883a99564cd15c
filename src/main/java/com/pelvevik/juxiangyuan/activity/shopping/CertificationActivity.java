/*
 * Runs the two-page shop certification form. Page 1 holds the text fields, a type chosen from a
 * dialog, and an area chosen through CityControl2. Page 2 holds a grid of photo slots kept in
 * mPicList, where each picked image is uploaded and its slot replaced by the returned object name.
 * Submit checks the required slots and sends all fields, with the slot values joined by commas. In
 * status "2" every edit path is blocked, the submit button is hidden, and the saved data is loaded
 * into the same views.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.MySelectpictureAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.OssUtiles;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.pelvevik.juxiangyuan.view.YGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城认证：第一步填写门店名称、联系人、门店类型、所在地区和详细地址，第二步上传资质照片
 * （每格选一张图，取上传凭证 upLoad 1158 后传到 OSS，格子里保存对象名）。
 * "status"："2" 已提交，请求已提交的资料 (getUserAttestation 1656)，只看不改；"1" 审核失败后重新编辑。
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener, CityControl2.CityCallback {
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTopView;
    @BindView(R.id.stv_1)
    SuperTextView mStv1;
    @BindView(R.id.stv_2)
    SuperTextView mStv2;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.ll_page1)
    LinearLayout mLlPage1;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_userName)
    EditText mEdUserName;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.ll_area)
    LinearLayout mLlArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ed_address)
    EditText mEdAddress;
    @BindView(R.id.stv_next)
    SuperTextView mStvNext;
    @BindView(R.id.ll_page2)
    LinearLayout mLlPage2;
    @BindView(R.id.gridView)
    YGridView mGridView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.stv_down)
    SuperTextView mStvDown;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;
    @BindView(R.id.view5)
    View mView;

    /**
     * Request code passed to PictureSelector and matched again in onActivityResult.
     */
    private static final int CHOOSE_PIC = 188;
    /** 空格子的占位，与 MySelectpictureAdapter 一致 */
    private static final String EMPTY_PIC = "imgUrl";
    /**
     * There is one slot per title. A title containing "(必传)" makes its slot required at submit,
     * and the error message shows the title without that mark.
     */
    private static final String[] PIC_TITLES = {"营业执照(必传)", "门头照(必传)"};
    /** 门店类型，与客户标签的诊所类型相同 */
    private static final String[] SHOP_TYPES = {"卫生院", "卫生室", "按摩店", "个人诊所", "单体药店", "连锁药店"};

    /**
     * Read from the "status" extra. "2" makes the form read-only; any other value, including null,
     * allows editing.
     */
    private String status;
    /**
     * Holds one entry per slot in PIC_TITLES order, each either EMPTY_PIC or an uploaded object
     * name. Its size stays at PIC_TITLES.length because entries are only ever replaced.
     */
    private List<String> mPicList = new ArrayList<>();
    private MySelectpictureAdapter mPicAdapter;
    /**
     * The slot waiting for the current upload. It is set before the picker opens and read when the
     * 1158 answer arrives.
     */
    private int mPicPosition;
    /**
     * Local file path of the image being uploaded, read again when the upload credentials arrive.
     */
    private String mUploadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("商城认证");
        topTitleView.setWhiteBackgroundCoolor();
        mLlType.setOnClickListener(this);
        mLlArea.setOnClickListener(this);
        mStvNext.setOnClickListener(this);
        mStvDown.setOnClickListener(this);
        mStvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        status = getIntent().getStringExtra("status");
        // The list is filled before the adapter is built, so the grid starts with one empty slot
        // per title.
        for (int i = 0; i < PIC_TITLES.length; i++) {
            mPicList.add(EMPTY_PIC);
        }
        mPicAdapter = new MySelectpictureAdapter(this, mPicList, PIC_TITLES);
        mPicAdapter.setStatus(status);
        mGridView.setAdapter(mPicAdapter);
        boolean readOnly = "2".equals(status);
        mEdName.setEnabled(!readOnly);
        mEdUserName.setEnabled(!readOnly);
        mEdAddress.setEnabled(!readOnly);
        mStvSubmit.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        // Both modes open on page 1. In read-only mode the next button only switches pages,
        // without validating.
        showPage(1);
        if (readOnly) {
            // 查看：请求已提交的认证资料 (1656)
            QRequest.getUserAttestation(Utils.getUToken(mContext), callback);
        }
    }

    private void showPage(int page) {
        mLlPage1.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        mLlPage2.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        mLlBottom.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        mStv1.setSelected(page == 1);
        mStv2.setSelected(page == 2);
    }

    /**
     * MySelectpictureAdapter 里点 "添加" / 已选图片 / 删除
     */
    public void gridItemClick(int position, int viewId) {
        if ("2".equals(status)) {
            return;
        }
        if (viewId == R.id.iv_del) {
            // Deleting puts the placeholder back instead of removing the entry, so slots keep
            // their positions and titles.
            mPicList.set(position, EMPTY_PIC);
            mPicAdapter.notifyDataSetChanged();
            return;
        }
        // Stored because the picker result does not say which slot was tapped.
        mPicPosition = position;
        // Picks a single image, with the camera allowed and compression on. The result returns to
        // onActivityResult under CHOOSE_PIC.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .forResult(CHOOSE_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_PIC) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // A cancelled or empty pick leaves the slot unchanged.
            if (images == null || images.isEmpty()) {
                return;
            }
            String path = images.get(0).getPath();
            if (path.contains("content://")) {
                path = CommonUtil.getRealPathFromURI(this, path);
            }
            mUploadPath = path;
            showLoadingDialog("图片上传中.....");
            // This only asks for upload credentials. mUploadPath and mPicPosition must stay
            // unchanged until that answer arrives, because onSuccess reads both to send the file
            // and fill the slot.
            QRequest.upLoad(Utils.getUToken(mContext), path, callback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                if ("2".equals(status)) {
                    return;
                }
                new AlertDialog.Builder(this)
                        .setTitle("门店类型")
                        .setItems(SHOP_TYPES, (dialog, which) -> mTvType.setText(SHOP_TYPES[which]))
                        .show();
                break;
            case R.id.ll_area:
                if ("2".equals(status)) {
                    return;
                }
                // A new CityControl2 is built on each tap. The pick comes back through
                // onOptionsSelect because this activity is registered as its callback.
                CityControl2 cityControl = new CityControl2(this);
                cityControl.initCity();
                cityControl.setmCityCallback(this);
                break;
            case R.id.stv_next:
                // Read-only mode skips validation because the fields were filled from the server.
                if ("2".equals(status)) {
                    showPage(2);
                } else if (TextUtils.isEmpty(mEdName.getText().toString().trim())) {
                    T.showShort(this, "请输入门店名称");
                } else if (TextUtils.isEmpty(mEdUserName.getText().toString().trim())) {
                    T.showShort(this, "请输入联系人");
                } else if (TextUtils.isEmpty(mTvType.getText().toString())) {
                    T.showShort(this, "请选择门店类型");
                } else if (TextUtils.isEmpty(mTvArea.getText().toString())) {
                    T.showShort(this, "请选择所在地区");
                } else if (TextUtils.isEmpty(mEdAddress.getText().toString().trim())) {
                    T.showShort(this, "请输入详细地址");
                } else {
                    showPage(2);
                }
                break;
            case R.id.stv_down:
                showPage(1);
                break;
            case R.id.stv_submit:
                // Only slots still at EMPTY_PIC whose title is required block submit. For example,
                // an empty slot 1 gives "请上传门头照".
                for (int i = 0; i < mPicList.size(); i++) {
                    if (EMPTY_PIC.equals(mPicList.get(i)) && PIC_TITLES[i].contains("(必传)")) {
                        T.showShort(this, "请上传" + PIC_TITLES[i].replace("(必传)", ""));
                        return;
                    }
                }
                showLoadingDialog("");
                // Slots are joined in order, so with both photos uploaded the value is
                // "keyA,keyB". The area is sent as the space-separated text built in
                // onOptionsSelect.
                QRequest.setUserAttestation(Utils.getUToken(mContext), mEdName.getText().toString().trim(),
                        mEdUserName.getText().toString().trim(), mTvType.getText().toString(), mTvArea.getText().toString(),
                        mEdAddress.getText().toString().trim(), TextUtils.join(",", mPicList), callback);
                break;
        }
    }

    @Override
    public void onOptionsSelect(CityJsonBean province, CityListBean city, CityAreaListBean district) {
        // The area is kept as one string: the province, city and district names separated by
        // single spaces.
        mTvArea.setText(province.name + " " + city.name + " " + district.name);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // stsResponse is a nested JSON string and is parsed a second time. The bucket and object
        // key come from the outer object.
        if (requestCode == 1158) {
            JSONObject obj = new JSONObject(result);
            JSONObject sts = new JSONObject(obj.optString("stsResponse"));
            // The value OssUtiles.upLoad returns is what the slot keeps and what submit later
            // joins.
            String objectKey = OssUtiles.upLoad(mContext, sts.optString("endpoint"), obj.optString("bucketName"),
                    obj.optString("objectKey"), sts.optString("accessKeyId"), sts.optString("accessKeySecret"),
                    sts.optString("securityToken"), mUploadPath);
            mPicList.set(mPicPosition, objectKey);
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == 1656) {
            JSONObject obj = new JSONObject(result);
            mEdName.setText(obj.optString("shopName"));
            mEdUserName.setText(obj.optString("userName"));
            mTvType.setText(obj.optString("shopType"));
            mTvArea.setText(obj.optString("area"));
            mEdAddress.setText(obj.optString("address"));
            // The stored list is split on commas and copied into the slots by position. Entries
            // beyond the slot count are ignored, and slots without an entry keep EMPTY_PIC.
            String[] images = obj.optString("images").split(",");
            for (int i = 0; i < images.length && i < mPicList.size(); i++) {
                mPicList.set(i, images[i]);
            }
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == 1657) {
            // 提交后等待审核
            Intent intent = new Intent(this, CertificationSuccessActivity.class);
            intent.putExtra("status", "0");
            startActivity(intent);
            // finish removes the form, so back from the next page does not return to it.
            finish();
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
        // "1" is the only failure code that also calls StartActivityUtils.startA. Other codes only
        // show the message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
