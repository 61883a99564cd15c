/*
 * Supplies the cells of a grid of ShopHomeData entries through the BaseAdapter contract, inflating
 * item_grid_other for each cell and filling it from one entry. Two pieces of state shape every
 * cell. mReturnSize, when non-zero, replaces the list size as the cell count. mIndex is the
 * selected position, drawn bold in the home_text_more color. Callers move the selection with
 * changeSelected, which redraws the grid only when the index actually changes.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ShopHomeData;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class ShopOtherGridAdapter extends BaseAdapter {
	private Context context;
	private List<ShopHomeData> mLists;
	/**
	 * -1 means no cell is selected, so every cell gets the normal color and weight.
	 */
	private int mIndex = -1;
	/**
	 * 0 means no cap. For example, setReturnSize(8) over a list of 12 shows only the first 8
	 * cells.
	 */
	private int mReturnSize;
	/**
	 * These hold the views of the most recently built cell only, since each getView call
	 * overwrites them.
	 */
	private SuperTextView mStvAll;
	private RoundedImageView mIvOtherIcon;
	private TextView mTvOtherText;
	
	public ShopOtherGridAdapter(Context context, List<ShopHomeData> mLists){
		this.context = context;
		this.mLists = mLists;
	}
	
	@Override
	public int getCount() {
		if (0 != mReturnSize)
			return mReturnSize;
		return mLists.size();
	}
	
	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		
		ShopHomeData mData = mLists.get(position);
		// A fresh view is inflated on every call, so each cell's visibility and style start from
		// the layout's defaults rather than from an earlier cell.
		view = View.inflate(context, R.layout.item_grid_other, null);
		
		mIvOtherIcon = view.findViewById(R.id.iv_other_icon);
		mTvOtherText = view.findViewById(R.id.tv_other_text);
		mStvAll = view.findViewById(R.id.stv_all);

		//选中 改变字体选中样式
		if(mIndex != -1 && mIndex == position){
			mTvOtherText.setTextColor(context.getResources().getColor(R.color.home_text_more));
			mTvOtherText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			mTvOtherText.setTextColor(context.getResources().getColor(R.color.home_text));
			mTvOtherText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		mTvOtherText.setText(""+mData.rName);

		// With an empty or null rImg neither branch runs, which leaves both icon views as the
		// layout declares them.
		if(!TextUtils.isEmpty(mData.rImg))
		{
			// An rImg containing the marker text shows the SuperTextView instead of an image.
			// Otherwise rImg is joined to the fixed prefix and loaded by GlideLoader.
			if(mData.rImg.contains("本地")){
				mStvAll.setVisibility(View.VISIBLE);
				mIvOtherIcon.setVisibility(View.GONE);
			}else{
				mStvAll.setVisibility(View.GONE);
				mIvOtherIcon.setVisibility(View.VISIBLE);
				String iconPath = "http://images.example/" + mData.rImg;
				GlideLoader.setImage(context,iconPath,mIvOtherIcon);
			}

		}
	
		return view;
	}


	public void setReturnSize(int size) {
		this.mReturnSize = size;
	}

	/**
	 * 改变上一次选中图片
	 */
	public void setCurrentIndex(int index) {
		// Stores the index without redrawing, so the new style appears only when the grid next
		// asks for its views.
		mIndex = index;
	}

	/**
	 * 更改选中图片，并刷新
	 */
	public void changeSelected(int index) { // 刷新
		// Skipping the refresh for an unchanged index avoids rebuilding every cell when the
		// current one is chosen again.
		if (index != mIndex) {
			setCurrentIndex(index);
			notifyDataSetChanged();
		}
	}
	
}
