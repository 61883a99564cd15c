/*
 * Lists collected medicine articles in two layouts, chosen by each bean's item type. Type 1 shows
 * one cover image taken from the first image name, and type 2 shows all images in a nested
 * three-column grid. Both types share the course list's delete mode: changeSelected(-1) shows the
 * checkboxes, changeSelecteds(position) toggles that row's id in list1 on its next bind, and list1
 * is then copied into the caller's list.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CollectionMultipleBean;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionMedicineAdapter extends BaseMultiItemQuickAdapter<CollectionMultipleBean, BaseViewHolder> {

    /**
     * Holds the view last bound; each bind overwrites it.
     */
    private ImageView checkBox;
    private MyRecyclerView re_image;
    private ImageAdapter imageAdapter;

    private List<LetterBean> beanList = new ArrayList<>();
    private List<String>list1=new ArrayList<>();
    private List<String> list;
    public CollectionMedicineAdapter(Context context,
                                     List data,
                                     List<String> list) {
        super(data);
        // Maps item type 1 to the single-cover layout and type 2 to the image-grid layout.
        addItemType(1, R.layout.item_home_information);
        addItemType(2, R.layout.item_information);
        this.list=list;
    }
    private int mSelect = -2;
    private int select=-1;
    @Override
    protected void convert(final BaseViewHolder helper, final CollectionMultipleBean item) {
        int position = helper.getAdapterPosition();
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getMedMaterTitle());
                helper.setText(R.id.tv_introduce, item.getMedSecTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getMedShowPlay());
                // The size check avoids calling get(0) on an empty image list; with no images, the
                // cover is not set in this bind.
                if (item.getImgs().size() > 0) {
                    GlideLoader.setImageSquare(mContext, "http://pic.images.example/" + item.getImgs().get(0), (ImageView) helper.getView(R.id.iv_cover));
                }
                break;
            case 2:
                // Each bind gives beanList a fresh list and passes it to a new ImageAdapter.
                beanList = new ArrayList<>();
                helper.setText(R.id.tv_title, item.getMedMaterTitle());
                helper.setText(R.id.tv_introduce, item.getMedSecTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getMedShowPlay());
                re_image = helper.getView(R.id.re_image);
                // Creates one LetterBean per image name, in order. Five images give a grid of two
                // rows, three and then two.
                for (int i = 0; i < item.getImgs().size(); i++) {
                    LetterBean localMedia = new LetterBean(item.getImgs().get(i));
                    beanList.add(localMedia);
                }
                // A new ImageAdapter and GridLayoutManager are built on every bind of a type 2
                // row, so the grid always matches the current item.
                imageAdapter = new ImageAdapter(R.layout.item_image, beanList);
                imageAdapter.openLoadAnimation();
                re_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_image.setAdapter(imageAdapter);
                break;
            // Other types skip the text and image binding but still get the checkbox handling
            // below.
            default:
                break;
        }
        // Taps on iv_delete go to the adapter's item child click listener, on rows of every type.
        helper.addOnClickListener(R.id.iv_delete);
        checkBox = helper.getView(R.id.iv_delete);
        // 点击的条目切换勾选状态，并同步已选id列表
        if (select==position){
            if (!list1.contains(item.getId())) {
                list1.add(item.getId());
                checkBox.setImageResource(R.mipmap.icon_16);
                checkBox.setSelected(true);
            } else {
                checkBox.setImageResource(R.mipmap.icon_15);
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).equals(item.getId())){
                        list1.remove(list1.get(i));
                    }
                }
                checkBox.setSelected(false);
            }
            list.clear();
            list.addAll(list1);
            // Reset after the toggle so later binds of this row leave its state alone; the icon
            // lines below then redraw from list1.
            select = -1;
        }
        checkBox.setImageResource(list1.contains(item.getId()) ? R.mipmap.icon_16 : R.mipmap.icon_15);
        checkBox.setSelected(list1.contains(item.getId()));
        // Only -1 shows the checkbox; the starting value of -2 hides it.
        if (mSelect==-1){
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
    }
    //刷新数据
    public void changeSelected(int positions) {
        mSelect = positions;
        notifyDataSetChanged();
    }

    public void changeSelecteds(int positions) {
        select = positions;
        notifyDataSetChanged();
    }

    public void add(List<CollectionMultipleBean> list) {
        addData(list);
    }
}
