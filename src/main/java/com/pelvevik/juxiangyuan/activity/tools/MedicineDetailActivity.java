/*
 * Shows one medicine entry: it loads a list of detail records by id, fills a long page of
 * caption/value text rows from the chosen record, and lets the user switch records through a
 * horizontal list. initData sends two requests that share one callback, and onSuccess routes each
 * reply by its numeric flag: the detail list, the collection state or the share info. The
 * collection icon and the int collen are flipped locally on each tap, and the state is also sent
 * to the server. The share reply builds a bottom dialog whose two buttons reach the same onClick
 * as the page icons.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.StringAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.MedicineDetailBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles the back, collection and share
 * icons, and also the two share buttons inflated later in the 1166 branch.
 */
public class MedicineDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Found in the share layout that is inflated again on every 1166 reply, so these stay null
     * until the first share reply arrives.
     */
    private TextView share_wechat;
    private TextView share_wechatmoments;

    /**
     * Parsed from the latest 1166 reply and passed to downloadimage when a share button is tapped.
     */
    private ShareBean shareBean;
    /**
     * Root of the share layout inflated for the current popup and handed to PopupDialogB.
     */
    private View dialog;
    /**
     * The record now shown, replaced by the first list entry on load and by the tapped entry on
     * item clicks.
     */
    private MedicineDetailBean detailBean;
    private StringAdapter stringAdapter;
    /**
     * One list instance feeds both StringAdapter and the item click handler, so a click position
     * indexes the same entries the list shows.
     */
    private List<MedicineDetailBean> detailBeans;
    /**
     * Record id read from the launching intent and reused by the view, collection and share
     * requests.
     */
    private String id;
    /**
     * Set from the shown record's name in getDetail and sent with each collection request, so it
     * is null if the icon is tapped before the detail list arrives.
     */
    private String name;
    /**
     * Raw collection state string from the 1213 reply, where "0" maps collen to 0.
     */
    private String collenc;
    /**
     * 0 pairs with the shoucang_dianji icon and 1 with the shoucang icon, set from the server in
     * 1213 and toggled on each tap.
     */
    private int collen = 0;
    /**
     * At most one share popup is kept, and an older one is dismissed before a new one replaces it.
     */
    private PopupDialogB popupDialog;
    // 浏览记录 / 收藏里的类型：中药 "4" / "2"；PrescriptionDetailActivity 用方剂 "5" / "3"
    protected String viewType = "4";
    protected String collectType = "2";
    /**
     * The views below come in pairs: the plain one is only shown or hidden, while the one ending
     * in _n also receives the record text, and getDetail always switches both together.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_pinyin_n)
    TextView tv_pinyin_n;
    @BindView(R.id.tv_pinyin)
    TextView tv_pinyin;
    @BindView(R.id.tv_yingwen_n)
    TextView tv_yingwen_n;
    @BindView(R.id.tv_yingwen)
    TextView tv_yingwen;
    @BindView(R.id.tv_bieming_n)
    TextView tv_bieming_n;
    @BindView(R.id.tv_bieming)
    TextView tv_bieming;
    @BindView(R.id.tv_laiyuan_n)
    TextView tv_laiyuan_n;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.tv_xingzhuang)
    TextView tv_xingzhuang;
    @BindView(R.id.tv_xingzhuang_n)
    TextView tv_xingzhuang_n;
    @BindView(R.id.tv_hanliang)
    TextView tv_hanliang;
    @BindView(R.id.tv_hanliang_n)
    TextView tv_hanliang_n;
    @BindView(R.id.tv_xingwei)
    TextView tv_xingwei;
    @BindView(R.id.tv_xingwei_n)
    TextView tv_xingwei_n;
    @BindView(R.id.tv_guijing)
    TextView tv_guijing;
    @BindView(R.id.tv_guijing_n)
    TextView tv_guijing_n;
    @BindView(R.id.tv_gongneng)
    TextView tv_gongneng;
    @BindView(R.id.tv_gongneng_n)
    TextView tv_gongneng_n;
    @BindView(R.id.tv_yongfa)
    TextView tv_yongfa;
    @BindView(R.id.tv_yongfa_n)
    TextView tv_yongfa_n;
    @BindView(R.id.tv_zhucang)
    TextView tv_zhucang;
    @BindView(R.id.tv_zhucang_n)
    TextView tv_zhucang_n;
    @BindView(R.id.tv_chuchu)
    TextView tv_chuchu;
    @BindView(R.id.tv_chuchu_n)
    TextView tv_chuchu_n;
    @BindView(R.id.tv_yuanxing)
    TextView tv_yuanxing;
    @BindView(R.id.tv_yuanxing_n)
    TextView tv_yuanxing_n;
    @BindView(R.id.tv_zhailu)
    TextView tv_zhailu;
    @BindView(R.id.tv_zhailu_n)
    TextView tv_zhailu_n;
    @BindView(R.id.tv_yaoli)
    TextView tv_yaoli;
    @BindView(R.id.tv_yaoli_n)
    TextView tv_yaoli_n;
    @BindView(R.id.tv_paozhi)
    TextView tv_paozhi;
    @BindView(R.id.tv_paozhi_n)
    TextView tv_paozhi_n;
    @BindView(R.id.tv_shengtai)
    TextView tv_shengtai;
    @BindView(R.id.tv_shengtai_n)
    TextView tv_shengtai_n;
    @BindView(R.id.tv_zaipei)
    TextView tv_zaipei;
    @BindView(R.id.tv_zaipei_n)
    TextView tv_zaipei_n;
    @BindView(R.id.tv_huaxue)
    TextView tv_huaxue;
    @BindView(R.id.tv_huaxue_n)
    TextView tv_huaxue_n;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_guige_n)
    TextView tv_guige_n;
    @BindView(R.id.tv_chufang)
    TextView tv_chufang;
    @BindView(R.id.tv_chufang_n)
    TextView tv_chufang_n;
    @BindView(R.id.tv_zhifa)
    TextView tv_zhifa;
    @BindView(R.id.tv_zhifa_n)
    TextView tv_zhifa_n;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_beizhu_n)
    TextView tv_beizhu_n;
    @BindView(R.id.tv_zhuyi)
    TextView tv_zhuyi;
    @BindView(R.id.tv_zhuyi_n)
    TextView tv_zhuyi_n;
    @BindView(R.id.tv_duhai)
    TextView tv_duhai;
    @BindView(R.id.tv_duhai_n)
    TextView tv_duhai_n;
    @BindView(R.id.tv_fufang)
    TextView tv_fufang;
    @BindView(R.id.tv_fufang_n)
    TextView tv_fufang_n;
    @BindView(R.id.tv_gejia)
    TextView tv_gejia;
    @BindView(R.id.tv_gejia_n)
    TextView tv_gejia_n;
    @BindView(R.id.tv_zhiji)
    TextView tv_zhiji;
    @BindView(R.id.tv_zhiji_n)
    TextView tv_zhiji_n;
    @BindView(R.id.tv_linchuang)
    TextView tv_linchuang;
    /**
     * Paired in getDetail with tv_linchuang under the spelling used here.
     */
    @BindView(R.id.tv_linchaung_n)
    TextView tv_linchaung_n;
    @BindView(R.id.tv_jianbie)
    TextView tv_jianbie;
    @BindView(R.id.tv_jianbie_n)
    TextView tv_jianbie_n;
    /**
     * Hosts the horizontal list of all detail records built in the 1151 branch, and tapping an
     * entry redraws the page from it.
     */
    @BindView(R.id.re_zhailu)
    MyRecyclerView re_zhailu;
    /**
     * getDetail writes the record's jianbie value into this pair.
     */
    @BindView(R.id.tv_jianbei)
    TextView tv_jianbei;
    @BindView(R.id.tv_jianbei_n)
    TextView tv_jianbei_n;
    /**
     * Its image always mirrors collen: it is set in the 1213 branch and swapped on each tap.
     */
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids the @BindView fields above refer to.
        setContentView(R.layout.activity_medicine_detail);
    }

    @Override
    protected void initView() {
        // Stays up until the first callback of any kind, because onSuccess, onFailure and
        // onNetError each dismiss it.
        showLoadingDialog("");
        // getExtras() returns null when the intent has no extras, so callers must always put an
        // "id" string or this line throws.
        id = getIntent().getExtras().getString("id");
        // Colouring the status bar needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        // Registers only the three page icons here, because the share buttons do not exist until a
        // share reply inflates them.
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests report to the same callback with no set order of replies, so either the
        // detail list or the collection state may be drawn first, and the first one dismisses the
        // loading dialog.
        QRequest.setToolView(Utils.getUToken(mContext), id, viewType, callback);
        QRequest.setCollectInfo(Utils.getUToken(mContext), id, callback);
    }

    private void getDetail(MedicineDetailBean detailBean) {
        // Cached for the collection request, so the name sent is always the one of the record now
        // shown.
        name = detailBean.getMingcheng();
        tv_name.setText(detailBean.getMingcheng());
        // Only the exact empty string hides the cover. A null value fails the equals check and
        // takes the loading branch, which appends the value to the fixed image prefix.
        if ("".equals(detailBean.getTupian())) {
            iv_cover.setVisibility(View.GONE);
        } else {
            iv_cover.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, "http://images.example/" + detailBean.getTupian(), iv_cover);
        }
        // Each block below sets both views visible or gone in both branches, not only on empty.
        // Because an item click reruns getDetail on another record, a row hidden for one record
        // must be shown again for the next.
        if ("".equals(detailBean.getPinyin())) {
            tv_pinyin.setVisibility(View.GONE);
            tv_pinyin_n.setVisibility(View.GONE);
        } else {
            tv_pinyin.setVisibility(View.VISIBLE);
            tv_pinyin_n.setVisibility(View.VISIBLE);
            tv_pinyin_n.setText(detailBean.getPinyin());
        }
        if ("".equals(detailBean.getYingwenming())) {
            tv_yingwen.setVisibility(View.GONE);
            tv_yingwen_n.setVisibility(View.GONE);
        } else {
            tv_yingwen.setVisibility(View.VISIBLE);
            tv_yingwen_n.setVisibility(View.VISIBLE);
            tv_yingwen_n.setText(detailBean.getYingwenming());
        }
        if ("".equals(detailBean.getBieming())) {
            tv_bieming.setVisibility(View.GONE);
            tv_bieming_n.setVisibility(View.GONE);
        } else {
            tv_bieming.setVisibility(View.VISIBLE);
            tv_bieming_n.setVisibility(View.VISIBLE);
            tv_bieming_n.setText(detailBean.getBieming());
        }
        if ("".equals(detailBean.getLaiyuan())) {
            tv_laiyuan.setVisibility(View.GONE);
            tv_laiyuan_n.setVisibility(View.GONE);
        } else {
            tv_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan_n.setVisibility(View.VISIBLE);
            tv_laiyuan_n.setText(detailBean.getLaiyuan());
        }
        if ("".equals(detailBean.getXingzhuang())) {
            tv_xingzhuang.setVisibility(View.GONE);
            tv_xingzhuang_n.setVisibility(View.GONE);
        } else {
            tv_xingzhuang.setVisibility(View.VISIBLE);
            tv_xingzhuang_n.setVisibility(View.VISIBLE);
            tv_xingzhuang_n.setText(detailBean.getXingzhuang());
        }
        if ("".equals(detailBean.getHanliangcd())) {
            tv_hanliang.setVisibility(View.GONE);
            tv_hanliang_n.setVisibility(View.GONE);
        } else {
            tv_hanliang.setVisibility(View.VISIBLE);
            tv_hanliang_n.setVisibility(View.VISIBLE);
            tv_hanliang_n.setText(detailBean.getHanliangcd());
        }
        if ("".equals(detailBean.getXingwei())) {
            tv_xingwei.setVisibility(View.GONE);
            tv_xingwei_n.setVisibility(View.GONE);
        } else {
            tv_xingwei.setVisibility(View.VISIBLE);
            tv_xingwei_n.setVisibility(View.VISIBLE);
            tv_xingwei_n.setText(detailBean.getXingwei());
        }
        if ("".equals(detailBean.getGuijing())) {
            tv_guijing.setVisibility(View.GONE);
            tv_guijing_n.setVisibility(View.GONE);
        } else {
            tv_guijing.setVisibility(View.VISIBLE);
            tv_guijing_n.setVisibility(View.VISIBLE);
            tv_guijing_n.setText(detailBean.getGuijing());
        }
        if ("".equals(detailBean.getGongnengzz())) {
            tv_gongneng.setVisibility(View.GONE);
            tv_gongneng_n.setVisibility(View.GONE);
        } else {
            tv_gongneng.setVisibility(View.VISIBLE);
            tv_gongneng_n.setVisibility(View.VISIBLE);
            tv_gongneng_n.setText(detailBean.getGongnengzz());
        }
        if ("".equals(detailBean.getYongfayl())) {
            tv_yongfa.setVisibility(View.GONE);
            tv_yongfa_n.setVisibility(View.GONE);
        } else {
            tv_yongfa.setVisibility(View.VISIBLE);
            tv_yongfa_n.setVisibility(View.VISIBLE);
            tv_yongfa_n.setText(detailBean.getYongfayl());
        }
        if ("".equals(detailBean.getZhucang())) {
            tv_zhucang.setVisibility(View.GONE);
            tv_zhucang_n.setVisibility(View.GONE);
        } else {
            tv_zhucang.setVisibility(View.VISIBLE);
            tv_zhucang_n.setVisibility(View.VISIBLE);
            tv_zhucang_n.setText(detailBean.getZhucang());
        }
        if ("".equals(detailBean.getChuchu())) {
            tv_chuchu.setVisibility(View.GONE);
            tv_chuchu_n.setVisibility(View.GONE);
        } else {
            tv_chuchu.setVisibility(View.VISIBLE);
            tv_chuchu_n.setVisibility(View.VISIBLE);
            tv_chuchu_n.setText(detailBean.getChuchu());
        }
        if ("".equals(detailBean.getYuanxingtai())) {
            tv_yuanxing.setVisibility(View.GONE);
            tv_yuanxing_n.setVisibility(View.GONE);
        } else {
            tv_yuanxing.setVisibility(View.VISIBLE);
            tv_yuanxing_n.setVisibility(View.VISIBLE);
            tv_yuanxing_n.setText(detailBean.getYuanxingtai());
        }
        if ("".equals(detailBean.getYaolizy())) {
            tv_yaoli.setVisibility(View.GONE);
            tv_yaoli_n.setVisibility(View.GONE);
        } else {
            tv_yaoli.setVisibility(View.VISIBLE);
            tv_yaoli_n.setVisibility(View.VISIBLE);
            tv_yaoli_n.setText(detailBean.getYaolizy());
        }
        if ("".equals(detailBean.getPaozhi())) {
            tv_paozhi.setVisibility(View.GONE);
            tv_paozhi_n.setVisibility(View.GONE);
        } else {
            tv_paozhi.setVisibility(View.VISIBLE);
            tv_paozhi_n.setVisibility(View.VISIBLE);
            tv_paozhi_n.setText(detailBean.getPaozhi());
        }
        if ("".equals(detailBean.getShengjingfb())) {
            tv_shengtai.setVisibility(View.GONE);
            tv_shengtai_n.setVisibility(View.GONE);
        } else {
            tv_shengtai.setVisibility(View.VISIBLE);
            tv_shengtai_n.setVisibility(View.VISIBLE);
            tv_shengtai_n.setText(detailBean.getShengjingfb());
        }
        if ("".equals(detailBean.getZaipei())) {
            tv_zaipei.setVisibility(View.GONE);
            tv_zaipei_n.setVisibility(View.GONE);
        } else {
            tv_zaipei.setVisibility(View.VISIBLE);
            tv_zaipei_n.setVisibility(View.VISIBLE);
            tv_zaipei_n.setText(detailBean.getZaipei());
        }
        if ("".equals(detailBean.getHuaxuecf())) {
            tv_huaxue.setVisibility(View.GONE);
            tv_huaxue_n.setVisibility(View.GONE);
        } else {
            tv_huaxue.setVisibility(View.VISIBLE);
            tv_huaxue_n.setVisibility(View.VISIBLE);
            tv_huaxue_n.setText(detailBean.getHuaxuecf());
        }
        if ("".equals(detailBean.getGuige())) {
            tv_guige.setVisibility(View.GONE);
            tv_guige_n.setVisibility(View.GONE);
        } else {
            tv_guige.setVisibility(View.VISIBLE);
            tv_guige_n.setVisibility(View.VISIBLE);
            tv_guige_n.setText(detailBean.getGuige());
        }
        if ("".equals(detailBean.getChufang())) {
            tv_chufang.setVisibility(View.GONE);
            tv_chufang_n.setVisibility(View.GONE);
        } else {
            tv_chufang.setVisibility(View.VISIBLE);
            tv_chufang_n.setVisibility(View.VISIBLE);
            tv_chufang_n.setText(detailBean.getChufang());
        }
        if ("".equals(detailBean.getZhifa())) {
            tv_zhifa.setVisibility(View.GONE);
            tv_zhifa_n.setVisibility(View.GONE);
        } else {
            tv_zhifa.setVisibility(View.VISIBLE);
            tv_zhifa_n.setVisibility(View.VISIBLE);
            tv_zhifa_n.setText(detailBean.getZhifa());
        }
        if ("".equals(detailBean.getBeizhu())) {
            tv_beizhu.setVisibility(View.GONE);
            tv_beizhu_n.setVisibility(View.GONE);
        } else {
            tv_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu_n.setVisibility(View.VISIBLE);
            tv_beizhu_n.setText(detailBean.getBeizhu());
        }
        if ("".equals(detailBean.getZhuyi())) {
            tv_zhuyi.setVisibility(View.GONE);
            tv_zhuyi_n.setVisibility(View.GONE);
        } else {
            tv_zhuyi.setVisibility(View.VISIBLE);
            tv_zhuyi_n.setVisibility(View.VISIBLE);
            tv_zhuyi_n.setText(detailBean.getZhuyi());
        }
        if ("".equals(detailBean.getDuxing())) {
            tv_duhai.setVisibility(View.GONE);
            tv_duhai_n.setVisibility(View.GONE);
        } else {
            tv_duhai.setVisibility(View.VISIBLE);
            tv_duhai_n.setVisibility(View.VISIBLE);
            tv_duhai_n.setText(detailBean.getDuxing());
        }
        if ("".equals(detailBean.getFufang())) {
            tv_fufang.setVisibility(View.GONE);
            tv_fufang_n.setVisibility(View.GONE);
        } else {
            tv_fufang.setVisibility(View.VISIBLE);
            tv_fufang_n.setVisibility(View.VISIBLE);
            tv_fufang_n.setText(detailBean.getFufang());
        }
        if ("".equals(detailBean.getGejials())) {
            tv_gejia.setVisibility(View.GONE);
            tv_gejia_n.setVisibility(View.GONE);
        } else {
            tv_gejia.setVisibility(View.VISIBLE);
            tv_gejia_n.setVisibility(View.VISIBLE);
            tv_gejia_n.setText(detailBean.getGejials());
        }
        if ("".equals(detailBean.getZhiji())) {
            tv_zhiji.setVisibility(View.GONE);
            tv_zhiji_n.setVisibility(View.GONE);
        } else {
            tv_zhiji.setVisibility(View.VISIBLE);
            tv_zhiji_n.setVisibility(View.VISIBLE);
            tv_zhiji_n.setText(detailBean.getZhiji());
        }
        if ("".equals(detailBean.getLinchuangyy())) {
            tv_linchuang.setVisibility(View.GONE);
            tv_linchaung_n.setVisibility(View.GONE);
        } else {
            tv_linchuang.setVisibility(View.VISIBLE);
            tv_linchaung_n.setVisibility(View.VISIBLE);
            tv_linchaung_n.setText(detailBean.getLinchuangyy());
        }
        // The jianbie value fills the tv_jianbei pair, while tv_jianbie and tv_jianbie_n are not
        // touched by this method.
        if ("".equals(detailBean.getJianbie())) {
            tv_jianbei.setVisibility(View.GONE);
            tv_jianbei_n.setVisibility(View.GONE);
        } else {
            tv_jianbei.setVisibility(View.VISIBLE);
            tv_jianbei_n.setVisibility(View.VISIBLE);
            tv_jianbei_n.setText(detailBean.getJianbie());
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id, so the share button ids only arrive after a share dialog has been
        // inflated and wired to this listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // Trace: if 1213 returned "0", collen is 0 with the shoucang_dianji icon. A tap
                // sets collen to 1, swaps to shoucang and shows the cancelled toast. A second tap
                // returns to 0 and shows the success toast.
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                // Sent after the local toggle on every tap, whatever the new state, with the
                // cached name and the subclass-overridable collectType. The icon and toast do not
                // wait for the reply.
                QRequest.collection(Utils.getUToken(mContext), id, "2", name, collectType, callback);
                break;
            case R.id.iv_share:
                // Only asks for share data; the dialog is built when the 1166 reply comes back.
                QRequest.share(Utils.getUToken(mContext), "4", id, callback);
                break;
            case R.id.share_wechat:
                // The share bean from the latest 1166 reply goes to the inherited downloadimage,
                // and the popup is closed right after the call returns.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Dismissed on every flag, including later replies such as share and collection that did
        // not open the dialog.
        dismissLoadingDialg();
        switch (flag) {
            case 1151: // medicine detail list
                // Gson builds a typed list from the JSON array through the anonymous TypeToken
                // subclass, which keeps the generic element type at runtime.
                detailBeans = getGson().fromJson(result, new TypeToken<List<MedicineDetailBean>>() {
                }.getType());
                // The first entry of the list fills the page; an empty list leaves the page
                // unfilled and builds no adapter.
                if (detailBeans.isEmpty()) {
                    break;
                }
                detailBean = detailBeans.get(0);
                getDetail(detailBean);
                // The adapter shows every record, the first one included, so the horizontal list
                // always lists the page already on screen.
                stringAdapter = new StringAdapter(R.layout.item_string, detailBeans);
                stringAdapter.openLoadAnimation();
                // A tap replaces detailBean and redraws every row and the name, so a later
                // collection request carries the tapped record's name.
                stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        detailBean = detailBeans.get(position);
                        getDetail(detailBean);
                    }
                });
                // The horizontal orientation lays the records out side by side inside re_zhailu.
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
                re_zhailu.setLayoutManager(layoutManager);
                re_zhailu.setAdapter(stringAdapter);
                break;
            case 1213: // collection state
                // getString throws JSONException when the reply has no "collenc" key, and
                // onSuccess passes that exception on to its caller.
                JSONObject jsonObject2 = new JSONObject(result);
                collenc = jsonObject2.getString("collenc");
                // Any value other than "0", including an empty string, is treated as not
                // collected.
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1166: // share info
                shareBean = getGson().fromJson(result, ShareBean.class);
                // A new layout and new share views are inflated on each reply, so the share fields
                // always point at the popup now on screen.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // Cancel dismisses whichever popupDialog is current when it is tapped, which is
                // the one built just below.
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Closing and dropping an earlier popup keeps repeated share taps from stacking
                // dialogs.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }

    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {
        // Shows the server error text first, then closes the loading dialog, in the same order as
        // in onNetError below.
        showError(error);
        dismissLoadingDialg();
        // Only code "1" leads to StartActivityUtils.startA. Every other failure code just shows
        // the error and leaves the page as it is.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int flag) {
        // Network failures carry no message, so a generic error is shown for any flag and no state
        // is changed.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons and a black navigation bar, and
        // fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
