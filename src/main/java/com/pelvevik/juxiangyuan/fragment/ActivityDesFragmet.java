/*
 * Fetches the award pool activity description with the user's token once the fragment initialises
 * its data. It renders the returned HTML in the bound text view, and images in that HTML are
 * loaded over HTTP. Replies come back through the base fragment's callback to onSuccess, keyed by
 * a request flag. Network errors show the base error view; server failures are ignored.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.AwardDesBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlHttpImageGetter;
import com.pelvevik.juxiangyuan.view.htmltv.HtmlTextView;

import org.json.JSONException;

public class ActivityDesFragmet extends BaseFragment {

    @BindView(R.id.intro_tv)
    HtmlTextView intoHtmlTv;
    private AwardDesBean awardDesBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activitydes;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        QRequest.getAwardPoolActivityDes(Utils.getUToken(getContext()), callback);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Only flag 1727, the description request, is handled; replies with any other flag are
        // dropped.
        switch (flag) {
            case 1727:
                awardDesBean = getGson().fromJson(result, AwardDesBean.class);
                if (awardDesBean != null) {
                    String introduction = awardDesBean.getDes();
                    // A null or empty description leaves the text view as it was laid out instead
                    // of clearing it.
                    if(!TextUtils.isEmpty(introduction)){
                        // The image getter is built on the same view, so images in the HTML are
                        // fetched and drawn into that view.
                        intoHtmlTv.setHtml(introduction, new HtmlHttpImageGetter(intoHtmlTv));
                    }
                }
                break;
        }
    }


    @Override
    public void onFailure(String hret, String msg, int flag) throws JSONException {

    }

    @Override
    public void onNetError(int flag) {
        // onFailure has an empty body, so a server-side error shows nothing; only a network error
        // reaches this error view.
        showNetError();
    }
}
