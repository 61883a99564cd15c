/*
 * Shows a paged, searchable and filterable customer list, and either opens a customer's details or
 * returns the tapped customer to the caller. Search edits, filter picks from CustomerTagActivity,
 * clearing the filter, pull-to-refresh and an "updateList" flag seen in onResume all reset
 * pageIndex to 1 and request the first page again; onLoadMore asks for the next page. Each request
 * carries the concatenated filter codes and the current search text, and its result comes back to
 * onSuccess, onFailure or onNetError, which switch on a request id. The first-page result builds
 * the adapter once and replaces its data afterwards, while further pages are appended. Tapping a
 * customer with incomplete data sends the user to edit it, and the adapter's phone callback starts
 * a permission-checked call.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.gaode.SignRecordActivity;
import com.pelvevik.juxiangyuan.adapter.CustomerListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.NoMenuEditText;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, CustomerListAdapter.ItemHaiListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.customer_add_title)
    TextView customer_add_title;
    @BindView(R.id.search_et)
    NoMenuEditText search_et;
    @BindView(R.id.screen_btn)
    TextView screen_btn;
    @BindView(R.id.top_tag_layout)
    LinearLayout top_tag_layout;
    @BindView(R.id.top_tag_text)
    TextView top_tag_text;
    @BindView(R.id.top_tag_close)
    ImageView top_tag_close;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Filter codes and display names set from CustomerTagActivity's result; an empty code adds
     * nothing to the filter argument, and the names only feed the tag bar text.
     */
    String lxCode = "";
    String lxName = "";
    String jbCode = "";
    String jbName = "";
    String ztCode = "";
    String ztName = "";

    /**
     * The list from the latest first-page response; the click listener reads from this field when
     * a row is tapped.
     */
    private List<CustomerListBean> customerListBeans;
    private List<CustomerListBean> customerListBeansMore;
    private CustomerListAdapter customerListAdapter;

    /**
     * Page numbering starts at 1. onLoadMore increments pageIndex; onRefresh and the search,
     * filter and resume requests reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request as a string, so every request asks for pages of "20".
     */
    private int pageSize = 20;
    private Dialog dialog;
    /**
     * Read from the launching intent's extras; "0" makes a tap open the detail screen, and any
     * other value, null or empty, makes a tap return the customer to the caller.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
    }

    @Override
    protected void initView() {
        // Dismissed by whichever of onSuccess, onFailure or onNetError handles the first response.
        showLoadingDialog("");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_main_title.setText(title);
        }
        iv_back.setOnClickListener(this);
        customer_add_title.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        screen_btn.setOnClickListener(this);
        top_tag_close.setOnClickListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field skips moving the cursor; afterTextChanged still reloads the
                // list.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Puts the cursor after the last character on every non-empty change.
                search_et.setSelection(search_et.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one that empties the field, restarts at page 1 with the
                // current text as the search term.
                pageIndex = 1;
                QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
                Log.e("===================", "managersign/customerlist" + "\n" + search_et.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Extras are read without a null check, so the launching intent must carry them.
        type = getIntent().getExtras().getString("type");

        // Clears any earlier "1" so that only a change made after this point triggers onResume's
        // reload.
        Utils.setParam(this, "updateList", "0");
        // The filter argument joins lxCode, jbCode and ztCode in that order with no separator;
        // with no filter chosen all three are empty and it is "".
        QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
        Log.e("YOGOLIVE接口=====参数======", "managersign/customerlist");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_add_title:
                startActivity(new Intent(CustomerListActivity.this, CustomerAddActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.screen_btn:
                // Request code 2 is the one onActivityResult checks before applying the returned
                // filter.
                startActivityForResult(new Intent(CustomerListActivity.this, CustomerTagActivity.class), 2);
                break;
            case R.id.top_tag_close:
                // Clears every filter code and name, then reloads page 1 with an empty filter but
                // keeps the search text.
                top_tag_layout.setVisibility(View.GONE);
                top_tag_text.setText("");
                lxCode = "";
                lxName = "";
                jbCode = "";
                jbName = "";
                ztCode = "";
                ztName = "";
                pageIndex = 1;
                QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", "", search_et.getText().toString(), CustomerListActivity.this.callback);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 applies a filter; any other result, such as backing out of the tag
        // screen, leaves the current filter untouched.
        if (requestCode == 2 && resultCode == 2) {
            lxCode = data.getStringExtra("lxCode");
            lxName = data.getStringExtra("lxName");
            jbCode = data.getStringExtra("jbCode");
            jbName = data.getStringExtra("jbName");
            ztCode = data.getStringExtra("ztCode");
            ztName = data.getStringExtra("ztName");
            // The bar is shown now, but its text is only filled in when the first-page response
            // arrives.
            top_tag_layout.setVisibility(View.VISIBLE);
            pageIndex = 1;
            QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
        }
    }

    @Override
    public void onSuccess(String response, int id) throws JSONException {
        dismissLoadingDialg();
        if (null != mRefreshLayout) {
            // Both finish calls run whichever gesture started the request, each with a 500 ms
            // delay on success.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        switch (id) {
            // customer list, first page
            case 1800: {
                JSONObject json = new JSONObject(response);
                String list = json.optString("list");
                customerListBeans = getGson().fromJson(list, new TypeToken<List<CustomerListBean>>() {
                }.getType());
                // An empty page swaps the list for the empty-state layout; any rows bring the list
                // back.
                if (customerListBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // The count is the size of this first-page list only, so rows appended later by
                // onLoadMore do not change it.
                top_tag_text.setText("标签：" + lxName + "    " + jbName + "    " + ztName + "  |  共" + customerListBeans.size() + "人");
                // The adapter, click listener and layout manager are set up once, on the first
                // successful response; later first-page responses only replace the adapter's data.
                if (null == customerListAdapter) {
                    customerListAdapter = new CustomerListAdapter(R.layout.item_custoer_list, customerListBeans);
                    customerListAdapter.setItemhaiListener(this);
                    customerListAdapter.openLoadAnimation();
                    customerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            final CustomerListBean cBean = customerListBeans.get(position);
                            // A null field counts as missing. Latitude is the only
                            // field not trimmed before the check.
                            if (isBlank(cBean.getCustomerName()) || isBlank(cBean.getPhone()) || isBlank(cBean.getOrganName()) || TextUtils.isEmpty(cBean.getLatitude()) || isBlank(cBean.getTag())) {
                                // Confirming opens CustomerUpdateActivity with the customer's id
                                // and type and closes the dialog.
                                dialog = DialogUtils.showRemind(mContext, "资料不全，请先编辑资料", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", cBean.getId());
                                        bundle.putString("type", cBean.getType());
                                        startActivity(CustomerUpdateActivity.class, bundle);
                                        DialogUtils.dismiss(dialog);
                                    }
                                });
                                DialogUtils.show(mContext, dialog);

                            } else {
                                // Browse mode opens the detail screen and leaves this list open.
                                if (!TextUtils.isEmpty(type) && type.equals("0")) {
                                    Intent intent = new Intent(mContext, CustomerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", cBean.getId());
                                    bundle.putString("type", cBean.getType());
                                    intent.putExtras(bundle);
                                    mContext.startActivity(intent);
                                } else {
                                    // Pick mode: the intent is used only as result data carrying
                                    // the chosen bean under "CustomerInfo", and setting result
                                    // code 3000 before finish lets the caller read it.
                                    Intent intent = new Intent(CustomerListActivity.this, SignRecordActivity.class);
                                    intent.putExtra("CustomerInfo",cBean);
                                    setResult(3000,intent);
                                    finish();
                                }
                            }
                        }
                    });
                    WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(this);
                    lm.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(lm);
                    re_choice.setAdapter(customerListAdapter);
                } else {
                    customerListAdapter.setNewData(customerListBeans);
                }
            }
            break;
            // customer list, further pages
            case 1801: {
                JSONObject json = new JSONObject(response);
                String list = json.optString("list");
                customerListBeansMore = getGson().fromJson(list, new TypeToken<List<CustomerListBean>>() {
                }.getType());
                // An empty or missing page appends nothing and leaves the list as it was.
                if (isListNotNull(customerListBeansMore)) {
                    customerListAdapter.add(customerListBeansMore);
                }
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(String resultCode, String errorType, int id) throws JSONException {
        // Only a failed further-pages request (id 1801) rolls pageIndex back; the check for
        // pageIndex above 1 keeps it from dropping below 1.
        if (id == 1801 && pageIndex > 1) pageIndex--;
        showError(resultCode);
        dismissLoadingDialg();
        if (null != mRefreshLayout) {
            // On failure the finish calls take no delay, unlike the 500 ms used on success.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // An errorType of "1" additionally hands off to StartActivityUtils.startA after the error
        // has been shown.
        if ("1".equals(errorType)) {
            StartActivityUtils.startA(CustomerListActivity.this);
        }
    }

    @Override
    public void onNetError(int id) {
        if (id == 1801 && pageIndex > 1) pageIndex--;
        showNetError();
        dismissLoadingDialg();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request and is rolled back if the request fails, so the failed
        // page is asked for again on the next scroll.
        pageIndex++;
        QRequest.getCustomerListMore(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to "" when the flag was never stored, so only an explicit "1" causes a reload.
        String update = (String) Utils.getParam(CustomerListActivity.this, "updateList", "");
        if (update.equals("1")) {
            // Resetting the flag before the request makes the reload happen once for each time the
            // flag is set to "1".
            Utils.setParam(CustomerListActivity.this, "updateList", "0");
            pageIndex = 1;
            QRequest.getCustomerList(Utils.getUToken(CustomerListActivity.this), pageIndex + "", pageSize + "", lxCode + jbCode + ztCode, search_et.getText().toString(), CustomerListActivity.this.callback);
        }
    }

    @Override
    public void onHai(String phone) {
        // Called by the adapter with the phone number of a row.
        callPhone(phone);
    }

    /**
     * True for null, empty, or whitespace only; for example " \t" trims to "" and counts as blank.
     */
    private static boolean isBlank(String s) {
        return s == null || TextUtils.isEmpty(s.trim());
    }

    /**
     * Shows a confirmation dialog with the number, and only on confirm asks for CALL_PHONE and
     * places the call.
     */
    public void callPhone(final String mPhone) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        dialog = DialogUtils.showRemind(mContext, mPhone, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEachCombined emits a single Permission that reflects the combined outcome
                // for the requested permission.
                rxPermissions.requestEachCombined(
                        Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {

                    // The lint warning can be suppressed because the call is only started inside
                    // the granted branch.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            String PhoneNumber = mPhone;
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + PhoneNumber));
                            startActivity(intent);
                            DialogUtils.dismiss(dialog);
                        } else {
                            // When the permission is refused, a separate dialog offers to open
                            // this app's system settings page.
                            Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.launchAppDetailsSettings(mContext);
                                }
                            });
                            DialogUtils.show(mContext, dialog);
                        }
                    }
                });
                // Runs right after subscribing, so the confirmation dialog closes whatever the
                // permission outcome.
                DialogUtils.dismiss(dialog);
            }
        });
        DialogUtils.show(mContext, dialog);
    }
}
