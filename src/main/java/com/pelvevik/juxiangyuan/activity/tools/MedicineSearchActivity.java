/*
 * Lets the user browse medicine entries by initial letter or find them by keyword, and opens a
 * detail screen for a chosen entry. initData fills the letter list and requests the first letter.
 * Letter taps, the search button and the Enter key each set type and then call
 * QRequest.setMedicineSearch with either a letter or a keyword. When a response arrives, onSuccess
 * reads type to decide which list to rebuild, while ll_medicine and ll_search are toggled so only
 * one list shows. Tapping any result passes that entry's id to MedicineDetailActivity.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.LetterAdapter;
import com.pelvevik.juxiangyuan.adapter.MedicineSearchAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.bean.MedicineSearchBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MedicineSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    @BindView(R.id.rv_medicine)
    MyRecyclerView rv_medicine;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The index offers 23 letters, A to Z without I, U and V. initData turns them into LetterBeans
     * in this order, so list positions match array indexes.
     */
    String[] TITLE = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    private LetterAdapter letterAdapter;
    /**
     * Filled only in initData; both the first request and the letter-tap handler read letters from
     * it by position.
     */
    private List<LetterBean> beanList = new ArrayList<>();
    private MedicineSearchAdapter adapter, searchAdapter;
    /**
     * beans backs the keyword results shown in re_search, and searchBeans backs the letter results
     * shown in rv_medicine. Each is replaced wholesale by the next matching response.
     */
    private List<MedicineSearchBean> beans, searchBeans;
    private long mTimeStampFirst = 0;//上次按下回车键时的时间戳
    /**
     * 0 selects the letter list and 1 the keyword search. It is set before each request but read
     * in onSuccess, so the mode current when the response arrives decides where the results go.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_search);
    }

    @Override
    protected void initView() {
        // Shown only here, but every response path (success, failure, network error) dismisses it.
        showLoadingDialog("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the window draw the status bar background
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            // Dark status bar icons and text stay readable against the white status bar color set
            // just above.
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
        et_search.setHint("搜索想要了解的中药");
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // Enter presses in the search field go through onKey, which repeats the same search steps
        // as the tv_search click.
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // One LetterBean per TITLE entry, keeping TITLE's order.
        for (int i = 0; i < TITLE.length; i++) {
            LetterBean bean = new LetterBean(TITLE[i]);
            beanList.add(bean);
        }
        // Loads the first letter ("A") with an empty keyword before the adapter exists. Since type
        // is still 0, that response fills rv_medicine.
        QRequest.setMedicineSearch(Utils.getUToken(mContext), "", beanList.get(0).getName(), callback);

        letterAdapter = new LetterAdapter(R.layout.item_letter, beanList);
        letterAdapter.openLoadAnimation();
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a letter marks it as selected, switches back to the letter list and
                // loads it.
                letterAdapter.changeSelected(position);
                type = 0;
                ll_search.setVisibility(View.GONE);
                ll_medicine.setVisibility(View.VISIBLE);
                QRequest.setMedicineSearch(Utils.getUToken(mContext), "", beanList.get(position).getName(), callback);
            }
        });
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_letter.setLayoutManager(manager);
        rv_letter.setAdapter(letterAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty field shows a toast and sends nothing, leaving type and visibility
                // unchanged. A field of only spaces counts as non-empty and is sent.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type = 1;
                    // The keyword goes in the second argument with an empty letter, the reverse of
                    // the letter requests.
                    QRequest.setMedicineSearch(Utils.getUToken(mContext), et_search.getText().toString(), "", callback);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        dismissLoadingDialg();
        // 1209 is the only response id acted on; for any other id, the method just closes the
        // loading dialog.
        if (id == 1209) {
            if (type == 0) {
                // Every letter response builds a fresh adapter, listener and layout manager
                // instead of updating the previous adapter's data.
                searchBeans = getGson().fromJson(result, new TypeToken<List<MedicineSearchBean>>() {
                }.getType());
                searchAdapter = new MedicineSearchAdapter(R.layout.item_medicine_search, searchBeans);
                searchAdapter.openLoadAnimation();
                searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // searchBeans is read at tap time, so the position is resolved against the
                        // list from the latest letter response.
                        bundle.putString("id", searchBeans.get(position).getId());
                        startActivity(MedicineDetailActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_medicine.setLayoutManager(manager);
                rv_medicine.setAdapter(searchAdapter);
            } else {
                beans = getGson().fromJson(result, new TypeToken<List<MedicineSearchBean>>() {
                }.getType());
                // An empty result shows a count of 0 plus a prompt to try another keyword; for
                // example, 3 results show only the count in brackets, (3).
                if (beans.size() == 0) {
                    tv_result.setText("共搜索到(" + 0 + ")个结果" + "，请更换关键词搜索");
                } else {
                    tv_result.setText("共搜索到(" + beans.size() + ")个结果");
                }

                adapter = new MedicineSearchAdapter(R.layout.item_medicine_search, beans);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // beans is read at tap time, so the position is resolved against the
                        // latest keyword results.
                        bundle.putString("id", beans.get(position).getId());
                        startActivity(MedicineDetailActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                re_search.setLayoutManager(manager);
                re_search.setAdapter(adapter);
            }
        }
    }


    @Override
    public void onFailure(String message, String code, int id) throws JSONException {
        showError(message);
        dismissLoadingDialg();
        // Besides the error message, a code of "1" also calls StartActivityUtils.startA with this
        // activity.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }


    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Reapplies a white status bar with dark font and a black navigation bar through
        // ImmersionBar, on top of the base setup.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so one press arrives here twice (down and
        // up). For example, a down at 1000 ms searches and records 1000; an up at 1100 ms is 100
        // ms later, within the window, and is ignored; the next press at 2000 ms (1000 ms later)
        // searches again.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden on every Enter event, including ones the time check
            // below ignores.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            /**
             * 判断时间戳有没有相离过远
             */
            long mTimeStamp = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || (mTimeStamp - mTimeStampFirst) > 800) {
                //第一次按下或距上次按下已超过800毫秒
                mTimeStampFirst = mTimeStamp;
                // The timestamp is already recorded, so an empty-field toast also opens an 800 ms
                // window that ignores further Enter events.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type = 1;
                    QRequest.setMedicineSearch(Utils.getUToken(mContext), et_search.getText().toString(), "", callback);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
            }
        }

        // Returning false leaves the event unconsumed, so the EditText still gets its default
        // Enter handling.
        return false;
    }
}
