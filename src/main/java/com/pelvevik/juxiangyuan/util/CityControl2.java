/*
 * Reads the bundled cityJson.json asset and builds three parallel lists of provinces, cities and
 * areas for a three-level picker, then shows that picker at once. initCity does all of this in one
 * step, so setLeftText must be called before it to change the title and cancel button. The
 * CityCallback is read only when the user picks an entry, so it can be set later. A province with
 * no cities gets one made-up city and one made-up area, so every selection path has three levels.
 * Each initCity call appends to the same lists.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 城市选择器
 */
public class CityControl2 {

    private final Activity act;
    private OptionsPickerView pvOptions;
    private JSONObject mJsonObj;
    private List<CityJsonBean> cityJsonBean;

    /**
     * Index i of proviceList matches entry i of cityList and areaList. Within areaList, entry i
     * then j holds the areas of city j in province i.
     */
    List<CityJsonBean> proviceList = new ArrayList();
    List<List<CityListBean>> cityList = new ArrayList<>();
    List<List<List<CityAreaListBean>>> areaList = new ArrayList<>();

    /**
     * The value "-1" switches the title to 请选所在地区 and hides the cancel button. Any other value
     * becomes the cancel button's label.
     */
    private String leftText = "取消";

    public CityControl2(Activity act) {
        this.act = act;
    }

    /**
     * 初始化城市控件
     */
    public void initCity() {
        initJsonData();
    }

    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            // Reads the whole asset into memory before parsing. Any I/O or JSON error jumps to the
            // catch at the end, and no picker is shown.
            InputStream is = act.getAssets().open("cityJson.json");
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            int len = -1;
            char[] buf = new char[8192];
            while ((len = reader.read(buf)) != -1) {
                // The reader decodes the UTF-8 stream as a whole, so multi-byte characters
                // are kept intact across chunks.
                sb.append(buf, 0, len);
            }
            is.close();

            mJsonObj = new JSONObject(sb.toString());
            // The file must have a top-level "data" array of provinces.
            JSONArray json = mJsonObj.getJSONArray("data");
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            cityJsonBean = gson.fromJson(json.toString(), new TypeToken<List<CityJsonBean>>() {
            }.getType());

            //省级代码
            for (int i = 0; i < cityJsonBean.size(); i++) {
                CityJsonBean proBean = cityJsonBean.get(i);
                List<CityListBean> cityListBeanList = cityJsonBean.get(i).cityList;
                List<List<CityAreaListBean>> areaBeans = new ArrayList<>();
                //市级代码
                if (cityListBeanList != null && cityListBeanList.size() != 0) {
                    for (int j = 0; j < cityListBeanList.size(); j++) {
                        // Each city must have a non-null areaList. A null one throws, and the
                        // catch ends the whole setup.
                        List<CityAreaListBean> areaListBean = cityListBeanList.get(j).areaList;
                        List<CityAreaListBean> area = new ArrayList<>();
                        //区县级代码
                        for (int k = 0; k < areaListBean.size(); k++) {
                            area.add(areaListBean.get(k));
                        }
                        areaBeans.add(area);
                    }
                } else {
                    //市级为空，特殊处理
                    List<CityAreaListBean> area = new ArrayList<>();
                    CityAreaListBean areaListBean = new CityAreaListBean();
                    // Each "x" in the province code becomes "0", so a code such as "12x" gives the
                    // area code "120".
                    if (proBean.code.contains("x")) {
                        areaListBean.code = proBean.code.replace("x", "0");
                    } else {
                        areaListBean.code = proBean.code;
                    }
                    // Uses the first two characters of the province name. A name shorter than two
                    // characters throws and ends the setup.
                    areaListBean.name = proBean.name.substring(0, 2);
                    area.add(areaListBean);
                    areaBeans.add(area);
                    // The province stands in as its only city, so the picker and the select
                    // listener find one city above that area.
                    CityListBean cityBean = new CityListBean();
                    cityBean.code = areaListBean.code;
                    cityBean.name = proBean.name;
                    cityListBeanList = new ArrayList<>();
                    cityListBeanList.add(cityBean);
                }
                // All three lists get an entry for every province, which keeps the indexes
                // aligned.
                proviceList.add(proBean);
                cityList.add(cityListBeanList);
                areaList.add(areaBeans);
            }

            String title = "";
            // Same "-1" check as the cancel-button check below.
            if (leftText.equals("-1")) {
                title = "请选所在地区";
            } else {
                title = "请选择诊所地址";
            }

            pvOptions = new OptionsPickerBuilder(act, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // The three indexes come straight from the picker. They are valid only because
                    // the three lists share the same shape.
                    String text = proviceList.get(options1).name +
                            cityList.get(options1).get(option2).name +
                            areaList.get(options1).get(option2).get(options3).name;

                    // With no callback set, a selection is reported to no one.
                    if (null != mCityCallback) {
                        mCityCallback.onOptionsSelect(proviceList.get(options1),
                                cityList.get(options1).get(option2),
                                areaList.get(options1).get(option2).get(options3));
                    }
                }
            })
                    .setTitleText(title)
                    .setContentTextSize(16)
                    .setCancelText(leftText)
                    .setLineSpacingMultiplier(2.2f)
                    .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))//设置字体
                    .setDividerColor(act.getResources().getColor(R.color.line2_color))
                    .setCancelColor(act.getResources().getColor(R.color.home_text_more))
                    .setSubmitColor(act.getResources().getColor(R.color.home_text_more))
                    .setOutSideCancelable(false)
                    .build();

            pvOptions.setPicker(proviceList, cityList, areaList);
            pvOptions.setKeyBackCancelable(false);
            //左边不显示
            if (leftText.equals("-1")) {
                // Hides the cancel button looked up by id inside the built picker.
                pvOptions.findViewById(R.id.btnCancel).setVisibility(View.GONE);
            }
            pvOptions.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until initCity has built the picker successfully.
     */
    public OptionsPickerView getPickerView() {
        return pvOptions;
    }

    /**
     * Returns the live list. Changes made through it also change the data the picker was given.
     */
    public List<CityJsonBean> getProviceList() {
        return proviceList;
    }

    /**
     * 获取城市集合
     */
    public List<List<CityListBean>> getCityList() {
        return cityList;
    }

    /**
     * 获取地区集合
     */
    public List<List<List<CityAreaListBean>>> getAreaList() {
        return areaList;
    }

    public interface CityCallback {
        /**
         * @param province 省
         * @param city     市
         * @param district 区
         */
        void onOptionsSelect(CityJsonBean province, CityListBean city, CityAreaListBean district);
    }

    public CityCallback mCityCallback;

    public void setmCityCallback(CityCallback mCityCallback) {
        this.mCityCallback = mCityCallback;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }
}
