/*
 * Shows a paged feed of posts in a RecyclerView, binding each row's author, text, location, liker
 * names, a nested comment list, and one of three media layouts: a single sized image, a
 * three-column image grid or a video thumbnail. Click handlers in a row store the post or comment
 * being acted on in shared current* fields before a request is sent. The later onSuccess callback
 * reads those fields to add or remove a comment in the right nested list. Requests go through
 * QRequest with the fragment's callback, and the responses are dispatched by integer request type
 * in onSuccess, onFailure and onNetError. The page number in mPage is advanced by onLoadMore,
 * reset by onRefresh and EventFriends messages, and rolled back when a list request fails.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ActionItem;
import com.pelvevik.juxiangyuan.bean.CircleItem;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyTextView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.SnsPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the two buttons of the bottom delete dialog built in
 * showBottomDialog are routed to this class's onClick.
 */
public class FriendsCircleFragment extends BaseFragment implements View.OnClickListener {

  /**
   * dialogBottom holds the layout inflated for the most recent delete dialog; it is inflated again
   * each time showBottomDialog runs.
   */
  private View dialog, dialogBottom;
  /**
   * Replaced with a fresh popup by initSnsPopWindow every time a row's action button is tapped.
   */
  public SnsPopupWindow snsPopupWindow;
  /**
   * 是否关注
   */
  private String gzInt = "";
  /**
   * One set of target fields is shared by all rows, so only the latest click's target is
   * remembered. For a top-level comment currentOtherId is "". For a reply it holds the tapped
   * comment's user id, which addDiscussContent sends as the channel id.
   */
  private String currentId, currentOtherId, currentDiscussId, currentParentNickName;//当前操作id
  /**
   * The nested comment adapter of the row last acted on; onSuccess inserts into it or removes from
   * it.
   */
  private BaseAdapter currentAdapter;
  /**
   * Index within the tapped comment's list, read by the delete-success branch of onSuccess to know
   * which entry to remove.
   */
  private int currentPosition;

  /**
   * The tab filter and index are stored in the arguments, which onCreate reads back. A fragment
   * built without this factory has null arguments, so onCreate would throw.
   */
  public static FriendsCircleFragment newInstance(String params, int position) {
    Bundle args = new Bundle();
    FriendsCircleFragment fragment = new FriendsCircleFragment();
    args.putString("gzInt", params);
    args.putInt("position", position);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Replaced on each list response with the page just parsed; mAdapter receives it through
   * setNewData or addData.
   */
  private List<FriendsBean> list = new ArrayList<>();
  private List<FriendsBean> friendsBeans;
  /**
   * Taken from MainActivity in initView. It supplies the refresh layout, the login check and the
   * comment input box, and many handlers dereference it.
   */
  public FriendsFragment friendsFragment;

  //View
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  LinearLayoutManager myllManager;
  private BaseAdapter<FriendsBean> mAdapter;
  /**
   * This field is reassigned with the image-grid adapter of whichever multi-image row was bound
   * last. Inside bind, the nested comment adapter uses a local variable of the same name, which
   * shadows this field.
   */
  private BaseAdapter<String> baseAdapter;
  private PopupDialogB popupDialog;
  /**
   * Reused by showImgPicture, which clears and refills it on each call.
   */
  private List<LocalMedia> listLocalMedia;
  private RxPermissions rxPermissions;
  /**
   * Every nested comment adapter created in bind is appended here; onRefresh empties it.
   */
  private List<BaseAdapter> mListAdapter;
  private RecyclerView rcyCurrentDiscuss;
  private List<ViewTreeObserver> observablesList;
  /**
   * 1-based page index sent with each list request.
   */
  private int mPage = 1;
  /**
   * Time of the last like action. The popup like item ignores taps within 700 ms of it. The inline
   * like button sets it without checking it, so a popup like right after an inline like is also
   * ignored.
   */
  private long mLasttime = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the values stored by newInstance; gzInt is passed unchanged as the feed filter in
    // getNetData and compared with "1" in onGetMessage.
    gzInt = getArguments().getString("gzInt");
    position = getArguments().getInt("position");

  }

  /**
   * Tab index handed to the host pager's setViewPosition together with this fragment's root view.
   */
  private int position;

