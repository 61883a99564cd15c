/*
 * Builds a tabbed pager of medical-information lists from server categories. initData requests the
 * category tree, and onSuccess for request tag 1117 parses childrenList into ClassifyBean entries
 * and puts a hot-topics entry in front. initTabLayout then creates one fragment per entry and
 * links the ViewPager to the SlidingTabLayout. Tab titles are read from classifyBeans by position,
 * so that list and the fragment list must stay index-aligned. Failures and network errors leave
 * the screen unchanged.
 */
package com.pelvevik.juxiangyuan.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.view)
    View view;
    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<ClassifyBean> classifyBeans =new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The reply comes back through this fragment's onSuccess, onFailure or onNetError, with
        // whith set to the request tag.
        QRequest.getIndex(Utils.getUToken(getMainActivity()),"医学资讯",callback);
    }



    /**
     * In the only call, childrenList is classifyBeans itself, so index i here lines up with
     * classifyBeans.get(i).
     */
    private void initTabLayout(List<ClassifyBean> childrenList) {
        mFragments =new ArrayList<>();
        for (int i=0;i<childrenList.size();i++){
            // Index 0 is the prepended hot-topics entry, so it gets MedicalHotFragment; every
            // later index gets a MedicalInformationFragment for its own category.
            if (i==0){
                mFragments.add(new MedicalHotFragment());
            }else {
                mFragments.add(MedicalInformationFragment.newInstance(classifyBeans.get(i)));
            }
        }
        mAdapter =new MyPagerAdapter(getChildFragmentManager(),mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
    }

    @Override
    public void onSuccess(String result, int whith) throws JSONException {
        // Only tag 1117 is handled; results for any other tag are ignored.
        switch (whith){
            case 1117:
                JSONObject object =new JSONObject(result);
                String json =object.optString("childrenList");
                classifyBeans = getGson().fromJson(json, new TypeToken<List<ClassifyBean>>(){}.getType());
                // If the server sends no categories, no tab is added and the pager never gets an
                // adapter.
                if (classifyBeans.size()>0){
                    // Prepending shifts every server entry by one. For example, server [A, B]
                    // becomes [hot, A, B], which gives fragments [MedicalHot, Info(A), Info(B)]
                    // and titles in the same order.
                    classifyBeans.add(0,new ClassifyBean("热点"));
                    initTabLayout(classifyBeans);
                }
                break;
        }
    }

    @Override
    public void onFailure(String result, String result_code, int whith) throws JSONException {

    }

    @Override
    public void onNetError(int whith) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(view)
                .statusBarColor(R.color.color_f9)     //顶栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)    //底部菜单栏颜色
                .init();
    }


    /**
     * A FragmentStatePagerAdapter can drop the state of pages that are off screen; getItem always
     * hands back the same instance from the list.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title comes from the outer classifyBeans rather than from fragments, so both
            // lists must have the same length.
            return classifyBeans.get(position).getRegionName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
