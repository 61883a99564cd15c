/*
 * Binds a selectable list of team members as avatar tiles. Each row shows the manager's name and
 * head image, and head_view_bg is shown only for items whose isCheck is true, marking the
 * selection. add appends further rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class TeamSignListAdapter extends BaseQuickAdapter<TeamCountListBean, BaseViewHolder> {


    public TeamSignListAdapter(int layoutResId, @Nullable List<TeamCountListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamCountListBean item) {
        helper.setText(R.id.name_view,item.getManagerName());
        GlideLoader.setHead(mContext,"http://images.example/" + item.getHeadImg(),(ImageView)helper.getView(R.id.head_view));

        final ImageView headViewBg = (ImageView)helper.getView(R.id.head_view_bg);

        // Both branches set visibility because rows are recycled. After isCheck is flipped, that
        // row must be rebound before the marker changes.
        if(item.isCheck()){
            headViewBg.setVisibility(View.VISIBLE);
        }else{
            headViewBg.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<TeamCountListBean> list) {
        addData(list);
    }

}