  @Override
  protected void initView() {

    // The cast assumes the fragment is hosted by MainActivity; any other host throws
    // ClassCastException here.
    MainActivity mainActivity = (MainActivity) getActivity();
    friendsFragment = mainActivity.getMainFrag();
    if (friendsFragment.mViewPager != null)
      friendsFragment.mViewPager.setViewPosition(mRootView, position);
    // Registers for EventFriends so onGetMessage can trigger reloads; onDestroy unregisters it.
    EventBus.getDefault().register(this);
    observablesList = new ArrayList<>();
    listLocalMedia = new ArrayList<>();
    mListAdapter = new ArrayList<>();
    rxPermissions = new RxPermissions(this);
    myllManager = new LinearLayoutManager(getContext());
    myllManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(myllManager);
    // Created with no data; rows arrive later through setNewData or addData in the list branch of
    // onSuccess.
    mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, recyclerView, true) {
      @Override
      public void bind(ViewHolder holder, FriendsBean item) {
        // The outer row index is looked up by item identity rather than taken from the holder.
        final int positionWai = mAdapter.getData().indexOf(item);
        RecyclerView rcy_discuss = holder.getView(R.id.rcy_discuss);
        LinearLayoutManager myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy_discuss.setLayoutManager(myllManager);
        // A new layout manager and comment adapter are built over item.commentList on every bind,
        // so a recycled row shows the comments of the item it now holds.
        final BaseAdapter baseAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, item.commentList, rcy_discuss, false) {

          @Override
          public void bind(ViewHolder holder, final FriendsBean.CommoneBean itemCommon) {
            // parentNickName is empty for a top-level comment and holds the replied-to user's name
            // for a reply.
            String coddd = itemCommon.parentNickName;
            final BaseAdapter discussAdapter = this;
            StringBuilder stringBuilder = new StringBuilder(itemCommon.commentContext);
            TextView tv_publish_date = holder.getView(R.id.tv_publish_date);
            // tv_publish_date holds the comment body here. LinkMovementMethod makes the clickable
            // spans produced by getEmotionContent respond to taps.
            tv_publish_date.setMovementMethod(LinkMovementMethod.getInstance());
            // The header reads nickName followed by "回复", parentNickName and ":" for a reply, and
            // nickName followed by ":" otherwise; with nickName "A" and parent "B" it becomes
            // "A回复B:".
            holder.setText(R.id.tv_publish_address, itemCommon.nickName + (!TextUtils.isEmpty(coddd) ? "回复" + coddd + ":" : ":"))
              .setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_publish_date), itemCommon.nickName, itemCommon.commentUserId, coddd, stringBuilder.toString()))
              .setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  //登陆检测
                  if (!friendsFragment.startCerIntet()) return;

                  User userInfo = YiApplication.getApplication().getUserInfo();

                  FriendsBean.CommoneBean commonBean = itemCommon;

