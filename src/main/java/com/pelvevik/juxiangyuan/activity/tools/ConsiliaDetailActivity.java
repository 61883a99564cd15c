/*
 * Shows one consilia record, fetched by id, and lets the user edit or delete it. The id from the
 * launching Intent drives an info request. Its 1407 response fills the text views, keeps the
 * patient and prescription image strings, and splits each string into a three-column image grid.
 * The add button opens a popup whose two options are handled by this activity's own onClick: one
 * sends a delete request, whose 1409 response closes the screen; the other opens
 * AddConsiliaActivity with the loaded fields. Every response path dismisses the loading dialog
 * shown in initView.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ConsiliaImageAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ConsiliaBean;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class ConsiliaDetailActivity extends BaseActivity implements View.OnClickListener {
    private ConsiliaBean consiliaBean;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.re_image)
    MyRecyclerView re_image;
    @BindView(R.id.re_images)
    MyRecyclerView re_images;
    /**
     * Image entries for the patient grid; beanList1 holds the entries for the prescription grid.
     * Both lists are appended to on every 1407 response and are never cleared.
     */
    private List<LetterBean> beanList = new ArrayList<>();
    private List<LetterBean> beanList1 = new ArrayList<>();
    private ConsiliaImageAdapter imageAdapter;
    private ConsiliaImageAdapter adapter;
    private String id;
    private RxPermissions rxPermissions;
    private View dialog;
    private PopupDialogB popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consilia_detail);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // The launching Intent must carry an extras Bundle with this id, because the id is sent
        // with both the info request and the delete request.
        id = getIntent().getExtras().getString("id");
        initListener();
        rxPermissions = new RxPermissions(this);
    }

    private void initListener() {
        iv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        QRequest.setCaseInfo(Utils.getUToken(mContext), id, callback);
    }

    /**
     * These fields are filled by getDetail and onSuccess and later copied into the edit Bundle, so
     * editing carries the values from the most recently loaded response.
     */
    private List<String> list = new ArrayList<>(), list1 = new ArrayList<>();
    private String name, age, sex, phone, content, classId, className;
    private String image, imageString;

    private void getDetail(ConsiliaBean consiliaBean) {
        name = consiliaBean.getPatientName();
        age = consiliaBean.getPatientAge();
        sex = consiliaBean.getPatientSex();
        phone = consiliaBean.getPatientPhone();
        content = consiliaBean.getPatientDes();
        classId = consiliaBean.getCaseDepartmentEntity().getId();
        className = consiliaBean.getCaseDepartmentEntity().getName();
        tv_class.setText(className);
        tv_name.setText(consiliaBean.getPatientName());
        tv_age.setText(consiliaBean.getPatientAge() + "岁");
        tv_phone.setText(consiliaBean.getPatientPhone());
        // Only the exact string "0" shows 男; any other value, including null, shows 女.
        if ("0".equals(consiliaBean.getPatientSex())) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        tv_time.setText("修改时间：" + consiliaBean.getUpdateTime());
        tv_content.setText(consiliaBean.getPatientDes());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // A fresh dialog view is inflated on each tap. The activity itself listens to the
                // dialog's two options, so those taps arrive in the tv_album and tv_scan cases
                // below.
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                TextView scanTxt = (TextView) dialog.findViewById(R.id.tv_scan);
                TextView albumTxt = (TextView) dialog.findViewById(R.id.tv_album);
                scanTxt.setText("编辑");
                albumTxt.setText("删除医案");
                scanTxt.setOnClickListener(this);
                albumTxt.setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Dismissing and dropping the previous popup keeps at most one popup open when the
                // button is tapped again.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(ConsiliaDetailActivity.this, dialog);
                popupDialog.show();
                break;
            case R.id.tv_album:
                // This case only sends the request. The screen closes when the 1409 response
                // arrives; a failure just shows the error and leaves the screen open.
                QRequest.setDeleteCase(Utils.getUToken(mContext), id, callback);
                break;
            case R.id.tv_scan:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                bundle.putString("patientAge", age);
                bundle.putString("patientSex", sex);
                bundle.putString("content", content);
                bundle.putString("patientPhone", phone);
                // The patient image string goes under "images" and the prescription string under
                // "patientImages". Each is passed as the raw comma-joined text from the response,
                // not as the split lists.
                bundle.putString("images", image);
                bundle.putString("patientImages", imageString);
                bundle.putString("clazzId", classId);
                bundle.putString("typeName", className);
                bundle.putString("type", "1");
                startActivity(AddConsiliaActivity.class, bundle);
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String jsonData, int requestID) throws JSONException {
        // The loading dialog is dismissed for every request id, including ids not handled below.
        dismissLoadingDialg();
        switch (requestID) {
            // case info loaded
            case 1407:
                consiliaBean = getGson().fromJson(jsonData, ConsiliaBean.class);
                image = consiliaBean.getPatientImages();
                imageString = consiliaBean.getPrescriptionImages();
                getDetail(consiliaBean);
                // A null or empty image field skips splitting.
                if (consiliaBean.getPatientImages() != null && !"".equals(consiliaBean.getPatientImages())) {
                    // split drops trailing empty strings, so "a.jpg,b.jpg," gives two entries,
                    // while ",a.jpg" keeps an empty first entry.
                    list = Arrays.asList(consiliaBean.getPatientImages().split(","));
                    for (String s : list) {
                        LetterBean bean = new LetterBean(s);
                        beanList.add(bean);
                    }
                }
                if (consiliaBean.getPrescriptionImages() != null && !"".equals(consiliaBean.getPrescriptionImages())) {
                    list1 = Arrays.asList(consiliaBean.getPrescriptionImages().split(","));
                    for (String s : list1) {
                        LetterBean bean = new LetterBean(s);
                        beanList1.add(bean);
                    }
                }
                // Both adapters and their three-column layout managers are rebuilt on every 1407
                // response. For example, seven images fill rows of 3, 3 and 1.
                imageAdapter = new ConsiliaImageAdapter(R.layout.item_consilia_image, beanList);
                imageAdapter.openLoadAnimation();
                re_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_image.setAdapter(imageAdapter);
                adapter = new ConsiliaImageAdapter(R.layout.item_consilia_image, beanList1);
                adapter.openLoadAnimation();
                re_images.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_images.setAdapter(adapter);

                break;
            // case deleted
            case 1409:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String errorInfo, String errorCode, int requestID) throws JSONException {
        showError(errorInfo);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int requestID) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
