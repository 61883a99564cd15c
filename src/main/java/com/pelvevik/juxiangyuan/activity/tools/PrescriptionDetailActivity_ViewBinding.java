/*
 * Binds each view field of PrescriptionDetailActivity to the view with the matching id and later
 * clears those fields. The one-argument constructor searches the activity's window decor view, and
 * the two-argument constructor searches any root view it is given, casting each match to the
 * field's declared type. A missing or wrongly typed view makes that lookup throw, and the quoted
 * field description is used in the error message. unbind may run once per binding: it drops the
 * stored target, then nulls every field the constructor set, so the activity holds no view
 * references afterwards.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

/**
 * Implements the library's Unbinder contract, so callers keep the returned object and call unbind
 * when the activity's views are no longer used.
 */
public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null meaning the bindings have
   * already been cleared.
   */
  private PrescriptionDetailActivity target;

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    // Uses the decor view as the search root so every view in the activity's window is reachable,
    // which means the activity's layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target, View source) {
    // Stored before any lookup, so if a later lookup throws, the target is still recorded even
    // though the remaining fields stay unassigned.
    this.target = target;

    // Each lookup stops the constructor with an exception when the id is absent from source or the
    // view is not an ImageView, so a layout change that removes one of these ids breaks the whole
    // binding.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // From here most text views come in pairs, one field with a base name and one with the same
    // name plus _n, each bound to its own id spelled exactly like the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zhailu = Utils.findRequiredViewAsType(source, R.id.tv_zhailu, "field 'tv_zhailu'", TextView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    target.tv_pinyin_n = Utils.findRequiredViewAsType(source, R.id.tv_pinyin_n, "field 'tv_pinyin_n'", TextView.class);
    target.tv_yingwen = Utils.findRequiredViewAsType(source, R.id.tv_yingwen, "field 'tv_yingwen'", TextView.class);
    target.tv_yingwen_n = Utils.findRequiredViewAsType(source, R.id.tv_yingwen_n, "field 'tv_yingwen_n'", TextView.class);
    target.tv_bieming = Utils.findRequiredViewAsType(source, R.id.tv_bieming, "field 'tv_bieming'", TextView.class);
    target.tv_bieming_n = Utils.findRequiredViewAsType(source, R.id.tv_bieming_n, "field 'tv_bieming_n'", TextView.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.tv_laiyuan_n = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan_n, "field 'tv_laiyuan_n'", TextView.class);
    target.tv_xingzhuang = Utils.findRequiredViewAsType(source, R.id.tv_xingzhuang, "field 'tv_xingzhuang'", TextView.class);
    target.tv_xingzhuang_n = Utils.findRequiredViewAsType(source, R.id.tv_xingzhuang_n, "field 'tv_xingzhuang_n'", TextView.class);
    target.tv_jianbie = Utils.findRequiredViewAsType(source, R.id.tv_jianbie, "field 'tv_jianbie'", TextView.class);
    target.tv_jianbie_n = Utils.findRequiredViewAsType(source, R.id.tv_jianbie_n, "field 'tv_jianbie_n'", TextView.class);
    target.tv_hanliang = Utils.findRequiredViewAsType(source, R.id.tv_hanliang, "field 'tv_hanliang'", TextView.class);
    target.tv_hanliang_n = Utils.findRequiredViewAsType(source, R.id.tv_hanliang_n, "field 'tv_hanliang_n'", TextView.class);
    target.tv_xingwei = Utils.findRequiredViewAsType(source, R.id.tv_xingwei, "field 'tv_xingwei'", TextView.class);
    target.tv_xingwei_n = Utils.findRequiredViewAsType(source, R.id.tv_xingwei_n, "field 'tv_xingwei_n'", TextView.class);
    target.tv_guijing = Utils.findRequiredViewAsType(source, R.id.tv_guijing, "field 'tv_guijing'", TextView.class);
    target.tv_guijing_n = Utils.findRequiredViewAsType(source, R.id.tv_guijing_n, "field 'tv_guijing_n'", TextView.class);
    target.tv_gongneng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tv_gongneng'", TextView.class);
    target.tv_gongneng_n = Utils.findRequiredViewAsType(source, R.id.tv_gongneng_n, "field 'tv_gongneng_n'", TextView.class);
    target.tv_yongfa = Utils.findRequiredViewAsType(source, R.id.tv_yongfa, "field 'tv_yongfa'", TextView.class);
    target.tv_yongfa_n = Utils.findRequiredViewAsType(source, R.id.tv_yongfa_n, "field 'tv_yongfa_n'", TextView.class);
    target.tv_zhucang = Utils.findRequiredViewAsType(source, R.id.tv_zhucang, "field 'tv_zhucang'", TextView.class);
    target.tv_zhucang_n = Utils.findRequiredViewAsType(source, R.id.tv_zhucang_n, "field 'tv_zhucang_n'", TextView.class);
    target.tv_chuchu = Utils.findRequiredViewAsType(source, R.id.tv_chuchu, "field 'tv_chuchu'", TextView.class);
    target.tv_chuchu_n = Utils.findRequiredViewAsType(source, R.id.tv_chuchu_n, "field 'tv_chuchu_n'", TextView.class);
    target.tv_yuanxing = Utils.findRequiredViewAsType(source, R.id.tv_yuanxing, "field 'tv_yuanxing'", TextView.class);
    target.tv_yuanxing_n = Utils.findRequiredViewAsType(source, R.id.tv_yuanxing_n, "field 'tv_yuanxing_n'", TextView.class);
    target.tv_yaoli = Utils.findRequiredViewAsType(source, R.id.tv_yaoli, "field 'tv_yaoli'", TextView.class);
    target.tv_yaoli_n = Utils.findRequiredViewAsType(source, R.id.tv_yaoli_n, "field 'tv_yaoli_n'", TextView.class);
    target.tv_paozhi = Utils.findRequiredViewAsType(source, R.id.tv_paozhi, "field 'tv_paozhi'", TextView.class);
    target.tv_paozhi_n = Utils.findRequiredViewAsType(source, R.id.tv_paozhi_n, "field 'tv_paozhi_n'", TextView.class);
    target.tv_shengtai = Utils.findRequiredViewAsType(source, R.id.tv_shengtai, "field 'tv_shengtai'", TextView.class);
    target.tv_shengtai_n = Utils.findRequiredViewAsType(source, R.id.tv_shengtai_n, "field 'tv_shengtai_n'", TextView.class);
    target.tv_zaipei = Utils.findRequiredViewAsType(source, R.id.tv_zaipei, "field 'tv_zaipei'", TextView.class);
    target.tv_zaipei_n = Utils.findRequiredViewAsType(source, R.id.tv_zaipei_n, "field 'tv_zaipei_n'", TextView.class);
    target.tv_huaxue = Utils.findRequiredViewAsType(source, R.id.tv_huaxue, "field 'tv_huaxue'", TextView.class);
    target.tv_huaxue_n = Utils.findRequiredViewAsType(source, R.id.tv_huaxue_n, "field 'tv_huaxue_n'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_guige_n = Utils.findRequiredViewAsType(source, R.id.tv_guige_n, "field 'tv_guige_n'", TextView.class);
    target.tv_chufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tv_chufang'", TextView.class);
    target.tv_chufang_n = Utils.findRequiredViewAsType(source, R.id.tv_chufang_n, "field 'tv_chufang_n'", TextView.class);
    target.tv_zhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tv_zhifa'", TextView.class);
    target.tv_zhifa_n = Utils.findRequiredViewAsType(source, R.id.tv_zhifa_n, "field 'tv_zhifa_n'", TextView.class);
    target.tv_jianbei = Utils.findRequiredViewAsType(source, R.id.tv_jianbei, "field 'tv_jianbei'", TextView.class);
    target.tv_jianbei_n = Utils.findRequiredViewAsType(source, R.id.tv_jianbei_n, "field 'tv_jianbei_n'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_beizhu_n = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_n, "field 'tv_beizhu_n'", TextView.class);
    target.tv_zhuyi = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tv_zhuyi'", TextView.class);
    target.tv_zhuyi_n = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi_n, "field 'tv_zhuyi_n'", TextView.class);
    target.tv_duhai = Utils.findRequiredViewAsType(source, R.id.tv_duhai, "field 'tv_duhai'", TextView.class);
    target.tv_duhai_n = Utils.findRequiredViewAsType(source, R.id.tv_duhai_n, "field 'tv_duhai_n'", TextView.class);
    target.tv_fufang = Utils.findRequiredViewAsType(source, R.id.tv_fufang, "field 'tv_fufang'", TextView.class);
    target.tv_fufang_n = Utils.findRequiredViewAsType(source, R.id.tv_fufang_n, "field 'tv_fufang_n'", TextView.class);
    target.tv_gejia = Utils.findRequiredViewAsType(source, R.id.tv_gejia, "field 'tv_gejia'", TextView.class);
    target.tv_gejia_n = Utils.findRequiredViewAsType(source, R.id.tv_gejia_n, "field 'tv_gejia_n'", TextView.class);
    target.tv_zhiji = Utils.findRequiredViewAsType(source, R.id.tv_zhiji, "field 'tv_zhiji'", TextView.class);
    target.tv_zhiji_n = Utils.findRequiredViewAsType(source, R.id.tv_zhiji_n, "field 'tv_zhiji_n'", TextView.class);
    target.tv_linchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tv_linchuang'", TextView.class);
    // The field name and the id name match each other character for character, so renaming either
    // one requires renaming both here and in unbind.
    target.tv_linchaung_n = Utils.findRequiredViewAsType(source, R.id.tv_linchaung_n, "field 'tv_linchaung_n'", TextView.class);
    // Only lookup cast to MyRecyclerView; the view at this id must be that class or a subclass,
    // otherwise the cast check throws.
    target.re_zhailu = Utils.findRequiredViewAsType(source, R.id.re_zhailu, "field 're_zhailu'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    PrescriptionDetailActivity target = this.target;
    // A second unbind call, or one after the target was cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any re-entrant unbind already sees the cleared
    // state.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there needs a matching
    // line here, or the activity keeps a reference to that view.
    target.iv_share = null;
    target.iv_back = null;
    target.iv_collection = null;
    target.iv_cover = null;
    target.tv_name = null;
    target.tv_zhailu = null;
    target.tv_pinyin = null;
    target.tv_pinyin_n = null;
    target.tv_yingwen = null;
    target.tv_yingwen_n = null;
    target.tv_bieming = null;
    target.tv_bieming_n = null;
    target.tv_laiyuan = null;
    target.tv_laiyuan_n = null;
    target.tv_xingzhuang = null;
    target.tv_xingzhuang_n = null;
    target.tv_jianbie = null;
    target.tv_jianbie_n = null;
    target.tv_hanliang = null;
    target.tv_hanliang_n = null;
    target.tv_xingwei = null;
    target.tv_xingwei_n = null;
    target.tv_guijing = null;
    target.tv_guijing_n = null;
    target.tv_gongneng = null;
    target.tv_gongneng_n = null;
    target.tv_yongfa = null;
    target.tv_yongfa_n = null;
    target.tv_zhucang = null;
    target.tv_zhucang_n = null;
    target.tv_chuchu = null;
    target.tv_chuchu_n = null;
    target.tv_yuanxing = null;
    target.tv_yuanxing_n = null;
    target.tv_yaoli = null;
    target.tv_yaoli_n = null;
    target.tv_paozhi = null;
    target.tv_paozhi_n = null;
    target.tv_shengtai = null;
    target.tv_shengtai_n = null;
    target.tv_zaipei = null;
    target.tv_zaipei_n = null;
    target.tv_huaxue = null;
    target.tv_huaxue_n = null;
    target.tv_guige = null;
    target.tv_guige_n = null;
    target.tv_chufang = null;
    target.tv_chufang_n = null;
    target.tv_zhifa = null;
    target.tv_zhifa_n = null;
    target.tv_jianbei = null;
    target.tv_jianbei_n = null;
    target.tv_beizhu = null;
    target.tv_beizhu_n = null;
    target.tv_zhuyi = null;
    target.tv_zhuyi_n = null;
    target.tv_duhai = null;
    target.tv_duhai_n = null;
    target.tv_fufang = null;
    target.tv_fufang_n = null;
    target.tv_gejia = null;
    target.tv_gejia_n = null;
    target.tv_zhiji = null;
    target.tv_zhiji_n = null;
    target.tv_linchuang = null;
    target.tv_linchaung_n = null;
    // Last field cleared; after this the activity's bound fields are all null, so touching any of
    // them throws a NullPointerException.
    target.re_zhailu = null;
  }
}
