/*
 * Shows a bottom-anchored dialog with up to three linked wheels for choosing a province, city and
 * district from a list of ProvinceModel objects. The constructor flattens that list into name and
 * id arrays keyed by province id and city id, then fills the wheels. Wheel changes go through
 * onChanged into updateCities and updateAreas, which cascade downward and keep the current names,
 * ids and areaId in step. Confirm passes the joined names and areaId to the SelectAddressInterface
 * callback in the three-level style and stores the wheel positions, which showDialog restores the
 * next time it opens.
 */
package com.pelvevik.juxiangyuan.city.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.city.model.CityModel;
import com.pelvevik.juxiangyuan.city.model.DistrictModel;
import com.pelvevik.juxiangyuan.city.model.ProvinceModel;
import com.pelvevik.juxiangyuan.city.view.adapter.ArrayWheelAdapter;
import com.pelvevik.juxiangyuan.city.view.inter.OnWheelChangedListener;
import com.pelvevik.juxiangyuan.city.view.inter.SelectAddressInterface;
import com.pelvevik.juxiangyuan.util.L;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressDialog implements View.OnClickListener, OnWheelChangedListener {
    /**
     * The style sets how many wheels are visible: ONE shows only provinces, TWO adds cities, and
     * any other value shows all three and is the only case in which confirm reports a result.
     */
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    public static final int STYLE_THREE = 3;

    private int type;
    private Button mBtnConfirm, mBtnCancel;
    private Activity context;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private ArrayWheelAdapter<String> cityAdapter;
    private ArrayWheelAdapter<String> areaAdapter;
    private List<CityModel> cityList;
    private List<DistrictModel> districtList;
    /**
     * 省的code码
     */
    protected String[] mProvinceIds;
    /**
     * 所有省
     */
    protected String[] mProvinceNames;
    /**
     * Wheel positions saved on confirm and restored by showDialog; cancel leaves them unchanged,
     * so reopening after a cancel returns to the last confirmed choice.
     */
    protected int mCurrentProviceNamePosition;
    protected int mCurrentCityNamePosition;
    protected int mCurrentDistrictNamePosition;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> mCitisNamesMap = new HashMap<String, String[]>();
    /**
     * key - 省 value - 市的code
     */
    protected Map<String, String[]> mCitisIdsMap = new HashMap<String, String[]>();
    /**
     * District names and ids keyed by city id; a later city with the same id replaces the earlier
     * entry, and a city with a null district list gets no entry.
     */
    protected Map<String, String[]> mDistrictNamesMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictIdsMap = new HashMap<String, String[]>();
    protected Map<String, String> mZipcodeNamesMap = new HashMap<String, String>();
    /**
     * Maps every district id to its district name across all cities.
     */
    protected Map<String, String> mZipcodeIdsMap = new HashMap<String, String>();

    /**
     * 当前省的名称
     */
    protected String mCurrentProviceName;

    /**
     * 当前省的code
     */
    protected String mCurrentProviceId;
    /**
     * 当前市的名称
     */
    protected String mCurrentCityName;
    /**
     * 当前市的code
     */
    protected String mCurrentCityId;
    /**
     * 当前区的名称
     */
    protected String mCurrentDistrictName = "";
    /**
     * 当前区的code
     */
    protected String mCurrentDistrictId = "";

    /**
     * 当前区域ID
     */
    protected String areaId = "";

    private List<ProvinceModel> provinceList;

    private SelectAddressInterface selectAdd;

    /**
     * Live wheel positions as last read by updateCities, updateAreas and the district branch of
     * onChanged; copied into the saved positions only on confirm.
     */
    private int provincePosition;
    private int cityPosition;
    private int districtPosition;
    private Dialog overdialog;

    /**
     * 是否是自己的信息
     */
    private boolean isMyDatas;

    /**
     * @param style                  一级：省级；二级：地市联动；三级：区域联动
     * @param province               省市对应的集合
     * @param selectAddressInterface 回调函数
     */
    public SelectAddressDialog(final Activity context, SelectAddressInterface selectAddressInterface,
                               int style, List<ProvinceModel> province) {
        this.selectAdd = selectAddressInterface;
        this.type = style;
        this.context = context;
        this.provinceList = province;
        View view = View.inflate(context, R.layout.dialog_select_address, null);
        mViewProvince = (WheelView) view.findViewById(R.id.id_province);
        mViewCity = (WheelView) view.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) view.findViewById(R.id.id_district);
        // Hidden wheels still receive data and listeners, so their lookups keep running in every
        // style.
        if (STYLE_TWO == style) {
            mViewDistrict.setVisibility(View.GONE);
        }
        if (STYLE_ONE == style) {
            mViewDistrict.setVisibility(View.GONE);
            mViewCity.setVisibility(View.GONE);
        }
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);

        // Touching outside the dialog does not dismiss it.
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle); // 添加动画
        overdialog.setContentView(view);
        overdialog.setCanceledOnTouchOutside(false);

        setUpListener();
        // Fills the wheels and seeds the ids from the first province before the dialog is ever
        // shown.
        setUpData();
        isMyDatas = false;
    }

    public void showDialog() {
        if (overdialog != null) {
            // Restores the saved positions from the top down, province before city before
            // district, following the order in which the wheels depend on each other.
            if (mViewProvince != null)
                mViewProvince.setCurrentItem(mCurrentProviceNamePosition);
            if (mViewCity != null)
                mViewCity.setCurrentItem(mCurrentCityNamePosition);
            if (mViewDistrict != null)
                mViewDistrict.setCurrentItem(mCurrentDistrictNamePosition);
            overdialog.show();

            // Window attributes are applied after show(): full width, content height, anchored to
            // the bottom edge.
            Window window = overdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;// 使用LayoutParams.MATCH_PARENT则框占满全屏，并不是全屏
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            window.setAttributes(wl);
        }
    }


    // 监听省市区的滚动
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each wheel refreshes only the levels below it: a province change rebuilds the cities
        // and, through updateCities, the districts; a city change rebuilds only the districts.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Unlike updateAreas, this branch also sets mCurrentDistrictId; a city with no
            // district entry returns here and keeps the values updateAreas set.
            String[] districtIds = mDistrictIdsMap.get(mCurrentCityId);
            if (districtIds == null) {
                return;
            }
            mCurrentDistrictId = districtIds[newValue];
            mCurrentDistrictName = mDistrictNamesMap.get(mCurrentCityId)[newValue];
            districtPosition = newValue;
            areaId = mCurrentDistrictId;
            L.w("区id", areaId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Closes without copying the live positions, so the next showDialog resets the
                // wheels to the last confirmed choice.
                overdialog.cancel();
                break;

            case R.id.btn_confirm:
                // The text joins the three names with single spaces; a city without districts
                // leaves an empty district name at the end, and a province without cities yields 无
                // for both lower names.
                if ((STYLE_TWO != type) && (STYLE_ONE != type)) {
                    selectAdd.setAreaString(mCurrentProviceName + " " + mCurrentCityName
                            + " " + mCurrentDistrictName, areaId);
                }

                mCurrentProviceNamePosition = provincePosition;
                mCurrentCityNamePosition = cityPosition;
                mCurrentDistrictNamePosition = districtPosition;

                overdialog.cancel();
                break;

            default:
                break;
        }

    }

    private void showSelectedResult() {

    }

    private void setUpData() {
        initProvinceDatas(provinceList);
    }

    /**
     * This object receives changes from all three wheels, hidden ones included, and clicks from
     * both buttons.
     */
    private void setUpListener() {
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    /**
     * 根据省市区集合初始化数据
     */

    private void initProvinceDatas(List<ProvinceModel> data) {
        // Seeds the current ids from the first province, city and district; a first city with no
        // districts leaves the district id unseeded.
        if (data != null && !data.isEmpty()) {
            mCurrentProviceId = data.get(0).getPid();
            List<CityModel> cityList = data.get(0).getCityList();
            if (cityList != null && !cityList.isEmpty()) {
                mCurrentCityId = cityList.get(0).getCid();
                List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                if (districtList != null && !districtList.isEmpty()) {
                    mCurrentDistrictId = districtList.get(0).getAid();
                    areaId = districtList.get(0).getAid();
                }
            }
        }

        // Province arrays share indices with data, so wheel index i maps to data.get(i);
        // updateCities relies on this when it reads provinceList at provincePosition.
        mProvinceIds = new String[data.size()];
        mProvinceNames = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {// 遍历所有省的数据
            mProvinceIds[i] = data.get(i).getPid();
            mProvinceNames[i] = data.get(i).getName();
            // A province with a null city list gets no map entry; updateCities then shows a single
            // blank city.
            if (data.get(i).getCityList() != null) {
                // This assigns the cityList field, not a local, so after the loop it holds the
                // last non-null city list.
                cityList = data.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                String[] cityIds = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {// 遍历省下面的所有市的数据
                    cityIds[j] = cityList.get(j).getCid();
                    cityNames[j] = cityList.get(j).getName();
                    if (cityList.get(j).getDistrictList() != null) {
                        List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                        String[] districtNames = new String[districtList.size()];
                        String[] districtIds = new String[districtList.size()];
                        for (int k = 0; k < districtList.size(); k++) {// 遍历市下面所有区/县的数据
                            DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(),
                                    districtList.get(k).getAid());
                            mZipcodeIdsMap.put(districtList.get(k).getAid(), districtList.get(k).getName());
                            districtNames[k] = districtModel.getName();
                            districtIds[k] = districtModel.getAid();
                        }
                        // Districts are keyed by city id, not by province, so lookups need only
                        // mCurrentCityId.
                        mDistrictIdsMap.put(cityIds[j], districtIds);
                        mDistrictNamesMap.put(cityIds[j], districtNames);
                    }

                }
                mCitisNamesMap.put(data.get(i).getPid(), cityNames);
                mCitisIdsMap.put(data.get(i).getPid(), cityIds);
            }
        }
        // Only the province wheel gets an adapter here; updateCities and updateAreas supply the
        // city and district adapters for the first province.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceNames));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // When the first province has cities, updateCities has already called updateAreas, so this
        // call repeats it with the same city index; when it has none, updateAreas finds no city
        // ids and returns, keeping the province id as areaId.
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // Reads mCurrentProviceId, which updateCities must set first; a province missing from
        // mCitisIdsMap is left to updateCities.
        int pCurrent = mViewCity.getCurrentItem();
        // Records the city index before the lookup, so it is updated even when the method returns
        // early.
        cityPosition = pCurrent;
        String[] cityIds = mCitisIdsMap.get(mCurrentProviceId);
        if (cityIds == null) {
            return;
        }
        // The index has to fit cityIds; updateCities resets the city wheel to 0 before calling
        // here.
        mCurrentCityId = cityIds[pCurrent];
        mCurrentCityName = mCitisNamesMap.get(mCurrentProviceId)[pCurrent];
        String[] areas = mDistrictNamesMap.get(mCurrentCityId);
        String[] areaIds = mDistrictIdsMap.get(mCurrentCityId);

        // Example: a city whose district list was empty or null gets one blank entry, so
        // mCurrentDistrictName becomes empty and areaId falls back to the city id below.
        if (areas == null || areas.length == 0) {
            areas = new String[]{""};
        }
        mCurrentDistrictName = areas[0];
        areaAdapter = new ArrayWheelAdapter<String>(context, areas);
        mViewDistrict.setViewAdapter(areaAdapter);
        mViewDistrict.setCurrentItem(0);
        // 没有区/县时使用市的code
        areaId = areaIds != null && areaIds.length > 0 ? areaIds[0] : mCurrentCityId;
        L.w("区id", areaId);
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Records the province index before anything else, so the fallback branch can read
        // provinceList at this position.
        int pCurrent = mViewProvince.getCurrentItem();
        provincePosition = pCurrent;
        // mProvinceIds is built in initProvinceDatas; until then the method returns without
        // touching the city wheel.
        if (null != mProvinceIds) {
            mCurrentProviceId = mProvinceIds[pCurrent];
            mCurrentProviceName = mProvinceNames[pCurrent];
        } else {
            return;
        }
        if (!isMyDatas) {
            String[] cities = mCitisNamesMap.get(mCurrentProviceId);

            if (cities == null) {
                cities = new String[]{""};
            }
            cityAdapter = new ArrayWheelAdapter<String>(context, cities);
            mViewCity.setViewAdapter(cityAdapter);
            // Resets the city wheel to its first entry, which updateAreas then reads as the
            // selected city.
            mViewCity.setCurrentItem(0);
            // Comparing with a single blank entry also catches a province whose only city has an
            // empty name, which then takes the fallback branch as well.
            if (!Arrays.equals(cities, new String[]{""})) {
                updateAreas();
            } else {
                String[] areas = {""};
                mCurrentCityName = "无";
                mCurrentDistrictName = "无";
                areaAdapter = new ArrayWheelAdapter<String>(context, areas);
                mViewDistrict.setViewAdapter(areaAdapter);
                mViewDistrict.setCurrentItem(0);
                // Example: a province with pid P and no cities sets areaId to P and both lower
                // names to 无; provinceList lines up with mProvinceIds because both come from the
                // same list in the same order.
                areaId = provinceList.get(provincePosition).getPid();
            }
        }

    }
}
