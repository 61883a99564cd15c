/*
 * Lists case records (医案), lets the user narrow them by department through a wheel dialog or by
 * keyword, and opens the add and detail screens. Department choices come in the 1179 reply and are
 * kept in bean with a "全部科室" entry at index 0. The chosen id is held in classId, which every
 * case-list request sends. Case lists come in the 1406 reply, which switches between the empty
 * placeholder and the scrolling list. The list is requested at start, on every resume, after a
 * department is confirmed, and when Enter is pressed in the search box.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ConsiliaAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ConsiliaBean;
import com.pelvevik.juxiangyuan.bean.HotBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WheelView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsiliaActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.re_consilia)
    MyRecyclerView re_consilia;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    @BindView(R.id.tv_null)
    TextView tv_null;
    @BindView(R.id.cv_scroll)
    ObservableScrollView cv_scroll;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_class)
    TextView tv_class;
    private ConsiliaAdapter consiliaAdapter;
    /**
     * Time of the last Enter press that was acted on; 0 lets the first press through.
     */
    private long mTimeStampFirst = 0;
    private List<ConsiliaBean> consiliaBean;
    /**
     * Kept so that a dialog still open is dismissed before a new one replaces it.
     */
    private PopupDialogB popupDialog;
    private View dialog;
    /**
     * Starts as an empty list so the tv_class tap can test isEmpty before the 1179 reply replaces
     * it.
     */
    private List<HotBean> bean = new ArrayList<>();
    /**
     * classId starts as "" and the 1179 reply gives "全部科室" the id "", so the first request and an
     * all-departments pick send the same filter; className stays null until the dialog first
     * opens.
     */
    private String classId = "", className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consilia);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        initListener();

    }

    private void initListener() {
        iv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rl_null.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_class.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests go out together, and each reply is handled by its own request code, so
        // their order does not matter.
        QRequest.getUserList(Utils.getUToken(mContext), callback);
        QRequest.setCaseList(Utils.getUToken(mContext), "", "", "", classId, callback);

    }

    @Override
    public void onClick(View view) {
        // A new Bundle on each tap; only the add branches fill it, each with type "0".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_add:
                bundle.putString("type", "0");
                startActivity(AddConsiliaActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Tapping the empty placeholder opens the same add screen as iv_add.
            case R.id.rl_null:
                bundle.putString("type", "0");
                startActivity(AddConsiliaActivity.class, bundle);
                break;
            case R.id.tv_class:
                // Opening the dialog resets the choice to "全部科室". Until 1179 has arrived the
                // list is empty and the tap does nothing.
                if (bean.isEmpty()) {
                    break;
                }
                classId = bean.get(0).getId();
                className = bean.get(0).getName();
                dialog = getLayoutInflater().inflate(R.layout.dialog_list, null);//获取自定义布局
                TextView scan = dialog.findViewById(R.id.tv_scan);
                TextView album = dialog.findViewById(R.id.tv_album);
                TextView tv_name = dialog.findViewById(R.id.tv_name);
                tv_class.setText(className);

                WheelView t = dialog.findViewById(R.id.id_class);
                scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses the dialog without sending a request, and sets classId back to
                        // "全部科室" to match the label.
                        classId = bean.get(0).getId();
                        className = bean.get(0).getName();
                        popupDialog.dismiss();
                    }
                });
                album.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_class.setText(className);
                        // Confirming shows the last wheel choice on tv_class and reloads the cases
                        // for that classId; if the wheel was not moved, that is the "全部科室" id "",
                        // an unfiltered list.
                        QRequest.setCaseList(Utils.getUToken(mContext), "", "", "", classId, callback);
                        popupDialog.dismiss();
                    }
                });
                t.setOffset(2);
                t.setItems(bean);
                // Starts on index 0 so the wheel matches the reset classId and className above.
                t.setSeletion(0);
                t.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, HotBean item) {
                        // Each wheel move writes classId and className at once, which is why the
                        // cancel handler must reset them.
                        classId = item.getId();
                        className = item.getName();
                        tv_name.setText(className);
                    }
                });
                // Dismissing the old dialog first keeps two dialogs from being open at once.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the current classId each time the screen returns, so the list is fresh
        // after coming back from the add or detail screen; the keyword argument is empty here, so
        // an earlier search result is replaced by the department list.
        QRequest.setCaseList(Utils.getUToken(mContext), "", "", "", classId, callback);

    }

    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1406:
                JSONObject object = new JSONObject(json);//将result用对象封装
                // The cases sit under the "list" key of the reply object rather than at its top
                // level.
                String str = object.optString("list");
                consiliaBean = getGson().fromJson(str, new TypeToken<List<ConsiliaBean>>() {
                }.getType());
                // An empty list shows the placeholder with 添加医案 in grey #6f6f6f and hides the
                // scroll view; a non-empty list reverses both.
                if (consiliaBean.size() == 0) {
                    rl_null.setVisibility(View.VISIBLE);
                    String str1 = String.format("去<font color=" + '\'' + "#6f6f6f" + '\'' + ">添加医案</font>吧");
                    tv_null.setText(Html.fromHtml(str1));
                    cv_scroll.setVisibility(View.GONE);
                } else {
                    rl_null.setVisibility(View.GONE);
                    cv_scroll.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for every reply, so its click listener reads consiliaBean
                // from the latest reply.
                consiliaAdapter = new ConsiliaAdapter(R.layout.item_consilia, consiliaBean);
                consiliaAdapter.openLoadAnimation();
                consiliaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", consiliaBean.get(position).getId());
                        startActivity(ConsiliaDetailActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                re_consilia.setLayoutManager(manager);
                re_consilia.setAdapter(consiliaAdapter);

                break;
            case 1179:
                bean = getGson().fromJson(json, new TypeToken<List<HotBean>>() {
                }.getType());
                // Prepends the "全部科室" entry with an empty id, so after this reply index 0 of bean
                // stands for no department filter.
                HotBean beans = new HotBean();
                beans.name = "全部科室";
                beans.id = "";
                bean.add(0, beans);
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String resultCode, int requestCode) throws JSONException {
        // A failure only reports the error and closes the loader; the list keeps what it last
        // showed.
        showError(errorMsg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int requestCode) {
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

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER: {
                //先隐藏键盘
                InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Down and up events of one Enter press both reach here; the 800 ms window keeps
                // that pair from sending two searches, so with 120 ms between them only the first
                // runs.
                long currentTimeStamp = System.currentTimeMillis();
                // ignore repeated enter presses within 800 ms
                if (mTimeStampFirst == 0 || (currentTimeStamp - mTimeStampFirst) > 800) {
                    mTimeStampFirst = currentTimeStamp;
                    if (et_search.getText().toString().isEmpty()) {
                        T.showShort(mContext, "请输入关键字");
                    } else {
                        // The keyword goes as the third string argument together with the current
                        // classId, so a search stays within the chosen department.
                        QRequest.setCaseList(Utils.getUToken(mContext), "", "", et_search.getText().toString(), classId, callback);

                    }

                }
            }
        }
        // Returns false so the EditText still handles the key itself.
        return false;
    }
}
