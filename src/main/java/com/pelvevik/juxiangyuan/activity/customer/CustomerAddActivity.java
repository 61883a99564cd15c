/*
 * Form for adding a customer record with a name, phone number, shop name, map location,
 * province/city/district, customer tags and one storefront photo. The location comes from
 * SearchAddressActivity, the region from CityControl2 and the tags from CustomerTagActivity, all
 * through onActivityResult or callbacks. After a photo is picked, QRequest.upLoad is called behind
 * a loading dialog. A response of type 1158 supplies temporary credentials, with which the file at
 * filePath1 is put to Alibaba OSS, and the returned object key becomes the only entry of list.
 * Submitting checks the fields in turn and then sends them with QRequest.getCustomerAdd; its
 * response (type 1802) sets the "updateList" parameter and closes the form.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.gaode.SearchAddressActivity;
import com.pelvevik.juxiangyuan.adapter.CustomerAddImgAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.YGridView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAddActivity extends BaseActivity implements View.OnClickListener, CityControl2.CityCallback {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.add_location)
    TextView add_location;
    @BindView(R.id.add_address)
    TextView add_address;
    @BindView(R.id.add_tag)
    LinearLayout add_tag;
    @BindView(R.id.add_shopname)
    EditText add_shopname;
    @BindView(R.id.add_name)
    EditText add_name;
    @BindView(R.id.add_phone)
    EditText add_phone;
    @BindView(R.id.commit_layout)
    RelativeLayout commit_layout;
    @BindView(R.id.add_remarks)
    EditText add_remarks;
    @BindView(R.id.gridView)
    YGridView mGridView;
    @BindView(R.id.hint_tag)
    TextView hint_tag;
    @BindView(R.id.customer_tag_layout)
    LinearLayout customer_tag_layout;
    @BindView(R.id.customer_tag_lx)
    TextView customer_tag_lx;
    @BindView(R.id.customer_tag_jb)
    TextView customer_tag_jb;
    @BindView(R.id.customer_tag_zt)
    TextView customer_tag_zt;

    /**
     * Place chosen in SearchAddressActivity, null until a result for request 2000 arrives. Its lon
     * and lat are sent on submit and are also passed back to the map screen so it opens at the
     * last pick.
     */
    private NearAddressInfo mNearAddressInfo;

    //选择省市区
    private String mProviceCode = "", mProviceName = "";
    /**
     * Set by onOptionsSelect together with the province pair above; only the joined names are
     * shown, in add_address.
     */
    private String mCityCode = "", mCityName = "";
    private String mAreaCode = "", mAreaName = "";

    //客户标签
    String lxCode = "", lxName="";
    /**
     * These and lxCode above are filled from CustomerTagActivity's result. On submit the three
     * codes are joined in type, level, status order, so "01", "11" and "22" become "011122".
     */
    String jbCode = "", jbName="";
    String ztCode = "", ztName="";

    /**
     * 图片选择
     */
    private CustomerAddImgAdapter mySelectpictureAdapter;
    /**
     * Index at which an uploaded object key is inserted into list; gridItemClick resets it to 0 on
     * every tap.
     */
    private int mClickPicPosition;
    private RxPermissions rxPermissions;
    /**
     * Backs the grid adapter. onCreate seeds it with a placeholder whose path is the literal
     * "imgUrl", and every later change replaces index 0, so it keeps a single entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cleared together with list when the photo is deleted.
     */
    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    private String[] imagePath;
    /**
     * Object keys of successfully uploaded photos; submit requires at least one and sends
     * list.get(0) as the storefront image.
     */
    private List<String> list = new ArrayList<>();
    private String images = "";
    /**
     * Path of the last picked file, which the OSS put reads when the type-1158 response arrives.
     */
    private String filePath1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        // Placeholder so the grid has one cell before any photo exists; gridItemClick and the
        // picker result both replace index 0 and rely on this entry being present.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("imgUrl");
        selectList.add(localMedia);

    }

    @Override
    protected void initView() {
        // Only sets the keyboard type; unlike setInputType it does not change how typed characters
        // are interpreted.
        add_phone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        iv_back.setOnClickListener(this);
        add_location.setOnClickListener(this);
        add_address.setOnClickListener(this);
        add_tag.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        //过滤空格
        add_name.setFilters(new InputFilter[]{new SpaceFilter()});
        add_phone.setFilters(new InputFilter[]{new SpaceFilter()});
        add_shopname.setFilters(new InputFilter[]{new SpaceFilter()});
    }

    @Override
    protected void initData() {
        // openCamera uses this RxPermissions instance. The adapter holds selectList itself, so
        // edits to that list appear after notifyDataSetChanged.
        rxPermissions = new RxPermissions(this);
        mySelectpictureAdapter = new CustomerAddImgAdapter(this, selectList);
        mGridView.setAdapter(mySelectpictureAdapter); //设置adapter
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:               //返回
                finish();
                break;
            case R.id.add_location:
                // Opens the map search with request code 2000, passing the current coordinates as
                // strings when a place was already chosen.
                Intent intent = new Intent(this, SearchAddressActivity.class);
                intent.putExtra("type", 0);
                if (mNearAddressInfo != null) {
                    intent.putExtra("lat", String.valueOf(mNearAddressInfo.getLat()));
                    intent.putExtra("lon", String.valueOf(mNearAddressInfo.getLon()));
                }
                startActivityForResult(intent, 2000);
                break;
            case R.id.add_address:
                // A new CityControl2 is built on every tap, and the chosen nodes come back through
                // onOptionsSelect.
                CityControl2 mCityControl2 = new CityControl2(this);
                mCityControl2.initCity();
                mCityControl2.setmCityCallback(this);
                break;
            case R.id.add_tag:
                // CustomerTagActivity's answer is handled in onActivityResult under request code 2
                // and only when its result code is 2.
                Intent intent2 = new Intent(this, CustomerTagActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.commit_layout:
                // The checks run in order: name, phone, shop name, location text, type tag,
                // uploaded photo. Each failure shows one toast and stops the submit. Only the type
                // code is required; level and status may be empty.
                if (add_name.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (add_phone.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (add_shopname.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入诊所名称", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.isEmpty(add_location.getText().toString())) {
                    Toast.makeText(this, "请选择诊所位置", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (TextUtils.isEmpty(lxCode)) {
                    Toast.makeText(this, "请选择客户标签", Toast.LENGTH_SHORT).show();
                    break;
                }

                // list is filled only after the OSS upload succeeds, so a photo that is picked but
                // still uploading fails this check.
                if (list.size() == 0) {
                    Toast.makeText(this, "请上传门头照", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Lon and lat come from mNearAddressInfo, which the request-2000 result sets
                // together with add_location's text.
                QRequest.getCustomerAdd(Utils.getUToken(this), "2", add_shopname.getText().toString(), add_location.getText().toString(), add_name.getText().toString(), add_phone.getText().toString(), lxCode+jbCode+ztCode, add_remarks.getText().toString(), String.valueOf(mNearAddressInfo.getLon()), String.valueOf(mNearAddressInfo.getLat()), list.get(0), callback);

                Log.e("YOGOLIVE接口=====参数======","managersign/addWrzCustomer\n"+add_name.getText().toString()+"\n"+add_phone.getText().toString()+"\n"+add_shopname.getText().toString()+"\n"+list.get(0)+"\n"+lxCode+jbCode+ztCode+"\n"+String.valueOf(mNearAddressInfo.getLon())+"\n"+String.valueOf(mNearAddressInfo.getLat())+"\n"+add_remarks.getText().toString()+"\n"+add_location.getText().toString());

                break;

        }
    }

    @Override
    public void onOptionsSelect(CityJsonBean node1, CityListBean node2, CityAreaListBean node3) {
        // Shows the three names separated by spaces, such as "A B C", and keeps both the name and
        // the code at each level.
        StringBuffer buffer = new StringBuffer();
        buffer.append(node1.name + " ").append(node2.name + " ").append(node3.name);
        mProviceName = node1.name;
        mCityName = node2.name;
        mAreaName = node3.name;
        mProviceCode = node1.code;
        mCityCode = node2.code;
        mAreaCode = node3.code;

        add_address.setText(buffer);
    }

    @Override
    @SuppressLint("NewApi")
    public void onSuccess(String result, int type) throws JSONException {
        switch (type) {
            case 1158:                       //上传凭证
                // The response nests stsResponse and ossCallback as JSON strings, so each is
                // parsed again. A missing one yields "" and the JSONObject constructor then throws
                // JSONException.
                JSONObject obj = new JSONObject(result);
                JSONObject sts = new JSONObject(obj.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(obj.optString("ossCallback"));
                String EndPoint = sts.optString("endpoint");          //阿里所在地域
                String Bucket = obj.optString("bucketName");
                String ObjectKey = obj.optString("objectKey");
                String AccessKeyId = sts.optString("accessKeyId");  //验证id
                String AccessKeySecret = sts.optString("accessKeySecret"); //验证key
                ossCallback.optString("callbackUrl");   //成功回调路径
                String securityToken = sts.optString("securityToken");    //token

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                OSSLog.enableLog(); //打开调试log
                // Temporary STS key id, secret and security token from the response; a new client
                // is built for every upload.
                OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, securityToken);
                OSS oss = new OSSClient(getApplicationContext(), EndPoint, provider, conf);

                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(Bucket, ObjectKey, filePath1 );

                // The put sends the local file at filePath1 to Bucket under ObjectKey
                // asynchronously. Both completion callbacks run off the main thread, so they go
                // through runOnUiThread before touching list, the adapter or the dialog.
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });
                // 异步上传时可以设置回调
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest,PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The object key, not a URL, is stored and later submitted as the image.
                        final String result1 = request.getObjectKey();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing first keeps at most one key and makes the insert at
                                // mClickPicPosition (0) valid, since add at a nonzero index on an
                                // empty list throws IndexOutOfBoundsException.
                                list.clear();
                                list.add(mClickPicPosition, result1);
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
                                // Dismisses the dialog shown when the upload started. A client
                                // error toasts its own message and a service error a fixed one,
                                // and both can appear.
                                dismissLoadingDialg();
                                // 请求异常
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

            case 1802:                       //添加客户
                // Sets the "updateList" parameter to "1" through Utils.setParam, then closes the
                // form.
                T.showShort(mContext, "提交成功");
                Utils.setParam(this,"updateList", "1");
                finish();
                break;

        }
    }

    @Override
    public void onFailure(String result, String error_code, int type) throws JSONException {
        showError(result);
        dismissLoadingDialg();
        // Error code "1" also starts the screen from StartActivityUtils.startA; other codes only
        // show the message.
        if ("1".equals(error_code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int type) {
        showNetError();
        dismissLoadingDialg();
    }

    /**
     * Receives the id of the tapped grid view as type and does nothing when isAllSelect is 1.
     * mClickPicPosition is reset because the grid has a single cell.
     */
    public void gridItemClick(int isAllSelect, int type) {
        mClickPicPosition = 0;
        if (isAllSelect != 1) {
            switch (type) {
                case R.id.add_shopimg_layout:          //添加图片
                    openCamera(true);
                    break;
                case R.id.iv_del:             //删除图片
                    // Deleting empties every upload list and puts the "imgUrl" placeholder back at
                    // index 0, so submit fails again until a new upload finishes.
                    images = "";
                    key.clear();
                    keyId.clear();
                    list.clear();
                    keySecret.clear();
                    token.clear();
                    selectList.remove(0);
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath("imgUrl");
                    selectList.add(0, localMedia);
                    mySelectpictureAdapter.notifyDataSetChanged();
                    break;
                case R.id.choosed_img:         //查看选中图片
                    // Copies the first entry so the preview gets a one-item list separate from
                    // selectList.
                    List<LocalMedia> list = new ArrayList<>(selectList.subList(0, 1));
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, list);
                    break;
            }
        }
    }

    // 打开照相机
    @SuppressLint("CheckResult")
    private void openCamera(final boolean showCamera) {
        // RxPermissions emits true only when all three permissions are granted. Otherwise a dialog
        // is shown whose button opens the app's settings page.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (grant == true) {
                            // With showCamera false no picker opens; gridItemClick passes true.
                            if (showCamera) {
                                // Captures one image, compressed unless under 100 KB, and returns
                                // it to onActivityResult with request code 188.
                                PictureSelector.create(CustomerAddActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(1)             //最大选择数
                                        .minSelectNum(1)            // 最小选择数
                                        .imageSpanCount(3)          // 每行显示个数
                                        .selectionMode(2)         //单选还是多选
                                        .previewImage(true)         //是否可预览图片
                                        .previewVideo(true)        //是否可预览视频
                                        .enablePreviewAudio(false)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .enableCrop(false)
                                        .compress(true)
                                        .synOrAsy(true)
                                        .glideOverride(200, 200)
                                        .hideBottomControls(false)
                                        .isGif(true)
                                        .openClickSound(false)
                                        .minimumCompressSize(100)        // 小于100kb的图片不压缩
                                        .forResult(188);

                            }
                        } else {
                            Dialog warn_dialog = DialogUtils.showPermissions(mContext,
                                    mContext.getResources().getString(R.string.phone_permission),
                                    mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                            DialogUtils.show(mContext, warn_dialog);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {            //客户标签
            if (resultCode == 2) {
                lxCode = data.getStringExtra("lxCode");
                lxName = data.getStringExtra("lxName");
                jbCode = data.getStringExtra("jbCode");
                jbName = data.getStringExtra("jbName");
                ztCode = data.getStringExtra("ztCode");
                ztName = data.getStringExtra("ztName");
                // A null or empty type code hides the tag row and shows the hint again, whatever
                // level and status were returned.
                if (!TextUtils.isEmpty(lxCode)) {
                    hint_tag.setVisibility(View.GONE);
                    customer_tag_layout.setVisibility(View.VISIBLE);
                    // Each code maps to a fixed label, with a fallback error label for unknown
                    // codes. For example "03", "11" and "24" show 个人诊所, 重要 and 洽谈.
                    if (lxCode.equals("00")) {
                        customer_tag_lx.setText("卫生院");
                    } else if (lxCode.equals("01")) {
                        customer_tag_lx.setText("卫生室");
                    } else if (lxCode.equals("02")) {
                        customer_tag_lx.setText("按摩店");
                    } else if (lxCode.equals("03")) {
                        customer_tag_lx.setText("个人诊所");
                    } else if (lxCode.equals("04")) {
                        customer_tag_lx.setText("单体药店");
                    }else if (lxCode.equals("05")) {
                        customer_tag_lx.setText("连锁药店");
                    }else {
                        customer_tag_lx.setText("类型错误");
                    }

                    if (jbCode.equals("10")) {
                        customer_tag_jb.setText("一般");
                    } else if (jbCode.equals("11")) {
                        customer_tag_jb.setText("重要");
                    } else if (jbCode.equals("12")) {
                        customer_tag_jb.setText("核心");
                    }else {
                        customer_tag_jb.setText("级别错误");
                    }

                    if (ztCode.equals("20")) {
                        customer_tag_zt.setText("成交");
                    } else if (ztCode.equals("21")) {
                        customer_tag_zt.setText("流失");
                    } else if (ztCode.equals("22")) {
                        customer_tag_zt.setText("潜在");
                    } else if (ztCode.equals("23")) {
                        customer_tag_zt.setText("意向");
                    } else if (ztCode.equals("24")) {
                        customer_tag_zt.setText("洽谈");
                    }else {
                        customer_tag_zt.setText("状态错误");
                    }
                } else {
                    hint_tag.setVisibility(View.VISIBLE);
                    customer_tag_layout.setVisibility(View.GONE);
                }

            }
        }
        // Replaces the placeholder or the previous photo at index 0 with the captured one, then
        // starts an upload for each returned path; maxSelectNum(1) makes this one upload.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> resultImages = PictureSelector.obtainMultipleResult(data);

            selectList.remove(0);
            selectList.add(0, resultImages.get(0));
            mySelectpictureAdapter.notifyDataSetChanged();
            imagePath = new String[resultImages.size()];

            for (int i = 0; i < resultImages.size(); i++) {
                imagePath[i] = resultImages.get(i).getPath().contains("content://") ? CommonUtil.getRealPathFromURI(this, resultImages.get(i).getPath()) : resultImages.get(i).getPath();
                Log.e("info", "path:::" + imagePath[i]);
                // The loading dialog shown here stays until the OSS put completes or a request
                // callback dismisses it.
                filePath1 = imagePath[i];
                showLoadingDialog("图片上传中.....");
                QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
            }
        }

        // Any exception here is swallowed, including the one from a null data intent when the map
        // screen returns nothing, and the previous location then stays.
        if (requestCode == 2000) {
            try {
                mNearAddressInfo = (NearAddressInfo) data.getSerializableExtra("NearAddressInfo");
                Log.e("mNearAddressInfo", new Gson().toJson(mNearAddressInfo));
                // Shows the detail address, a space, then the address.
                add_location.setText(mNearAddressInfo.getDetailAddress() + " " + mNearAddressInfo.getAddress());
            } catch (Exception e) {

            }
        }

    }

    /**
     * 过滤空格方法
     */
    public class SpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning "" discards the inserted text and null keeps it. The whole insertion is
            // compared with a single space, so longer inserted text that contains spaces passes
            // through.
            if (source.equals(" ")) return "";
            return null;
        }
    }
}
