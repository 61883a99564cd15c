/*
 * Binds each discussion post to a feed row: author portrait, name, title, text, praise and comment
 * counts, publish time, and one of three media layouts chosen from the post's image and video
 * fields. Clicks on the expand area, comment, praise, portrait and name are only registered here
 * and reported through the base adapter's child-click listener. Clicks on images and on the video
 * play button are handled in place. An image tap builds a preview list in the shared
 * listLocalMedia field through showImgPicture and opens it in PictureSelector. Portrait, image and
 * video paths are all prefixed with one fixed image host, and image and video paths have any text
 * after "?" cut off before loading.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.view.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
    八卦动态
 */
public class DiscussionAdapter extends BaseQuickAdapter<DiscussionBean, BaseViewHolder> {

    /**
     * Preview list handed to PictureSelector; each bind replaces it with an empty list, and
     * showImgPicture clears and refills it, so it holds whatever the last image tap built.
     */
    private List<LocalMedia> listLocalMedia;

    public DiscussionAdapter(@Nullable List<DiscussionBean> data) {
        // Every row uses the item_discussion layout.
        super(R.layout.item_discussion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussionBean item) {
        // A fresh empty list for each bind; a later image tap fills whichever list is current at
        // that moment.
        listLocalMedia = new ArrayList<>();
        //评论人头像
        GlideLoader.setPortrait(mContext, "http://pic.cdn-host.example/" + item.getHeadImg(), (ImageView) helper.getView(R.id.cv_discussion_head));
        MyTextView mTv = helper.getView(R.id.tv_discussion_content);
        // GONE removes the view from layout, so a post without text leaves no empty text block.
        mTv.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        TextView textView = helper.getView(R.id.tv_content_more);
        TextView tv_discussion_title = helper.getView(R.id.tv_discussion_title);
        tv_discussion_title.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        TextView mTvPraiseNum = helper.getView(R.id.tv_discussion_praise_num);
        ImageView mImgPraise = helper.getView(R.id.img_discussion_praise);
        //点赞数量
        mTvPraiseNum.setText(item.getGoodNum());
        //评论数量
        helper.setText(R.id.tv_discussion_comment_num, item.getCommentNum());
        //是否点赞
        mImgPraise.setBackgroundResource(item.getIsPrise().equals("0") ? R.mipmap.icon_praise_gary : R.mipmap.icon_zan_blue);
        //文章展示文字
        setTextMoreShow(mTv, textView, item.getContent());
        // The publish time below is parsed with Long.parseLong, so a timeStr that is not a plain
        // number throws NumberFormatException and the bind stops there.
        helper.setText(R.id.tv_discussion_name, item.getNickName())
                //文章内容
                .setText(R.id.tv_discussion_content, SpanStringUtils.getEmotionContent(mContext,
                        helper.getView(R.id.tv_content), item.getContent()))
                //文章标题
                .setText(R.id.tv_discussion_title, item.getTitle())
                //发表时间
                .setText(R.id.tv_publish_date,
                        CountBackTimer.formatLongToTimeStrXingyou(Long.parseLong(item.getTimeStr())))
                //展开显示更多点击事件
                .addOnClickListener(R.id.layout_tv)
                //评论点击事件
                .addOnClickListener(R.id.layout_discussion_comment)
                //点赞点击事件
                .addOnClickListener(R.id.layout_discussion_praise)
                //头像点击事件
                .addOnClickListener(R.id.cv_discussion_head)
                //昵称点击事件
                .addOnClickListener(R.id.tv_discussion_name);

        LinearLayout mLLimgShow = helper.getView(R.id.ll_discussion_img_show);
        RecyclerView mRvImgShow = helper.getView(R.id.discussion_recyclerView);
        RelativeLayout mRlImgVideo = helper.getView(R.id.rl_discussion_video);
        //处理显示图片或视频
        mLLimgShow.setVisibility(View.GONE);
        mRvImgShow.setVisibility(View.GONE);
        mRlImgVideo.setVisibility(View.GONE);
        ImageView mImgShow = helper.getView(R.id.img_discussion_show);
        // Splitting on "," gives the list used by both image branches, e.g. "a.jpg,b.jpg" yields
        // two entries and "a.jpg" yields one.
        List<String> list = Arrays.asList(item.getImgs().split(","));
        // One non-empty path with no comma is the single-image case; it is tested before the video
        // field, so a post with one image and a video shows only the image.
        if (!TextUtils.isEmpty(item.getImgs()) && !item.getImgs().contains(",")){
            //单个图片
            mLLimgShow.setVisibility(View.VISIBLE);
            mRvImgShow.setVisibility(View.GONE);
            mRlImgVideo.setVisibility(View.GONE);
            // A path with a "?" carries its size after it; any other path is loaded below and
            // sized by its bitmap.
            if (list.get(0).contains("?")){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImgShow.getLayoutParams();
                //根据图片宽高比调整显示尺寸
                if (!list.isEmpty() && list.size() > 0){
                    // Example: "p/x.jpg?600x800" splits into "p/x.jpg" and "600x800", giving width
                    // 600 and height 800.
                    String[] parts = list.get(0).split("\\?");
                    if (parts.length >= 2) {
                        //设置宽高
                        String split = parts[1];
                        // The size text must be two integers joined by "x"; anything else throws
                        // from Integer.valueOf or from the array index.
                        Integer width = Integer.valueOf(split.split("x")[0]);
                        Integer height = Integer.valueOf(split.split("x")[1]);
                        int widthSize = CommonUtil.dip2px(mContext, 170);
                        // getProportion compares the size against a 170dp reference width. Cases 0
                        // and 2 set the height to 170dp, case 1 sets the width to 110dp, and cases
                        // 3 and 4 set the width to 170dp. Any other result leaves the params as
                        // they were.
                        int proportion = CommonUtil.getProportion(mContext, width, height, widthSize);
                        switch (proportion){
                            case 0:
                                //长条
                                params.height = CommonUtil.dip2px(mContext, 170);
                                break;
                            case 1:
                                //扁条
                                params.width = CommonUtil.dip2px(mContext, 110);
                                break;
                            case 2:
                                params.height = CommonUtil.dip2px(mContext, 170);
                                break;
                            case 3:
                                //正常
                                params.width = CommonUtil.dip2px(mContext, 170);
                                break;
                            case 4:
                                //正常
                                params.width = CommonUtil.dip2px(mContext, 170);
                                break;
                        }
                        mImgShow.setLayoutParams(params);
                        // The params are applied before loading, and the image is loaded from the
                        // path without its size suffix.
                        GlideLoader.setImage3(mContext, "http://pic.cdn-host.example/"+(list.get(0)).split("\\?")[0], mImgShow);
                    }
                }
            } else {
                // A path without a size is downloaded as a bitmap, and its pixel size drives the
                // layout. The target is the view itself, so a later load into a recycled view
                // cancels this one.
                Glide.with(mContext)
                        .asBitmap()
                        .load("http://pic.cdn-host.example/" +  (list.get(0).contains("?")?list.get(0).split("\\?")[0]:list.get(0)))
                        .into(new BitmapImageViewTarget(mImgShow) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                 // The decoded bitmap's pixel size takes the place of the size
                                 // suffix and goes through the same classification as above.
                                 int imgWidth = resource.getWidth();
                                 int imgHeight = resource.getHeight();
                                //设置宽高
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImgShow.getLayoutParams();
                                int widthSize = CommonUtil.dip2px(mContext, 170);
                                int proportion = CommonUtil.getProportion(mContext, imgWidth, imgHeight, widthSize);
                                switch (proportion){
                                    case 0:
                                        //长条
                                        params.height = CommonUtil.dip2px(mContext, 170 );
                                        break;
                                    case 1:
                                        //扁条
                                        params.width = CommonUtil.dip2px(mContext, 110 );
                                        break;
                                    case 2:
                                        params.height = CommonUtil.dip2px(mContext, 170 );
                                        break;
                                    case 3:
                                        //正常
                                        params.width = CommonUtil.dip2px(mContext, 170 );
                                        break;
                                    case 4:
                                        //正常
                                        params.width = CommonUtil.dip2px(mContext, 170);
                                        break;
                                }
                                mImgShow.setLayoutParams(params);
                                // Overriding onResourceReady without calling super skips Glide's
                                // own setting of the image, so the bitmap is set here once the new
                                // size is in place.
                                mImgShow.setImageBitmap(resource);
                            }
                        });
            }
            //图片显示
            helper.setOnClickListener(R.id.img_discussion_show, new View.OnClickListener() {
                // Opens the preview at index 0 of the one-entry list.
                @Override
                public void onClick(View v) {
                    //查看大图
                    showImgPicture(0, list);
                }
            });
        } else if (!TextUtils.isEmpty(item.getVideo())){
            //视频
            mLLimgShow.setVisibility(View.GONE);
            mRvImgShow.setVisibility(View.GONE);
            mRlImgVideo.setVisibility(View.VISIBLE);
            ImageView image = helper.getView(R.id.img_discussion_play);
            // Only the part before "?" names the video, e.g. "v/a.mp4?x" becomes "v/a.mp4". The
            // cover and the player both use the stripped path.
            String pathVideo = item.getVideo().contains("?") ? item.getVideo().split("\\?")[0] : item.getVideo();
            //设置视频封面
            GlideLoader.setImage(mContext,  "http://pic.cdn-host.example/"+ pathVideo + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", image);
            //点击播放
            helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                // Plays the stripped video URL in PictureSelector's external video player;
                // mContext is cast to Activity, so the adapter needs an Activity context.
                @Override
                public void onClick(View v) {
                    //查看视频
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo("http://pic.cdn-host.example/"+ pathVideo);
                }
            });
        }else if (!TextUtils.isEmpty(item.getImgs())){
            //多个图片
            mLLimgShow.setVisibility(View.GONE);
            // Reached when imgs contains a comma and the video field is empty; every path is shown
            // in a three-column grid.
            mRvImgShow.setVisibility(View.VISIBLE);
            mRlImgVideo.setVisibility(View.GONE);
            MyGridItemDecoration decoration1 = new MyGridItemDecoration.Builder(mContext)
                    .setHorizontalSpan(20f)
                    .setVerticalSpan(20f)
                    .setColorResource(R.color.white)
                    .setShowLastLine(false)
                    .build();
            // A new three-column layout manager replaces the old one on each bind of the recycled
            // row.
            mRvImgShow.setLayoutManager(new GridLayoutManager(mContext, 3));
            //复用的条目已有分割线时不再重复添加
            if (mRvImgShow.getItemDecorationCount() == 0) {
                mRvImgShow.addItemDecoration(decoration1);
            }
            new BaseAdapter<String>(R.layout.rcy_friends_item, list,mRvImgShow, false) {
                @Override
                public void bind(ViewHolder holder, String item) {
                    final ImageView mImgShow = holder.getView(R.id.imgShow);
                    // Grid cells load each path without its "?" suffix.
                    String itemImg = item.contains("?") ? item.split("\\?")[0] : item;
                    GlideLoader.setImage(mContext,  "http://pic.cdn-host.example/" + itemImg, mImgShow);
                    mImgShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // indexOf returns the first equal path, so if the same path appears
                            // twice, both cells open the preview at the first one.
                            int imgPosition = list.indexOf(item);
                            //查看大图
                            showImgPicture(imgPosition, list);
                        }
                    });
                }
            };
        }
    }
    /*
       查看大图
        @param imgPosition，当前点击的position
        @param imgList，图片集合
     */
    public void showImgPicture(int imgPosition,List<String> imgList){
        // Rebuilds the shared preview list from imgList, dropping whatever an earlier tap left in
        // it.
        listLocalMedia.clear();
        for (int i = 0; i < imgList.size(); i++){
            LocalMedia localMedia = new LocalMedia();
            // Each path loses its "?" suffix and gets the host prefix before it goes into a
            // LocalMedia.
            String itemImg = imgList.get(i).contains("?") ? (imgList.get(i).split("\\?")[0]) : (imgList.get(i));
            localMedia.setPath("http://pic.cdn-host.example/"+itemImg);
            listLocalMedia.add(localMedia);
        }
        // imgPosition has to be a valid index into imgList, and mContext is cast to Activity.
        PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(imgPosition, listLocalMedia);
    }

    private void setTextMoreShow(MyTextView myTextView, TextView tvMore, String text){
        // MyTextView reports its fold state through three callbacks, and each one makes the more
        // label visible.
        myTextView.setText(text,false, new MyTextView.Callback() {
            @Override
            public void onExpand(){
                tvMore.setVisibility(View.VISIBLE);
            }
            @Override
            public void onCollapse() {
                tvMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tvMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<DiscussionBean> data) {
        addData(data);
    }
}
