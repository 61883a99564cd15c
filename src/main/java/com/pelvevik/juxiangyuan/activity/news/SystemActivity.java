/*
 * Shows a paged list of system notifications and opens a matching screen when one is tapped.
 * initData and pull-to-refresh request page 1 through QRequest.setSystemList, and pull-up asks
 * QRequest.setSystemListMore for the next page. Both send their replies to the shared callback,
 * which lands in onSuccess, onFailure or onNetError along with a what code. A 1503 result maps the
 * parsed items into display beans by their tag and builds a fresh adapter with its click handler,
 * while a 1504 result maps the same way and appends to that adapter. pageIndex is the state shared
 * across these calls: refresh resets it, load-more advances it, and a failed 1504 request steps it
 * back.
 */
package com.pelvevik.juxiangyuan.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.AmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyEarningsActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ToAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.integral.CourseDetailActivity;
import com.pelvevik.juxiangyuan.activity.integral.GoodsDetailActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.SystemAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.SystemBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the refresh layout's listener itself, so onRefresh and onLoadMore below
 * are where the pull gestures arrive.
 */
public class SystemActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * List view that gets a new layout manager and a new adapter on every successful first-page
     * response.
     */
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    /**
     * Built by the 1503 path. It stays null until a first page succeeds, and the 1504 path appends
     * only when it is non-null.
     */
    private SystemAdapter systemAdapter;
    /**
     * One-based page number sent as text with each request. Refresh sets it to 1 and load-more
     * raises it before sending.
     */
    private int pageIndex = 1;
    /**
     * Page size sent as text with every request. Nothing in this class changes it.
     */
    private int pageSize = 10;
    /**
     * Display beans of the most recent first page, assigned only after the mapping loop finishes.
     * Load-more pages are not added to it here.
     */
    private List<SystemBean> beans;
    /**
     * Raw items parsed from the "list" field of a first-page response, before they are mapped by
     * tag.
     */
    private List<SystemBean> systemBeans;
    /**
     * Raw items parsed from the "list" field of a load-more response, before they are mapped by
     * tag.
     */
    private List<SystemBean> systemBeansMore;
    /**
     * Refresh container whose listener is this activity. Its indicators are closed after every
     * response, with a 500 ms delay on success and 50 ms on failure.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRrefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_system);
    }

    @Override
    protected void initView() {
        // The dialog opened here is closed by whichever of onSuccess, onFailure or onNetError
        // handles the reply.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("系统通知", true, null).setBackgroundColor(R.color.color_white);
        // Registering this activity lets both pull-down and pull-up gestures reach onRefresh and
        // onLoadMore.
        mRrefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Requests the first page with the current pageIndex, which is still 1 unless a refresh or
     * load-more has already changed it.
     */
    @Override
    protected void initData() {
        QRequest.setSystemList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1",
                callback);
    }

    /**
     * Handles every success delivered through callback. The dialog and both indicators are cleared
     * for any what code. 1503 rebuilds the list, 1504 appends to it, and other codes do nothing
     * more.
     */
    @Override
    public void onSuccess(String json, int what) throws JSONException {
        dismissLoadingDialg();
        if (mRrefreshLayout != null) {
            // Both finish calls run for every reply, so whichever indicator is active, refresh or
            // load-more, gets closed.
            mRrefreshLayout.finishRefresh(500);
            mRrefreshLayout.finishLoadMore(500);
        }
        // First-page response: parse, map by tag, then replace the adapter, its layout manager and
        // its click handler.
        if (what == 1503) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // If "list" is absent, optString returns an empty string and Gson yields null. The
                // size call below then throws, and the catch leaves the current rows as they were.
                String mBean = jsonObject.optString("list");
                // The anonymous TypeToken keeps the List element type, so Gson builds SystemBean
                // items rather than generic maps.
                systemBeans = getGson().fromJson(mBean, new TypeToken<List<SystemBean>>() {
                }.getType());
                // Local list captured by the span lookup and the click listener below. It shadows
                // the beans field until the assignment after the loop.
                List<SystemBean> beans = new ArrayList<>();
                // Each raw item is copied into a new bean whose constructor form depends on its
                // tag. The leading int pair and the nested entity that supplies the online or
                // delete-flag value also vary by tag.
                for (int i = 0; i < systemBeans.size(); i++) {
                    // Tag "0" uses the full form, which receives the message, icon, push id and
                    // every nested entity at once, with 7 as its leading pair.
                    if ("0".equals(systemBeans.get(i).getTag())) {
                        beans.add(new SystemBean(7, 7, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getMessage(), systemBeans.get(i).getIcon(), systemBeans.get(i).getPushId(), systemBeans.get(i).getVersionsTwoEntity(), systemBeans.get(i).getClazzEntity(), systemBeans.get(i).getGoodsEntity(), systemBeans.get(i).getMedicineArticleEntity(), systemBeans.get(i).getTeacherEntity(), systemBeans.get(i).getClazzPackageEntity()));
                    } else if ("1".equals(systemBeans.get(i).getTag())) {
                        // Tag "1" carries only the versions entity and takes its online value from
                        // the item itself.
                        beans.add(new SystemBean(1, 1, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getVersionsTwoEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("2".equals(systemBeans.get(i).getTag())) {
                        // Tags "2" and "5" read online from the class entity. An item with either
                        // tag but no class entity throws here, which abandons the whole page.
                        beans.add(new SystemBean(2, 2, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getClazzEntity().getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getClazzEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("3".equals(systemBeans.get(i).getTag())) {
                        // Tag "3" reads online from the medicine article entity.
                        beans.add(new SystemBean(3, 3, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getMedicineArticleEntity().getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getMedicineArticleEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("4".equals(systemBeans.get(i).getTag())) {
                        // Tag "4" passes the teacher's delete flag in the slot where the other
                        // forms put an online value.
                        beans.add(new SystemBean(4, 4, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getTeacherEntity().getDelFlag(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getTeacherEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("5".equals(systemBeans.get(i).getTag())) {
                        // Same inputs as tag "2", plus the extra int 1, with leading pair 5.
                        beans.add(new SystemBean(5, 5, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getClazzEntity().getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getClazzEntity(), 1, systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("6".equals(systemBeans.get(i).getTag())) {
                        // Tag "6" reads online from the goods entity. Tags and types are separate
                        // codes, so the click handler checks goods under type "8", not "6".
                        beans.add(new SystemBean(6, 6, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getGoodsEntity().getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getGoodsEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("7".equals(systemBeans.get(i).getTag())) {
                        beans.add(new SystemBean(4, 4, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getTeacherEntity().getDelFlag(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getTeacherEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("8".equals(systemBeans.get(i).getTag())) {
                        // Tag "8" reads online from the class package entity.
                        beans.add(new SystemBean(8, 8, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getClazzPackageEntity().getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getClazzPackageEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    }else if ("18".equals(systemBeans.get(i).getTag())){
                        // Tags "18" to "20" read online from the seeding group entity and share
                        // leading pair 18. Concatenating with "" turns a null tag name into the
                        // text "null"; the load-more mapping passes the name unchanged.
                        beans.add(new SystemBean(18, 18, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getSeedingGroupEntity().getOnline(), "" + systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getSeedingGroupEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    } else if ("19".equals(systemBeans.get(i).getTag())){
                        beans.add(new SystemBean(18, 18, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getSeedingGroupEntity().getOnline(), "" + systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getSeedingGroupEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    }else if ("20".equals(systemBeans.get(i).getTag())) {
                        SystemBean bean=new SystemBean(18, 18, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getSeedingGroupEntity().getOnline(), "" + systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getSeedingGroupEntity(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon());
                        // Of the three seeding-group tags, only "20" also copies the offline
                        // entity onto the new bean.
                        bean.setOffLineEntityBean(systemBeans.get(i).getOffLineEntityBean());
                        beans.add(bean);
                    }else {
                        // Any other tag, including a null one, falls to the message form with
                        // leading pair 9, because "x".equals(null) is false.
                        beans.add(new SystemBean(9, 9, systemBeans.get(i).getClassType(), systemBeans.get(i).getTag(), systemBeans.get(i).getParameter(), systemBeans.get(i).getOnline(), systemBeans.get(i).getTagName(), systemBeans.get(i).getType(), systemBeans.get(i).getCreateTime(), systemBeans.get(i).getMessage(), systemBeans.get(i).getPushId(), systemBeans.get(i).getIcon()));
                    }
                }
                // Set only after every item has mapped, so an exception in the loop leaves this
                // field and the adapter as they were.
                this.beans = beans;
                // A new adapter replaces any previous one, so a refresh discards rows that earlier
                // load-more pages appended.
                systemAdapter = new SystemAdapter(mContext, beans);
                // The layout manager and the adapter are both replaced each time a first page
                // arrives.
                rv_system.setLayoutManager(new LinearLayoutManager(mContext));
                systemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                        // Span size comes from the bean at position i of the list built in this
                        // call.
                        return beans.get(i).getSpanSize();
                    }
                });
                systemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Navigation is chosen by getType, not by the tag used for mapping; the
                        // two are separate fields of each item.
                        String type = beans.get(position).getType();
                        // Type "1" opens a web page whose address is the item's parameter, with
                        // the tag name passed as its name.
                        if ("1".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", beans.get(position).parameter);
                            intent.putExtra("name", beans.get(position).tagName);
                            mContext.startActivity(intent);
                        } else if ("4".equals(beans.get(position).getType())) {
                            // Type "4" opens the expert page only when the teacher's delete flag
                            // is "0"; any other flag shows a toast instead.
                            if ("0".equals(beans.get(position).getTeacherEntity().getDelFlag())) {
                                Intent intent = new Intent(mContext, ExpertDetailActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            } else T.showShort(mContext, "该专家已经下线");
                        } else if ("5".equals(beans.get(position).getType())) {
                            // Types "5", "6", "7", "8" and "11" show a toast when the checked
                            // entity's online value is "0". Any other value, null included, opens
                            // the detail screen with the parameter as id.
                            if ("0".equals(beans.get(position).getClazzEntity().getOnline())) {
                                T.showShort(mContext, "该课程已经下架");
                            } else {
                                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("6".equals(beans.get(position).getType())) {
                            // Type "6" checks the medicine article entity, the one that the
                            // mapping reads for tag "3".
                            if ("0".equals(beans.get(position).getMedicineArticleEntity().getOnline())) {
                                T.showShort(mContext, "该资讯已经下架");
                            } else {
                                Intent intent = new Intent(mContext, InformationDetailActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("7".equals(beans.get(position).getType())) {
                            // Type "7" checks the same class entity as type "5", but opens a
                            // different course detail screen.
                            if ("0".equals(beans.get(position).getClazzEntity().getOnline())) {
                                T.showShort(mContext, "该课程已经下架");
                            } else {
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("8".equals(beans.get(position).getType())) {
                            if ("0".equals(beans.get(position).getGoodsEntity().getOnline())) {
                                T.showShort(mContext, "该商品已经下架");
                            } else {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("11".equals(beans.get(position).getType())) {
                            // Type "11" checks the class package entity before opening the package
                            // screen.
                            if ("0".equals(beans.get(position).getClazzPackageEntity().getOnline())) {
                                T.showShort(mContext, "该课包已经下架");
                            } else {
                                Intent intent = new Intent(mContext, PackageInfoActivity.class);
                                intent.putExtra("id", beans.get(position).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("12".equals(beans.get(position).getType())) {
                            // Types "12" to "17" each open a fixed screen with no extras.
                            Intent intent = new Intent(mContext, VipActivity.class);
                            mContext.startActivity(intent);
                        } else if ("13".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, MyTeamActivity.class);
                            mContext.startActivity(intent);
                        } else if ("14".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, AmbassadorActivity.class);
                            mContext.startActivity(intent);
                        } else if ("15".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, ToAmbassadorActivity.class);
                            mContext.startActivity(intent);
                        } else if ("16".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, MyLevelActivity.class);
                            mContext.startActivity(intent);
                        } else if ("17".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, MyEarningsActivity.class);
                            mContext.startActivity(intent);
                        }else if ("18".equals(beans.get(position).getType())) {
                            // Types "18" and "19" pass the parameter as id to two different live
                            // screens.
                            Intent intent = new Intent(mContext, LiveDetailsActivity.class);
                            intent.putExtra("id", beans.get(position).parameter);
                            mContext.startActivity(intent);
                        }else if ("19".equals(beans.get(position).getType())) {
                            Intent intent = new Intent(mContext, LiveDetailToActivity.class);
                            intent.putExtra("id", beans.get(position).parameter);
                            mContext.startActivity(intent);
                        }else if ("20".equals(beans.get(position).getType())) {
                            // Type "20" sends a fixed goodsId extra alongside the parameter id.
                            Intent intent = new Intent(mContext, OfflineDetailActivity.class);
                            intent.putExtra("id", beans.get(position).parameter);
                            intent.putExtra("goodsId", "103");
                            mContext.startActivity(intent);
                        }else if ("21".equals(type)){//合伙人
                            // Unlike the other branches, this one passes a class object to the
                            // activity's own startActivity overload instead of building an Intent.
                            startActivity(PartnerActivity.class);
                        }else if ("22".equals(type)){
                            // no page to open, only the click is reported below
                        }else if ("23".equals(type)){
                            // Types "23" and "24" both hand the parameter to the shop order
                            // detail's static starter.
                            ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, beans.get(position).parameter);
                        }else if ("24".equals(type)){
                            ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, beans.get(position).parameter);
                        }else if ("25".equals(type)){
                            // Types "25" and "26" open the same certification screen and differ
                            // only in the status extra, "2" versus "1".
                            Intent intent = new Intent(mContext, CertificationSuccessActivity.class);
                            intent.putExtra("status","2");
                            mContext.startActivity(intent);
                        }else if ("26".equals(type)){
                            Intent intent = new Intent(mContext, CertificationSuccessActivity.class);
                            intent.putExtra("status","1");
                            mContext.startActivity(intent);
                        }
                        // The click is reported on every tap, after any navigation. This includes
                        // taps that only showed a toast and types that matched no branch, and the
                        // reply also comes back through callback.
                        QRequest.setPushClick(Utils.getUToken(mContext), beans.get(position).getPushId(), callback);
                    }
                });
                // The adapter is attached only after its span lookup and click listener are set.
                rv_system.setAdapter(systemAdapter);
            } catch (Exception e) {
                // Parse and mapping errors are only printed. The indicators were already closed
                // above, so the screen keeps its previous rows.
                e.printStackTrace();
            }
        } else if (what == 1504) {
            // Load-more response. With no try block here, a JSONException from this parse leaves
            // onSuccess through its throws clause.
            JSONObject jsonObject = new JSONObject(json);
            String mBean = jsonObject.optString("list");
            systemBeansMore = getGson().fromJson(mBean, new TypeToken<List<SystemBean>>() {
            }.getType());
            // Holds this page only. It goes to the adapter and is not kept in a field.
            List<SystemBean> beans = new ArrayList<>();
            // This mapping mirrors the one above, but each branch here stands on its own. Tags 18
            // to 20 read the seeding group entity, and tag 7 takes the teacher form 4 as on the
            // first page.
            for (int i = 0; i < systemBeansMore.size(); i++) {
                if ("0".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(7, 7, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getMessage(), systemBeansMore.get(i).getIcon(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getVersionsTwoEntity(), systemBeansMore.get(i).getClazzEntity(), systemBeansMore.get(i).getGoodsEntity(), systemBeansMore.get(i).getMedicineArticleEntity(), systemBeansMore.get(i).getTeacherEntity(), systemBeansMore.get(i).getClazzPackageEntity()));
                } else if ("1".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(1, 1, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getVersionsTwoEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("2".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(2, 2, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getClazzEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getClazzEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("3".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(3, 3, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getMedicineArticleEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getMedicineArticleEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("4".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(4, 4, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getTeacherEntity().getDelFlag(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getTeacherEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("5".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(5, 5, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getClazzEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getClazzEntity(), 1, systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("6".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(6, 6, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getGoodsEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getGoodsEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("7".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(4, 4, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getTeacherEntity().getDelFlag(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getTeacherEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("8".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(8, 8, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getClazzPackageEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getClazzPackageEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                } else if ("18".equals(systemBeansMore.get(i).getTag())) {
                    // Unlike the first-page mapping, the tag name is passed as it is, so a null
                    // name stays null.
                    beans.add(new SystemBean(18, 18, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getSeedingGroupEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getSeedingGroupEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                }else if ("19".equals(systemBeansMore.get(i).getTag())) {
                    beans.add(new SystemBean(18, 18, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getSeedingGroupEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getSeedingGroupEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                }else if ("20".equals(systemBeansMore.get(i).getTag())) {
                    SystemBean bean=new SystemBean(18, 18, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getSeedingGroupEntity().getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getSeedingGroupEntity(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon());
                    bean.setOffLineEntityBean(systemBeansMore.get(i).getOffLineEntityBean());
                    beans.add(bean);
                } else {
                    beans.add(new SystemBean(9, 9, systemBeansMore.get(i).getClassType(), systemBeansMore.get(i).getTag(), systemBeansMore.get(i).getParameter(), systemBeansMore.get(i).getOnline(), systemBeansMore.get(i).getTagName(), systemBeansMore.get(i).getType(), systemBeansMore.get(i).getCreateTime(), systemBeansMore.get(i).getMessage(), systemBeansMore.get(i).getPushId(), systemBeansMore.get(i).getIcon()));
                }
            }
            if (isListHasData(beans) && systemAdapter != null) {
                // This appends to the adapter built by the 1503 path. If load-more arrives before
                // any first page has succeeded, systemAdapter is still null and nothing is added.
                systemAdapter.add(beans);
            }
        }
    }

    @Override
    public void onFailure(String error, String code, int what) throws JSONException {
        // Only a failed load-more is rolled back, and the pageIndex > 1 test keeps the page at 1
        // or more.
        if (what == 1504 && pageIndex > 1) pageIndex--;
        // The server's error message is shown before the dialog and indicators are cleared.
        showError(error);
        dismissLoadingDialg();
        if (mRrefreshLayout != null) {
            // The 50 ms delay closes the indicators sooner than the 500 ms used on success.
            mRrefreshLayout.finishRefresh(50);
            mRrefreshLayout.finishLoadMore(50);
        }
        // A code of "1" also hands control to StartActivityUtils.startA with this activity.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int what) {
        // A network error resets the indicators and steps back a failed load-more page. The list
        // is left as it was.
        if (what == 1504 && pageIndex > 1) pageIndex--;
        showNetError();
        dismissLoadingDialg();
        if (mRrefreshLayout != null) {
            mRrefreshLayout.finishRefresh(50);
            mRrefreshLayout.finishLoadMore(50);
        }
    }

    /**
     * After the base class's own setup, sets a white status bar with dark icons and a black
     * navigation bar, and fits content inside the system windows.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置沉浸式样式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)
                .init();
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request is sent and is rolled back on failure.
        // For example, after page 2 fails, the next pull asks for page 2 again.
        pageIndex++;
        // Sends the page number that was already advanced; for example, the first pull after the
        // initial load asks for page 2.
        QRequest.setSystemListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1",
                callback);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 and sends the first-page request, so its reply
        // rebuilds the adapter and drops the appended pages.
        pageIndex = 1;
        QRequest.setSystemList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1",
                callback);
    }
}
