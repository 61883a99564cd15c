/*
 * Shows a user's profile page: avatar, name and clinic in a header, plus a row of up to five
 * preview tiles from that user's posts. initView reads the user id from the "type" extra and sends
 * two requests through the shared callback. It also builds the grid and wires clicks that open
 * FriendsMainActivity with a bundle whose "id" is empty when the profile is the signed-in user's
 * own. onSuccess tells the replies apart by request code: 1707 turns the post list into tiles and
 * 1708 fills the header.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.FriendsDataBean;
import com.pelvevik.juxiangyuan.bean.FriendsTopMainBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人详情页面
 */
public class FriendsDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.cv_head)
    RoundedImageView cvHead;
    @BindView(R.id.rcy_img)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private String  userId;
    private List<FriendsDataBean> listFriends;
    /**
     * Holds at most five tiles; onSuccess trims the list before handing it over.
     */
    private BaseAdapter<FriendsDataBean> adapter;//朋友一圈适配器
    /**
     * Built once in initView and shared by the tile and header click handlers, so both open the
     * same post list.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_data);

    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("个人资料", true, null)
                .setBackgroundColor(R.color.color_white);
        // Requires the intent extras to carry the viewed user's id under "type".
        userId = getIntent().getExtras().getString("type");
        bundle = new Bundle();
        User user = YiApplication.getApplication().getUserInfo();
        // An empty "id" stands for the signed-in user, so viewing your own profile passes ""
        // instead of your own id.
        bundle.putString("id", userId.equals(user.getId()) ? "" : userId);
        getNetData();
        listFriends = new ArrayList<>();
        MyGridItemDecoration mDecoration = new MyGridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dis2)
                .setVerticalSpan(R.dimen.dis2)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build();
        //加我朋友一圈数据
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(mDecoration);
        adapter = new BaseAdapter<FriendsDataBean>(R.layout.rcy_data_item, null, recyclerView, false) {
            @Override
            public void bind(ViewHolder holder, FriendsDataBean model) {
                ImageView imgShow = holder.getView(R.id.img_show);
                TextView tvImg = holder.getView(R.id.tv_img);
                ImageView imgVideo = holder.getView(R.id.img_video);
                // Each tile shows one kind of content, in priority order: text first, then video,
                // then image. onSuccess fills only one of the three fields per post.
                if (!TextUtils.isEmpty(model.content)) {
                    tvImg.setVisibility(View.VISIBLE);
                    imgShow.setVisibility(View.GONE);
                    imgVideo.setVisibility(View.GONE);
                    tvImg.setText(model.content);
                } else {
                    if (!TextUtils.isEmpty(model.urlVideo)) {
                        tvImg.setVisibility(View.GONE);
                        imgShow.setVisibility(View.VISIBLE);
                        imgVideo.setVisibility(View.VISIBLE);
                        String url = model.urlVideo;
                        // Drops any query part before building the request, e.g. "a/b.mp4?k=1"
                        // becomes "a/b.mp4", so only the snapshot parameters are sent.
                        if (url.contains("?")) {
                            String[] split = url.split("\\?");
                            url = split[0];
                        }
                        // Loads a still frame of the video through the processing parameters and
                        // overlays the play icon (imgVideo).
                        GlideLoader.setImage(FriendsDataActivity.this,
                                "http://images.example/" + url + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgShow);
                    } else {
                        tvImg.setVisibility(View.GONE);
                        imgVideo.setVisibility(View.GONE);
                        imgShow.setVisibility(View.VISIBLE);
                        String url = model.url;
                        if (url.contains("?")) {
                            String[] split = url.split("\\?");
                            url = split[0];
                        }
                        GlideLoader.setImageSquare(FriendsDataActivity.this, "http://images.example/" + url, imgShow);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转个人朋友圈
                startActivity(FriendsMainActivity.class, bundle);
            }
        });
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FriendsMainActivity.class, bundle);
            }
        });
    }
    public void getNetData() {
        // One loading dialog covers both requests; the first reply or error dismisses it.
        showLoadingDialog("");
        //请求有我朋友一圈数据接口
        User user = YiApplication.getApplication().getUserInfo();
        QRequest.getFriendsTopMsg(userId, Utils.getUToken(this), callback);
        // The list request gets "" for your own profile, as in initView, while the header request
        // above always gets the raw id.
        QRequest.getMineListNon(!userId.equals(user.getId()) ? userId : "", Utils.getUToken(this), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1707: //有我朋友一圈数据  数据请求成功
                // The posts are the JSON array under "list", re-serialised to a string so Gson can
                // parse it into a typed list.
                String list = new JSONObject(response).opt("list").toString();
                //把Json转换成集合bean
                List<FriendsBean> mList = getGson().fromJson(list, new TypeToken<List<FriendsBean>>() {}.getType());
                for (int i = 0; i < mList.size(); i++) {
                    FriendsBean friendsBean = mList.get(i);
                    if (!TextUtils.isEmpty(friendsBean.imgs)) {
                        // Only the first entry of the comma-separated image list is used, e.g.
                        // "x.jpg,y.jpg" gives the tile "x.jpg".
                        listFriends.add(new FriendsDataBean(friendsBean.imgs.split(",")[0], "", ""));
                    } else if (!TextUtils.isEmpty(friendsBean.video)) {
                        listFriends.add(new FriendsDataBean("", friendsBean.video, ""));
                    } else listFriends.add(new FriendsDataBean("", "", friendsBean.content));
                }
                // Eight posts, for example, give the first five tiles; subList is a view backed by
                // listFriends.
                adapter.setNewData(listFriends.size() > 5 ? listFriends.subList(0, 5) : listFriends);
                break;
            case 1708:
                // The header reply is parsed as a whole object, and the avatar path is joined to
                // the image host before loading.
                FriendsTopMainBean topBean = new Gson().fromJson(response, FriendsTopMainBean.class);
                GlideLoader.setPortrait(this, "http://images.example/" + topBean.headImg, cvHead);
                tvName.setText(topBean.userName);
                stvAddress.setText(topBean.clinicName);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String data, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Shows the server's message briefly; other screen state stays as it was.
        T.showShort(this, msg);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A white status bar with dark icons, so the icons stay visible on the white title bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarColor(R.color.black).init();

    }

    @Override
    protected void initData() {

    }
}
