/*
 * Backs a ListView-style list of team members that the user can tick. getView inflates
 * item_team_select_list only when no recycled view is passed in, and caches its children in a
 * ViewHolder stored as the view's tag. It then fills the avatar, the name and a check mark that
 * follows each bean's isCheck flag. The adapter reads the list object it was given, so setInfoList
 * and clear both change what getCount and getView see, and then ask the list to redraw.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.TeamSelectListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class TeamSelectListAdapter extends BaseAdapter {
    private Context context;

    /**
     * The list is held as given, with no copy made. Changes to the caller's list show here after
     * notifyDataSetChanged, and clear empties the caller's list too.
     */
    private List<TeamSelectListBean> data;
    private OnItemClickListener mOnItemClickListener;

    public TeamSelectListAdapter(Context context, List<TeamSelectListBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; otherwise, a position outside the list throws
        // from List.get.
        if (data == null || data.isEmpty()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the item XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_select_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GlideLoader.setImage(context, "http://images.example/" + data.get(position).getHeadImg(), viewHolder.teamcount_head);
        viewHolder.name_text.setText(data.get(position).getManagerName());
        // Both branches set a background so that a recycled row never keeps another row's check
        // mark.
        if(data.get(position).isCheck()){
            viewHolder.rightView.setBackgroundResource(R.mipmap.duihao_blue);
        }else{
            viewHolder.rightView.setBackgroundResource(R.mipmap.gray_circle);
        }
        return convertView;
    }

    /**
     * Replaces the held reference, so later changes to the old list no longer show here.
     */
    public void setInfoList(List<TeamSelectListBean> infoList) {
        this.data = infoList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is the same object that was passed in, then redraws. A
     * null list only triggers the redraw.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Caches the three child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    static class ViewHolder {
        private ImageView teamcount_head;
        private ImageView rightView;
        private TextView name_text;

        ViewHolder(View view) {
            teamcount_head = (ImageView) view.findViewById(R.id.teamcount_head);
            rightView = (ImageView) view.findViewById(R.id.right_view);
            name_text = (TextView) view.findViewById(R.id.name_text);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(String title, int id);

    }
}
