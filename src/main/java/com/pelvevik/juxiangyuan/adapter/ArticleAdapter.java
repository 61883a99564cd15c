/*
 * Binds article search results of two kinds, where the view type of each SearchMultipleBean
 * selects the layout through BaseMultiItemQuickAdapter. Type 1 rows show a rich-text title and
 * summary, the time, the play count and one cover image. Type 2 rows show the same texts plus
 * every image in a nested three-column grid. The image fields are overwritten on each type-2 bind.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.bean.SearchMultipleBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseMultiItemQuickAdapter<SearchMultipleBean, BaseViewHolder> {
 /**
  * These fields only refer to whatever type-2 row was bound most recently.
  */
 private MyRecyclerView re_image;
 private ImageAdapter imageAdapter;
 private  List<LetterBean> beanList=new ArrayList<>();

    public ArticleAdapter(Context context, List data) {
        super(data);
        // View type 1 uses the cover layout and view type 2 uses the image-grid layout.
        addItemType(1, R.layout.item_home_information);
        addItemType(2, R.layout.item_information);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchMultipleBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // RichText parses the title and content markup before setting them on the
                // TextViews.
                RichText.from(item.getMaterTitle()).into((TextView) helper.getView(R.id.tv_title));
                RichText.from(item.getContent()).into((TextView) helper.getView(R.id.tv_introduce));
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getShowPlayCount());
                // Only the first image is shown; an empty image list loads no cover.
                if (!item.getImgs().isEmpty()) {
                    // The cover URL is the fixed image host followed by the first image's path.
                    GlideLoader.setImageSquare(mContext, "http://pic.images.example/" + item.getImgs().get(0), (ImageView) helper.getView(R.id.iv_cover));
                }
                break;
            case 2:
                // Each type-2 bind gives beanList a fresh list and passes it to a new ImageAdapter,
                // so each row keeps its own images.
                beanList = new ArrayList<>();
                RichText.from(item.getMaterTitle()).into((TextView) helper.getView(R.id.tv_title));
                RichText.from(item.getContent()).into((TextView) helper.getView(R.id.tv_introduce));
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getShowPlayCount());

                re_image = (MyRecyclerView) helper.getView(R.id.re_image);
                // Each image path is wrapped in a LetterBean in its original order, because
                // ImageAdapter takes that type.
                for (int i = 0; i < item.getImgs().size(); i++) {
                    LetterBean letterBean = new LetterBean(item.getImgs().get(i));
                    beanList.add(letterBean);

                }
                imageAdapter = new ImageAdapter(R.layout.item_image, beanList);
                imageAdapter.openLoadAnimation();
                // Images are laid out in three columns, so five images fill a row of three and a
                // row of two.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                re_image.setLayoutManager(layoutManager);
                re_image.setAdapter(imageAdapter);
                break;
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<SearchMultipleBean> data) {
        addData(data);
    }

}
