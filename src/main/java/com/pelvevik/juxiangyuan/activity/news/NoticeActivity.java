/*
 * Shows a paged list of activity notices. Replies with result code 1517 rebuild the whole list,
 * and replies with 1518 append one more page. Both arrive in onSuccess, where each server row is
 * rebuilt into a new SystemBean according to its tag. The first page creates a fresh SystemAdapter
 * over the shared beans list and wires a click handler: it opens a screen chosen by the row's type
 * and then reports the click. Pull-to-refresh resets pageIndex to 1 and load-more raises it.
 * onFailure and onNetError roll it back for code 1518, and every response path closes the loading
 * dialog and both refresh indicators.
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
import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyEarningsActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ToAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.integral.CourseDetailActivity;
import com.pelvevik.juxiangyuan.activity.integral.GoodsDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.SystemAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.SystemBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 活动公告
 */
public class NoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * List view for the notices; it is given a LinearLayoutManager and a brand-new adapter each
     * time a 1517 reply arrives.
     */
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    /**
     * Both the pull and load-more gestures report back to this activity, and every reply path
     * closes its indicators again.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * pageIndex is 1-based: refresh sets it to 1, load-more adds 1 before sending, and a failed
     * 1518 request subtracts 1 again. pageSize never changes, and both are sent to the server as
     * strings, e.g. "2" and "10".
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Stays null until the first 1517 reply; onLoadMore uses that null to fall back to a full
     * refresh.
     */
    private SystemAdapter systemAdapter;
    /**
     * Raw rows as parsed from the latest first-page and load-more replies; only the rebuilt copies
     * are handed to the adapter.
     */
    private List<SystemBean> systemBeans, systemBeansMore;
    /**
     * The rebuilt first-page rows. The adapter, the span lookup and the click handler all read
     * rows from this list by position.
     */
    private List<SystemBean> beans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields rv_system and mRefreshLayout refer to views in this layout, so the
        // layout has to be set before they are used.
        setContentView(R.layout.acrivity_system);
    }

    @Override
    protected void initView() {
        // The dialog stays up until onSuccess, onFailure or onNetError dismisses it, whichever
        // answers first.
        showLoadingDialog("");
        // Title text with the back arrow enabled, drawn on a white bar.
        getCustomTitle().setCustomTitle("活动公告", true, null).setBackgroundColor(R.color.color_white);
        // This activity implements OnRefreshLoadMoreListener, so onRefresh and onLoadMore below
        // receive both gestures.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Asks for page pageIndex, which is still 1 here, with pageSize 10; the answer comes back
        // through callback to onSuccess, onFailure or onNetError.
        QRequest.setNoticeList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1", callback);
    }

    @Override
    public void onSuccess(String t, int resultCode) throws JSONException {
        // Runs for every reply on callback, including replies to the click report sent from the
        // item handler.
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            // On success the indicators close after a 1000 ms delay; the failure paths close them
            // after 50 ms.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        // 1517 replaces the list and 1518 appends a page. Any other code only gets the dialog and
        // indicators closed.
        switch (resultCode) {
            case 1517: {
                // The rows sit in the reply's list field as a JSON array, read out as a string and
                // turned into SystemBeans by Gson.
                JSONObject object = new JSONObject(t);
                String list = object.optString("list");
                systemBeans = getGson().fromJson(list, new TypeToken<List<SystemBean>>() {
                }.getType());
                // Rows are rebuilt by tag instead of being used as parsed, and a tag outside 0 to
                // 8 matches no branch and is dropped. For tags 1, 9, 4 the adapter gets two rows,
                // the second built with the teacher arguments.
                List<SystemBean> systemBeans1 = new ArrayList<>();
                for (int j = 0; j < systemBeans.size(); j++) {
                    // Tag 0 keeps every nested entity plus the message, takes online from the row
                    // itself, and leads with the pair 7, 7.
                    if ("0".equals(systemBeans.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(7, 7,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getMessage(),
                                systemBeans.get(j).getIcon(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getVersionsTwoEntity(),
                                systemBeans.get(j).getClazzEntity(),
                                systemBeans.get(j).getGoodsEntity(),
                                systemBeans.get(j).getMedicineArticleEntity(),
                                systemBeans.get(j).getTeacherEntity(),
                                systemBeans.get(j).getClazzPackageEntity()));
                    } else if ("1".equals(systemBeans.get(j).getTag())) {
                        // Tag 1 takes online from the row itself and carries only the versions
                        // entity besides the common fields.
                        systemBeans1.add(new SystemBean(1, 1,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getVersionsTwoEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("2".equals(systemBeans.get(j).getTag())) {
                        // Tags 2 and 5 read online from the nested class entity, so each such row
                        // is expected to carry that entity.
                        systemBeans1.add(new SystemBean(2, 2,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getClazzEntity().getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getClazzEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("3".equals(systemBeans.get(j).getTag())) {
                        // Tag 3 reads online from the nested medicine article entity and carries
                        // it along.
                        systemBeans1.add(new SystemBean(3, 3,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getMedicineArticleEntity().getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getMedicineArticleEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("4".equals(systemBeans.get(j).getTag())) {
                        // Tag 4 puts the teacher's delFlag in the position where the other tags
                        // pass an online value.
                        systemBeans1.add(new SystemBean(4, 4,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getTeacherEntity().getDelFlag(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getTeacherEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("5".equals(systemBeans.get(j).getTag())) {
                        // Built like tag 2 but with the pair 5, 5 and an extra argument of 1 after
                        // the class entity.
                        systemBeans1.add(new SystemBean(5, 5,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getClazzEntity().getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getClazzEntity(),
                                1,
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("6".equals(systemBeans.get(j).getTag())) {
                        // Tag 6 reads online from the nested goods entity.
                        systemBeans1.add(new SystemBean(6, 6,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getGoodsEntity().getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getGoodsEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    } else if ("7".equals(systemBeans.get(j).getTag())) {
                        // Built exactly like a tag 4 row, with the pair 4, 4 and the teacher's
                        // delFlag, while the original tag value is still passed in the tag field.
                        systemBeans1.add(new SystemBean(4, 4,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getTeacherEntity().getDelFlag(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getTeacherEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    }  else if ("8".equals(systemBeans.get(j).getTag())) {
                        // Tag 8 reads online from the nested class package entity.
                        systemBeans1.add(new SystemBean(8, 8,
                                systemBeans.get(j).getClassType(),
                                systemBeans.get(j).getTag(),
                                systemBeans.get(j).getParameter(),
                                systemBeans.get(j).getClazzPackageEntity().getOnline(),
                                systemBeans.get(j).getTagName(),
                                systemBeans.get(j).getType(),
                                systemBeans.get(j).getCreateTime(),
                                systemBeans.get(j).getClazzPackageEntity(),
                                systemBeans.get(j).getPushId(),
                                systemBeans.get(j).getIcon()));
                    }
                }
                // beans is replaced, not extended, so a refresh discards every page loaded before
                // it.
                beans = systemBeans1;
                // A new adapter is made for every first page, and the previous one is dropped
                // together with its listeners.
                systemAdapter = new SystemAdapter(mContext, beans);
                rv_system.setLayoutManager(new LinearLayoutManager(mContext));
                // The span for each position comes from the bean at the same position in beans.
                systemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        return beans.get(position).getSpanSize();
                    }
                });
                // Clicks go by the row's type field, not by the tag used above. Types 4 to 8 and
                // 11 first check a flag on a nested entity and show a toast instead of opening a
                // screen when the flag rules the item out.
                systemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // Type 1 opens WebActivity, passing parameter as url and tagName as name.
                        if ("1".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", beans.get(i).parameter);
                            intent.putExtra("name", beans.get(i).tagName);
                            mContext.startActivity(intent);
                        } else if ("4".equals(beans.get(i).getType())) {
                            // For experts, delFlag "0" opens the page and any other value shows
                            // the offline toast. The online checks below work the other way round:
                            // online "0" shows a toast and anything else opens.
                            if ("0".equals(beans.get(i).getTeacherEntity().getDelFlag())) {
                                Intent intent = new Intent(mContext, ExpertDetailActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            } else {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该专家已经下线");
                            }
                        } else if ("5".equals(beans.get(i).getType())) {
                            // Type 5 checks the class entity and opens CourseDetailsActivity with
                            // parameter as id.
                            if ("0".equals(beans.get(i).getClazzEntity().getOnline())) {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该课程已经下架");
                            } else {
                                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("6".equals(beans.get(i).getType())) {
                            // Type 6 checks the medicine article entity and opens
                            // InformationDetailActivity.
                            if ("0".equals(beans.get(i).getMedicineArticleEntity().getOnline())) {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该资讯已经下架");
                            } else {
                                Intent intent = new Intent(mContext, InformationDetailActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("7".equals(beans.get(i).getType())) {
                            // Type 7 checks the same class entity as type 5 but opens
                            // CourseDetailActivity from the integral package.
                            if ("0".equals(beans.get(i).getClazzEntity().getOnline())) {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该课程已经下架");
                            } else {
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("8".equals(beans.get(i).getType())) {
                            // Type 8 checks the goods entity and opens GoodsDetailActivity.
                            if ("0".equals(beans.get(i).getGoodsEntity().getOnline())) {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该商品已经下架");
                            } else {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            }
                        } else if ("11".equals(beans.get(i).getType())) {
                            // Type 11 checks the class package entity and opens
                            // PackageInfoActivity.
                            if ("0".equals(beans.get(i).getClazzPackageEntity().getOnline())) {
                                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "该课包已经下架");
                            } else {
                                Intent intent = new Intent(mContext, PackageInfoActivity.class);
                                intent.putExtra("id", beans.get(i).parameter);
                                mContext.startActivity(intent);
                            }
                        }else if ("12".equals(beans.get(i).getType())) {
                            // Types 12 to 17 each open a fixed screen with no extras and no online
                            // check.
                            Intent intent = new Intent(mContext, VipActivity.class);
                            mContext.startActivity(intent);
                        }else if ("13".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, MyTeamActivity.class);
                            mContext.startActivity(intent);
                        }else if ("14".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, BecomeAmbassadorActivity.class);
                            mContext.startActivity(intent);
                        }else if ("15".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, ToAmbassadorActivity.class);
                            mContext.startActivity(intent);
                        }else if ("16".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, MyLevelActivity.class);
                            mContext.startActivity(intent);
                        }else if ("17".equals(beans.get(i).getType())) {
                            Intent intent = new Intent(mContext, MyEarningsActivity.class);
                            mContext.startActivity(intent);
                        }
                        // Sent after every click, including types that match no branch and clicks
                        // that only showed a toast. Its reply comes back on the same callback, so
                        // onSuccess or the failure handlers see it as well.
                        QRequest.setPushClick(Utils.getUToken(mContext),beans.get(i).getPushId(),callback);
                    }
                });
                // Attached only after the span lookup and click listener are set on the new
                // adapter.
                rv_system.setAdapter(systemAdapter);
            }
            break;
            // A load-more page is rebuilt with the same tag rules as the first page.
            case 1518: {
                JSONObject object = new JSONObject(t);
                String list = object.optString("list");
                systemBeansMore = getGson().fromJson(list, new TypeToken<List<SystemBean>>() {
                }.getType());
                // Holds only this page's rows, which are handed to the existing adapter below.
                List<SystemBean> systemBeans1 = new ArrayList<>();
                // As on the first page, tag "7" rows are shown with the teacher layout.
                for (int j = 0; j < systemBeansMore.size(); j++) {
                    if ("0".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(7, 7,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getMessage(),
                                systemBeansMore.get(j).getIcon(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getVersionsTwoEntity(),
                                systemBeansMore.get(j).getClazzEntity(),
                                systemBeansMore.get(j).getGoodsEntity(),
                                systemBeansMore.get(j).getMedicineArticleEntity(),
                                systemBeansMore.get(j).getTeacherEntity(),
                                systemBeansMore.get(j).getClazzPackageEntity()));
                    } else if ("1".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(1, 1,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getVersionsTwoEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("2".equals(systemBeansMore.get(j).getTag())) {
                        // As on the first page, tags 2 and 5 read online from the class entity,
                        // and tag 5 adds the extra 1.
                        systemBeans1.add(new SystemBean(2, 2,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getClazzEntity().getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getClazzEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("3".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(3, 3,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getMedicineArticleEntity().getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getMedicineArticleEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("4".equals(systemBeansMore.get(j).getTag())) {
                        // Tag 4 again passes the teacher's delFlag where other tags pass an online
                        // value.
                        systemBeans1.add(new SystemBean(4, 4,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getTeacherEntity().getDelFlag(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getTeacherEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("5".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(5, 5,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getClazzEntity().getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getClazzEntity(),
                                1,
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("6".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(6, 6,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getGoodsEntity().getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getGoodsEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    } else if ("7".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(4, 4,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getTeacherEntity().getDelFlag(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getTeacherEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    }  else if ("8".equals(systemBeansMore.get(j).getTag())) {
                        systemBeans1.add(new SystemBean(8, 8,
                                systemBeansMore.get(j).getClassType(),
                                systemBeansMore.get(j).getTag(),
                                systemBeansMore.get(j).getParameter(),
                                systemBeansMore.get(j).getClazzPackageEntity().getOnline(),
                                systemBeansMore.get(j).getTagName(),
                                systemBeansMore.get(j).getType(),
                                systemBeansMore.get(j).getCreateTime(),
                                systemBeansMore.get(j).getClazzPackageEntity(),
                                systemBeansMore.get(j).getPushId(),
                                systemBeansMore.get(j).getIcon()));
                    }
                }
                // An empty page adds nothing and leaves pageIndex raised. If page 3 comes back
                // empty, the next load-more asks for page 4.
                if (isListHasData(systemBeans1)) {
                    // systemAdapter is already set here, because onLoadMore only sends load-more
                    // requests once a first page has built it.
                    systemAdapter.add(systemBeans1);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String err, String errCode, int resultCode) throws JSONException {
        // Same closing steps as onSuccess, but the indicators close after 50 ms.
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(50);
            mRefreshLayout.finishLoadMore(50);
        }
        // A failed first page needs no rollback, because onRefresh and initData request page 1
        // without changing the counter. Only a failed load-more undoes its increment, e.g. 3 back
        // to 2.
        if (resultCode == 1518) {
            pageIndex = pageIndex - 1;
        }
        // Shows the message the server sent with the failure.
        showError(err);
        // Error code "1" also hands this activity to StartActivityUtils.startA, after the message
        // is shown.
        if ("1".equals(errCode)) {
            StartActivityUtils.startA(NoticeActivity.this);
        }
    }

    /**
     * Network errors close the refresh indicators, and a failed load-more page is retried next time.
     */
    @Override
    public void onNetError(int resultCode) {
        // There is no server message or error code here, so a generic network error is shown and
        // nothing else is started.
        showNetError();
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(50);
            mRefreshLayout.finishLoadMore(50);
        }
        if (resultCode == 1518) {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // fitsSystemWindows keeps the content below the status bar. The dark status font stays
        // readable on the white status bar, while the navigation bar is black.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The page number is raised before the request is sent and is rolled back when the request
     * fails, so a failed page is asked for again on the next attempt. Without a list yet, the
     * first page is requested instead.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // systemAdapter is only created by a 1517 reply, so this branch also covers a first page
        // that failed.
        if (systemAdapter == null) {
            onRefresh(refreshLayout);
            return;
        }
        pageIndex = pageIndex + 1;
        // Sends the same token, page size and "1" argument as the first-page request; replies
        // under code 1518 are appended to the existing adapter.
        QRequest.setNoticeListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before sending so the reply rebuilds the list from page 1, and a later load-more
        // continues with page 2.
        pageIndex = 1;
        QRequest.setNoticeList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", "1", callback);
    }
}
