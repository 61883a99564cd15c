/*
 * Shows a paged list of discussion posts for one zone id, each with avatar, name, title, text,
 * praise and comment counts and either a video thumbnail, a three-column image grid or one sized
 * image. Requests go through QRequest with this fragment as callback. Replies come back to
 * onSuccess, onFailure or onNetError, which switch on the tag to replace the list, append a page,
 * flip a praise or open a share dialog. Item child clicks store the clicked bean and its position
 * in fields that the praise reply later updates. mPage is reset to 1 on refresh and on an EventBus
 * string, advanced on load-more and stepped back when a load-more fails.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.DiscussDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.EmojiKeyboard;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MyTextView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OnClickListener side serves only the two share buttons of the dialog built in the 1166
 * branch of onSuccess.
 */
public class DiscussionFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;

    /**
     * Starts with null data and is filled by the 1913 branch, which replaces the list, and the
     * 1914 branch, which appends to it.
     */
    private BaseAdapter<DiscussionBean> mAdapter;
    /**
     * One-based page number sent with each list request, ten items per page.
     */
    private int mPage = 1;
    /**
     * Hold the last parsed first page and the last parsed extra page.
     */
    private List<DiscussionBean> beanList, beanListMore;
    /**
     * Together with index, set on every item child click and read by the 1918 branch of onSuccess,
     * so a praise reply always updates the last-clicked row.
     */
    private DiscussionBean discussionBean;
    private EmojiKeyboard emojiKeyboard;
    private BaseRecycleAdapter<String> emotionAdapter;
    private int index;
    private PopupDialogB popupDialog;
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    /**
     * Filled by the 1166 branch of onSuccess and read by onClick when a share button is tapped.
     */
    private ShareBean shareBean;
    /**
     * Replaced with a new list on every bind and null before the first bind; showImgPicture clears
     * and refills it before each preview.
     */
    private List<LocalMedia> listLocalMedia;
    /**
     * Sent with every list request; stays empty when the no-argument constructor is used.
     */
    private String zhuanquid = "";

    /**
     * Leaves viewPager and refreshLayout null, which is why every callback checks refreshLayout
     * before using it.
     */
    public DiscussionFragment() {
    }

    public DiscussionFragment(ViewPager viewPager, SmartRefreshLayout refreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhuanquid;
    }

    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        // EventBus throws when a subscriber is registered twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emojiKeyboard = new EmojiKeyboard();
        // bind fills one row: text and counts first, then exactly one of the three media areas,
        // chosen from the image and video fields.
        mAdapter = new BaseAdapter<DiscussionBean>(R.layout.item_discussion, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, DiscussionBean bean) {
                listLocalMedia = new ArrayList<>();
                GlideLoader.setPortrait(mContext, "http://pic.media.example/" + bean.getHeadImg(), holder.getView(R.id.cv_discussion_head));
                MyTextView tvDContent = holder.getView(R.id.tv_discussion_content);
                tvDContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);//没有内容时隐藏
                TextView tvContentMore = holder.getView(R.id.tv_content_more);
                TextView tvTitle = holder.getView(R.id.tv_discussion_title);
                tvTitle.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);//没有内容时隐藏
                TextView tvNum = holder.getView(R.id.tv_discussion_praise_num);//点赞数
                ImageView imgPraise = holder.<ImageView>getView(R.id.img_discussion_praise);//点赞图标
                tvNum.setText(bean.getGoodNum());//点赞数
                holder.setText(R.id.tv_discussion_comment_num, bean.getCommentNum());//评论数
                // "0" means not praised and gives the gray icon; any other value gives the blue
                // one. A null value makes equals throw.
                imgPraise.setBackgroundResource(bean.getIsPrise().equals("0") ? R.mipmap.icon_praise_gary : R.mipmap.icon_zan_blue);//点赞状态
                setTextMoreShow(tvDContent, tvContentMore, bean.getContent());//控制文字的内容长度
                holder.setText(R.id.tv_discussion_name, bean.getNickName())//名字
                        .setText(R.id.tv_discussion_content, SpanStringUtils.getEmotionContent(mContext, holder.<TextView>getView(R.id.tv_content), bean.getContent()))//正文
                        .setText(R.id.tv_discussion_title, bean.getTitle())//标题
                        .setText(R.id.tv_publish_date, CountBackTimer.formatLongToTimeStrXingyou(Long.valueOf(Long.parseLong(bean.getTimeStr()))));//时间

                // Clicks on these child views reach the listener set on mAdapter further down.
                holder.addOnClickListener(R.id.layout_tv)
                        .addOnClickListener(R.id.layout_discussion_comment)
                        .addOnClickListener(R.id.layout_discussion_praise)
                        .addOnClickListener(R.id.cv_discussion_head)
                        .addOnClickListener(R.id.tv_discussion_name)
                        .addOnClickListener(R.id.d_share_view);
                LinearLayout linearLayout = holder.getView(R.id.ll_discussion_img_show);
                RecyclerView recyclerView = holder.getView(R.id.discussion_recyclerView);
                RelativeLayout relativeLayout = holder.getView(R.id.rl_discussion_video);
                // All three media areas are hidden first so a recycled row does not keep the
                // previous post's media; the branches below show one.
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                ImageView imgShow = holder.getView(R.id.img_discussion_show);
                // "a.png,b.png" splits into two entries; an empty string gives one empty entry.
                // The result is a fixed-size list.
                final List<String> imgList = Arrays.asList(bean.getImgs().split(","));
                // An empty or comma-containing image field goes to video or grid, with video
                // taking precedence; one entry without a comma goes to the single-image branch.
                if (TextUtils.isEmpty(bean.getImgs()) || bean.getImgs().contains(",")) {
                    if (!TextUtils.isEmpty(bean.getVideo())) {//显示视频
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                        ImageView imgPlay = holder.getView(R.id.img_discussion_play);
                        String videoPath = "";
                        // Anything after "?" is dropped, so "v.mp4?k=1" becomes "v.mp4".
                        if (bean.getVideo().contains("?")) {
                            videoPath = bean.getVideo().split("\\?")[0];
                        } else {
                            videoPath = bean.getVideo();
                        }
                        // The query asks the image server for a PNG snapshot of the video to show
                        // as its thumbnail.
                        GlideLoader.setImage(mContext, "http://pic.media.example/" + videoPath + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);//加载图片代表视频
                        // videoPath is reassigned above, so it is not effectively final and cannot
                        // be captured by the anonymous listener; this copy can.
                        String finalVideoPath = videoPath;
                        holder.setOnClickListener(R.id.img_discussion_play, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast needs mContext to be an Activity, or the click throws
                                // ClassCastException.
                                PictureSelector.create((Activity) mContext)
                                        .themeStyle(R.style.picture_default_style)
                                        .externalPictureVideo("http://pic.media.example/" + finalVideoPath);
                            }
                        });
                    } else if (!TextUtils.isEmpty(bean.getImgs())) {//多图
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        // Spacing of 20 both ways in white, with no line drawn after the last row.
                        MyGridItemDecoration gridItemDecoration = new MyGridItemDecoration.Builder(mContext)
                                .setHorizontalSpan(20f)
                                .setVerticalSpan(20f)
                                .setColorResource(R.color.white)
                                .setShowLastLine(false)
                                .build();
                        // Three columns; a new layout manager is set on each bind.
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // The decoration is added once, so a recycled holder keeps its spacing.
                        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(gridItemDecoration);
                        BaseAdapter<String> mAdapterFriends = new BaseAdapter<String>(R.layout.rcy_friends_item, imgList, recyclerView, false) {
                            @Override
                            public void bind(ViewHolder holder, String itemImg) {
                                ImageView imgShow = holder.getView(R.id.imgShow);
                                // The query part of each name is dropped before the host prefix is
                                // added.
                                GlideLoader.setImage(mContext, "http://pic.media.example/" + (itemImg.contains("?") ? itemImg.split("\\?")[0] : itemImg), imgShow);
                                imgShow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // indexOf returns the first equal entry, so with duplicate
                                        // names a tap on a later copy opens the preview at the
                                        // first copy.
                                        int index = imgList.indexOf(itemImg);
                                        showImgPicture(index, imgList);
                                    }
                                });
                            }
                        };
                    }
                } else {//单图//解析图片的宽高动态改变图片大小
                    linearLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);
                    // A single image carries its pixel size in the query, such as "p.png?600x800"
                    // giving width 600 and height 800. Without "?" the image is loaded unsized.
                    if (imgList.get(0).contains("?")) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                        if (!imgList.isEmpty() && imgList.size() > 0) {
                            String[] split = imgList.get(0).split("\\?");
                            // When nothing follows "?", the split has one part and neither the
                            // size nor the image is set.
                            if (split.length >= 2) {
                                String s1 = split[1];
                                // "600x800" splits on "x" into "600" and "800"; both must be
                                // integers or Integer.valueOf throws.
                                String s2 = s1.split("x")[0];
                                String s3 = s1.split("x")[1];
                                // getProportion gets the width, the height and 170 dp in pixels;
                                // its result picks which side of the image view is fixed.
                                int proportion = CommonUtil.getProportion(mContext, Integer.valueOf(s2), Integer.valueOf(s3), CommonUtil.dip2px(mContext, 170.0f));
                                // Cases 0 and 2 fix the height at 170 dp, case 1 fixes the width
                                // at 110 dp, cases 3 and 4 fix the width at 170 dp; other results
                                // leave the params unchanged.
                                switch (proportion) {
                                    case 0:
                                        layoutParams.height = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 1:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 110.0f);
                                        break;
                                    case 2:
                                        layoutParams.height = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 3:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 4:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                }
                                imgShow.setLayoutParams(layoutParams);
                                GlideLoader.setImage3(mContext, "http://pic.media.example/" + imgList.get(0).split("\\?")[0], imgShow);
                            }
                        }
                    } else {
                        // With no size in the name, the image is loaded with the view's current
                        // params.
                        GlideLoader.setImage3(mContext, "http://pic.media.example/" + imgList.get(0), imgShow);
                    }
                    holder.setOnClickListener(R.id.img_discussion_show, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single image always opens the preview at position 0.
                            showImgPicture(0, imgList);
                        }
                    });
                }
            }
        };
        // The clicked bean and position are stored before the switch so that the praise reply can
        // update that row later.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            discussionBean = (DiscussionBean) adapter.getData().get(position);
            index = position;
            Bundle bundle = new Bundle();
            bundle.putString("id", discussionBean.getId());
            switch (id) {
                case R.id.tv_discussion_name:
                case R.id.cv_discussion_head:
                    Bundle bundle2 = new Bundle();
                    // The poster's user id is passed under the key "type".
                    bundle2.putString("type", discussionBean.getUserId());
                    startActivity(FriendsDataActivity.class, bundle2);
                    break;
                case R.id.layout_discussion_comment:
                    showBottomDialog("", "");
                    break;
                case R.id.layout_discussion_praise:
                    // Only the request is sent here; the local praise state and count change when
                    // the success reply reaches the 1918 branch.
                    QRequest.dianzan(Utils.getUToken(getActivity()), discussionBean.getId(), callback);
                    break;
                case R.id.layout_tv:
                    // The details screen gets the current praise state and both counts along with
                    // the id.
                    bundle.putString("isPrise", discussionBean.getIsPrise());
                    bundle.putString("goodNum", discussionBean.getGoodNum());
                    bundle.putString("commentNum", discussionBean.getCommentNum());
                    startActivity(DiscussDetailsActivity.class, bundle);
                    break;
                case R.id.d_share_view:
                    String fid = discussionBean.getId();
                    // The reply to this request builds and shows the share dialog in the 1166
                    // branch of onSuccess.
                    QRequest.share(Utils.getUToken(getActivity()), "19", fid, callback);
                    break;
            }
        });
    }

    //控制文字加载折叠事件
    private void setTextMoreShow(MyTextView tvDContent, TextView tvContentMore, String content) {
        // All three callbacks make tvContentMore visible, so the label shows whichever callback
        // MyTextView fires.
        tvDContent.setText(content, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tvContentMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds one LocalMedia per entry with the full URL, query dropped, then opens the preview at
     * position, which must lie inside imgList. It relies on listLocalMedia, which bind has already
     * set because only bound views call this method.
     */
    public void showImgPicture(int position, List<String> imgList) {
        listLocalMedia.clear();
        for (int i = 0; i < imgList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("http://pic.media.example/" + (imgList.get(i).contains("?") ? imgList.get(i).split("\\?")[0] : imgList.get(i)));
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, listLocalMedia);
    }

    @Override
    protected void initData() {
        // The first page is requested as soon as the fragment sets up its data.
        getNetData();
    }

    /**
     * Public so that whatever holds this fragment can drive paging; neither method touches the
     * refresh layout itself.
     */
    public void onLoadMore() {
        getNetDataMore();
    }

    public void onRefresh() {
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion;
    }

    private void getNetData() {
        // Resetting to page 1 means the 1913 reply replaces the list rather than appending to it.
        mPage = 1;
        QRequest.talkList(Utils.getUToken(getActivity()), "" + mPage, "10", zhuanquid, callback);
    }

    /**
     * The page is advanced before the request and is rolled back on failure, so a failed
     * load-more asks for that page again next time.
     */
    private void getNetDataMore() {
        mPage = mPage + 1;
        QRequest.talkListMore(Utils.getUToken(getActivity()), "" + mPage, "10", zhuanquid, callback);
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        // Refresh and load-more are both ended with a 500 ms delay for every tag, because either
        // may be running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        // The reply must be a JSON object, or JSONException leaves this method before any branch
        // runs.
        JSONObject jsonObject = new JSONObject(result);
        switch (tag) {
            case 1918:
                // Flips the praise state and count of the last-clicked bean: isPrise "1" with
                // goodNum "5" becomes "0" and "4"; any other state adds one.
                if (discussionBean.getIsPrise().equals("1")) {
                    discussionBean.setIsPrise("0");
                    discussionBean.setGoodNum("" + (Integer.parseInt(discussionBean.getGoodNum()) - 1));
                } else {
                    discussionBean.setIsPrise("1");
                    discussionBean.setGoodNum("" + (Integer.parseInt(discussionBean.getGoodNum()) + 1));
                }
                mAdapter.notifyItemChanged(index);
                break;
            case 1913:
                // optString yields an empty string when "list" is missing, which Gson parses to
                // null.
                String string = jsonObject.optString("list");
                beanList = getGson().fromJson(string, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                mAdapter.setNewData(beanList);
                break;
            case 1914:
                String stringMore = jsonObject.optString("list");
                beanListMore = getGson().fromJson(stringMore, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                // Rows are appended only when isListNotNull passes, so an empty last page leaves
                // the list as it was.
                if (isListNotNull(beanListMore))
                    mAdapter.addData(beanListMore);
                break;
            case 1166:
                // The whole reply is parsed; an empty title or content falls back to a fixed text.
                shareBean = getGson().fromJson(result, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                // A new dialog view is inflated on each share reply, and its two share buttons
                // route to this fragment's onClick.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Any dialog still open is dismissed first so that only one share dialog is shown
                // at a time.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;

        }
    }

    @Override
    public void onFailure(String code, String msg, int taskId) throws JSONException {
        // Undoes the advance made by getNetDataMore; the mPage > 1 check keeps the page from
        // dropping below the first one.
        if (taskId == 1914 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int taskId) {
        // A network error undoes a load-more page advance in the same way as a failure reply.
        if (taskId == 1914 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    private void showBottomDialog(String content, String touid) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar text for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    //局部刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String s) {
        // Any string resets mPage, but only "1" reloads; it arrives on the main thread because of
        // ThreadMode.MAIN.
        mPage = 1;
        if (s.equals("1"))
            getNetData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering messages once the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat: //微信朋友分享点击事件  微信
                // Passes the platform name and the shareBean from the last share reply to the
                // inherited downloadimage, then closes the dialog.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments: //微信朋友圈分享点击事件  朋友圈
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }


}
