/*
 * Fills a grid of manager cells from a list of TeamCountDzManageListBean, each cell showing the
 * manager's portrait and name. Tapping a cell opens TeamCountStaffInfoListActivity for that
 * manager, with the user id, portrait path and name passed as extras. Cell views are reused
 * through a ViewHolder stored as the view's tag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamCountStaffInfoListActivity;
import com.pelvevik.juxiangyuan.bean.TeamCountDzManageListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

//代理点管理
public class DzManageGridViewAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<TeamCountDzManageListBean> data;

    public DzManageGridViewAdapter(Context context, List<TeamCountDzManageListBean> data) {
        this.data = data;
        this.context = context;
    }


    @Override
    public int getCount() {
        // data must not be null; its size is the number of cells.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A view is inflated only when none is offered for reuse, and the new holder travels with
        // it as its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dzmanagewqd_list, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeamCountDzManageListBean myInComeTeamDsbList = data.get(position);
        // The holder's views are looked up again on every call, whether the cell view is new or
        // reused.
        holder.teamcount_layout = convertView.findViewById(R.id.teamcount_layout);
        holder.teamcount_name = convertView.findViewById(R.id.teamcount_name);
        //头像
        String url = "http://pic.cdn-host.example/" + myInComeTeamDsbList.getHeadImg();
        // The portrait path gets the image host prefix, and the portrait view is looked up
        // directly instead of being kept in the holder.
        GlideLoader.setImage(context, url, convertView.findViewById(R.id.teamcount_head));
        holder.teamcount_name.setText(myInComeTeamDsbList.getManagerName());

        // A new listener is set on each bind, so a reused cell always opens the manager bound to
        // it last.
        holder.teamcount_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                Intent intent = new Intent(context, TeamCountStaffInfoListActivity.class);
                // The started activity receives the extras userId, userImg and userName; userImg
                // is the raw path without the host prefix.
                intent.putExtra("userId", myInComeTeamDsbList.getUserId());
                intent.putExtra("userImg", myInComeTeamDsbList.getHeadImg());
                intent.putExtra("userName", myInComeTeamDsbList.getManagerName());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {

        private LinearLayout teamcount_layout;
        private TextView teamcount_name;

    }
}
