/*
 * Shows a screen of limited-time offers: a header image and a list of offer items. initData sends
 * two requests with one shared callback, and onSuccess tells them apart by request code. Code 1520
 * turns the rebate list into beans and an adapter, and tapping an item opens
 * PreferentialDetailsActivity with that item's id. Code 1121 chooses which header image to load. A
 * failure with code "1" starts the activity chosen by StartActivityUtils.startA.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.PreferentialAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.PreferentialBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferentialActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.re_preferential)
    RecyclerView re_preferential;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Assigned only when the rebate list arrives; the item click handler indexes it by position,
     * so it must stay the same list the adapter was built from.
     */
    private List<PreferentialBean> preferentialBeans;
    private PreferentialAdapter preferentialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
    }


    @Override
    protected void initView() {
        // onSuccess, onFailure and onNetError each dismiss this dialog, so the first of the two
        // responses to arrive closes it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("限时特惠",true, null)
                .setBackButton(R.drawable.ic_back)
                .setTitleTextColor(R.color.black)
                .setBackgroundColor(R.color.transparent);

    }

    @Override
    protected void initData() {
        // Both requests report to the same callback; their responses are separated in onSuccess by
        // the request code, 1121 for the header advert and 1520 for the rebate list.
        QRequest.getAdvert(Utils.getUToken(mContext),"6",callback);
        QRequest.getRebateList(Utils.getUToken(mContext),callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @Override
    public void onSuccess(String info, int requestt) throws JSONException {
        dismissLoadingDialg();
        // requestt is the request code of the response, used to pick which of the two requests
        // this data belongs to.
        switch (requestt) {

            // rebate list
            case 1520:
                // The anonymous TypeToken subclass keeps the full List<PreferentialBean> type, so
                // Gson builds PreferentialBean objects rather than generic maps.
                preferentialBeans = getGson().fromJson(info, new TypeToken<List<PreferentialBean>>() {
                }.getType());
                preferentialAdapter =new PreferentialAdapter(R.layout.item_preferential,preferentialBeans,1);
                preferentialAdapter.openLoadAnimation();
                preferentialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped item's id goes into the Bundle under the key "id" for the
                        // details screen.
                        bundle.putString("id",preferentialBeans.get(position).getId());
                        startActivity(PreferentialDetailsActivity.class,bundle);
                    }
                });

                // The layout manager and adapter are attached only after the list arrives, so the
                // RecyclerView is empty until then.
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_preferential.setLayoutManager(linearLayoutManager);
                re_preferential.setAdapter(preferentialAdapter);

                break;
            // header advert
            case 1121:
                JSONObject jsonObject = new JSONObject(info);
                // optString returns an empty string for a missing key, so type is never null and
                // the equals call below cannot fail.
                String type = jsonObject.optString("show");
                String imgUrl = jsonObject.optString("imgUrl");
                // Example: show "1" with imgUrl "a.jpg" loads the base address plus "a.jpg"; show
                // "0", or an empty imgUrl, loads the fixed default header instead.
                if (!TextUtils.isEmpty(imgUrl)&&type.equals("1")){
                    GlideLoader.setImage(mContext,"http://pic.example/"+imgUrl, R.mipmap.preferential1,iv_head);
                }else {
                    GlideLoader.setImage(mContext,"http://pic.example/config/thhb/thhb_head.jpg", R.mipmap.preferential1,iv_head);
                }
                break;
        }
    }

    @Override
    public void onFailure(String info, String code, int requestt) throws JSONException {
        dismissLoadingDialg();
        // Code "1" sends the user to the screen chosen by StartActivityUtils.startA and returns;
        // other failure codes only close the dialog.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
            return;
        }


    }

    @Override
    public void onNetError(int requestt) {
        // A network error shows the error notice and closes the loading dialog; nothing is retried
        // here.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with a dark status bar font, drawn over a transparent title bar.
        ImmersionBar.with(this).navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();

    }
}
