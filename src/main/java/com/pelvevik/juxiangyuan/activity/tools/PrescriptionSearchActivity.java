/*
 * Lets the user browse prescriptions by initial letter or search them by keyword, then opens a
 * detail screen for a chosen entry. initData builds the letter list and requests results for the
 * first letter, and tapping a letter repeats the request for that letter. A non-empty keyword sent
 * from the search button or the enter key sets type to 1, swaps the medicine panel for the search
 * panel and requests keyword results. onSuccess parses each response tagged 1212 into a list and
 * uses type to decide whether it fills rv_medicine or re_search; each item click passes the item's
 * id under "id" to PrescriptionDetailActivity.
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
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The activity is itself the click and key listener, so the single onClick and onKey methods serve
 * every view registered in initListener.
 */
public class PrescriptionSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {

    /**
     * 23 letters with I, U and V absent; initData turns each into one LetterBean in this order, so
     * a list position equals an index into this array.
     */
    String[] TITLE = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    @BindView(R.id.rv_medicine)
    MyRecyclerView rv_medicine;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    private LetterAdapter letterAdapter;
    private MedicineSearchAdapter searchAdapter, adapter;
    private List<LetterBean> beanList = new ArrayList<>();
    /**
     * searchBeans backs the letter results and beans backs the keyword results; each is replaced
     * by every matching response, and item clicks read from whichever list is current at click
     * time.
     */
    private List<MedicineSearchBean> searchBeans, beans;
    /**
     * Time of the last accepted enter key in milliseconds; 0 means no enter key has been accepted
     * yet.
     */
    private long mTimeStampFirst = 0;
    /**
     * 0 sends responses to the letter list and 1 sends them to the keyword list; this class only
     * ever sets it to 1, so once a keyword search runs, later letter responses also take the
     * keyword branch.
     */
    private int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_search);
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until the first callback arrives, and each callback method
        // dismisses it.
        showLoadingDialog("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
        et_search.setHint("搜索想要了解的药方");
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        // Registers a click listener for the search button in addition to the key listener on the
        // input field.
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < TITLE.length; i++) {
            LetterBean bean = new LetterBean(TITLE[i]);
            beanList.add(bean);
        }
        // The first load sends an empty keyword with letter "A"; since type is still 0, the
        // response fills rv_medicine.
        QRequest.setPrescriptionSearch(Utils.getUToken(mContext), "", beanList.get(0).getName(), callback);

        letterAdapter = new LetterAdapter(R.layout.item_letter,beanList);
        letterAdapter.openLoadAnimation();
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped letter first, then requests that letter with an empty
                // keyword, the same request shape as the first load.
                letterAdapter.changeSelected(position);
                QRequest.setPrescriptionSearch(Utils.getUToken(mContext), "", beanList.get(position).getName(), callback);
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_letter.setLayoutManager(linearLayoutManager);
        rv_letter.setAdapter(letterAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    // type is set before the request so the response is routed to the keyword
                    // branch, and the panels switch right away without waiting for the response.
                    type=1;
                    QRequest.setPrescriptionSearch(Utils.getUToken(mContext), et_search.getText().toString(), "", callback);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        dismissLoadingDialg();
        // Responses with any other tag are ignored here apart from the dialog being dismissed.
        if (tag == 1212) {
            if(type==0) {
                searchBeans = getGson().fromJson(result, new TypeToken<List<MedicineSearchBean>>() {
                }.getType());

                // A new adapter is built on every response and replaces the previous one, so the
                // old list and its click handler are discarded.
                searchAdapter = new MedicineSearchAdapter(R.layout.item_medicine_search, searchBeans);
                searchAdapter.openLoadAnimation();
                searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",searchBeans.get(position).getId());
                        startActivity(PrescriptionDetailActivity.class,bundle);
                    }
                });

                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_medicine.setLayoutManager(linearLayoutManager);
                rv_medicine.setAdapter(searchAdapter);
            }else {
                beans = getGson().fromJson(result, new TypeToken<List<MedicineSearchBean>>() {
                }.getType());

                // The count comes from the parsed list; for example, 3 entries produce
                // "共搜索到(3)个结果", and an empty list gets the separate zero-result text.
                if(beans.size()==0){
                    tv_result.setText("共搜索到(0)个结果，请更换关键词搜索");
                }else {
                    tv_result.setText("共搜索到(" + beans.size() + ")个结果");
                }
                adapter = new MedicineSearchAdapter(R.layout.item_medicine_search, beans);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",beans.get(position).getId());
                        startActivity(PrescriptionDetailActivity.class,bundle);
                    }
                });

                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_search.setLayoutManager(linearLayoutManager);
                re_search.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(String msg, String result, int tag) throws JSONException {
        // Shows the error before dismissing the dialog; the panels and lists keep their previous
        // contents.
        showError(msg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark text and a black navigation bar; fitsSystemWindows keeps the
        // layout from drawing under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The listener receives separate events for key down and key up, so a single press of
        // enter arrives twice, and the time check below lets only the first one through.
        if(keyCode== KeyEvent.KEYCODE_ENTER){
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
            // Hides the keyboard for every enter event, including the ones the time check then
            // ignores.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            // Ignore repeated enter events within 800 ms
            long mTimeStampCurrent = System.currentTimeMillis();
            // For example, a key down at 1000 ms is accepted, the key up at 1080 ms is ignored
            // because 80 ≤ 800, and the next press at 1900 ms is accepted; the timestamp also
            // advances when the field is empty.
            if (mTimeStampFirst == 0 || (mTimeStampCurrent - mTimeStampFirst) > 800) {
                mTimeStampFirst = mTimeStampCurrent;
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type=1;
                    QRequest.setPrescriptionSearch(Utils.getUToken(mContext), et_search.getText().toString(), "", callback);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText's own enter-key handling
        // still runs.
        return false;
    }
}
