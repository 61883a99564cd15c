/*
 * Shows one doctor profile: cover image, title, subtitle, description, like count and a column of
 * poster images. initData takes the DoctorFengCai passed under "type". If that record has no title
 * it is treated as incomplete and the full record is fetched by id; otherwise it is shown
 * directly. Both paths end in showDoctor, which fills every view and falls back to empty text or
 * "0" for missing values. Errors only show a message.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.DoctorFengCai;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 医者风采详情：显示传来的医者 "type"（DoctorFengCai）的标题、归属、介绍、宣传海报和点赞数。
 * 横幅（goToType 23）只带来 id，其余内容由详情接口（getDoctorInfo 1780）补全。
 */
public class DoctorDetailActivity extends BaseActivity {

    TopTitleView topTitleView;
    ImageView iv_cover;
    TextView tv_title;
    TextView tv_subtitle;
    TextView tv_des;
    TextView tv_praise;
    LinearLayout ll_images;

    private DoctorFengCai doctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        iv_cover = findViewById(R.id.iv_cover);
        tv_title = findViewById(R.id.tv_title);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        tv_des = findViewById(R.id.tv_des);
        tv_praise = findViewById(R.id.tv_praise);
        ll_images = findViewById(R.id.ll_images);
        topTitleView.setTitle("医者风采");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // The instanceof check skips missing extras and values of another type, which leaves
        // doctor null and the page empty.
        if (extras != null && extras.getSerializable("type") instanceof DoctorFengCai) {
            doctor = (DoctorFengCai) extras.getSerializable("type");
        }
        // An empty title marks a record that must be loaded. A null doctor sends no request.
        if (doctor != null && TextUtils.isEmpty(doctor.title)) {
            QRequest.getDoctorInfo(Utils.getUToken(this), doctor.id, callback);
        } else if (doctor != null) {
            showDoctor(doctor);
        }
    }

    /**
     * Called with either the passed record or the parsed response, so any field may be null.
     */
    private void showDoctor(DoctorFengCai bean) {
        if (!TextUtils.isEmpty(bean.img)) {
            GlideLoader.setImage(this, "http://pic.image-host.example/" + bean.img, iv_cover);
        }
        tv_title.setText(bean.title == null ? "" : bean.title);
        // Subtitle falls back to name, then to empty text: with subtitle null and name "A", the
        // view shows "A".
        tv_subtitle.setText(bean.subtitle == null ? (bean.name == null ? "" : bean.name) : bean.subtitle);
        tv_des.setText(bean.des == null ? "" : bean.des);
        tv_praise.setText((TextUtils.isEmpty(bean.praiseNum) ? "0" : bean.praiseNum) + " 赞");
        // The view is selected only when isPraise is exactly "1".
        tv_praise.setSelected("1".equals(bean.isPraise));
        // Old children are removed first, so a second call replaces the posters instead of
        // stacking them.
        ll_images.removeAllViews();
        // The hbimgs list takes precedence. The single hbimg is used only when the list is null,
        // so an empty list shows no posters at all.
        if (bean.hbimgs != null) {
            for (String img : bean.hbimgs) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                GlideLoader.setImage(this, "http://pic.image-host.example/" + img, imageView);
                ll_images.addView(imageView);
            }
        } else if (!TextUtils.isEmpty(bean.hbimg)) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            GlideLoader.setImage(this, "http://pic.image-host.example/" + bean.hbimg, imageView);
            ll_images.addView(imageView);
        }
        // The container is hidden when neither source produced an image.
        ll_images.setVisibility(ll_images.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The whole response body is parsed as one DoctorFengCai, without checking the request
        // code.
        showDoctor(getGson().fromJson(result, DoctorFengCai.class));
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
