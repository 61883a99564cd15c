/*
 * Lets a user edit an existing customer record. initData requests the customer's details by id and
 * type, and the reply fills the form, locks the fields that already hold values and splits the
 * six-character tag into type, level and status labels. Tag, city, map location and shop-front
 * photo are chosen in other screens or pickers and come back through onActivityResult or
 * onOptionsSelect into shared fields. A picked photo is sent in two steps: QRequest.upLoad returns
 * upload credentials, then the OSS SDK puts the file and the returned object key becomes images.
 * Saving checks the form in order, sends all fields with QRequest.getCustomerUpdate and closes the
 * screen on success.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.gaode.SearchAddressActivity;
import com.pelvevik.juxiangyuan.adapter.CustomerUpdateImgAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.bean.CustomerInfoBean;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.YGridView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the screen's buttons and as CityControl2.CityCallback, so the city
 * picker reports its choice through onOptionsSelect; server replies are handled in the overridden
 * onSuccess, onFailure and onNetError.
 */
public class CustomerUpdateActivity extends BaseActivity implements
        View.OnClickListener, CityControl2.CityCallback {
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回
    @BindView(R.id.add_name)
    EditText add_name;//姓名
    @BindView(R.id.add_phone)
    EditText add_phone;//手机号
    @BindView(R.id.add_shopname)
    EditText add_shopname;//诊所名称
    /**
     * Province, city and area names and codes are filled only by onOptionsSelect and stay empty
     * until the city picker is used.
     */
    private String mProviceCode = "";//省代码
    private String mProviceName = "";//省
    private String mCityCode = "";//市
    private String mCityName = "";//市
    private String mAreaCode = "";//区
    private String mAreaName = "";//区
    @BindView(R.id.add_address)
    TextView add_address;//诊所地址
    @BindView(R.id.add_remarks)
    EditText add_remarks;//备注
    @BindView(R.id.customer_tag_lx)
    TextView customer_tag_lx;//客户类型
    @BindView(R.id.customer_tag_jb)
    TextView customer_tag_jb;//客户级别
    @BindView(R.id.customer_tag_zt)
    TextView customer_tag_zt;//客户状态
    /**
     * Tag parts from the CustomerTagActivity result; each code has two characters, and tags joins
     * them as type+level+status, so "01", "11", "23" give "011123".
     */
    String lxCode = "";//客户类型代码
    String lxName = "";//客户类型名称
    String jbCode = "";//客户级别代码
    String jbName = "";//客户级别名称
    String ztCode = "";//客户状态代码
    String ztName = "";//客户状态名称
    /**
     * Also loaded from the stored record, and it must be non-empty before saving.
     */
    String tags = "";//三级标签拼接成一个传给后台
    @BindView(R.id.customer_tag_layout)
    LinearLayout customer_tag_layout;//客户标签布局
    @BindView(R.id.hint_tag)
    LinearLayout hint_tag;//客户标签
    @BindView(R.id.commit_layout)
    RelativeLayout commit_layout;//保存
    /**
     * Customer id and type from the launching intent; both go unchanged to the details request and
     * to the update request.
     */
    String id;
    String type;
    private CustomerInfoBean customerInfoBean;
    @BindView(R.id.gridView)
    YGridView mGridView;
    /**
     * Grid adapter over selectList; it is notified after each change to slot 0.
     */
    private CustomerUpdateImgAdapter mySelectpictureAdapter;
    private RxPermissions rxPermissions;
    /**
     * Only ever set to 0, in gridItemClick, so the uploaded key is stored at index 0 of list.
     */
    private int mClickPicPosition;
    private String[] imagePath;//本地图片路径
    /**
     * Path of the last picked image; set before the credential request and read when the
     * credential reply arrives, so that reply must follow a pick.
     */
    private String filePath1;
    /**
     * Slot 0 holds either a placeholder entry or the picked image; the code only replaces index 0,
     * so the list keeps exactly one entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();


    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * Holds the uploaded object key at index 0; it is cleared before each store so that index 0 is
     * valid for add.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Object key of the shop-front photo sent on save; empty means no photo and blocks saving.
     * Filled from the loaded record or a finished upload, cleared by either delete action.
     */
    private String images = "";

    @BindView(R.id.shopnimg_layout)
    RelativeLayout shopnimg_layout;
    @BindView(R.id.shoptop_img)
    ImageView shoptop_img;//门头照
    @BindView(R.id.detele_icon)
    ImageView detele_icon;
    private NearAddressInfo mNearAddressInfo = null;
    @BindView(R.id.add_location)
    TextView add_location;//店铺位置
    /**
     * Coordinates kept as strings; loaded from the record, replaced by the map search result,
     * passed to the search screen and sent on save.
     */
    String lat = "";
    String lon = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_update);
        // Seeds slot 0 with a placeholder entry so that the picker result and the delete action
        // can always remove index 0.
        LocalMedia media = new LocalMedia();
        media.setPath("imgUrl");
        selectList.add(media);
    }

    @Override
    protected void initView() {
        // Asks for a numeric keyboard on the phone field.
        add_phone.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        iv_back.setOnClickListener(this);
        add_location.setOnClickListener(this);
        add_address.setOnClickListener(this);
        hint_tag.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        shoptop_img.setOnClickListener(this);
        detele_icon.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // getExtras() must be non-null here; the screen expects both the "id" and "type" extras.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        // The details reply is handled in the onSuccess branch that parses CustomerInfoBean.
        QRequest.getCustomerInfo(Utils.getUToken(this), id, type, callback);
        Log.e("YOGOLIVE接口=====参数======",  "managersign/customerinfo\n"+id+"\n"+type);
        rxPermissions = new RxPermissions(this);
        // The adapter is built after onCreate seeded selectList, so the grid first shows the
        // placeholder.
        mySelectpictureAdapter = new CustomerUpdateImgAdapter(CustomerUpdateActivity.this, selectList);
        mGridView.setAdapter(mySelectpictureAdapter);
    }

    @Override//地址选择回调
    public void onOptionsSelect(CityJsonBean jsonBean, CityListBean list, CityAreaListBean listbean) {//选择城市后

        // Stores names and codes of the chosen province, city and area, and shows the three names
        // joined by spaces in the address field.
        String texts = jsonBean.name + " " + list.name + " " + listbean.name;//选中的城市
        mProviceName = jsonBean.name;//选中的城市
        mCityName = list.name;//选中的城市
        mAreaName = listbean.name;//县
        mProviceCode = jsonBean.code;
        mCityCode = list.code;
        mAreaCode = listbean.code;
        add_address.setText(texts);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tag screen reply, matched on request code 2 from the hint_tag click and result code 2.
        // An empty type code shows the hint again, hides the labels and leaves tags unchanged.
        if (requestCode == 2 && resultCode == 2) {
            lxCode = data.getStringExtra("lxCode");
            lxName = data.getStringExtra("lxName");
            jbCode = data.getStringExtra("jbCode");
            jbName = data.getStringExtra("jbName");
            ztCode = data.getStringExtra("ztCode");
            ztName = data.getStringExtra("ztName");
            if (!TextUtils.isEmpty(lxCode)) {
                hint_tag.setVisibility(View.GONE);
                customer_tag_layout.setVisibility(View.VISIBLE);
                // Each two-character code maps to a label; an unknown code shows an error label
                // instead of failing.
                if (lxCode.equals("00")) customer_tag_lx.setText("卫生院");
                else if (lxCode.equals("01")) customer_tag_lx.setText("卫生室");
                else if (lxCode.equals("02")) customer_tag_lx.setText("按摩店");
                else if (lxCode.equals("03")) customer_tag_lx.setText("个人诊所");
                else if (lxCode.equals("04")) customer_tag_lx.setText("单体药店");
                else if (lxCode.equals("05")) customer_tag_lx.setText("连锁药店");
                else customer_tag_lx.setText("类型错误");

                if (jbCode.equals("10")) customer_tag_jb.setText("一般");
                else if (jbCode.equals("11")) customer_tag_jb.setText("重要");
                else if (jbCode.equals("12")) customer_tag_jb.setText("核心");
                else customer_tag_jb.setText("级别错误");

                if (ztCode.equals("20")) customer_tag_zt.setText("成交");
                else if (ztCode.equals("21")) customer_tag_zt.setText("流失");
                else if (ztCode.equals("22")) customer_tag_zt.setText("潜在");
                else if (ztCode.equals("23")) customer_tag_zt.setText("意向");
                else if (ztCode.equals("24")) customer_tag_zt.setText("洽谈");
                else customer_tag_zt.setText("状态错误");
                // For example, type "03", level "12" and status "20" give tags "031220", which the
                // save check and the update request use.
                tags = lxCode + jbCode + ztCode;
            } else {
                hint_tag.setVisibility(View.VISIBLE);
                customer_tag_layout.setVisibility(View.GONE);
            }

        }


        // Picker reply from openCamera's forResult(188); only taken when the picker returns
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调

            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Replaces the placeholder or an earlier image in slot 0 with the first picked item,
            // keeping selectList at one entry.
            selectList.remove(0);
            selectList.add(0, localMedia.get(0));
            mySelectpictureAdapter.notifyDataSetChanged();
            imagePath = new String[localMedia.size()];
            for (int i = 0; i < localMedia.size(); i++) {
                // 媒体库的Uri转化为真实路径
                if (localMedia.get(i).getPath().contains("content://")) {
                    imagePath[i] = CommonUtil.getRealPathFromURI(this, localMedia.get(i).getPath());
                } else {
                    imagePath[i] = localMedia.get(i).getPath();
                }
                Log.e("info", "path:::" + imagePath[i]);
                filePath1 = imagePath[i];


                QRequest.upLoad(
                        Utils.getUToken(mContext),
                        imagePath[i], callback);

            }
        }

        // Map search reply, matched only by request code. Any exception, including a null data
        // Intent when the search screen returns without a result, is caught and ignored, so the
        // previous location and coordinates stay.
        if (requestCode == 2000) {

            try {
                mNearAddressInfo = (NearAddressInfo) data.getSerializableExtra("NearAddressInfo");
                add_location.setText(mNearAddressInfo.getDetailAddress());
                lat = String.valueOf(mNearAddressInfo.getLat());
                lon = String.valueOf(mNearAddressInfo.getLon());
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_address://地址选择
                // A new CityControl2 is built on each tap; its choice arrives in onOptionsSelect.
                CityControl2 cityControl = new CityControl2(this);
                cityControl.initCity();
                cityControl.setmCityCallback(this);
                break;

            case R.id.add_location://地址选择
                Intent i2 = new Intent(this, SearchAddressActivity.class);
                // Passes the current coordinates to the search screen; its result comes back with
                // request code 2000.
                i2.putExtra("type", 1);
                i2.putExtra("lat", lat);
                i2.putExtra("lon", lon);
                startActivityForResult(i2, 2000);
                break;


            case R.id.hint_tag://客户标签
                // Request code 2 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, CustomerTagActivity.class), 2);
                break;
            case R.id.commit_layout://保存

                // Checks run in this order and stop at the first failure with a toast: name,
                // phone, clinic name, location, tags, photo.
                if (add_name.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (add_phone.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (add_shopname.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入诊所名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(add_location.getText().toString())){
                    Toast.makeText(this, "请选择诊所位置", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tags)) {
                    Toast.makeText(this, "请选择客户标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (images.equals("")) {
                    Toast.makeText(this, "请上传门头照", Toast.LENGTH_SHORT).show();
                    return;
                }
                // All fields go in one request, with lon before lat; the reply is handled in the
                // onSuccess branch that reports saving and closes the screen.
                QRequest.getCustomerUpdate(Utils.getUToken(this), id, type,  add_shopname.getText().toString(), add_location.getText().toString(),
                        add_name.getText().toString(), add_phone.getText().toString(), tags, add_remarks.getText().toString(), lon, lat, images, callback);
                Log.e("YOGOLIVE接口=====参数======",  "managersign/updateWrzCustomer\n"+add_name.getText().toString()+"\n"+
                        add_phone.getText().toString()+"\n"+add_shopname.getText().toString());

                break;

            case R.id.detele_icon://删除上传图片
                // Dropping the stored key makes the save check ask for a new photo; the fixed
                // image is hidden and the grid shown so that one can be picked.
                images = "";
                shopnimg_layout.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
                break;
            case R.id.shoptop_img:
                Bundle bundle = new Bundle();
                // Opens the loaded photo at full size; it reads customerInfoBean, which is only
                // set once the details reply has arrived.
                bundle.putString("imgUrl", customerInfoBean.getMentouUrl());
                startActivity(BigImgActivity.class, bundle);

                break;


        }
    }

    @Override
    public void onSuccess(String response, int code) throws JSONException {
        // Each reply first closes the loading dialog and is then dispatched by its code.
        dismissLoadingDialg();
        switch (code) {
            case 1805://保存
                T.showShort(mContext, "保存成功");
                // Leaves "updateList" set to "1" so the customer list reloads, then closes this
                // screen.
                Utils.setParam(CustomerUpdateActivity.this, "updateList", "1");
                //更新客户列表
                finish();
                break;

            case 1803:
                customerInfoBean = getGson().
                        fromJson(response, CustomerInfoBean.class);
                lat = customerInfoBean.getLatitude();
                lon = customerInfoBean.getLongitude();

                add_name.setText(customerInfoBean.getCustomerName());
                add_phone.setText(customerInfoBean.getPhone());
                add_shopname.setText(customerInfoBean.getOrganName());
                // Province, city, area and street are joined with no separator into the location
                // text, which the save check requires.
                add_location.setText(customerInfoBean.getProvinceName()+customerInfoBean.getCityName()+customerInfoBean.getAreaName()+customerInfoBean.getAddress());
                add_remarks.setText(customerInfoBean.getRemarks());
                GlideLoader.setImage(mContext, "http://pic.images.example/" + customerInfoBean.getMentouUrl(), shoptop_img);
                // A stored photo key counts as uploaded, so saving works without a new upload; a
                // null key becomes empty.
                images = customerInfoBean.getMentouUrl() == null ? "" : customerInfoBean.getMentouUrl();
                lon = customerInfoBean.getLongitude() + "";
                lat = customerInfoBean.getLatitude() + "";

                // With a stored photo the fixed image is shown and the picker grid hidden;
                // otherwise the grid is shown.
                if (!TextUtils.isEmpty(customerInfoBean.getMentouUrl())) {
                    mGridView.setVisibility(View.GONE);
                    shopnimg_layout.setVisibility(View.VISIBLE);

                } else {
                    mGridView.setVisibility(View.VISIBLE);
                    shopnimg_layout.setVisibility(View.GONE);
                }


                // tags takes the stored value directly, so saving keeps it unless a new tag is
                // picked. A non-empty stored tag must have at least six characters, since
                // substring(4, 6) throws otherwise.
                tags = customerInfoBean.getTag();
                if (TextUtils.isEmpty(customerInfoBean.getTag())) {
                    customer_tag_layout.setVisibility(View.GONE);
                } else {
                    customer_tag_layout.setVisibility(View.VISIBLE);

                    //客户类型

                    String lx = customerInfoBean.getTag().substring(0, 2);

                    if (lx.equals("00")) customer_tag_lx.setText("卫生院");
                    else if (lx.equals("01")) customer_tag_lx.setText("卫生室");
                    else if (lx.equals("02")) customer_tag_lx.setText("按摩店");
                    else if (lx.equals("03")) customer_tag_lx.setText("个人诊所");
                    else if (lx.equals("04")) customer_tag_lx.setText("单体药店");
                    else if (lx.equals("05")) customer_tag_lx.setText("连锁药店");
                    else customer_tag_lx.setText("类型错误");

                    //客户级别
                    String jb = customerInfoBean.getTag().substring(2, 4);
                    if (jb.equals("10")) customer_tag_jb.setText("一般");
                    else if (jb.equals("11")) customer_tag_jb.setText("重要");
                    else if (jb.equals("12")) customer_tag_jb.setText("核心");
                    else customer_tag_jb.setText("级别错误");
                    //客户状态
                    String zt = customerInfoBean.getTag().substring(4, 6);
                    if (zt.equals("20")) customer_tag_zt.setText("成交");
                    else if (zt.equals("21")) customer_tag_zt.setText("流失");
                    else if (zt.equals("22")) customer_tag_zt.setText("潜在");
                    else if (zt.equals("23")) customer_tag_zt.setText("意向");
                    else if (zt.equals("24")) customer_tag_zt.setText("洽谈");
                    else customer_tag_zt.setText("状态错误");
                }
                // Fields that came back filled are disabled, so only blank fields can be entered;
                // the location field follows the same rule below.
                if (TextUtils.isEmpty(add_name.getText().toString().trim())) {
                    add_name.setEnabled(true);
                } else {
                    add_name.setEnabled(false);
                }
                if (TextUtils.isEmpty(add_phone.getText().toString().trim())) {
                    add_phone.setEnabled(true);
                } else {
                    add_phone.setEnabled(false);
                }
                if (TextUtils.isEmpty(add_shopname.getText().toString().trim())) {
                    add_shopname.setEnabled(true);
                } else {
                    add_shopname.setEnabled(false);
                }
                if(TextUtils.isEmpty(add_location.getText().toString().trim())){
                    add_location.setEnabled(true);
                } else {
                    add_location.setEnabled(false);
                }

                // A stored tag disables the tag picker, so tags can only be chosen for customers
                // without one.
                if (!TextUtils.isEmpty(customerInfoBean.getTag())) {
                    hint_tag.setEnabled(false);
                } else {
                    hint_tag.setEnabled(true);
                }
                // The delete icon is hidden when a stored photo exists, so that photo cannot be
                // removed here.
                if (!TextUtils.isEmpty(customerInfoBean.getMentouUrl())) {
                    detele_icon.setVisibility(View.GONE);
                } else {
                    detele_icon.setVisibility(View.VISIBLE);
                }


                break;

            case 1158:
                // Credential reply: stsResponse and ossCallback arrive as JSON strings nested in
                // the response and are parsed again; if either is missing, optString gives an
                // empty string and the JSONObject constructor throws JSONException out of
                // onSuccess.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject2 = new JSONObject(jsonObject.optString("stsResponse"));//sts凭证
                JSONObject jsonObject3 = new JSONObject(jsonObject.optString("ossCallback"));//ossCallback

                String strs = jsonObject2.optString("endpoint");//直传的Endpoint，用于直传时创建OSS连接。
                String bucketName = jsonObject.optString("bucketName");//要操作的Bucket名称
                String strss = jsonObject.optString("objectKey");//要操作的Object名称。


                String AccessKeyId = jsonObject2.optString("accessKeyId");//凭证访问密钥Access Key Id
                String AccessKeySecret = jsonObject2.optString("accessKeySecret");//凭证访问密钥Access Key Secret
                jsonObject3.optString("callbackUrl");//回调URL地址
                String securityToken = jsonObject2.optString("securityToken");//Security Token，用于创建OSS连接。


                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                OSSLog.enableLog();
                // A new client is built for each upload from the temporary key pair and security
                // token, so no credentials are kept between uploads.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, securityToken);
                OSS oss = new OSSClient(getApplicationContext(), strs, credentialProvider, conf);

                // Uploads the file at filePath1 to the bucket and object key chosen by the server.
                PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName,
                        strss, filePath1);

                // 异步上传时可以设置进度回调

                putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                // asyncPutObject returns at once and its callbacks run off the main thread, so all
                // UI work inside them is posted with runOnUiThread.
                oss.asyncPutObject(putObjectRequest,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                final String fileUrl = request.getObjectKey();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stores the object key at index 0 (mClickPicPosition is
                                        // 0) and copies it into images, which the save check then
                                        // accepts.
                                        list.clear();
                                        list.add(mClickPicPosition, fileUrl);
                                        mySelectpictureAdapter.notifyDataSetChanged();
                                        images = "" + list.get(0);

                                        dismissLoadingDialg();
                                    }
                                });

                            }

                            @Override
                            public void onFailure(PutObjectRequest request,
                                                  ClientException clientExcepion, ServiceException serviceException) {

                                // Either exception may be null; each one that is set shows its own
                                // toast after the dialog is closed.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                dismissLoadingDialg();
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    T.showShort(mContext, clientExcepion.getMessage());
                                }
                                if (serviceException != null) {


                                    T.showShort(mContext, "服务异常");
                                }
                                    }
                                });
                            }
                        });
                break;

        }
    }


    @Override
    public void onFailure(String response, String entity, int code) throws JSONException {

        // Shows the server message and closes the dialog; when entity is "1" it also calls
        // StartActivityUtils.startA.
        showError(response);
        dismissLoadingDialg();
        if ("1".equals(entity)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int code) {
        // Network failure for any request: shows the generic error and closes the dialog.
        showNetError();
        dismissLoadingDialg();
    }

    //设置状态栏颜色
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with dark status-bar text.
        ImmersionBar.with(this).navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Handles grid item taps; mClickPicPosition is reset to 0 each time, and a first argument of 1
     * ignores the tap. Adding opens the camera, deleting clears the upload state and restores the
     * placeholder in slot 0, and tapping the image previews slot 0.
     */
    public void gridItemClick(int intExtra, int viewId) {
        mClickPicPosition = 0;
        if (intExtra == 1) {
            return;
        }
        switch (viewId) {

            case R.id.add_shopimg_layout://添加图片
                openCamera(true);
                break;
            case R.id.iv_del://删除图片
                // Clearing images makes the save check ask for a new photo.
                images = "";
                key.clear();
                keyId.clear();
                list.clear();

                keySecret.clear();
                token.clear();
                // Replacing index 0 with a fresh placeholder keeps selectList at one entry.
                selectList.remove(0);
                LocalMedia media = new LocalMedia();
                media.setPath("imgUrl");
                selectList.add(0, media);
                mySelectpictureAdapter.notifyDataSetChanged();

                break;
            case R.id.choosed_img://点击图片
                // Copies only slot 0 into a new list for the preview.
                List<LocalMedia> strings = new ArrayList<>(selectList.subList(0, 1));
                PictureSelector.create(CustomerUpdateActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, strings);
                break;
        }
    }

    private void openCamera(boolean isMultipleSelector) {
        // Asks for camera and storage permissions together; RxPermissions emits true only when all
        // of them are granted.
        rxPermissions.request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            boolean mingif = true;

                            PictureSelector.create(mContext);
                            // Only a true argument opens the camera; with false nothing happens
                            // after permission is granted. The result returns to onActivityResult
                            // with request code 188.
                            if (isMultipleSelector) {
                                // 打开相机拍照
                                PictureSelector.create(CustomerUpdateActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                        .theme(R.style.picture_default_style)// 主题样式设置
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(3)// 每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                        .previewImage(true)// 是否可预览图片
                                        .previewVideo(true)// 是否可预览视频
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .enableCrop(false)// 是否裁剪 true or false
                                        .compress(true)// 是否压缩 true or false
                                        .synOrAsy(true)//同步true或异步false 压缩
                                        .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                                        .isGif(mingif)// 是否显示gif图片
                                        .openClickSound(false)// 是否开启点击声音,true or false
                                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                        .forResult(188);
                            }


                        } else {
                            // Denied: shows a permissions dialog whose button opens the app's
                            // system settings page.
                            Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.phone_permission), mContext.getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtils.launchAppDetailsSettings(mContext);
                                }
                            });
                            DialogUtils.show(mContext, dialog);
                        }
                    }
                });
    }
}
