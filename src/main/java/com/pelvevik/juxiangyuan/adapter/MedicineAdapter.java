/*
 * Binds MedicineBean rows into one of two layouts chosen by each item's view type. Type 1 shows
 * title, subtitle, update time, a formatted play count and one cover image. Type 2 shows the same
 * text plus a nested three-column grid built from all of the item's images. Image paths are joined
 * to a fixed host prefix before loading, and later pages are appended through add.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.GridDividerItemDecoration;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends BaseMultiItemQuickAdapter<MedicineBean, BaseViewHolder> {
    private MyRecyclerView re_image;
    private ImageAdapter imageAdapter;

    private List<LetterBean> beanList = new ArrayList<>();

    /**
     * View type 1 maps to the home information layout and type 2 to the information layout; which
     * one a row uses comes from the MedicineBean's own item type.
     */
    public MedicineAdapter(List<MedicineBean> data) {
        super(data);
        addItemType(1, R.layout.item_home_information);
        addItemType(2, R.layout.item_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getMaterTitle());
                helper.setText(R.id.tv_introduce, item.getSecTitle());
                helper.setText(R.id.tv_time, item.getUpdateTime());

                String coun = Utils.formatNum(item.getShowPlayCount(), false);
                helper.setText(R.id.tv_num, coun);
                // Only the first entry of getImgs() is shown; an empty image list loads no cover.
                if (!item.getImgs().isEmpty()) {
                    GlideLoader.setImageSquare(mContext, "http://pic.media-host.example/" + item.getImgs().get(0), (ImageView) helper.getView(R.id.iv_cover));
                }

                break;
            case 2:
                // Each type 2 bind gives beanList a fresh list, filled from this item's images.
                beanList = new ArrayList<>();
                helper.setText(R.id.tv_title, item.getMaterTitle());
                helper.setText(R.id.tv_introduce, item.getSecTitle());
                helper.setText(R.id.tv_time, item.getUpdateTime());
                String coun2 = Utils.formatNum(item.getShowPlayCount(), false);
                helper.setText(R.id.tv_num, coun2);

                // re_image and imageAdapter are fields overwritten on every type 2 bind, so after
                // scrolling they refer only to the most recently bound row.
                re_image = helper.getView(R.id.re_image);
                // Each image path becomes one LetterBean, so three paths give the nested grid
                // three cells; an empty image list gives an empty grid.
                for (int i = 0; i < item.getImgs().size(); i++) {
                    LetterBean letterBean = new LetterBean(item.getImgs().get(i));
                    beanList.add(letterBean);
                }
                // A new ImageAdapter is built on every bind rather than reused, so a recycled row
                // never keeps the images of the item it showed before.
                imageAdapter = new ImageAdapter(R.layout.item_image, beanList);
                imageAdapter.openLoadAnimation();
                // The layout manager is replaced on each bind with three columns, so five images
                // fill two rows: three, then two.
                re_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                // The decoration is added once per recycled view; 3 matches the span count of the
                // GridLayoutManager above.
                if (re_image.getItemDecorationCount() == 0) re_image.addItemDecoration(new GridDividerItemDecoration(3, 10, 10));
                re_image.setAdapter(imageAdapter);

                break;
        }
    }


    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<MedicineBean> msgList) {
        addData(msgList);
    }
}
