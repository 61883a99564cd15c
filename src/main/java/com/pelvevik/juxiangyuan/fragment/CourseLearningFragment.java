/*
 * Shows a paged course list for the zone id passed to the constructor; the parent owns the
 * SmartRefreshLayout. initView builds the adapter and click handling, and initData loads page 1.
 * The parent calls onRefresh or onLoadMore, which go through getNetData (back to page 1, replace)
 * or getLodMoreNewData (next page, append); onSuccess tells the two apart by request codes 1929
 * and 1930. Every response finishes both refresh and load-more on the parent layout when it is
 * set. The zone id, pager and layout live only in fields, so the no-argument constructor leaves
 * them null.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseLearningFragment extends BaseFragment {

    @BindView(R.id.course_recy_view)
    MyRecyclerView courseRecyView;
    private BaseAdapter<NewRecommendBean> mAdapter;
    private int mPage = 1;
    private int pageSize = 10;
    /**
     * Rows from the latest page-1 response; the item click handler reads course ids from this
     * list.
     */
    private List<NewRecommendBean> recommendBeans;
    private List<NewRecommendBean> recommendBeansMore;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    private String zhuanquid;

    public CourseLearningFragment() {
    }

    public CourseLearningFragment(ViewPager viewPager, SmartRefreshLayout refreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhuanquid;
    }

    @Override
    protected void initView() {
        courseRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseAdapter<NewRecommendBean>(R.layout.item_cours_learning, null, courseRecyView, true) {
            @Override
            public void bind(ViewHolder holder, final NewRecommendBean item) {

                // Row views are reused, so these defaults are set again on each bind: free tag
                // hidden, special price shown, original price struck through, hot icon shown.
                holder.getView(R.id.tv_free).setVisibility(View.GONE);
                TextView tv_ce_money = holder.getView(R.id.tv_ce_money);
                tv_ce_money.setVisibility(View.VISIBLE);
                TextView tv_or_money = holder.getView(R.id.tv_or_money);
                tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.getView(R.id.iv_hot).setVisibility(View.VISIBLE);

                // An empty title marks a package entry. It shows the package name, class count and
                // a rich-text end time in tv_name, hides the course-only views, uses a fixed
                // cover, and returns before the course logic runs. A null title takes the course
                // path.
                if ("".equals(item.getTitle())) {
                    holder.setText(R.id.tv_title, item.getPackageName());
                    holder.setText(R.id.tv_introduce, item.getClazzCount() + "个精品系列课程");
                    holder.setText(R.id.tv_num, item.getShowPlayCount());
                    holder.getView(R.id.tv_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_time).setVisibility(View.GONE);
                    holder.getView(R.id.iv_time).setVisibility(View.GONE);
                    holder.getView(R.id.iv_education).setVisibility(View.GONE);
                    holder.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
                    holder.getView(R.id.iv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                    RichText.from(item.getEndTime()).into((TextView) holder.getView(R.id.tv_name));
                    return;
                }
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_introduce, item.getSubTitle());
                holder.setText(R.id.tv_name, item.getTeacher().getName() + "·");
                holder.setText(R.id.tv_education, item.getTeacher().getLabel());
                holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_time).setVisibility(View.VISIBLE);
                // The play count is formatted only when it is non-null and non-empty.
                if (!"".equals(item.getShowPlayCount()) && item.getShowPlayCount() != null) {
                    holder.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(), false));
                }
                // The square image is preferred, and img is the fallback; both are appended to the
                // same base address.
                if (!"".equals(item.getSquare()) && item.getSquare() != null) {
                    GlideLoader.setImageSquare(mContext, "http://pic.media.example/" + item.getSquare(), (ImageView) holder.getView(R.id.iv_cover));
                } else {
                    GlideLoader.setImageSquare(mContext, "http://pic.media.example/" + item.getImg(), (ImageView) holder.getView(R.id.iv_cover));
                }
                // With a play count, isHot "0" picks the first icon and hides the education badge,
                // and any other value picks the second icon and shows the badge. Without a play
                // count, the hot icon is hidden.
                if (!TextUtils.isEmpty(item.getShowPlayCount())) {
                    if ("0".equals(item.getIsHot())) {
                        ((ImageView) holder.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                        holder.getView(R.id.iv_education).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iv_education).setVisibility(View.VISIBLE);
                        ((ImageView) holder.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                    }
                } else {
                    holder.setVisible(R.id.iv_hot, false);
                }

                TextView tv_rebate = (TextView) holder.getView(R.id.tv_rebate);
                // Tapping the rebate opens the share screen, passing the course id as "goodsId".
                tv_rebate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ElcheeShareActivity.class);
                        intent.putExtra("goodsId", item.getId());
                        mContext.startActivity(intent);
                    }
                });

                //课程个数
                String courseCount = item.getClazzCount();
                // The lecture count falls back to the video count. For example, clazzCount "" and
                // videoCount "12" give a label that starts with "12".
                if (TextUtils.isEmpty(courseCount)) {
                    courseCount = item.getVideoCount();
                }
                // isFree "0" is the paid case: the vip tag shows, and the special and original
                // prices are filled in only when the goods entity has them. "1" and every other
                // value show the green free label and hide the prices and the rebate.
                if ("0".equals(item.getIsFree())) {
                    holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    if (item.getGoodsEntity() != null) {
                        if (item.getGoodsEntity().getGoodsSpecialPrice() != null) {
                            holder.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_ce_money, courseCount + "讲/￥" + item.getGoodsEntity().getGoodsSpecialPrice());
                        }
                        if (item.getGoodsEntity().getGoodsPrice() != null) {
                            holder.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_or_money, "￥" + item.getGoodsEntity().getGoodsPrice());
                        }
                    }
                    // Only angel users (isAngel "1") see the rebate, and only when the course has a
                    // goods entity to read the fee from.
                    if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && item.getGoodsEntity() != null) {
                        tv_rebate.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_rebate, "赚￥" + item.getGoodsEntity().getGoodsAngelFee());
                    } else {
                        tv_rebate.setVisibility(View.GONE);
                    }
                } else if ("1".equals(item.getIsFree())) {
                    tv_ce_money.setText(courseCount + "讲/免费学");
                    tv_ce_money.setTextColor(Color.parseColor("#20AC03"));
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                    holder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                    tv_rebate.setVisibility(View.GONE);
                } else {
                    tv_ce_money.setText(courseCount + "讲/免费学");
                    tv_ce_money.setTextColor(Color.parseColor("#20AC03"));
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                    holder.getView(R.id.tv_free).setVisibility(View.GONE);
                    holder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                    tv_rebate.setVisibility(View.GONE);
                }

                // When onnew is null, the new tag keeps whatever visibility it already had.
                if (item.getOnnew() != null) {
                    if (item.getOnnew().equals("1")) {
                        holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_new).setVisibility(View.GONE);
                    }
                }
            }
        };

        //item的点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", recommendBeans.get(position).getId());
            startActivity(CourseDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * Called by the parent to append the next page.
     */
    public void onLoadMore() {
        getLodMoreNewData();
    }

    /**
     * Called by the parent to reload from page 1.
     */
    public void onRefresh() {
        getNetData();
    }

    /**
     * The page is reset before the request, and the answer replaces the rows.
     */
    private void getNetData() {
        mPage = 1;
        QRequest.zhuanquClazzlist(Utils.getUToken(getActivity()), "" + mPage, pageSize + "", zhuanquid, callback);
    }


    public void getLodMoreNewData() {
        // The page is raised before the request and is rolled back if the request fails.
        mPage++;
        QRequest.zhuanquClazzlistMore(Utils.getUToken(getActivity()), "" + mPage, pageSize + "", zhuanquid, callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // One response can end either a refresh or a load-more, so both are finished; the layout
        // is null when the no-argument constructor was used.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        JSONObject jsonObject = new JSONObject(response);
        // 1929 replaces the rows; 1930 appends them only when isListNotNull accepts the parsed
        // list.
        if (requestCode == 1929) { //获取推荐列表
            String list = jsonObject.optString("list");
            recommendBeans = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
            }.getType());
            mAdapter.setNewData(recommendBeans);
        } else if (requestCode == 1930) { //获取推荐列表
            String list = jsonObject.optString("list");
            recommendBeansMore = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
            }.getType());
            if (isListNotNull(recommendBeansMore)) {
                mAdapter.addData(recommendBeansMore);
            }
        }
    }

    @Override
    public void onFailure(String code, String error, int requestCode) throws JSONException {
        // Only a failed load-more lowers the page, and never below 1. For example, mPage 3 drops
        // back to 2, so the next load-more asks for 3 again.
        if (requestCode == 1930 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int error) {
        if (error == 1930 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets the status bar to dark icons for this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_learning;
    }
}
