/*
 * Collects a patient case (name, age, condition text, phone, sex, category and two groups of up to
 * six images) and either saves it as new or, when the intent's type extra is "1", pre-fills the
 * form from the intent extras and updates the existing case by id. Category choices come from a
 * list request sent in initData and answered with code 1178, and the category picker dialog is
 * built from them. Picking images for either group sends one upload-credential request per image
 * (code 1158), and onSuccess stores each reply in that group's parallel lists. On submit,
 * checkText validates the fields, then upLoad sends each picked file with its stored credentials,
 * joins the returned names with commas and passes both strings to the save or update request. A
 * reply of 1219 or 1138 closes the screen, and the shared field imgType decides which group a
 * picker result and each credential reply belong to.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.GridImageAdapterMaster;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.HotBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.OssUtiles;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.FullyGridLayoutManager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建病例
 */
public class AddConsiliaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated content of the category picker, rebuilt on every tap of tv_class; popupDialog holds
     * the dialog that shows it so a previous one can be dismissed first.
     */
    private View dialog;
    private PopupDialogB popupDialog;
    /**
     * adapter drives the first grid (selectList) and imageAdapter the second (selectListMedia);
     * both cap at six items and share the same picker options.
     */
    private GridImageAdapterMaster adapter;
    private GridImageAdapterMaster imageAdapter;
    @BindView(R.id.recycler)
    MyRecyclerView recycler;
    @BindView(R.id.recycler_new)
    MyRecyclerView recycler_new;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_add_new)
    LinearLayout ll_add_new;
    /**
     * Local file paths of the latest pick for each group, in pick order, so imagePath[i] is the
     * file uploaded with the i-th stored key of the first group and imagePathStrings[i] with the
     * second group's.
     */
    private String[] imagePath;
    private String[] imagePathStrings;
    /**
     * Media shown in the two grids: remote items built from the extras in edit mode, or the result
     * of the last pick, which replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListMedia = new ArrayList<>();
    /**
     * Restricts both pickers to images; the grid click handlers also preview only items whose mime
     * type resolves to TYPE_IMAGE.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Scratch lists: in initData they hold the split names from the extras, and in upLoad they
     * collect the names returned for each uploaded file.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> list1 = new ArrayList<>();
    /**
     * Comma-joined object names actually sent with the save or update request, rebuilt on each
     * submit.
     */
    private String images = "";
    private String imagesString = "";
    /**
     * Parallel lists for the first group, filled one entry per 1158 reply: key.get(i),
     * keyId.get(i), keySecret.get(i) and token.get(i) together form the credentials for one file.
     */
    private List<String> key = new ArrayList<>();
    private List<String> keyId = new ArrayList<>();
    private List<String> keySecret = new ArrayList<>();
    private List<String> token = new ArrayList<>();
    /**
     * Second-group counterparts of key, keyId, keySecret and token, filled when imgType is 1.
     */
    private List<String> key1 = new ArrayList<>();
    private List<String> keyId1 = new ArrayList<>();
    private List<String> keySecret1 = new ArrayList<>();
    private List<String> token1 = new ArrayList<>();
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sex)
    TextView et_sex;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_male)
    TextView tv_male;
    @BindView(R.id.tv_female)
    TextView tv_female;
    @BindView(R.id.tv_class)
    TextView tv_class;
    /**
     * "0" stands for male (男) and "1" for female (女); the value is sent as-is with the case.
     */
    private String sex = "0";
    /**
     * 0 targets the first image group and 1 the second; it is set whenever a picker opens and read
     * both by onActivityResult and by each 1158 reply.
     */
    private int imgType = 0;
    /**
     * Values read from the intent extras; classId is later replaced by whatever the category
     * picker confirms.
     */
    private String id, name, age, classId, className;
    private String content;
    private String phone;
    /**
     * Comma-separated object names of the case's existing images, from the extras; upLoad falls
     * back to them when no new files were picked for a group.
     */
    private String image = "";
    private String imageString = "";
    private String index;
    /**
     * Category options, replaced as a whole by the 1178 reply; empty until that reply arrives.
     */
    private List<HotBean> bean = new ArrayList<>();
    User user = YiApplication.getApplication().getUserInfo();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_consilia_activity);

    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry an extras bundle; a key that is absent leaves its
        // field null.
        id = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        age = getIntent().getExtras().getString("patientAge");
        sex = getIntent().getExtras().getString("patientSex");
        content = getIntent().getExtras().getString("content");
        phone = getIntent().getExtras().getString("patientPhone");
        image = getIntent().getExtras().getString("images");
        imageString = getIntent().getExtras().getString("patientImages");
        type = getIntent().getExtras().getString("type");
        classId = getIntent().getExtras().getString("clazzId");
        className = getIntent().getExtras().getString("typeName");
        getCustomTitle().setCustomTitle("新增医案", true, null).setBackgroundColor(R.color.color_white);
        // On API 21 and up, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to
        // take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            // 状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
        // Age is checked on each edit only to show a hint; input is never blocked, and checkText
        // later tests only that the field is not empty.
        et_age.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Accepts 0 through 100 with no leading zero: "7" matches \d, "45" matches
                // [1-9]\d, "100" matches the first branch, while "045" and "101" fail.
                Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                Matcher m = p.matcher(s.toString());
                // An empty field counts as valid, so clearing the box raises no toast.
                if (m.find() || "".equals(s.toString())) {
                    System.out.print("OK!");
                } else {
                    ToastUtils.s(mContext, "请输入范围在1-100之间的整数");
                }
            }

            @Override

            public void afterTextChanged(Editable s) {

            }
        });
        // A missing patientSex extra falls back to "0" (male).
        if (sex == null) {
            sex = "0";
        }

    }

    @Override
    protected void initData() {
        // Asks for the category list; its reply arrives in onSuccess with code 1178 and fills
        // bean.
        QRequest.getList(Utils.getUToken(mContext), callback);
        // Edit mode only: the form and both image grids are pre-filled from the extras read in
        // initView.
        if ("1".equals(type)) {
            et_name.setText(name);
            et_age.setText(age);
            et_contact.setText(content);
            et_phone.setText(phone);
            tv_class.setText(className);
            // Any sex value other than "0" is shown as female and normalised to "1"; the drawables
            // mark the chosen option with zhengxu and the other with daoxu.
            if ("0".equals(sex)) {
                et_sex.setText("男");
                sex = "0";
                tv_male.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                tv_female.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                tv_male.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                tv_female.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
            } else {
                et_sex.setText("女");
                sex = "1";
                tv_male.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                tv_female.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                tv_male.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                tv_female.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
            }
            // image is a comma-separated list of object names. Each one is prefixed with the image
            // host so it can be shown and previewed as a remote LocalMedia.
            if (image != null && !"".equals(image)){
                // Example: "a.jpg,b.jpg" splits into two names, each becoming one remote
                // LocalMedia in selectList.
                list = new ArrayList<>(Arrays.asList(image.split(",")));
                for (String url : list) {
                    LocalMedia localMedia = new LocalMedia("http://images.clinic.example/" + url, 0, 0, "1");
                    selectList.add(localMedia);
                }
                // The scratch list is emptied once its items are copied, since upLoad reuses it to
                // collect names.
                list.clear();
            }
            if (imageString != null && !"".equals(imageString)){
                list1 = new ArrayList<>(Arrays.asList(imageString.split(",")));
                for (String url : list1) {
                    LocalMedia localMedia = new LocalMedia("http://images.clinic.example/" + url, 0, 0, "1");
                    selectListMedia.add(localMedia);
                }
                list1.clear();
            }

        }

        // Set before the adapters and pickers are built, since both read themeId.
        themeId = R.style.picture_default_style;
        /*病例图片*/
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // Both grids take onAddPicClickListener variants, so tapping the add cell opens the picker
        // for that grid's own group.
        adapter = new GridImageAdapterMaster(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes selectList, which is the same list the adapter shows, so
                // preview opens at the tapped image.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    // Only images are previewed; any other mime type falls through and the tap
                    // does nothing.
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(AddConsiliaActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
        /*影像图片*/
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycler_new.setLayoutManager(manager1);
        imageAdapter = new GridImageAdapterMaster(mContext, onAddPicClickListener1);
        imageAdapter.setList(selectListMedia);
        imageAdapter.setSelectMax(6);
        recycler_new.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (selectListMedia.size() > 0) {
                    LocalMedia media = selectListMedia.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(AddConsiliaActivity.this).themeStyle(themeId).openExternalPreview(position, selectListMedia);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Opens the picker for the first group with up to six images, camera and compression on, and
     * the current selectList preselected, so the returned list is the complete new selection.
     */
    private GridImageAdapterMaster.onAddPicClickListener onAddPicClickListener = new GridImageAdapterMaster.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            imgType = 0;
            PictureSelector.create(AddConsiliaActivity.this).openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine()).theme(themeId).maxSelectNum(6).minSelectNum(1)
                    .imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE).previewImage(true)
                    .previewVideo(true).enablePreviewAudio(false).isCamera(true).isZoomAnim(true)
                    .enableCrop(false).compress(true).synOrAsy(true).glideOverride(200, 200).hideBottomControls(false)
                    .isGif(true).openClickSound(false).selectionMedia(selectList).minimumCompressSize(100)
                    .forResult(188);
        }
    };
    /**
     * Same picker setup as the first group, but it preselects selectListMedia and sets imgType to
     * 1, so the result and its credential replies go to the second group.
     */
    private GridImageAdapterMaster.onAddPicClickListener onAddPicClickListener1 = new GridImageAdapterMaster.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            imgType = 1;
            PictureSelector.create(AddConsiliaActivity.this).openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine()).theme(themeId).maxSelectNum(6).minSelectNum(1)
                    .imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE).previewImage(true)
                    .previewVideo(true).enablePreviewAudio(false).isCamera(true).isZoomAnim(true)
                    .enableCrop(false).compress(true).synOrAsy(true).glideOverride(200, 200).hideBottomControls(false)
                    .isGif(true).openClickSound(false).selectionMedia(selectListMedia).minimumCompressSize(100)
                    .forResult(188);
        }
    };

    /**
     * Routes the add rows, submit button, sex options and category row to onClick.
     */
    private void initListener() {
        ll_add.setOnClickListener(this);
        ll_add_new.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_female.setOnClickListener(this);
        tv_male.setOnClickListener(this);
        tv_class.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting imgType here repeats what the listener itself does; either way it is set
            // before the picker opens.
            case R.id.ll_add://病例图片
                imgType = 0;
                onAddPicClickListener.onAddPicClick();
                break;
            case R.id.ll_add_new://影像图片
                imgType = 1;
                onAddPicClickListener1.onAddPicClick();
                break;
            // Upload and submission start only after every field check passes.
            case R.id.btn_submit:
                if (checkText()) {
                    upLoad();
                }
                break;
            // Female and male taps update the shown text, the sex code and which option carries
            // the zhengxu marker.
            case R.id.tv_female:
                et_sex.setText("女");
                sex = "1";
                tv_male.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                tv_female.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                tv_male.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                tv_female.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                break;
            case R.id.tv_male:
                et_sex.setText("男");
                sex = "0";
                tv_male.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                tv_female.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                tv_male.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                tv_female.setCompoundDrawablePadding(Utils.dpToPx(9, mContext));
                break;
            case R.id.tv_class:
                // Opening the picker resets classId and className to the first category before any
                // choice is made; cancelling (tv_scan) puts back the ones shown. bean is filled
                // only by the 1178 response to the getList call in initData; until it has arrived
                // with entries, the picker does not open.
                if (bean == null || bean.isEmpty()) {
                    break;
                }
                final String shownId = classId, shownName = className;
                // The picker starts on the first category, matching setSeletion(0) below.
                classId = bean.get(0).getId();
                className = bean.get(0).getName();
                dialog = getLayoutInflater().inflate(R.layout.dialog_list, null);
                TextView tv_scan = (TextView) dialog.findViewById(R.id.tv_scan);
                TextView tv_album = (TextView) dialog.findViewById(R.id.tv_album);
                TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                tv_name.setText(className);
                WheelView id_class = (WheelView) dialog.findViewById(R.id.id_class);
                tv_scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        classId = shownId;
                        className = shownName;
                        popupDialog.dismiss();
                    }
                });
                // Confirming copies the name to tv_class; classId needs no write here because
                // onSelected already set it as the wheel moved.
                tv_album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_class.setText(className);
                        popupDialog.dismiss();
                    }
                });
                // Items go in before the selection is set, since the selection indexes the list
                // just given.
                id_class.setOffset(2);
                // 先设置数据，再设置默认选中项
                id_class.setItems(bean);
                id_class.setSeletion(0);
                id_class.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, HotBean item) {
                        classId = item.getId();
                        className = item.getName();
                        tv_name.setText(className);
                    }
                });
                // Any dialog left from an earlier tap is dismissed before a new one replaces it.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches replies by request code: 1138 and 1219 end the screen after update or save, 1158
     * stores upload credentials and 1178 loads categories.
     */
    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1138:
                T.showShort(mContext, "已更新");
                finish();
                break;
            case 1158:
                // The reply carries stsResponse and ossCallback as nested JSON strings, so each is
                // parsed again into its own object.
                JSONObject json = new JSONObject(data);
                JSONObject jsonobject = new JSONObject(json.optString("stsResponse"));
                JSONObject call = new JSONObject(json.optString("ossCallback"));
                // The reply is filed under whichever group imgType names when it arrives; endpoint
                // and bucket name are overwritten each time, so the last reply's values are used
                // for every file of that group.
                if (imgType == 0) {
                    endpoint = jsonobject.optString("endpoint");
                    bucketName = json.optString("bucketName");
                    key.add(json.optString("objectKey"));
                    keyId.add(jsonobject.optString("accessKeyId"));
                    keySecret.add(jsonobject.optString("accessKeySecret"));
                    token.add(jsonobject.optString("securityToken"));
                } else {
                    endpoint1 = jsonobject.optString("endpoint");
                    bucketName1 = json.optString("bucketName");
                    key1.add(json.optString("objectKey"));
                    keyId1.add(jsonobject.optString("accessKeyId"));
                    keySecret1.add(jsonobject.optString("accessKeySecret"));
                    token1.add(jsonobject.optString("securityToken"));
                }
                break;
            case 1178:
                // Replaces the whole category list, so the picker always shows the latest reply.
                bean = getGson().fromJson(data, new TypeToken<List<HotBean>>() {
                }.getType());
                break;
            case 1219:
                T.showShort(mContext, "提交成功");
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Endpoint and bucket for the first group and, with suffix 1, the second, taken from the
     * latest 1158 reply of each group.
     */
    private String endpoint = "";
    private String bucketName = "";
    private String endpoint1 = "";
    private String bucketName1 = "";

    /**
     * Builds the two comma-joined name strings and sends the case; with type "1" it updates the
     * case by id, otherwise it saves a new one.
     */
    private void upLoad() {
        // Clearing first keeps a repeated submit from appending to names built by an earlier
        // attempt.
        images = "";
        imagesString = "";
        list.clear();
        list1.clear();
        // key.size() is used as the loop bound over imagePath, so the two must line up. Picking
        // again clears the old keys before the new ones are requested.
        if (key.size() != 0) {
            for (int i = 0; i < key.size(); i++) {
                String s = OssUtiles.upLoad(mContext, endpoint, bucketName, key.get(i), keyId.get(i), keySecret.get(i), token.get(i), imagePath[i]);
                list.add(s);
            }
            // Example: returned names "a.jpg" and "b.jpg" build "a.jpg,b.jpg,", and cutting at the
            // last comma leaves "a.jpg,b.jpg".
            for (String s : list) {
                images += s + ",";
            }
            // images is reset at the start of each submit, so it holds only this submit's names.
            images = images.substring(0, images.lastIndexOf(","));
        } else {
            // With no new picks the group keeps the names from the extras, or sends an empty
            // string when there were none.
            if (image==null)
                images = "";
            else
                images = image;
        }
        // Same upload and join as above, for the second group with its own credentials and paths.
        if (key1.size() != 0) {
            for (int i = 0; i < key1.size(); i++) {
                String s = OssUtiles.upLoad(mContext, endpoint1, bucketName1, key1.get(i), keyId1.get(i), keySecret1.get(i), token1.get(i), imagePathStrings[i]);
                list1.add(s);
            }
            for (String s : list1) {
                imagesString += s + ",";
            }
            imagesString = imagesString.substring(0, imagesString.lastIndexOf(","));
        } else {
            if (imageString==null)
                imagesString = "";
            else
                imagesString = imageString;
        }
        // classId is either the clazzId extra or the category last confirmed or chosen in the
        // picker.
        if ("1".equals(type)) {
            QRequest.setUpdateCase(Utils.getUToken(mContext), id, et_age.getText().toString(), et_contact.getText().toString(), images, et_name.getText().toString(), et_phone.getText().toString(), sex, classId, imagesString, callback);
        } else {
            QRequest.setSaveCase(Utils.getUToken(mContext), et_age.getText().toString(), et_contact.getText().toString(), images, et_name.getText().toString(), et_phone.getText().toString(), sex, classId, imagesString, callback);
        }

    }

    /**
     * Checks run in order and stop at the first failure with its own toast; the locals shadow the
     * fields of the same names and leave them unchanged.
     */
    private boolean checkText() {
        String name = et_name.getText().toString().trim();
        String age = et_age.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String sex = et_sex.getText().toString().trim();
        if (name.isEmpty()) {
            T.showShort(mContext, "请输入患者姓名");
            return false;
        } else if (age.isEmpty()) {
            T.showShort(mContext, "请输入患者年龄");
            return false;
        } else if (contact.isEmpty()) {
            T.showShort(mContext, "请输入患者病情");
            return false;
        } else if (phone.isEmpty()) {
            T.showShort(mContext, "请输入患者手机号");
            return false;
        } else if (!phone.isEmpty() && !StringUtils.isPhone(phone)) {
            T.showShort(mContext, "请输入正确的手机号");
            return false;
        } else if (sex.isEmpty()) {
            T.showShort(mContext, "请输入患者性别");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any failed reply shows its data, whatever the request code.
     */
    @Override
    public void onFailure(String data, String errorMsg, int requestCode) throws JSONException {
        showError(data);
    }

    @Override
    public void onNetError(int requestCode) {

        showNetError();
    }

    /**
     * A result replaces the chosen group's list and shows it, then clears that group's stored
     * credentials and requests new ones, one per picked file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers start with request code 188. imgType, set when either picker opens, is the
        // only thing that tells which group the result belongs to.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // imgType 0 routes the result to the case images, any other value to the second group.
            if (imgType == 0) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // The adapter is given the new list object, since obtainMultipleResult returns a
                // fresh list rather than changing the old one.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                // Sized to the new selection so each index matches one picked item.
                imagePath = new String[selectList.size()];
                // Old credentials are dropped before new requests go out, so the replies fill the
                // lists from index 0 in the order they arrive.
                key.clear();
                keyId.clear();
                keySecret.clear();
                token.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getPath().contains("content://")) {
                        imagePath[i] = CommonUtil.getRealPathFromURI(this, selectList.get(i).getPath());
                    } else {
                        imagePath[i] = selectList.get(i).getPath();
                    }
                    // Each request is answered in onSuccess with code 1158, adding one entry to
                    // this group's credential lists.
                    QRequest.upLoad(Utils.getUToken(mContext), imagePath[i], callback);
                }
            } else {
                // 图片选择结果回调
                selectListMedia = PictureSelector.obtainMultipleResult(data);
                // Second-group counterpart: replaces selectListMedia, refreshes its grid and
                // rebuilds imagePathStrings and the key1 lists the same way.
                imageAdapter.setList(selectListMedia);
                imageAdapter.notifyDataSetChanged();
                imagePathStrings = new String[selectListMedia.size()];
                key1.clear();
                keyId1.clear();
                keySecret1.clear();
                token1.clear();
                for (int i = 0; i < selectListMedia.size(); i++) {
                    if (selectListMedia.get(i).getPath().contains("content://")) {
                        imagePathStrings[i] = CommonUtil.getRealPathFromURI(this, selectListMedia.get(i).getPath());
                    } else {
                        imagePathStrings[i] = selectListMedia.get(i).getPath();
                    }
                    QRequest.upLoad(Utils.getUToken(mContext), imagePathStrings[i], callback);
                }
            }
        }
    }

    /**
     * Applies the base immersion setup, then sets the navigation bar to black.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
