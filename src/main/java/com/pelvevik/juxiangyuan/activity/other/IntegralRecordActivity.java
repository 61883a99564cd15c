/*
 * Shows the user's points record. initData sends a score-info request with the stored user token.
 * For flag 1155, onSuccess builds the record list and fills the day, month and total labels from
 * the same reply. Failures show the server message, and error code "1" also hands off through
 * StartActivityUtils.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.IntegralRecordAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.IntegralRecordBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralRecordActivity extends BaseActivity implements View.OnClickListener {

    //积分
    @BindView(R.id.integral_today)
    TextView integral_today;
    @BindView(R.id.integral_month)
    TextView integral_month;
    @BindView(R.id.integral_total)
    TextView integral_total;
    @BindView(R.id.re_new)
    MyRecyclerView re_new;

    private List<IntegralRecordBean> integralBeans;
    private IntegralRecordAdapter integralAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
    }

    @Override
    protected void initView() {
        //顶部状态栏
        getCustomTitle().setCustomTitle("积分纪录", true, null).setBackgroundColor(R.color.color_white);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 重度字体加深状态栏内容颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        // The list and labels stay empty until the reply arrives.
        QRequest.getScoreInfo(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {

        // The reply is parsed before the flag is checked, so a body that is not a JSON object
        // throws for any flag.
        JSONObject json = new JSONObject(result);
        switch (flag) {
            case 1155:
                // Records sit two levels down: the outer "list" value is itself an object whose
                // own "list" holds the array. A missing outer key yields "", and new
                // JSONObject("") throws JSONException.
                String list = json.optString("list");
                JSONObject scor = new JSONObject(list);
                String scorlist = scor.optString("list");
                // The anonymous TypeToken subclass keeps the List<IntegralRecordBean> element type
                // available to Gson at runtime.
                integralBeans = getGson().fromJson(scorlist, new TypeToken<List<IntegralRecordBean>>() {
                }.getType());
                // A new adapter and layout manager are created on every reply, replacing any
                // earlier ones.
                integralAdapter = new IntegralRecordAdapter(R.layout.item_integral_record, integralBeans);
                integralAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.VERTICAL);
                re_new.setLayoutManager(manager);
                re_new.setAdapter(integralAdapter);

                integral_today.setText(json.optString("daySum"));
                integral_month.setText(json.optString("monthSum"));
                // The total label shows the yearSum field; optString leaves a label blank when its
                // key is missing.
                integral_total.setText(json.optString("yearSum"));
                break;
        }

    }

    @Override
    public void onFailure(String result, String errorCode, int flag) throws JSONException {
        showError(result);
        // Calling equals on the literal keeps a null errorCode from throwing.
        if("1".equals(errorCode)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int flag) {
        showNetError();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

}
