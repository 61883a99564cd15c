/*
 * Shows a paged vertical list of discussion posts inside a page of the FriendsMainActivity view
 * pager. initView registers with EventBus, sets up the item binding and sends item taps to
 * DiscussDetailsActivity, and initData then asks QRequest.talkList for page one. Responses come
 * back through onSuccess, which replaces the rows on page one and appends them on later pages,
 * while onLoadMore and onRefresh move the shared mPage counter and request again. The EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.DiscussDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeDyncFragment extends BaseFragment {
    @BindView(R.id.re_order)
    RecyclerView recyclerView;
    /**
     * The 1-based page shared by every request; onSuccess reads it to choose between replacing and
     * appending, so it must be set before getNetData is called.
     */
    private int mPage = 1;
    private BaseAdapter<DiscussionBean> mAdapter;
    SmartRefreshLayout refreshLayout;
    LinearLayoutManager myllManager;
    private String id;
    private int position;


    public ExchangeDyncFragment() {
    }

    /**
     * Keeps the refresh layout, id and pager position, and initView later hands position to the
     * pager. A fragment built through the no-argument constructor has null fields here and
     * position 0.
     */
    public ExchangeDyncFragment(SmartRefreshLayout s, String id, int position){
        refreshLayout=s;
        this.id=id;
        this.position=position;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_dync;
    }


    @Override
    protected void initView() {
        // The check stops a repeated initView from registering twice, which EventBus rejects with
        // an exception. The statement after this casts the host to FriendsMainActivity, so this
        // fragment must live in that activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((FriendsMainActivity)getActivity()).mViewPager.setViewPosition(mRootView,position);
        myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        // The adapter starts with null data, and rows appear only once onSuccess calls setNewData.
        mAdapter = new BaseAdapter<DiscussionBean>(R.layout.item_exchange_dync, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, DiscussionBean helpBean) {
                ConstraintLayout constraintLayout = holder.getView(R.id.ll_date2);
                TextView textView = holder.getView(R.id.tv_date1);
                // Every row shows the ll_date2 block and hides tv_date1.
                constraintLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                // getTimeStr must hold a whole number as text; a null or non-numeric value makes
                // Long.parseLong throw while the row is bound.
                holder.setText(R.id.tv_date3, CountBackTimer.formatLongToTimeStrXingyou(Long.valueOf(Long.parseLong(helpBean.getTimeStr()))));
                LinearLayout linearLayout1 = holder.getView(R.id.ll_layout1);
                LinearLayout linearLayout2 = holder.getView(R.id.ll_layout2);
                TextView tv_img = holder.getView(R.id.tv_img_num);
                LinearLayout linearLayout3 = holder.getView(R.id.ll_layout3);
                // Views that are shown conditionally below are first reset to hidden, because a
                // recycled holder still has the visibility set for its previous row.
                tv_img.setVisibility(View.GONE);
                RelativeLayout relativeLayout = holder.getView(R.id.rl_publish);
                relativeLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(helpBean.getTitle())) {
                    holder.getView(R.id.tv_title).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                ImageView imgVideo1 = holder.getView(R.id.img_video1);
                ImageView imgVideo = holder.getView(R.id.img_video);
                imgVideo.setVisibility(View.GONE);
                imgVideo1.setVisibility(View.GONE);
                // Images win over video, and the text-only layout3 appears only when both are
                // empty. Within the image and video cases, non-empty content picks layout2, with
                // title and text beside a small thumbnail. Otherwise layout1 shows a large preview
                // on its own.
                if (!TextUtils.isEmpty(helpBean.getImgs())) {
                    int videoCount;
                    String temp;
                    // Example: "a.jpg?w=1,b.jpg" gives temp "a.jpg?w=1" and a count of 2, and the
                    // query is cut off later when the URL is built. Without a comma the whole
                    // string counts as one image.
                    if (helpBean.getImgs().contains(",")) {
                        temp = helpBean.getImgs().split(",")[0];
                        videoCount = helpBean.getImgs().split(",").length;
                    } else {
                        temp = helpBean.getImgs();
                        videoCount = 1;
                    }
                    tv_img.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_img_num, "共" + videoCount + "张");
                    if (!TextUtils.isEmpty(helpBean.getContent())) {
                        linearLayout1.setVisibility(View.GONE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.GONE);
                        // The first image path is joined to a fixed host prefix after everything
                        // from its first '?' is dropped.
                        GlideLoader.setImage(ExchangeDyncFragment.this.getContext(), "http://pic.media-host.example/" + (temp.contains("?") ? temp.split("\\?")[0] : temp), holder.getView(R.id.cv_head));
                        holder.setText(R.id.tv_title, helpBean.getTitle()).setText(R.id.tv_content, helpBean.getContent());
                    } else {
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.GONE);
                        linearLayout3.setVisibility(View.GONE);
                        GlideLoader.setImage(ExchangeDyncFragment.this.getContext(), "http://pic.media-host.example/" + (temp.contains("?") ? temp.split("\\?")[0] : temp), holder.getView(R.id.img_show));
                    }
                } else if (!TextUtils.isEmpty(helpBean.getVideo())) {
                    if (!TextUtils.isEmpty(helpBean.getContent())) {
                        linearLayout1.setVisibility(View.GONE);
                        imgVideo.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.VISIBLE);
                        linearLayout3.setVisibility(View.GONE);
                        // A video snapshot processing query is appended to the video path, so the
                        // thumbnail view loads a still frame and not the video file.
                        GlideLoader.setImage(ExchangeDyncFragment.this.getContext(), "http://pic.media-host.example/" + (helpBean.getVideo().contains("?") ? helpBean.getVideo().split("\\?")[0] : helpBean.getVideo()) + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", holder.getView(R.id.cv_head));
                        holder.setText(R.id.tv_title, helpBean.getTitle()).setText(R.id.tv_content, helpBean.getContent());
                    } else {
                        imgVideo1.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.VISIBLE);
                        linearLayout2.setVisibility(View.GONE);
                        linearLayout3.setVisibility(View.GONE);
                        GlideLoader.setImage(ExchangeDyncFragment.this.getContext(), "http://pic.media-host.example/" + (helpBean.getVideo().contains("?") ? helpBean.getVideo().split("\\?")[0] : helpBean.getVideo()) + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", holder.getView(R.id.img_show));
                    }
                } else {
                    // No media: only the text layout is shown, with the content in tv_content3.
                    linearLayout1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout3.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_content3, helpBean.getContent());
                }
            }
        };
        // This lambda's position parameter hides the fragment field and holds the tapped adapter
        // index. The post's id, like state and counts are passed on as strings.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DiscussionBean helpBean = (DiscussionBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", helpBean.getId());
            bundle.putString("isPrise", helpBean.getIsPrise());
            bundle.putString("goodNum", helpBean.getGoodNum());
            bundle.putString("commentNum", helpBean.getCommentNum());
            startActivity(DiscussDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        // Going back to page 1 makes onSuccess replace the adapter data rather than append to it.
        mPage = 1;
        getNetData();
    }
    private void getNetData() {
        QRequest.talkList(Utils.getUToken(getActivity()), mPage + "", "15", "", callback);
    }
    /**
     * Only "1" posted on the bus resets the page and reloads; other Strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("1")) {
            mPage = 1;
            getNetData();
        }
    }
    @Override
    public void onSuccess(String json, int code) throws JSONException {
        // Only code 1913 is handled, and any other code is ignored. If "list" is missing, opt
        // returns null and toString throws.
        if (code == 1913) {
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.opt("list").toString();
            List<DiscussionBean> list = getGson().fromJson(msg, new TypeToken<List<DiscussionBean>>() {
            }.getType());
            // On page one the result replaces the adapter data even when it is empty, which clears
            // the old rows. Later pages append only when they return something.
            if (mPage == 1 && list.size() >= 0) {
                mAdapter.setNewData(list);
            } else {
                if (list.size() > 0)
                    mAdapter.addData(list);
            }
        }
    }
    @Override
    public void onFailure(String message, String detail, int code) throws JSONException {
        // Page 1 is never lowered, so a failed first load stays on page 1.
        if (mPage > 1) mPage--;
        showError(message);
    }
    @Override
    public void onNetError(int code) {
        if (mPage > 1) mPage--;
        showNetError();
    }
    /**
     * The counter is raised before the request and lowered again when the request fails.
     */
    public void onLoadMore() {
        mPage++;
        getNetData();
    }
    /**
     * Resetting to page 1 makes the response replace the rows already shown.
     */
    public void onRefresh() {
        mPage = 1;
        getNetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer holds this fragment after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
