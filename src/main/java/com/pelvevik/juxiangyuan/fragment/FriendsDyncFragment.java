/*
 * Shows a partner's posts grouped by date. The outer adapter draws one row per FriendsGroupBean,
 * with a date label and a nested RecyclerView whose own adapter draws each FriendsBean post as an
 * image, video or text card. getNetData requests a page only when position is 1. onRefresh and
 * onLoadMore set mPage before calling it, and the callbacks either replace or extend the outer
 * list and lower mPage after a failed later page. The refresh layout comes from the constructor
 * and every callback finishes it. The fragment registers with EventBus in initView, unregisters in
 * onDestroy and refreshes on messages "1" and "3".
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.FriendsGroupBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 伙伴动态
 */
public class FriendsDyncFragment extends BaseFragment {
    @BindView(R.id.re_order)
    RecyclerView recyclerView;

    /**
     * Created with no data in initView; onSuccess fills it.
     */
    private BaseAdapter<FriendsGroupBean> mAdapter;

    /**
     * Page sent to getMineList. It starts at 1, and the failure handlers never lower it below 1.
     */
    private int mPage = 1;

    private String id;
    private int position;
    /**
     * Owned by the host and null when the no-argument constructor is used; the callbacks only
     * finish its animations.
     */
    SmartRefreshLayout refreshLayout;

    public FriendsDyncFragment() {
    }

    /**
     * position selects both the pager slot and whether getNetData sends anything; id is forwarded
     * to every getMineList call.
     */
    public FriendsDyncFragment(SmartRefreshLayout refreshLayout, String id, int position) {
        this.refreshLayout = refreshLayout;
        this.id = id;
        this.position = position;
    }

    LinearLayoutManager myllManager;

