/*
 * Runs a customer contact-book page that holds one AddressBookFragment in a custom pager and sends
 * search words typed in the search box to it. initView hooks the enter key of the search field.
 * initData builds the page list, puts in a page the fragment manager already holds, and opens the
 * pager at the position given in the launching intent. onKey starts each search: it hides the
 * keyboard, drops presses that come within 800 ms of the last accepted one, and passes a non-empty
 * keyword to the fragment on the current page.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.AddressBookFragment;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.view.MyViewPager;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity implements View.OnClickListener ,View.OnKeyListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.stv_invite)
    SuperTextView mStvInvite;
    @BindView(R.id.viewpager)
    MyViewPager mViewPager;
    /**
     * Time in milliseconds of the last accepted enter press. A value of 0 means no press yet, and
     * the check in onKey lets that first press through.
     */
    private long mTimeStampFirst = 0;
    /**
     * Pages for the pager, in pager order. onKey uses the pager's current position as an index
     * into this list to find the fragment to search.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressbook);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("客户通讯录");
        mEtSearch.setOnKeyListener(this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, or getExtras() is null here. A missing "index"
        // key reads as 0, which is the only page in the list.
        int index = getIntent().getExtras().getInt("index");
        mFragmentLists.add(new AddressBookFragment(1));
        // After a rotation the system has built the page again, and the pager shows that one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof AddressBookFragment) mFragmentLists.set(0, restored);
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentLists);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, here 1, so each page stays alive off screen and keeps
        // its loaded results.
        mViewPager.setOffscreenPageLimit(mFragmentLists.size());
        mViewPager.setNoScroll(true);
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_title2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * This activity sends no requests of its own, so success and failure replies are ignored here.
     * The fragment runs the search through getNetData.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
    }

    @Override
    public void onFailure(String message, String detail, int requestCode) {
    }

    @Override
    public void onNetError(int errorCode) {
        T.showShort(mContext, mContext.getString(R.string.no_net_error));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // onKey runs for both the down and the up event of one press because the key action is
            // never checked. The 800 ms window below is what turns one press into a single search.
            // For example, a down event at t and an up event at t + 100 ms give only one call to
            // getNetData.
            long timeStampSec = System.currentTimeMillis();
            // ignore repeated enter presses within 800 ms
            if (mTimeStampFirst == 0 || timeStampSec - mTimeStampFirst > (long) 800) {
                mTimeStampFirst = timeStampSec;
                // Empty text gives a prompt and sends no request. Text made only of spaces is not
                // empty, so it is sent as it is.
                if (mEtSearch.getText().toString().isEmpty()) {
                    T.showShort(this, "请输入关键字");
                } else {
                    String keyWord = mEtSearch.getText().toString();
                    int index = mViewPager.getCurrentItem();
                    // The cast holds because every entry in mFragmentLists is an
                    // AddressBookFragment.
                    AddressBookFragment fragment = (AddressBookFragment) mFragmentLists.get(index);
                    fragment.getNetData(keyWord);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key after
        // this listener.
        return false;
    }
}