                  // The target is recorded before branching, because both paths need it. The
                  // delete dialog passes currentId and currentDiscussId to delDiscuss, and the
                  // reply box's text goes to addDiscussContent with currentId and currentOtherId.
                  currentAdapter = discussAdapter;
                  currentId = commonBean.commentObjectId;
                  currentDiscussId = commonBean.commentId;
                  currentOtherId = commonBean.commentUserId;
                  currentParentNickName = commonBean.nickName;
                  rcyCurrentDiscuss = rcy_discuss;
                  // The index is looked up in commentList at click time rather than fixed at bind
                  // time, so it follows earlier inserts and removals in that list.
                  currentPosition = item.commentList.indexOf(itemCommon);
                  // 自己的评论弹出删除，否则回复
                  if (userInfo.getId().equals(commonBean.commentUserId)) {
                    showBottomDialog();
                  } else {
                    friendsFragment.updateEditTextBodyVisible(View.VISIBLE, currentParentNickName);
                  }
                }
              })
              .setOnClickListener(R.id.tv_publish_address, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Opens the commenter's profile; the user id is passed under the key "type".
                  Bundle bundle = new Bundle();
                  bundle.putString("type", itemCommon.commentUserId);
                  startActivity(FriendsDataActivity.class, bundle);
                }
              });
          }
        };
        // Kept so onRefresh can clear the collection of nested adapters.
        mListAdapter.add(baseAdapter);

        // Joins liker names with commas and no trailing comma; names A, B and C give "A,B,C". The
        // like handlers later parse this displayed text back with split(",").
        StringBuffer sbf = new StringBuffer();
        for (int i = 0; i < item.momentsPraiseList.size(); i++) {
          if (i + 1 == item.momentsPraiseList.size()) {
            sbf.append(item.momentsPraiseList.get(i).nickName);
          } else {
            sbf.append(item.momentsPraiseList.get(i).nickName + ",");
          }
        }

        // The avatar path is appended to the image host prefix used for all media in this row.
        GlideLoader.setPortrait(getActivity(), "http://images.cdn.example/" + item.headImg, (ImageView) holder.getView(R.id.cv_head));
        MyTextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        TextView tv_content_more = holder.getView(R.id.tv_content_more);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_publish_address = holder.getView(R.id.tv_publish_address);
        // setShow hides the like row when the joined names are empty.
        setShow(holder, sbf);
        setDiscussShow(holder, item.commentList.size() > 0);
        tv_publish_address.setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
        tv_title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        final TextView like_view = holder.getView(R.id.like_view);
        final ImageView like_imageview = holder.getView(R.id.like_imageview);
        // Shows the liker count, or the label "赞" when nobody has liked the post.
        like_view.setText(item.momentsPraiseList.size() > 0 ? String.valueOf(item.momentsPraiseList.size()) : "赞");
        // isPraise "0" gives the gray icon and any other value gives the blue one; isPraise must
        // be non-null or equals throws.
        like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
        holder.setText(R.id.tv_name, item.userName)
          .setText(R.id.stv_address, item.clinicName)
          .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), item.content))
          .setText(R.id.tv_publish_address, item.location)
          .setText(R.id.tv_title, item.title)
          .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime, Long.valueOf(item.timeStr)))
          .setText(R.id.tv_zan_name, sbf.toString())
          .setOnClickListener(R.id.tv_content_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (tv_content.getLineCount() > 4) {
                tv_content.setSingleLine(false);
                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                tv_content_more.setText("收起");
              } else {
                tv_content.setLines(4);
                tv_content.setEllipsize(null);
                tv_content_more.setText("展开");
              }
            }
          })
          .setOnClickListener(R.id.share_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // A share request is sent only when the post has an id; its response goes to the
              // share branch of onSuccess.
              String share_id = item.id;
              if (!TextUtils.isEmpty(share_id)) {
                QRequest.share(Utils.getUToken(getActivity()), "14", share_id, callback);
              }
            }
          })
          .setOnClickListener(R.id.base_like_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //UI操作
              //登陆检测
              if (!friendsFragment.startCerIntet()) return;

              mLasttime = System.currentTimeMillis();
              User userInfo = YiApplication.app.getUserInfo();
              final TextView tv_zan_name1 = holder.getView(R.id.tv_zan_name);
              // The names are read from the displayed text rather than the bean, so they include
              // earlier toggles made in this row.
              String sbf = tv_zan_name1.getText().toString().trim();

              StringBuffer stringBuffer = new StringBuffer();
              // Any isPraise other than "0" means the user has liked the post, so this path
              // unlikes. It removes the first entry equal to the user's attestation name and
              // rejoins the rest; "A,Me,B" becomes "A,B".
              if (!"0".equals(item.isPraise)) {
                List<String> stringList = Arrays.asList(sbf.split(","));
                List<String> stringList_data = new ArrayList<>(stringList);
                for (int j = 0; j < stringList_data.size(); j++) {
                  if (stringList_data.get(j).equals(userInfo.getAttestationName())) {
                    stringList_data.remove(j);
                    break;
                  }
                }
                for (int i = 0; i < stringList_data.size(); i++) {
                  if (i + 1 == stringList_data.size()) {
                    stringBuffer.append(stringList_data.get(i));
                  } else {
                    stringBuffer.append(stringList_data.get(i) + ",");
                  }
                }
                setShow(holder, stringBuffer);
                clickZan(item.id, false);
                item.isPraise = "0";
              } else {
                // Like path: the user's name is appended, with a comma only if names already
                // exist; "" becomes "Me" and "A" becomes "A,Me".
                stringBuffer.append(tv_zan_name1.getText().toString().trim());
                if (TextUtils.isEmpty(sbf)) {
                  stringBuffer.append(userInfo.getAttestationName());
                } else {
                  stringBuffer.append("," + userInfo.getAttestationName());
                }
                setShow(holder, stringBuffer);
                clickZan(item.id, true);
                item.isPraise = "1";
              }
              // Splitting "" on "," yields one empty element, so the empty check forces the count
              // back to 0 before choosing between the number and "赞".
              int length = stringBuffer.toString().split(",").length;
              if (TextUtils.isEmpty(stringBuffer.toString())) length = 0;
              like_view.setText(length > 0 ? String.valueOf(length) : "赞");
              like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);

            }
          })
          .setOnClickListener(R.id.comment_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The target is set before the login check, so it is recorded even if the check
              // returns early. Empty other id and parent nickname mark a top-level comment on the
              // post.
              currentAdapter = baseAdapter;
              currentId = item.id;
              currentOtherId = "";
              currentParentNickName = "";
              rcyCurrentDiscuss = rcy_discuss;
              //登陆检测
              if (!friendsFragment.startCerIntet()) return;
              friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
            }
          })

          .setOnClickListener(R.id.ll_friends_discuss, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              TextView tv_zan_name1 = holder.getView(R.id.tv_zan_name);
              User userInfo = YiApplication.app.getUserInfo();
              String sbf = tv_zan_name1.getText().toString();
              //点赞
              initSnsPopWindow(sbf.contains(userInfo.getAttestationName()) ? "取消" : "赞", item.id, baseAdapter, holder);
              //弹出点赞与评论
              snsPopupWindow.showPopupWindow(view);
              // Set after the popup is shown; the popup's comment item depends on these fields
              // when addDiscussContent later runs.
              currentAdapter = baseAdapter;
              currentId = item.id;
              currentOtherId = "";
              currentParentNickName = "";
              rcyCurrentDiscuss = rcy_discuss;
            }
          })
          .setOnClickListener(R.id.cv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Bundle bundle = new Bundle();
              bundle.putString("type", item.userId);
              startActivity(FriendsDataActivity.class, bundle);
            }
          });

        setTextMoreShow(tv_content, tv_content_more, item.content);

        LinearLayout ll_img_show = holder.getView(R.id.ll_img_show);
        // This is the row's image grid, not the fragment's feed list.
        RecyclerView recyclerView_ = holder.getView(R.id.recyclerView);
        RelativeLayout rl_video = holder.getView(R.id.rl_video);
        // All three media views are hidden first so a recycled row does not keep the previous
        // item's media.
        ll_img_show.setVisibility(View.GONE);
        recyclerView_.setVisibility(View.GONE);
        rl_video.setVisibility(View.GONE);
        ImageView imgShow = (ImageView) holder.getView(R.id.imgShow);
        // The view is tagged with its item so the asynchronous bitmap callback below can drop a
        // result that arrives after the view was rebound to another item.
        imgShow.setTag(R.id.imgShow, item);
        // imgs is split on commas; an empty imgs still yields a one-element list holding "".
        List<String> list = Arrays.asList(item.imgs.split(","));
        // The single-image case is a non-empty imgs with no comma.
        if (!TextUtils.isEmpty(item.imgs) && !item.imgs.contains(",")) {
          ll_img_show.setVisibility(View.VISIBLE);
          recyclerView_.setVisibility(View.GONE);
          rl_video.setVisibility(View.GONE);
          // When there is a "?" the size is known, so the view is sized from the entry here. The
          // branch below covers entries without a size.
          if (list.get(0).contains("?")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
            if (!list.isEmpty() && list.size() > 0) {
              // An entry like "a.jpg?300x600" gives s1 "300x600", so width 300 and height 600 are
              // passed to getProportion with a 170dp limit. Non-numeric parts make Integer.valueOf
              // throw.
              String[] split = list.get(0).split("\\?");
              if (split.length >= 2) {
                String s1 = split[1];
                int proportion = CommonUtil.getProportion(getContext(), Integer.valueOf(s1.split("x")[0]), Integer.valueOf(s1.split("x")[1]), CommonUtil.dip2px(getContext(), 170));

                // Cases 0 and 2 fix the height at 170dp, case 1 fixes the width at 110dp, and
                // cases 3 and 4 fix the width at 170dp. Any other value leaves the layout params
                // unchanged.
                switch (proportion) {
                  case 0:
                    layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                    break;
                  case 1:
                    layoutParams.width = CommonUtil.dip2px(getContext(), 110);
                    break;
                  case 2:
                    layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                    break;
                  case 3:
                    layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                    break;
                  case 4:
                    layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                    break;
                }
                imgShow.setLayoutParams(layoutParams);
                GlideLoader.setImage3(getContext(), "http://images.cdn.example/" + list.get(0).split("\\?")[0], imgShow);
              }
            }
          } else {
            // Without a size in the entry, the bitmap is loaded first so its real width and height
            // can pick the layout case before it is displayed.
            Glide.with(getContext())
              .asBitmap()
              .load("http://images.cdn.example/" + (list.get(0).contains("?") ? list.get(0).split("\\?")[0] : list.get(0)))
              .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  // Drops the result if the view has since been tagged with another item.
                  if (imgShow.getTag(R.id.imgShow) != item) return;
                  int width = resource.getWidth();
                  int height = resource.getHeight();
                  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                  int proportion = CommonUtil.getProportion(getContext(), width, height, CommonUtil.dip2px(getContext(), 170));
                  switch (proportion) {
                    case 0:
                      layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                      break;
                    case 1:
                      layoutParams.width = CommonUtil.dip2px(getContext(), 110);
                      break;
                    case 2:
                      layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                      break;
                    case 3:
                      layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                      break;
                    case 4:
                      layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                      break;
                  }
                  imgShow.setLayoutParams(layoutParams);
                  imgShow.setImageBitmap(resource);
                }
              });

          }

          // A single image always opens the preview at index 0.
          holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showImgPicture(0, list);
            }
          });
        } else {
          //上传内容图片或者视频
          if (!TextUtils.isEmpty(item.video)) {
            ll_img_show.setVisibility(View.GONE);
            recyclerView_.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            ImageView img_play = holder.getView(R.id.img_play);
            // The query part is stripped before a snapshot-processing query is appended, so the
            // thumbnail shows a frame of the video rather than the file itself.
            String video = item.video.contains("?") ? item.video.split("\\?")[0] : item.video;
            GlideLoader.setImage(getContext(), "http://images.cdn.example/" + video + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", img_play);
            holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Plays the stripped video path in PictureSelector's external player.
                PictureSelector.create(getActivity())
                  .themeStyle(R.style.picture_default_style)// xml设置主题
                  .externalPictureVideo("http://images.cdn.example/" + video);
              }
            });
          } else {
            // More than one image is shown as a three-column grid whose cells open the preview at
            // their own index.
            if (!TextUtils.isEmpty(item.imgs)) {
              ll_img_show.setVisibility(View.GONE);
              recyclerView_.setVisibility(View.VISIBLE);
              rl_video.setVisibility(View.GONE);

              RecyclerView.ItemDecoration decoration = new MyGridItemDecoration.Builder(getContext())
                .setHorizontalSpan(20f)
                .setVerticalSpan(20f)
                .setColorResource(R.color.white)//色值
                .setShowLastLine(false)
                .build();

              recyclerView_.setLayoutManager(new GridLayoutManager(getContext(), 3));
              // The decoration is added only once per grid, so recycled rows keep a single
              // spacing.
              if (recyclerView_.getItemDecorationCount() == 0) recyclerView_.addItemDecoration(decoration);
              //递归适配器
              FriendsCircleFragment.this.baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, list, recyclerView_, false) {
                @Override
                public void bind(ViewHolder holder, final String itemImg) {
                  ImageView imgShow = holder.getView(R.id.imgShow);
                  GlideLoader.setImage(getContext(), "http://images.cdn.example/" + (itemImg.contains("?") ? itemImg.split("\\?")[0] : itemImg), imgShow);
                  imgShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      // indexOf returns the first equal entry, so a duplicated path always opens
                      // the preview at its first occurrence.
                      int indexOf = list.indexOf(itemImg);//获取全部指针
                      showImgPicture(indexOf, list);
                    }
                  });
                }
              };
            }
          }
        }
      }
    };
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
  }

  /**
   * Hides the liker row when the names are empty and writes the names into tv_zan_name; both like
   * handlers call this after editing the names.
   */
  public void setShow(ViewHolder holder, StringBuffer sbf) {
    LinearLayout ll_zan = holder.getView(R.id.ll_zan);
    ll_zan.setVisibility(TextUtils.isEmpty(sbf.toString()) ? View.GONE : View.VISIBLE);
    holder.setText(R.id.tv_zan_name, sbf.toString());
    RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
    holder.getView(R.id.discuss_line);
  }

  /**
   * Shows the nested comment list only when the post has comments.
   */
  public void setDiscussShow(ViewHolder holder, boolean isDiscussShow) {
    RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
    rcyDiscuss.setVisibility(isDiscussShow ? View.VISIBLE : View.GONE);
    TextView tv_zan_name = holder.getView(R.id.tv_zan_name);
    View discuss_line = holder.getView(R.id.discuss_line);
  }

  public void setDiscussShow(View view) {
    view.setVisibility(View.GONE);
  }

  /**
   * Finds the post in mAdapter's data by id and sets its isPraise so a later rebind shows the same
   * state. It then recomputes the count, with empty names counting as 0, and sets the icon.
   */
  private void updatePraise(ViewHolder holder, String favorId, StringBuffer names, boolean isPraise) {
    for (FriendsBean bean : mAdapter.getData()) {
      if (TextUtils.equals(bean.id, favorId)) {
        bean.isPraise = isPraise ? "1" : "0";
        break;
      }
    }
    int length = TextUtils.isEmpty(names.toString()) ? 0 : names.toString().split(",").length;
    ((TextView) holder.getView(R.id.like_view)).setText(length > 0 ? String.valueOf(length) : "赞");
    ((ImageView) holder.getView(R.id.like_imageview)).setBackgroundResource(isPraise ? R.mipmap.praise_blue : R.mipmap.praise_gray);
  }

  /**
   * A new popup is built on each open; only the first action's title is changed, to "赞" or "取消".
   * The listener keeps the row holder and post id for the like handling.
   */
  private void initSnsPopWindow(String item, String favorId, BaseAdapter adapter, ViewHolder holder) {
    snsPopupWindow = null;
    snsPopupWindow = new SnsPopupWindow(getContext());
    ActionItem actionItem = snsPopupWindow.getmActionItems().get(0);
    actionItem.mTitle = item;
    snsPopupWindow.update();
    snsPopupWindow.setmItemClickListener(new PopupItemClickListener(adapter, null, favorId, holder));
  }

  @Override
  protected void initData() {
    // Loads the current page, 1 on first display, as soon as data initialization runs.
    getNetData();
  }

  @Override
  public void onSuccess(String result, int type) throws JSONException {
    // Every response, whatever its type, ends the host's refresh and load-more indicators, passing
    // 500 to each call.
    if (friendsFragment.mRefreshLayout != null) {
      friendsFragment.mRefreshLayout.finishRefresh(500);
      friendsFragment.mRefreshLayout.finishLoadMore(500);
    }

    switch (type) {
      case 1702:
        // Branch after a comment deletion: the entry at currentPosition is removed from
        // currentAdapter, and the nested list is hidden once it becomes empty.
        currentAdapter.remove(currentPosition);
        currentAdapter.notifyDataSetChanged();
        if (currentAdapter.getData().size() == 0) {
          rcyCurrentDiscuss.setVisibility(View.GONE);
        } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
          rcyCurrentDiscuss.setVisibility(View.VISIBLE);
        }
        T.showShort(getContext(), "删除成功");
        break;
      case 1695:
        // Branch after posting a comment: the response supplies the text and new comment id. The
        // author is taken from the logged-in user and the reply target from currentParentNickName,
        // and the entry is appended to currentAdapter.
        FriendsBean.CommoneBean commonEntry = new Gson().fromJson(result, FriendsBean.CommoneBean.class);
        //更新data
        if (rcyCurrentDiscuss.getVisibility() == View.GONE)
          rcyCurrentDiscuss.setVisibility(View.VISIBLE);
        User userInfo = YiApplication.getApplication().getUserInfo();
        FriendsBean.CommoneBean commonBean = new FriendsBean.CommoneBean();
        commonBean.nickName = userInfo.getAttestationName();
        commonBean.commentContext = commonEntry.commentContext;
        commonBean.commentUserId = userInfo.getId();
        commonBean.commentObjectId = currentId;
        commonBean.commentId = commonEntry.id;
        commonBean.parentNickName = currentParentNickName;
        List<FriendsBean.CommoneBean> commonBeanList = new ArrayList<>();
        commonBeanList.add(commonBean);
        currentAdapter.addData(commonBeanList);
        if (currentAdapter.getData().size() == 0) {
          rcyCurrentDiscuss.setVisibility(View.GONE);
        } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
          rcyCurrentDiscuss.setVisibility(View.VISIBLE);
        }
        break;
      case 1692:
        // The feed page is read from the "list" field of the response and parsed into FriendsBean
        // objects.
        JSONObject jsonObject = new JSONObject(result);
        String list_ = jsonObject.opt("list").toString();
        //*******这部分为获取list列表中的list集合数据*******
        list = getGson().fromJson(list_, new TypeToken<List<FriendsBean>>() {
        }.getType());
        // Page 1 replaces the whole feed. Later pages append only when non-empty, so an empty page
        // leaves the feed as it was.
        if (mPage == 1 && list.size() >= 0) {
          mAdapter.setNewData(list);
        } else {
          if (list.size() > 0)
            mAdapter.addData(list);
        }
        break;
      case 1696:
        T.showShort(getContext(), "取消点赞");
        break;
      case 1166:
        // Empty share title or content are replaced with "健康课堂" before the bean is passed to
        // downloadimage.
        ShareBean shareBean = getGson().fromJson(result, ShareBean.class);
        if (TextUtils.isEmpty(shareBean.getTitle()))
          shareBean.title = "健康课堂";
        if (TextUtils.isEmpty(shareBean.getContent()))
          shareBean.content = "健康课堂";
        downloadimage(shareBean);
        break;

    }
  }

  @Override
  public void onFailure(String e, String code, int type) throws JSONException {
    // Only a failed list request past page 1 rolls mPage back; page 1 and other request types keep
    // their value.
    if (type == 1692 && mPage > 1) mPage--;
    if (friendsFragment.mRefreshLayout != null) {
      friendsFragment.mRefreshLayout.finishRefresh(500);
      friendsFragment.mRefreshLayout.finishLoadMore(500);
    }
    T.showShort(getContext(), e);
  }

  @Override
  public void onNetError(int type) {
    // Same rollback and indicator handling as onFailure, but without showing a message.
    if (type == 1692 && mPage > 1) mPage--;
    if (friendsFragment.mRefreshLayout != null) {
      friendsFragment.mRefreshLayout.finishRefresh(500);
      friendsFragment.mRefreshLayout.finishLoadMore(500);
    }
  }


  /**
   * 显示图片以及自定义图片加载引擎
   *
   * @param position 位置
   */
  public void showImgPicture(int position, List<String> list) {
    // Each entry becomes a preview item whose path is the image host prefix plus the entry with
    // any "?..." suffix removed; the preview opens at position.
    listLocalMedia.clear();
    //生成资源列表
    for (int i = 0; i < list.size(); i++) {
      LocalMedia localMedia = new LocalMedia();
      String s = list.get(i);
      String withFlowNum = "http://images.cdn.example/" + (s.contains("?") ? s.split("\\?")[0] : s);
      localMedia.setPath(withFlowNum);
      listLocalMedia.add(localMedia);
    }
    PictureSelector.create(getActivity())
      .themeStyle(R.style.picture_default_style)// xml设置主题
      .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
      .openExternalPreview(position, listLocalMedia);
  }

  /**
   * 设置智能收缩
   */
  public void setTextMoreShow(final MyTextView textview, final TextView showAll, String content) {
    // MyTextView reports whether the text can fold. onExpand and onCollapse show the toggle, and
    // onLoss hides it.
    textview.setText(content, false, new MyTextView.Callback() {
      @Override
      public void onExpand() {
        showAll.setVisibility(View.VISIBLE);
      }

      @Override
      public void onCollapse() {
        showAll.setVisibility(View.VISIBLE);
      }

      @Override
      public void onLoss() {
        showAll.setVisibility(View.GONE);
      }
    });

    showAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The label alternates between "展示" and "收起"; showing "收起" calls setChanged(true) and
        // switching back calls setChanged(false).
        if (showAll.getText().equals("展示")) {
          showAll.setText("收起");
          textview.setChanged(true);
        } else {
          showAll.setText("展示");
          textview.setChanged(false);
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Handles the two buttons of the dialog from showBottomDialog.
    switch (v.getId()) {
      case R.id.tv_close:
        popupDialog.dismiss();
        break;
      case R.id.tv_del:
        // Missing ids stop the delete before any request, and the dialog stays open.
        if (TextUtils.isEmpty(currentId) || TextUtils.isEmpty(currentDiscussId)) {
          T.showShort(getContext(), "该评论有误");
          return;
        }
        // The response lands in onSuccess, which removes the comment at currentPosition.
        delDiscuss(currentId, currentDiscussId);
        popupDialog.dismiss();
        break;
    }
  }

  /**
   * 加载更多
   */
  public void onLoadMore() {
    // The page number is advanced before the request. A failed load rolls it back, so the next
    // load-more asks for the same page again.
    mPage++;
    getNetData();
  }

  /**
   * 下拉刷新
   */
  public void onRefresh() {
    // Refresh always restarts at page 1, so the list branch of onSuccess replaces rather than
    // appends.
    mPage = 1;
    mListAdapter.clear();
    getNetData();
  }

  /**
   * 数据请求
   */
  public void getNetData() {
    // Requests page mPage using the gzInt filter and the user token; the result and errors come
    // back through callback.
    QRequest.getFriendsListGz(mPage, gzInt, Utils.getUToken(getContext()), callback);
  }

  public void delDiscuss(String zid, String commonId) {
    QRequest.delDiscuss(zid, commonId, Utils.getUToken(getContext()), callback);
  }

  /**
   * 回复评论
   */
  public void addDiscussContent(String content) {
    // Posts to the post in currentId, with currentOtherId as the channel id: "" for a top-level
    // comment, or the replied-to user's id.
    clickDiscuss(currentId, currentOtherId, content);
  }

  /**
   * true sends a like request and false sends a cancel request for the same post id.
   */
  public void clickZan(String topicId, boolean isPraise) {
    if (isPraise) {
      QRequest.clickZan(Utils.getUToken(getContext()), topicId, callback);
    } else {
      QRequest.cancleClickZan(Utils.getUToken(getContext()), topicId, callback);
    }
  }

  public void clickDiscuss(String topicId, String channelId, String content) {
    QRequest.clickDiscuss(Utils.getUToken(getContext()), topicId, channelId, content, callback);
  }

  /**
   * Handles the two actions of the row popup, using the row holder and post id it was built with.
   */
  private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
    private int mCirclePosition;
    private String mFavorId;
    private CircleItem mCircleItem;
    private BaseAdapter baseAdapter;
    private ViewHolder holder;

    public PopupItemClickListener(BaseAdapter adapter, CircleItem mCircleItem, String mFavorId, ViewHolder holder) {
      this.mFavorId = mFavorId;
      this.mCircleItem = mCircleItem;
      this.holder = holder;
      this.baseAdapter = adapter;
    }

    @Override
    public void onItemClick(ActionItem actionitem, int position) {
      // Position 0 is the like or unlike item and position 1 is the comment item.
      switch (position) {
        case 0://点赞
          //登陆检测
          if (!friendsFragment.startCerIntet()) return;
          // Taps within 700 ms of the last like action are ignored, and the timestamp is refreshed
          // only when a tap passes.
          if ((System.currentTimeMillis() - mLasttime) < 700) {
            return;
          }
          mLasttime = System.currentTimeMillis();
          User userInfo = YiApplication.app.getUserInfo();
          final TextView tv_zan_name1 = (TextView) holder.getView(R.id.tv_zan_name);
          String sbf = tv_zan_name1.getText().toString().trim();
          //点赞
          if (!"赞".equals(actionitem.mTitle.toString())) {
            List<String> stringList = Arrays.asList(sbf.split(","));
            List<String> stringList_data = new ArrayList<>(stringList);
            for (int j = 0; j < stringList_data.size(); j++) {
              if (stringList_data.get(j).equals(userInfo.getAttestationName())) {
                stringList_data.remove(j);
                break;
              }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < stringList_data.size(); i++) {
              if (i + 1 == stringList_data.size()) {
                stringBuffer.append(stringList_data.get(i));
              } else {
                stringBuffer.append(stringList_data.get(i) + ",");
              }
            }
            setShow(holder, stringBuffer);
            // The popup path updates the text, item.isPraise and the like count, like the inline
            // like button.
            updatePraise(holder, mFavorId, stringBuffer, false);
            clickZan(mFavorId, false);
          } else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(tv_zan_name1.getText().toString().trim());
            if (TextUtils.isEmpty(sbf)) {
              stringBuffer.append(userInfo.getAttestationName());
            } else {
              stringBuffer.append("," + userInfo.getAttestationName());
            }
            setShow(holder, stringBuffer);
            updatePraise(holder, mFavorId, stringBuffer, true);
            clickZan(mFavorId, true);
          }
          break;
        case 1://评论
          if (!friendsFragment.startCerIntet()) return;
          // Opens the input box with no reply name; the target fields were already set when the
          // popup was opened.
          friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
          break;
      }
    }

  }

  @Override
  public void initImmersionBar() {
    super.initImmersionBar();
    // Requests dark status-bar text for this fragment.
    ImmersionBar.with(this).statusBarDarkFont(true).init();
  }

  /**
   * 显示弹出层
   */
  public void showBottomDialog() {
    // A new layout is inflated on each call, and this fragment receives both button clicks through
    // onClick.
    dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null); //获取自定义布局
    TextView tv_del = dialogBottom.findViewById(R.id.tv_del);
    TextView tv_close = dialogBottom.findViewById(R.id.tv_close);
    tv_del.setOnClickListener(this);
    tv_close.setOnClickListener(this);
    // Any earlier dialog is dismissed first so only one delete dialog is showing.
    if (popupDialog != null) {
      popupDialog.dismiss();
      popupDialog = null;
    }
    popupDialog = new PopupDialogB(getContext(), dialogBottom);
    popupDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_friends_circle;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventFriends friends) {
    // Page 1 is reset only when this tab reloads. Message "1" reloads every tab, while other
    // messages reload only the tab whose gzInt is "1".
    if (friends.message.equals("1") || gzInt.equals("1")) mPage = 1;
    if (friends.message.equals("1")) {
      getNetData();
    } else {
      if (gzInt.equals("1")) {
        getNetData();
      }
    }
  }

  //取消注册
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView.
    EventBus.getDefault().unregister(this);
  }
}