    /**
     * Registers the root view with the host pager at this fragment's position, which requires a
     * FriendsMainActivity host, then subscribes to EventBus before the adapters are built.
     */
    @Override
    protected void initView() {
        ((FriendsMainActivity) getActivity()).mViewPager.setViewPosition(mRootView, position);
        EventBus.getDefault().register(this);

        myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(myllManager);

        // The outer adapter starts empty; its bind runs once per date group.
        mAdapter = new BaseAdapter<FriendsGroupBean>(R.layout.friend_dync_all_item, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, FriendsGroupBean item) {
                ConstraintLayout llDate = holder.getView(R.id.ll_date2);
                TextView tvDate1 = holder.getView(R.id.tv_date1);
                // Both date views are hidden first because holders are reused, and then exactly
                // one of them is shown.
                llDate.setVisibility(View.GONE);
                tvDate1.setVisibility(View.GONE);
                String tag = CommonUtil.getShowDate2(item.createTime);

                // Dates that getShowDate2 labels 今天 or 昨天 show that label; any other date shows as
                // day and month.
                if (tag.equals("昨天") || tag.equals("今天")) {
                    tvDate1.setVisibility(View.VISIBLE);
                    tvDate1.setText(tag);
                } else {
                    llDate.setVisibility(View.VISIBLE);
                    // createTime is split on '-': the third part goes to tv_date2 as the day, and
                    // the second part plus 月 goes to tv_date3.
                    holder.setText(R.id.tv_date2, item.createTime.split("-")[2])
                            .setText(R.id.tv_date3, item.createTime.split("-")[1] + "月");
                }

                // Each bind gives the nested list a new layout manager and a new post adapter
                // built on the group's userXingyouMomentsDtoList.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FriendsDyncFragment.this.getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                BaseAdapter<FriendsBean> adapter = new BaseAdapter<FriendsBean>(R.layout.friend_dync_item, item.userXingyouMomentsDtoList, recyclerView, false) {
                    @Override
                    public void bind(ViewHolder holder, FriendsBean item) {
                        // Defaults for a post with a single image: that path and a count of 1.
                        String imgPath = "";
                        int count = 1;
                        LinearLayout ll_layout1 = holder.getView(R.id.ll_layout1);
                        LinearLayout ll_layout2 = holder.getView(R.id.ll_layout2);
                        TextView tvNum = holder.getView(R.id.tv_img_num);
                        LinearLayout llLAyout3 = holder.getView(R.id.ll_layout3);

                        // The image count, publish row and both video markers are hidden first
                        // because holders are reused; the branches below show only what the post
                        // needs.
                        tvNum.setVisibility(View.GONE);
                        RelativeLayout rlPublish = holder.getView(R.id.rl_publish);
                        rlPublish.setVisibility(View.GONE);

                        if (TextUtils.isEmpty(item.title)) {
                            holder.getView(R.id.tv_title).setVisibility(View.GONE);
                        }

                        ImageView imgVideo1 = holder.getView(R.id.img_video1);
                        ImageView imgVideo = holder.getView(R.id.img_video);

                        imgVideo.setVisibility(View.GONE);
                        imgVideo1.setVisibility(View.GONE);

                        //图片
                        if (!TextUtils.isEmpty(item.imgs)) {
                            // Images take priority over video when both are set. imgs is
                            // comma-separated: the first entry is shown and the number of entries
                            // is the count, so "a,b,c" shows "a" and "共3张".
                            if (item.imgs.contains(",")) {
                                imgPath = item.imgs.split(",")[0];
                                count = item.imgs.split(",").length;
                            } else {
                                imgPath = item.imgs;
                            }
                            tvNum.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_img_num, "共" + count + "张");
                            // A post with text uses the second layout, with the image in cv_head
                            // beside title and content; a post without text uses the first layout,
                            // with the image in img_show.
                            if (!TextUtils.isEmpty(item.content)) {
                                ll_layout1.setVisibility(View.GONE);
                                ll_layout2.setVisibility(View.VISIBLE);
                                llLAyout3.setVisibility(View.GONE);
                                String videoPic = "";
                                // Any query string is cut at the first '?' before the path is
                                // joined to the image base URL.
                                if (imgPath.contains("?")) {
                                    videoPic = imgPath.split("\\?")[0];
                                } else {
                                    videoPic = imgPath;
                                }
                                videoPic = "http://images.example/" + videoPic;
                                GlideLoader.setImage(FriendsDyncFragment.this.getContext(), videoPic, (ImageView) holder.getView(R.id.cv_head));

                                holder.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content);
                            } else {
                                ll_layout1.setVisibility(View.VISIBLE);
                                ll_layout2.setVisibility(View.GONE);
                                llLAyout3.setVisibility(View.GONE);
                                String videoPic = "";
                                if (imgPath.contains("?")) {
                                    videoPic = imgPath.split("\\?")[0];
                                } else {
                                    videoPic = imgPath;
                                }
                                videoPic = "http://images.example/" + videoPic;
                                GlideLoader.setImage(FriendsDyncFragment.this.getContext(), videoPic, (ImageView) holder.getView(R.id.img_show));
                            }
                        } else if (!TextUtils.isEmpty(item.video)) {
                            // Video posts use the same two layouts, with imgVideo marking the
                            // layout with text and imgVideo1 the layout without.
                            if (!TextUtils.isEmpty(item.content)) {
                                ll_layout1.setVisibility(View.GONE);
                                imgVideo.setVisibility(View.VISIBLE);
                                ll_layout2.setVisibility(View.VISIBLE);
                                llLAyout3.setVisibility(View.GONE);
                                String videoPic = "";
                                if (item.video.contains("?")) {
                                    videoPic = item.video.split("\\?")[0];
                                } else {
                                    videoPic = item.video;
                                }
                                // The cover is loaded as an image from the video path, with its
                                // query removed, joined to the base URL and followed by a fixed
                                // processing query.
                                videoPic = "http://images.example/" + videoPic + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto";
                                GlideLoader.setImage(FriendsDyncFragment.this.getContext(), videoPic, (ImageView) holder.getView(R.id.cv_head));
                                holder.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content);
                            } else {
                                imgVideo1.setVisibility(View.VISIBLE);
                                ll_layout1.setVisibility(View.VISIBLE);
                                ll_layout2.setVisibility(View.GONE);
                                llLAyout3.setVisibility(View.GONE);
                                String videoPic = "";
                                if (item.video.contains("?")) {
                                    videoPic = item.video.split("\\?")[0];
                                } else {
                                    videoPic = item.video;
                                }
                                videoPic = "http://images.example/" + videoPic + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto";

                                GlideLoader.setImage(FriendsDyncFragment.this.getContext(), videoPic, (ImageView) holder.getView(R.id.img_show));
                            }
                        } else {
                            // A post with neither images nor video shows only its content, in the
                            // third layout.
                            ll_layout1.setVisibility(View.GONE);
                            ll_layout2.setVisibility(View.GONE);
                            llLAyout3.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_content3, item.content);
                        }
                    }
                };
                // Each nested adapter gets its own listener, and the handler's adapter parameter
                // is the clicked nested adapter, so position indexes that group's posts.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle b = new Bundle();
                        // The post id goes to FriendsDetailsActivity under the key "content".
                        b.putSerializable("content", ((FriendsBean) adapter.getData().get(position)).id);
                        startActivity(FriendsDetailsActivity.class, b);
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        getNetData(id);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_dync;
    }

    public void getNetData(String id) {

        // Only position 1 sends a request. At any other position nothing is sent, no callback
        // follows, and this fragment never finishes the refresh layout.
        if (position == 1) {
            QRequest.getMineList(mPage, id, Utils.getUToken(getContext()), callback);
        }
    }


    @Override
    public void onSuccess(String response, int code) throws JSONException {
        // Both animations end after 500 ms, because the callback does not know whether a refresh
        // or a load-more started the request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        if (code == 1706) {

            JSONObject object = new JSONObject(response);
            // The "list" array is turned back into JSON text so Gson can parse it into groups.
            String data = object.opt("list").toString();
            List<FriendsGroupBean> list = getGson().fromJson(data, new TypeToken<List<FriendsGroupBean>>() {
            }.getType());

            // Page 1 with items replaces the whole list, while page 1 with no items keeps what was
            // shown. Later pages append only when non-empty, and an empty later page leaves mPage
            // raised.
            if (mPage == 1 && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                if (list.size() > 0) {
                    mAdapter.addData(list);
                }
            }
        }

    }

    @Override
    public void onFailure(String errorMsg, String errorDetail, int code) throws JSONException {
        T.showShort(getContext(), errorMsg);
        // Undoes a load-more increment; for example, a failed page 2 puts mPage back to 1, and
        // page 1 itself is never lowered.
        if (code == 1706 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }


    @Override
    public void onNetError(int code) {
        // Same rollback and animation cleanup as onFailure, but without a message.
        if (code == 1706 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }


    public void onLoadMore() {
        // The page is raised before the request and is lowered again when the request fails.
        mPage++;
        getNetData(id);
    }


    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        mPage = 1;
        getNetData(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventFriends event) {
        // Messages "1" and "3" reload the list from its first page.
        if (event.message.equals("3") || event.message.equals("1")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
