/*
 * Shows the videos of one class in a list that can be flipped between ascending and descending
 * order, and opens the video player when a row is tapped. The class id comes from the arguments
 * set by newInstance. Each onResume, and each "刷新课程时间" event on the EventBus, requests the class
 * detail again. onSuccess then rebuilds the adapter from the response. The two sort buttons
 * reverse the loaded list in place, and the sort field tracks which order is shown, so a reload
 * can apply the same order.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.PlayVideoActivity;
import com.pelvevik.juxiangyuan.adapter.CourseListAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CourseBean;
import com.pelvevik.juxiangyuan.bean.CourseListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表
 */
public class CourseListFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.positive_sequence)
    TextView positive_sequence;
    @BindView(R.id.inverted_order)
    TextView inverted_order;
    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;
    /**
     * Read from the "msg" argument in initView and sent with every classDetail request.
     */
    private String classId;
    /*当前排序 ""正序 "1"倒序*/
    private String sort = "";
    /**
     * Fixed at "2" and only passed through to CourseListAdapter.
     */
    private String isBuy = "2";
    private CourseBean courseBean;
    /**
     * Rows shown by the adapter, in display order. The sort buttons and onSuccess reverse this
     * list in place, and item clicks index into it by adapter position.
     */
    private List<CourseListBean> listBeans;
    private CourseListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    /**
     * Puts the class id under "msg", the key that initView reads. Build the fragment through this
     * method, because initView calls getArguments() without a null check.
     */
    public static CourseListFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        CourseListFragment listFragment = new CourseListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEvent receives posted strings for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);
        classId = getArguments().getString("msg");
        initListener();

    }

    private void initListener() {
        positive_sequence.setOnClickListener(this);
        inverted_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positive_sequence://正序
                // An empty sort already means ascending, so a repeat tap must not reverse the list
                // again. Note that sort starts as "", matching the server's ascending order.
                if ("".equals(sort)) {
                    return;
                }
                // Reversal happens before sort is updated. The guard above means the list is
                // currently in the opposite order, so one reverse gives the requested order.
                reverseData();
                sort = "";
                // The tapped button gets the zhengxu drawable and the home_text_more colour, and
                // the other button gets daoxu and hint_text. The descending branch below swaps
                // these.
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                // The drawable setters reset nothing about padding, so a 5dp gap between icon and
                // text is applied on each switch.
                positive_sequence.setCompoundDrawablePadding(
                        Utils.dpToPx(5, getContext()));
                inverted_order.setCompoundDrawablePadding(
                        Utils.dpToPx(5, getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.home_text_more));
                inverted_order.setTextColor(getResources().getColor(R.color.hint_text));
                break;
            case R.id.inverted_order://倒序
                if ("1".equals(sort)) {
                    return;
                }
                reverseData();
                sort = "1";
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                positive_sequence.setCompoundDrawablePadding(
                        Utils.dpToPx(5, getContext()));
                inverted_order.setCompoundDrawablePadding(
                        Utils.dpToPx(5, getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.hint_text));
                inverted_order.setTextColor(getResources().getColor(R.color.home_text_more));
                break;
        }
    }

    /**
     * Does nothing when the list is null or empty, so tapping before data arrives changes only the
     * buttons. After reversing, the adapter is told to re-bind every row.
     */
    private void reverseData() {
        if (listBeans != null&&listBeans.size()>0) {
            Collections.reverse(listBeans);
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from PlayVideoActivity reloads the list. The reply
        // goes to onSuccess, onFailure or onNetError through callback.
        QRequest.classDetail(Utils.getUToken(getContext()), classId, "", callback);
    }

    @Override
    public void onSuccess(String json, int flag) throws JSONException {
        // Only the reply tagged 1204 is handled. Other flags arriving here are ignored.
        if (flag == 1204) {
            JSONObject object = new JSONObject(json);
            // typeRole sits at the top level of the reply, beside data, and is passed to the
            // adapter.
            String typeRole = object.optString("typeRole");
            String info = object.optString("data");
            courseBean = getGson().fromJson(info, CourseBean.class);
            // A fresh list from the server arrives in its own order, so it is reversed here when
            // sort is descending to keep the buttons matching the shown order after a reload.
            listBeans = courseBean.getVideoList();
            if ("1".equals(sort) && listBeans != null) {
                Collections.reverse(listBeans);
            }
            // A new adapter and click listener are built on every successful load, replacing the
            // previous ones on the RecyclerView.
            listAdapter = new CourseListAdapter(R.layout.item_course, listBeans, typeRole, isBuy);
            listAdapter.openLoadAnimation();
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // position is applied to listBeans, which may be reversed, so id and clazzId
                    // come from the row the user actually tapped.
                    bundle.putString("id", listBeans.get(position).getId());
                    bundle.putString("clazzId", listBeans.get(position).getClazzId());
                    bundle.putString("allprice", courseBean.getPrice());
                    bundle.putString("goodsId", courseBean.getId());
                    bundle.putString("name",courseBean.getTitle());
                    bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                    startActivity(PlayVideoActivity.class, bundle);
                    // Before the player opens, any StarrySky audio is stopped, the live float view
                    // is handled if it reports a player, and the floating view is removed.
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().stopMusic();
                    }
                    if (LiveFloatView.getInstance().getPlayer()) {
                        LiveFloatView.getInstance().isPlayer();
                    }
                    FloatingView.get().remove();

                }
            });

            // The layout manager is recreated along with the adapter on each load.
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setAdapter(listAdapter);
        }
    }

    @Override
    public void onFailure(String msg, String json, int flag) throws JSONException {
        // Failure replies of any flag show the server message. Nothing in the list changes.
        showError(msg);
    }

    @Override
    public void onNetError(int flag) {
        showNetError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("刷新课程时间")) {
            QRequest.classDetail(Utils.getUToken(getContext()), classId, "", callback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
