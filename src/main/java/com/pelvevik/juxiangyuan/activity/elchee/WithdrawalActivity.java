/*
 * Reads the withdrawable balance and role from the intent extras and checks the typed amount
 * against that balance. A valid amount goes out through one of three withdrawal requests, chosen
 * by type. The submitted amount is kept in submittedMoney so the shared success callback can
 * subtract it from the shown balance and clear the input. Failures and network errors only show a
 * message. The title bar's sub text opens the record list and passes type along.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.WithdrawalRecordActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * 提现：显示可提现金额 "account"，输入金额（不超过可提现金额）后提交（大使 angelCash、客户经理
 * managerCash、地总 landCash）；右上角 "提现记录"。
 * "type"：不传 = 大使收益，"1" = 客户经理，"2" = 地总，原样交给 WithdrawalRecordActivity。
 */
public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_account;
    EditText et_money;
    TextView tv_all;
    TextView tv_next;

    /**
     * Withdrawable balance as a decimal string. initData sets it to "0" when it is missing, so
     * onClick and onSuccess always have a value to parse.
     */
    private String account;
    private String type;
    /**
     * Amount of the last request sent, read by onSuccess. It is assigned just before each request.
     */
    private String submittedMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_account = findViewById(R.id.tv_account);
        et_money = findViewById(R.id.et_money);
        tv_all = findViewById(R.id.tv_all);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("提现");
        topTitleView.setWhiteBackgroundCoolor();
        TextView record = topTitleView.getSubTextView();
        record.setText("提现记录");
        record.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        account = extras == null ? null : extras.getString("account");
        type = extras == null ? null : extras.getString("type");
        if (TextUtils.isEmpty(account)) {
            account = "0";
        }
        tv_account.setText("可提现金额：￥" + account);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            // Fills in the full balance and moves the cursor after it.
            et_money.setText(account);
            et_money.setSelection(et_money.getText().length());
        } else if (v.getId() == R.id.tv_next) {
            String money = et_money.getText().toString().trim();
            double value;
            double max;
            // Empty or non-numeric input, or a non-numeric balance, ends here with the prompt to
            // enter an amount.
            try {
                value = Double.parseDouble(money);
                max = Double.parseDouble(account);
            } catch (NumberFormatException e) {
                T.showShort(this, "请输入提现金额");
                return;
            }
            // Zero and negative amounts are refused, but an amount equal to the balance passes:
            // with balance 100, input 100 is sent and 100.01 is refused.
            if (value <= 0) {
                T.showShort(this, "请输入提现金额");
            } else if (value > max) {
                T.showShort(this, "提现金额不能大于可提现金额");
            } else if ("1".equals(type)) {
                submittedMoney = money;
                QRequest.managerCash(Utils.getUToken(this), money, callback);
            } else if ("2".equals(type)) {
                submittedMoney = money;
                QRequest.landCash(Utils.getUToken(this), money, callback);
            } else {
                submittedMoney = money;
                QRequest.angelCash(Utils.getUToken(this), money, callback);
            }
        } else {
            // Any other click comes from the title bar's record text, the only other view given
            // this listener.
            Bundle bundle = new Bundle();
            // Type is put in the bundle only when present, so the record page also sees it missing
            // in the ambassador case.
            if (type != null) {
                bundle.putString("type", type);
            }
            startActivity(WithdrawalRecordActivity.class, bundle);
        }
    }

    /**
     * Every request code is handled the same way. BigDecimal keeps decimal digits exact: 100.50
     * minus 20.10 gives 80.40.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The balance shown drops by the amount withdrawn.
        account = new BigDecimal(account).subtract(new BigDecimal(submittedMoney)).toPlainString();
        tv_account.setText("可提现金额：￥" + account);
        et_money.setText("");
        T.showShort(this, "提现申请已提交");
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
