/*
 * Shows a list of medicine groups and, beside it, an expandable list of medicines, plus a keyword
 * search. All data comes from QRequest calls, and their replies arrive in onSuccess, which
 * branches on the request code. The 1215 reply fills rv_letter and at once asks for the medicines
 * of its first entry. The 1234 reply turns nested chapters into the expandable rv_drug list. The
 * 1148 reply fills the search results. Search starts from the search button or from the Enter key,
 * and either way ll_medicine is hidden and ll_search is shown.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.AcupointSecondAdapter;
import com.pelvevik.juxiangyuan.adapter.DrugAdapter;
import com.pelvevik.juxiangyuan.adapter.ExpandableDrugAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AcupiontSecondBean;
import com.pelvevik.juxiangyuan.bean.AcupointBean;
import com.pelvevik.juxiangyuan.bean.FirstDrugBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChineseDrugActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    @BindView(R.id.rv_drug)
    MyRecyclerView rv_drug;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    /**
     * Top-level entries from the 1215 reply; item clicks read them back by adapter position, so
     * this must stay the list given to firstAdapter.
     */
    private List<AcupiontSecondBean> firstBean;
    /**
     * Search hits from the 1148 reply, read again by position when a hit is tapped.
     */
    private List<AcupiontSecondBean> beans;
    private List<AcupointBean> secondBeans;
    private DrugAdapter firstAdapter;
    private ExpandableDrugAdapter secondAdapter;
    private AcupointSecondAdapter adapter;
    /**
     * firstDrugBean and secondBean are scratch holders reassigned inside the 1234 loop; each new
     * instance is kept in res, so nothing carries over between replies.
     */
    private FirstDrugBean firstDrugBean;
    private AcupiontSecondBean secondBean;
    /**
     * Time of the last Enter press that was acted on; 0 means none yet, which lets the first press
     * through without a time check.
     */
    private long mTimeStampFirst = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_drug);
    }

    @Override
    protected void initView() {
        // The loading dialog opened here is closed by whichever of onSuccess, onFailure or
        // onNetError runs.
        showLoadingDialog("");
        initListener();
        et_search.setHint("搜索想要了解的中药");
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only this request is sent at start; the medicine list waits for the 1215 reply, because
        // that handler needs the first entry's id.
        QRequest.setDrugFirst(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty box only shows a toast; text made only of spaces is not empty here and
                // is sent as a keyword.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    QRequest.setDrugSearch(Utils.getUToken(mContext), et_search.getText().toString(), callback);
                    // Panels swap as soon as the request is sent, so tv_result and re_search show
                    // the previous search until the 1148 reply replaces them.
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1215:
                firstBean = getGson().fromJson(json, new TypeToken<List<AcupiontSecondBean>>() {
                }.getType());
                // Loads the medicines of the first entry straight away, so this reply is expected
                // to hold at least one entry.
                QRequest.setMedicine(Utils.getUToken(mContext), firstBean.get(0).getId(), callback);
                firstAdapter = new DrugAdapter(R.layout.item_letters, firstBean);
                firstAdapter.openLoadAnimation();
                firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Highlights the tapped entry and requests its medicines; rv_drug is
                        // rebuilt when that 1234 reply arrives.
                        firstAdapter.changeSelected(position);
                        QRequest.setMedicine(Utils.getUToken(mContext), firstBean.get(position).getId(), callback);
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_letter.setLayoutManager(manager);
                rv_letter.setAdapter(firstAdapter);

                break;
            case 1234:
                secondBeans = getGson().fromJson(json, new TypeToken<List<AcupointBean>>() {
                }.getType());
                // res gets one FirstDrugBean per top-level chapter, each carrying its children as
                // sub-items, which is the shape ExpandableDrugAdapter expands.
                List<MultiItemEntity> res = new ArrayList<>();
                for (int i = 0; i < secondBeans.size(); i++) {
                    // Copies every field of the parsed AcupointBean into a FirstDrugBean so the
                    // entry can hold sub-items.
                    firstDrugBean = new FirstDrugBean(secondBeans.get(i).getId(),
                            secondBeans.get(i).getCreateTime(),
                            secondBeans.get(i).getUpdateTime(),
                            secondBeans.get(i).getDelFlag(),
                            secondBeans.get(i).getBookId(),
                            secondBeans.get(i).getChapterName(),
                            secondBeans.get(i).getIndexHtml(),
                            secondBeans.get(i).getParentId(),
                            secondBeans.get(i).getChildChapters(),
                            secondBeans.get(i).getParentName(),
                            secondBeans.get(i).getContent());
                    // Each child chapter is copied into an AcupiontSecondBean and attached as a
                    // sub-item; chapters with 4, 0 and 2 children give res 3 entries holding 6
                    // sub-items.
                    for (int j = 0; j < firstDrugBean.childChapters.size(); j++) {
                        secondBean = new AcupiontSecondBean(firstDrugBean.childChapters.get(j).getId(),
                                firstDrugBean.childChapters.get(j).getCreateTime(),
                                firstDrugBean.childChapters.get(j).getUpdateTime(),
                                firstDrugBean.childChapters.get(j).getDelFlag(),
                                firstDrugBean.childChapters.get(j).getBookId(),
                                firstDrugBean.childChapters.get(j).getChapterName(),
                                firstDrugBean.childChapters.get(j).getIndexHtml(),
                                firstDrugBean.childChapters.get(j).getParentId(),
                                firstDrugBean.childChapters.get(j).getChildChapters(),
                                firstDrugBean.childChapters.get(j).getParentName(),
                                firstDrugBean.childChapters.get(j).getContent());
                        firstDrugBean.addSubItem(secondBean);
                    }
                    res.add(firstDrugBean);
                }
                secondAdapter = new ExpandableDrugAdapter(res);

                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int type = res.get(position).getItemType();// 通过判断内容的数据类型去确定当前位置的元素是一级标题还是二级内容
                        MultiItemEntity multiItemEntity = res.get(position);
                        // Only rows of item type 1 are cast to AcupiontSecondBean and open the
                        // detail screen; other types do nothing.
                        if (type == 1) {
                            AcupiontSecondBean item = (AcupiontSecondBean) multiItemEntity;
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            bundle.putString("name", item.getChapterName());
                            bundle.putString("id", item.getId());
                            startActivity(AcupointDetailActivity.class, bundle);

                        }
                    }
                });
                WrapContentLinearLayoutManager managers = new WrapContentLinearLayoutManager(mContext);
                managers.setOrientation(LinearLayoutManager.VERTICAL);
                rv_drug.setAdapter(secondAdapter);
                rv_drug.setLayoutManager(managers);
                // Opens the group at position 0 so its medicines show without a tap.
                secondAdapter.expand(0);

                break;
            case 1148:
                beans = getGson().fromJson(json, new TypeToken<List<AcupiontSecondBean>>() {
                }.getType());
                // An empty result still builds an empty adapter below, which clears the old hits;
                // 5 hits show 共搜索到(5)个结果.
                if (beans.size() == 0) {
                    tv_result.setText("共搜索到" + "(0)" + "个结果" + "，请更换关键词搜索");
                } else {
                    tv_result.setText("共搜索到" + "(" + beans.size() + ")" + "个结果");
                }
                adapter = new AcupointSecondAdapter(R.layout.item_second, beans);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same extras as the rv_drug rows: type "2", chapter name and id.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putString("name", beans.get(position).getChapterName());
                        bundle.putString("id", beans.get(position).getId());
                        startActivity(AcupointDetailActivity.class, bundle);
                    }
                });
                re_search.setLayoutManager(new LinearLayoutManager(mContext));
                re_search.setAdapter(adapter);

                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String resultCode, int requestCode) throws JSONException {
        showError(errorMsg);
        dismissLoadingDialg();
        // A resultCode of "1" also calls StartActivityUtils.startA with this activity, after the
        // error has been shown.
        if ("1".equals(resultCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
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
                // OnKeyListener receives both the down and the up event of a single press, and the
                // event action is not checked, so the 800 ms window drops the second one: down at
                // 10000 ms searches, up at 10120 ms is skipped (120 ≤ 800), and a new press at
                // 11000 ms searches again (1000 > 800).
                long currentTimeStamp = System.currentTimeMillis();
                // ignore repeated enter presses within 800 ms
                if (mTimeStampFirst == 0 || (currentTimeStamp - mTimeStampFirst) > 800) {
                    mTimeStampFirst = currentTimeStamp;
                    if (et_search.getText().toString().isEmpty()) {
                        T.showShort(mContext, "请输入关键字");
                    } else {
                        QRequest.setDrugSearch(Utils.getUToken(mContext), et_search.getText().toString(), callback);
                        ll_search.setVisibility(View.VISIBLE);
                        ll_medicine.setVisibility(View.GONE);
                    }

                }
            }
        }
        // Returning false leaves Enter unconsumed, so the EditText's own key handling still runs.
        return false;
    }
    @Override
    protected void initImmersionBar() {
        // Dark status bar icons and a black navigation bar, applied on top of the base setup.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
