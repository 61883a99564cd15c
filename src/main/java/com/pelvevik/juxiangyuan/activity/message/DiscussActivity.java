/*
 * Lists the user's comment entries in a paged, pull-to-refresh list and, on tap, opens the
 * commented item or an image preview. mPage is shared state: refresh resets it to 1, load-more
 * raises it before the request, and the failure callbacks lower it again. onSuccess uses mPage to
 * decide between replacing and appending rows. Each row shows the commenter, the comment with
 * emotion spans, a relative date, and a thumbnail taken from the item's video, else its first
 * image, else its text. An EventBus subscription, registered in initView and removed in onDestroy,
 * triggers a full reload.
 */
package com.pelvevik.juxiangyuan.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.MessageZanBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager myllManager;
    /**
     * Holds only the most recently parsed page. The adapter keeps the accumulated rows.
     */
    private List<MessageZanBean> ListDiscuss;
    /**
     * Reused by showImgPicture, which clears it on every call before refilling it.
     */
    private List<LocalMedia> listLocalMedia;
    private BaseAdapter<MessageZanBean> mAdapter;
    /**
     * 1-based page number sent with each request. The failure rollback keeps it at 1 or more.
     */
    private int mPage = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
    }

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().register(this);
        getCustomTitle().setCustomTitle("评论", true, null)
                .setBackgroundColor(R.color.color_white);
        myllManager = new LinearLayoutManager(this);
        myllManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        listLocalMedia = new ArrayList<>();
        mAdapter = new com.pelvevik.juxiangyuan.adapter.BaseAdapter<MessageZanBean>(R.layout.message_discuss_item, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, final MessageZanBean item) {
                GlideLoader.setImageSquare(DiscussActivity.this,"http://pic.cdn.example/"+item.headImg,(ImageView) holder.getView(R.id.cv_head));
                RoundedImageView cv_end = (RoundedImageView) holder.getView(R.id.cv_end);
                TextView tvImg=(TextView) holder.getView(R.id.tv_img);
                // Thumbnail source order: a video wins over images, and the text is shown only
                // when both are empty.
                String imgStr = "";
                if (!TextUtils.isEmpty(item.video)){
                    // The query string is dropped first, so the snapshot URL built below carries
                    // only one '?'.
                    if (item.video.contains("?")){
                        imgStr=item.video.split("\\?")[0];
                    }else{
                        imgStr=item.video;
                    }
                    // The appended processing query asks the image host for a still frame of the
                    // video rather than the video file itself.
                    GlideLoader.setImage(DiscussActivity.this,"http://pic.cdn.example/"+imgStr+"?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto",cv_end);
                    cv_end.setVisibility(View.VISIBLE);
                    tvImg.setVisibility(View.GONE);
                }else if (!TextUtils.isEmpty(item.imgs)){
                    // imgs is a comma-separated list and only its first entry becomes the
                    // thumbnail. For example, "a.jpg?s=1,b.jpg" gives "a.jpg?s=1", and the strip
                    // below then gives "a.jpg".
                    if (item.imgs.contains(",")){
                        imgStr = item.imgs.substring(0,item.imgs.indexOf(","));
                    }else {
                        imgStr=item.imgs;
                    }
                    if(imgStr.contains("?") ){
                        imgStr=imgStr.split("\\?")[0];
                    }
                    GlideLoader.setImage(DiscussActivity.this,"http://pic.cdn.example/"+imgStr,cv_end);
                    cv_end.setVisibility(View.VISIBLE);
                    tvImg.setVisibility(View.GONE);
                }else {
                    cv_end.setVisibility(View.GONE);
                    tvImg.setVisibility(View.VISIBLE);
                    tvImg.setText(item.content);
                }
                // An empty timeStr is passed as 0. A non-numeric one makes Long.valueOf throw
                // NumberFormatException while the row is bound.
                holder.setText(R.id.tv_name,item.nickName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content),item.commentContext))
                        .setText(R.id.tv_date,CommonUtil.getShowDate(item.createTime,TextUtils.isEmpty(item.timeStr)?0:Long.valueOf(item.timeStr)))
                        .setOnClickListener(R.id.cv_end, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only images open a preview. A video-only item has empty imgs, so tapping
                        // its thumbnail does nothing. The full list is passed and the preview
                        // starts at index 0.
                        if (!TextUtils.isEmpty(item.imgs)){
                            String[] strings = item.imgs.split(",");
                            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(strings));
                            showImgPicture(0,arrayList);
                        }
                    }
                });
            }
        };

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageZanBean messageZanBean = (MessageZanBean)adapter.getData().get(position);
                // Entries whose delFlag is "1" show a toast and stay on this screen instead of
                // opening FriendsDetailsActivity.
                if(messageZanBean.delFlag.equals("1")){
                    T.showShort(DiscussActivity.this,"当前动态已删除");
                    return;
                }
                Bundle bundle =new Bundle();
                // The detail screen receives the commented object's id under the key "content".
                bundle.putString("content",messageZanBean.commentObjectId);
                startActivity(FriendsDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the blocking loading dialog. Refresh and load-more pass false and
        // rely on the refresh layout's own indicator.
        getNetData(true);
    }

    @Override
    public void onSuccess(String result,int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Both indicators are finished after a 500 ms delay for every response, whichever gesture
        // started it and whatever its request code.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        // Only responses with request code 1699 are parsed. The rows sit in the JSON "list" field,
        // and optString yields an empty string when that field is absent.
        if (requestCode == 1699) {
            JSONObject object = new JSONObject(result);
            String list = object.optString("list");
            ListDiscuss = getGson().fromJson(list, new TypeToken<List<MessageZanBean>>() {
            }.getType());
            // Page 1 replaces the adapter data, so a refresh discards older rows. Later pages are
            // appended.
            if (mPage == 1) {
                mAdapter.setNewData(ListDiscuss);
            } else {
                mAdapter.addData(ListDiscuss);
            }
        }
    }

    @Override
    public void onFailure(String errorCode,String msg ,int requestCode) throws JSONException {
        // Only request code 1699 rolls the page back, and a failed first page stays at 1.
        if (requestCode == 1699 && mPage > 1) mPage--;
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1699 && mPage > 1) mPage--;
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
    }

    public void getNetData(boolean flag) {
        if(flag){
            showLoadingDialog("");
        }
        // The page number is sent as a decimal string, for example "2" after one load-more.
        QRequest.getDiscussList(Utils.getUToken(this),mPage+"",callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back on failure, so the next
        // load-more asks for the same page again.
        mPage++;
        getNetData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        mPage = 1;
        getNetData(false);
    }
    /**
     * 查看原图
     */
    public void showImgPicture(int id, List<String> list) {
        listLocalMedia.clear();
        for (int i = 0; i < 1; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("http://pic.cdn.example/" + list.get(i));
            listLocalMedia.add(localMedia);
        }
        // id is the start position handed to the external preview. Paths get the same image host
        // prefix as the thumbnails.
        PictureSelector.create(DiscussActivity.this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(id, listLocalMedia);
    }

    /**
     * Only the message "3" triggers a reload. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventFriends eventFriends) {
        // Reloads from the first page with a loading dialog.
        if (eventFriends.message.equals("3")) {
            mPage = 1;
            getNetData(true);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
