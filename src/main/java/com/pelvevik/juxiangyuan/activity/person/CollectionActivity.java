/*
 * Shows the user's collected items in three tabs and lets them be deleted one at a time or all at
 * once. Each tab is loaded from the server with QRequest.setGetCollection for the int in type.
 * Replies arrive in onSuccess, which tells a list reply (1136) from a delete reply (1175) by its
 * entity code. A list reply rebuilds the adapter for the current type, refills list1 with every
 * row id and wires row clicks to the matching detail screen. A delete reply restarts the refresh,
 * which asks for the same type again, so the list is reloaded from the server and never edited
 * locally.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.AcupointDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.ReadBookActivity;
import com.pelvevik.juxiangyuan.activity.tools.ToolDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.CollectionCourseAdapter;
import com.pelvevik.juxiangyuan.adapter.CollectionMedicineAdapter;
import com.pelvevik.juxiangyuan.adapter.CollectionToolAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CollectionBean;
import com.pelvevik.juxiangyuan.bean.CollectionMultipleBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Project_Name: juxiangyuan
 * Package_Name: com.pelvevik.juxiangyuan.activity.person
 * Describe : 收藏
 */
public class CollectionActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    /**
     * tv_all selects type 1, tv_course type 0 and tv_change type 2. The selected tab gets white
     * text on share_bg, and the other two get color_6f on classify_normal_bg.
     */
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_course)
    TextView tv_course;
    /**
     * Shown instead of recyclerView when a loaded list is empty, and hidden again when the list
     * has rows.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Toggles edit mode: re_bottom appears and mSelect goes from -2 to -1, and a second tap
     * reverses both.
     */
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    /**
     * Sends every row id of the last loaded list, held in list1. tv_delete sends only the ids held
     * in list.
     */
    @BindView(R.id.delete_all)
    TextView delete_all;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.re_bottom)
    RelativeLayout re_bottom;
    /**
     * One RecyclerView serves all three tabs, and each load gives it a new LinearLayoutManager and
     * a new adapter.
     */
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Raw rows of the last load for each tab. The click listeners read them by adapter position,
     * so each must be the same list its adapter shows.
     */
    private List<CollectionBean> medicineBeans;
    /**
     * Medicine rows rewrapped as CollectionMultipleBean. The medicine adapter, its span lookup and
     * its click listener all index into this one list.
     */
    private List<CollectionMultipleBean> beans;
    private List<CollectionBean> toolBeans;
    private List<CollectionBean> collectionBeans;
    /**
     * Each adapter is rebuilt on every successful list load for its type and stays null until the
     * first one, which is why tv_sub_title checks for null.
     */
    private CollectionMedicineAdapter medicineAdapter;
    private CollectionCourseAdapter courseAdapter;
    private CollectionToolAdapter toolAdapter;
    /**
     * mSelect is -2 when edit mode is off and -1 when it is on, and is handed to the current
     * adapter's changeSelected. type starts at 1, the value tv_all sets, so the first load fills
     * the tv_all tab.
     */
    private int type = 1, mSelect = -2; //0-草药 1-课程 2-中医理论 默认问课程
    /**
     * Comma-joined ids for the last delete request, rebuilt on every delete click.
     */
    private String ids;
    /**
     * Ids picked for deletion. This same instance is passed to every adapter built in onSuccess
     * and is read by tv_delete, and every tab switch clears it.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Ids of every row in the last loaded list, refilled on each list reply. delete_all sends all
     * of them.
     */
    private List<String> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        // Whichever of onSuccess, onFailure or onNetError answers the first request closes this
        // dialog.
        showLoadingDialog("");
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decor = this.getWindow().getDecorView();
            // The light status bar flag draws the status bar icons dark so they stay visible on
            // status_bar_color.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // All button clicks, including the tabs and both delete buttons, go to onClick here, and
        // pull-to-refresh goes to refreshListener.
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        tv_all.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_course.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_sub_title.setOnClickListener(this);
        delete_all.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // type is sent as its decimal string, so the starting 1 goes out as "1".
        QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tab case turns edit mode off and clears the picked ids before requesting, so
            // ids picked on the old tab are not carried into the new one.
            case R.id.tv_all:
                type = 1;
                mSelect = -2;
                list.clear();
                tv_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_course.setTextColor(getResources().getColor(R.color.color_6f));
                tv_change.setTextColor(getResources().getColor(R.color.color_6f));
                tv_all.setBackground(getResources().getDrawable(R.drawable.share_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                // The adapter is not touched here. The reply for the new type rebuilds it in
                // onSuccess.
                QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
                break;
            case R.id.tv_course:
                // type 0 is rendered in onSuccess with the medicine adapter and the rewrapped
                // beans.
                type = 0;
                mSelect = -2;
                list.clear();
                tv_all.setTextColor(getResources().getColor(R.color.color_6f));
                tv_course.setTextColor(getResources().getColor(R.color.color_white));
                tv_change.setTextColor(getResources().getColor(R.color.color_6f));
                tv_all.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.share_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
                break;
            case R.id.tv_change:
                // type 2 is rendered in onSuccess with the tool adapter and its secondType
                // routing.
                type = 2;
                mSelect = -2;
                list.clear();
                tv_all.setTextColor(getResources().getColor(R.color.color_6f));
                tv_course.setTextColor(getResources().getColor(R.color.color_6f));
                tv_change.setTextColor(getResources().getColor(R.color.color_white));
                tv_all.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.share_bg));
                QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
                break;
            case R.id.tv_sub_title:
                // Flips between -2, with the bottom bar gone, and -1, with the bar shown, then
                // passes the new value to the current tab's adapter.
                if(mSelect == -2){
                    re_bottom.setVisibility(View.VISIBLE);
                    mSelect = -1;
                }else {
                    re_bottom.setVisibility(View.GONE);
                    mSelect = -2;
                }
                // The adapter for the current type only exists after its first load has succeeded;
                // if that load failed or is still in flight, there is no adapter to update yet.
                if (type == 0){
                    if (medicineAdapter != null) medicineAdapter.changeSelected(mSelect);
                }else if (type == 1){
                    if (courseAdapter != null) courseAdapter.changeSelected(mSelect);
                }else {
                    if (toolAdapter != null) toolAdapter.changeSelected(mSelect);
                }
                break;
            case R.id.delete_all:
                // With no rows loaded nothing is sent, but edit mode still ends below.
                if(list1.size() !=0){
                    StringBuffer sb = new StringBuffer();
                    // Joins ids with commas and no trailing comma: "7","9","12" gives "7,9,12",
                    // and a single "7" gives "7". ids is overwritten on each pass, so the value
                    // after the last pass is the one sent.
                    for (int j = 0; j < list1.size(); j++) {
                        if (j < list1.size() - 1) {
                            sb.append(list1.get(j) + ",");
                        } else {
                            sb.append(list1.get(j));
                        }
                        ids = sb.toString();
                    }
                    // The reply comes back as entity 1175, which reloads the current tab.
                    QRequest.deleteCollection(Utils.getUToken(mContext), ids, callback);
                }
                // Leaves edit mode and hides the bar at once, without waiting for the server's
                // answer.
                mSelect = -2;
                re_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // Same join as delete_all, but over the shared list of picked ids instead of
                // list1.
                if(list.size() !=0){
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < list.size(); j++) {
                        if (j < list.size() - 1) {
                            sb.append(list.get(j) + ",");
                        } else {
                            sb.append(list.get(j));
                        }
                        ids = sb.toString();
                    }
                    QRequest.deleteCollection(Utils.getUToken(mContext), ids, callback);
                }
                // Unlike delete_all, edit mode stays on at -1 and the bar stays visible after the
                // reload.
                mSelect = -1;
                break;
        }
    }

    /**
     * Entity tells which request answered. The loading dialog closes first in every case, and the
     * refresh spinner is stopped after the switch, so a stale reply that is dropped still ends the
     * spinner.
     */
    @Override
    public void onSuccess(String result, int Entity) throws JSONException {
        dismissLoadingDialg();
        switch (Entity) {
            // collection list loaded
            case 1136:
                // The response is parsed according to the type at the moment it arrives. One that
                // a tab left meanwhile asked for carries that tab's collecType on its rows and is
                // dropped, so it is not read as the newer tab's data.
                List<CollectionBean> replied = getGson().fromJson(result, new TypeToken<List<CollectionBean>>() {
                }.getType());
                // An empty reply has no collecType to compare, so it is accepted for whatever type
                // is current. Example: type is 2 and the first row's collecType is "1", so "2"
                // differs and the reply is dropped.
                if (!replied.isEmpty() && !(type + "").equals(replied.get(0).getCollecType())) {
                    break;
                }
                if (type == 0) {
                    // The reply is parsed again into the list this branch keeps. replied is used
                    // only for the type check.
                    medicineBeans = getGson().fromJson(result, new TypeToken<List<CollectionBean>>() {
                    }.getType());
                    if (medicineBeans.size() == 0) {
                        ll_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Refilled with every row id, so delete_all targets exactly the rows this
                    // reply holds.
                    list1.clear();
                    if (medicineBeans.size() > 0) {
                        for (int i = 0; i < medicineBeans.size(); i++) {
                            list1.add(medicineBeans.get(i).getId());
                        }
                    }

                    beans = new ArrayList<>();
                    for (int i = 0; i < medicineBeans.size(); i++) {
                        // Rows with more than one image are built with the leading numbers (2, 1)
                        // and also pass getMedImg. Rows with zero or one image use (1, 3) and no
                        // medImg.
                        if (medicineBeans.get(i).getImgs().size() > 1) {
                            beans.add(new CollectionMultipleBean(2, 1, medicineBeans.get(i).getMedMaterTitle(), medicineBeans.get(i).getMedSecTitle(),
                                    medicineBeans.get(i).getCreateTime(), medicineBeans.get(i).getMedShowPlay(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getCollectObjectId(), medicineBeans.get(i).getMedImg(), medicineBeans.get(i).getId(),medicineBeans.get(i).getOnline(),medicineBeans.get(i).getJumpUrl()));
                        } else {
                            beans.add(new CollectionMultipleBean(1, 3, medicineBeans.get(i).getMedMaterTitle(), medicineBeans.get(i).getMedSecTitle(),
                                    medicineBeans.get(i).getCreateTime(), medicineBeans.get(i).getMedShowPlay(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getCollectObjectId(), medicineBeans.get(i).getId(),medicineBeans.get(i).getOnline(),medicineBeans.get(i).getJumpUrl()));
                        }
                    }
                    // The shared list of picked ids is passed in too, and it is the same list
                    // tv_delete reads.
                    medicineAdapter = new CollectionMedicineAdapter(mContext, beans,list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // The span size for each position comes from the bean at that position in
                    // beans.
                    medicineAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                            return beans.get(position).getSpanSize();
                        }
                    });
                    medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only items whose online flag is "1" open, and the others get a fixed
                            // T.showShort message instead. The detail screen receives the
                            // collected object's id and its jump url.
                            if("1".equals(beans.get(position).getOnline())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", beans.get(position).getCollectObjectId());
                                bundle.putString("url", beans.get(position).getJumpUrl());
                                startActivity(InformationDetailActivity.class, bundle);
                            }else {
                                T.showShort(mContext, "已下架");
                            }
                        }
                    });

                    medicineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A click on a child view passes the row's position to changeSelecteds
                            // on this adapter.
                            medicineAdapter.changeSelecteds(position);
                        }
                    });

                    recyclerView.setAdapter(medicineAdapter);
                } else if (type == 1) {
                    // Same flow as the type 0 branch, but rows are shown as they are, with no
                    // rewrapping and no span lookup.
                    collectionBeans = getGson().fromJson(result, new TypeToken<List<CollectionBean>>() {
                    }.getType());
                    if (collectionBeans.size() == 0) {
                        ll_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    list1.clear();
                    if (collectionBeans.size() > 0) {
                        for (int i = 0; i < collectionBeans.size(); i++) {
                            list1.add(collectionBeans.get(i).getId());
                        }
                    }
                    // Built with the item_home_new layout and the same shared list of picked ids.
                    courseAdapter = new CollectionCourseAdapter(R.layout.item_home_new, collectionBeans,list);
                    courseAdapter.openLoadAnimation();

                    courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Online courses open CourseDetailsActivity with only the collected
                            // object's id. No url is passed here.
                            if("1".equals(collectionBeans.get(position).getOnline())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", collectionBeans.get(position).getCollectObjectId());
                                startActivity(CourseDetailsActivity.class, bundle);
                            }else {
                                T.showShort(mContext, "已下架");
                            }
                        }
                    });

                    courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            courseAdapter.changeSelecteds(position);
                        }
                    });
                    // Gives the fresh adapter the current mSelect, so after a reload it starts in
                    // the same edit state the previous one had.
                    courseAdapter.changeSelected(mSelect);


                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(courseAdapter);
                } else {
                    // Tool rows are shown as they are with the item_tool layout.
                    toolBeans = getGson().fromJson(result, new TypeToken<List<CollectionBean>>() {
                    }.getType());
                    if (toolBeans.size() == 0) {
                        ll_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    list1.clear();
                    if (toolBeans.size() > 0) {
                        for (int i = 0; i < toolBeans.size(); i++) {
                            list1.add(toolBeans.get(i).getId());
                        }
                    }
                    toolAdapter = new CollectionToolAdapter(R.layout.item_tool, toolBeans,list);
                    toolAdapter.openLoadAnimation();

                    toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // secondType picks the screen: "0", "1" and "5" open
                            // AcupointDetailActivity with type "0", "1" and "2". "2" opens
                            // MedicineDetailActivity, "3" opens PrescriptionDetailActivity, "4"
                            // opens ReadBookActivity with the title as name, and "8" to "25" open
                            // ToolDetailActivity. Any other value, including null, does nothing,
                            // because equals is called on the literal.
                            if ("0".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "0");
                                bundle.putString("name", toolBeans.get(position).getTitle());
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                startActivity(AcupointDetailActivity.class, bundle);
                            } else if ("1".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                bundle.putString("name", toolBeans.get(position).getTitle());
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                startActivity(AcupointDetailActivity.class, bundle);
                            } else if ("2".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                startActivity(MedicineDetailActivity.class, bundle);
                            } else if ("3".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                startActivity(PrescriptionDetailActivity.class, bundle);
                            } else if ("4".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                bundle.putString("name", toolBeans.get(position).getTitle());
                                startActivity(ReadBookActivity.class, bundle);
                            } else if ("5".equals(toolBeans.get(position).getSecondType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "2");
                                bundle.putString("name", toolBeans.get(position).getTitle());
                                bundle.putString("id", toolBeans.get(position).getCollectObjectId());
                                startActivity(AcupointDetailActivity.class, bundle);
                            } else if ("8".equals(toolBeans.get(position).getSecondType())) {
                                // From "8" on, the type sent to ToolDetailActivity is secondType
                                // minus 8: "8" sends "0", "14" sends "6" and "25" sends "17".
                                // These start through an Intent on mContext rather than the Bundle
                                // helper.
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "0");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("9".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("10".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("11".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "3");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("12".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "4");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("13".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "5");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("14".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "6");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("15".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "7");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("16".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "8");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("17".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "9");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("18".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "10");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("19".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "11");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("20".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "12");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("21".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "13");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("22".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "14");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("23".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "15");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("24".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "16");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            } else if ("25".equals(toolBeans.get(position).getSecondType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "17");
                                intent.putExtra("id", toolBeans.get(position).getCollectObjectId());
                                mContext.startActivity(intent);
                            }
                        }
                    });

                    toolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            toolAdapter.changeSelecteds(position);
                        }
                    });

                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(toolAdapter);
                }
                break;
            // collection deleted: reload the list
            case 1175:
                // The delete is done, so startRefresh is handed refreshListener, whose request
                // asks again for whatever type is current.
                refreshLayout.startRefresh(refreshListener);
                break;
        }
        refreshLayout.stopRefresh();
    }

    /**
     * Stops the spinner and closes the dialog before showing msg. A code of "1" also calls
     * StartActivityUtils.startA with this activity.
     */
    @Override
    public void onFailure(String msg, String code, int Entity) throws JSONException {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    /**
     * A network error stops the spinner, closes the dialog and shows the shared network error, and
     * nothing is retried.
     */
    @Override
    public void onNetError(int Entity) {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    /**
     * No page or offset is sent, so load-more repeats the full request for the current type and
     * its reply replaces the whole list.
     */
    @Override
    public void onLoadMore() {
        QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
    }

    /**
     * The base bar setup runs first, then the navigation bar is set to black on top of it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Reads type when it fires, not when it was created, so each refresh asks for the tab shown at
     * that moment.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            QRequest.setGetCollection(Utils.getUToken(mContext), type + "", callback);
        }
    };
}
