/*
 * Shows the students of one class. newInstance stores the class id under "msg", initView reads it,
 * and initData sends it to QRequest.getStudentList. onSuccess puts the first student returned into
 * the header views and the rest into the recycler. Failures and network errors are reported
 * through BaseFragment's showError and showNetError.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.StudentListAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.StudentListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

public class StudentListFragment extends BaseFragment {
    @BindView(R.id.cv_cover)
    CircularImage cv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_study)
    TextView tv_study;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_students)
    MyRecyclerView rv_students;
    private String classId;
    private List<StudentListBean> listBeans;
    private StudentListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_list;
    }

    @Override
    protected void initView() {
        // Relies on the fragment being created through newInstance, which puts the id into the
        // arguments under "msg".
        classId = getArguments().getString("msg");
    }

    /**
     * Factory that passes the class id in the argument bundle.
     */
    public static StudentListFragment newInstance(String msg) {

        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        StudentListFragment pageFragment = new StudentListFragment();
        pageFragment.setArguments(bundle);

        return pageFragment;
    }

    @Override
    protected void initData() {
        QRequest.getStudentList(Utils.getUToken(getContext()), classId, callback);
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        switch (requestId) {
            case 1412:
                // The reply is parsed as a bare JSON array, unlike the paged fragments, which read
                // a "list" field from an object.
                listBeans = getGson().fromJson(result, new TypeToken<List<StudentListBean>>() {
                }.getType());
                // The header is filled only when at least one entry is returned.
                if (!listBeans.isEmpty()) {
                    // The portrait URL is the head image path appended to a fixed host prefix.
                    GlideLoader.setPortrait(getContext(), "http://pic.imagehost.example/" + listBeans.get(0).getHeadImg(), cv_cover);
                    tv_name.setText(listBeans.get(0).getNickName());
                    tv_title.setText(listBeans.get(0).getIndexString());
                    // Progress is capped for display: 120 shows as 100%, and 45 shows as 45%.
                    if (listBeans.get(0).getPercent()>=100){
                        tv_study.setText("已学习：100%");
                    }else {
                        tv_study.setText("已学习：" + listBeans.get(0).getPercent() + "%");
                    }

                    // the first entry is shown in the header, the rest in the list
                    listBeans.remove(0);
                }
                // A new adapter and layout manager are built on each reply, so a repeated load
                // replaces the list instead of appending to it.
                listAdapter = new StudentListAdapter(R.layout.item_students, listBeans);
                listAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_students.setLayoutManager(linearLayoutManager);
                rv_students.setAdapter(listAdapter);

                break;
        }
    }

    @Override
    public void onFailure(String message, String data, int requestId) throws JSONException {
        showError(message);
    }


    @Override
    public void onNetError(int requestId) {
        showNetError();
    }
}
