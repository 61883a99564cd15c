/*
 * Lists the seeding entries of one class and opens playback for the chosen entry. When visible, it
 * requests the class info with the current sort, and reply tag 1619 builds a LiveListDetailAdapter
 * on the returned seeding list. A tap records the entry's id and status in shared preferences and
 * starts LivePlaybackActivity. The two order buttons reverse the loaded list in place and swap
 * their styling. Tag 1906 stores user info in the local database on a background thread, then does
 * the same hand-off as a tap. Tag 1625 opens PurchasedCoursesActivity when the reply's code is
 * "0".
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.db.HuanxinDbHelper;
import com.hyphenate.easeui.db.dao.UserInfoDao;
import com.hyphenate.easeui.model.UserInfoEntity;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.adapter.LiveListDetailAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.SPUtil;
import com.pelvevik.juxiangyuan.util.UserInfoPrefs;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.GuideView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListFragment extends BaseFragment implements View.OnClickListener {
    private String classId;
    @BindView(R.id.positive_sequence)
    TextView positive_sequence;
    @BindView(R.id.inverted_order)
    TextView inverted_order;
    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;
    private LiveDetailBean.SeedingListBean liveDetailToBean;

    /**
     * sort starts at "0". It is sent with every getSeedingGInfo request, and it lets each order
     * button ignore taps when its order is already active.
     */
    private String sort = "0"; //0 正序，1，倒序
    private LiveDetailBean liveDetailBean;
    private List<LiveDetailBean.SeedingListBean> seedingListBeans;
    private LiveListDetailAdapter listAdapter;
    private List<UserInfoEntity> userInfoEntities;

    private int[] images = {R.mipmap.livelistfbg1};
    ImageView iv1, iv2, iv3;

    private PopupDialogB selectPaly;
    GuideView guideView;
    @BindView(R.id.gview)
    View gview;
    int number = 0;

    public static LiveListFragment newInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", classId);
        LiveListFragment imgFragment = new LiveListFragment();
        imgFragment.setArguments(bundle);
        return imgFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        classId = getArguments().getString("msg");
        initListener();
    }

    private void initListener() {
        positive_sequence.setOnClickListener(this);
        inverted_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the order that is already active returns at once, so the list is never reversed
        // twice in a row. Otherwise the list is reversed, sort is updated, and the icons and
        // colors are swapped so the active button shows zhengxu and home_text_more. For example,
        // with sort "0", tapping inverted_order turns [a,b,c] into [c,b,a] and sets sort to "1".
        switch (v.getId()) {
            case R.id.positive_sequence:
                if ("0".equals(sort)) return;
                reverseData();
                sort = "0";
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                positive_sequence.setCompoundDrawablePadding(Utils.dpToPx(5, getContext()));
                inverted_order.setCompoundDrawablePadding(Utils.dpToPx(5, getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.home_text_more));
                inverted_order.setTextColor(getResources().getColor(R.color.hint_text));
                break;
            case R.id.inverted_order:
                if ("1".equals(sort)) return;
                reverseData();
                sort = "1";
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu), null, null, null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu), null, null, null);
                positive_sequence.setCompoundDrawablePadding(Utils.dpToPx(5, getContext()));
                inverted_order.setCompoundDrawablePadding(Utils.dpToPx(5, getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.hint_text));
                inverted_order.setTextColor(getResources().getColor(R.color.home_text_more));
                break;
        }
    }

    private void reverseData() {
        // Before any data has arrived, or when the list is empty, nothing is reversed. onClick
        // still changes sort and the button styles in that case.
        if (seedingListBeans == null || seedingListBeans.size() <= 0) return;
        Collections.reverse(seedingListBeans);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The list is fetched again each time the page turns visible, passing whichever sort
            // value is current at that moment.
            QRequest.getSeedingGInfo(Utils.getUToken(getContext()), classId, sort, callback);
            UserInfoPrefs.getInstance(getActivity()).getBoolean("is_first_livefrag", true);

        }
    }

    @Override
    public void onSuccess(String message, int TAG) throws JSONException {
        switch (TAG) {
            case 1619:
                // Every 1619 reply builds a new adapter from the seeding list, the free flag and
                // the iswrit flag. It then installs a fresh vertical layout manager and the new
                // adapter on the RecyclerView.
                liveDetailBean = getGson().fromJson(message, LiveDetailBean.class);
                seedingListBeans = liveDetailBean.getSeedingList();
                listAdapter = new LiveListDetailAdapter(R.layout.item_live_detail, seedingListBeans, liveDetailBean.getIsFree(), liveDetailBean.getIswrit());
                listAdapter.openLoadAnimation();
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped position indexes seedingListBeans, and the chosen entry is
                        // kept in liveDetailToBean. Tag 1906 reads that field later.
                        liveDetailToBean = seedingListBeans.get(position);
                        Bundle bundle = new Bundle();
                        selectPlayLive(bundle,liveDetailToBean);
                    }
                });
                WrapContentLinearLayoutManager gridManager = new WrapContentLinearLayoutManager(getContext());
                gridManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycler_view.setLayoutManager(gridManager);
                recycler_view.setAdapter(listAdapter);
                break;
            case 1906:
                // The user info list is parsed on the calling thread, but the database insert runs
                // on a new thread. The preference hand-off and activity start below do not wait
                // for that insert to finish.
                userInfoEntities = getGson().fromJson(message,new TypeToken<List<UserInfoEntity>>(){}.getType());
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        UserInfoDao dao =  HuanxinDbHelper.getInstance(getActivity()).getUserInfoDao();
                        if(dao != null){
                            dao.insert(userInfoEntities);
                        }

                    }
                }).start();

                // The old type and live_id move to lod_type and lod_id, defaulting to "0", before
                // the new values are written. For example, if live_id was "12" and the entry id is
                // "15", lod_id becomes "12" and live_id becomes "15".
                SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
                SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
                SPUtil.put("live_id", liveDetailToBean.getId());
                SPUtil.put("type", liveDetailToBean.getSeedingStatus());
                if (LiveFloatView.getInstance().getPlayer())
                    LiveFloatView.getInstance().isPlayer();
                startActivity(LivePlaybackActivity.class);

                break;
            case 1625:
                // optString returns "" when code is absent, so PurchasedCoursesActivity opens with
                // type "2" only when the reply carries code "0".
                JSONObject obj = new JSONObject(message);
                if (obj.optString("code").equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    startActivity(PurchasedCoursesActivity.class, bundle);
                }
                break;

        }
    }

    /**
     * Performs the same preference shift as the 1906 branch, using the tapped entry. If
     * LiveFloatView reports a player, it calls isPlayer before launching LivePlaybackActivity.
     */
    private void selectPlayLive(Bundle bundle, LiveDetailBean.SeedingListBean bean) {
        SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
        SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
        SPUtil.put("live_id", bean.getId());
        SPUtil.put("type", bean.getSeedingStatus());
        if (LiveFloatView.getInstance().getPlayer())
            LiveFloatView.getInstance().isPlayer();
        startActivity(LivePlaybackActivity.class);
    }

    @Override
    public void onFailure(String msg, String msgTag, int TAG) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int TAG) {
        showNetError();

    }
}
