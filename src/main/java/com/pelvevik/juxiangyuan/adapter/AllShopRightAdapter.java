/*
 * A list adapter for category sections, where each row shows a section title, a "more" link and a
 * nested grid of that section's subcategories taken from shopgoodsTypeList. The "more" link and
 * every grid cell open ShopOtherSearchActivity with the same section id, name and rType. They
 * differ only in s_index: the "more" link sends 0 and a grid cell sends its position plus one. A
 * new grid adapter is built each time a row is bound. The view fields are reassigned on every
 * getView call instead of being kept per row.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOtherSearchActivity;
import com.pelvevik.juxiangyuan.bean.AllShopBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.YGridView;

import java.util.List;

/**
 * 所有分类栏列表的adapter
 *
 */
public class AllShopRightAdapter extends android.widget.BaseAdapter {
	private Context context;
	/**
	 * The list is held by reference, and getCount, getItem and getView read it directly, so it
	 * must be non-null before the list asks for rows.
	 */
	private List<AllShopBean.ShopgoodsTypeListBeanX> allDatas;
	private TextView textViewname,textViewMore;
	private YGridView yGridView;

	public AllShopRightAdapter(Context context,List<AllShopBean.ShopgoodsTypeListBeanX> allDatas) {
		this.context=context;
		this.allDatas=allDatas;
	}

	@Override
	public int getCount() {
		return allDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return allDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		final AllShopBean.ShopgoodsTypeListBeanX beanX=allDatas.get(position);
		// The shared fields are pointed at this row's views, recycled or new, before they are filled.
		if(converView==null){
			converView=View.inflate(context,R.layout.item_allshop_right_title,null);
		}
		textViewname=(TextView)converView.findViewById(R.id.tv_name);
		textViewMore=(TextView)converView.findViewById(R.id.tv_more);
		yGridView=converView.findViewById(R.id.y_right_grid);
		textViewname.setText(""+beanX.rName);
		final List<AllShopBean.ShopgoodsTypeListBeanX.ShopgoodsTypeListBean> shopgoodsTypeList=beanX.shopgoodsTypeList;
		// The listener is replaced on each bind, so a recycled row always launches with its
		// current section. It does nothing when the section has no subcategories.
		textViewMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(shopgoodsTypeList!=null&&shopgoodsTypeList.size()>0){
					Intent intent=new Intent(context, ShopOtherSearchActivity.class);
					//传次被点击的下标 默认是其他的位置
					intent.putExtra("s_index",0);
					// These three extras identify the section and match what the grid cells send.
					intent.putExtra("search_id",beanX.id);
					intent.putExtra("goodsName",beanX.rName);
					intent.putExtra("rType",beanX.rType);
					context.startActivity(intent);
				}
			}
		});
		// A grid adapter is only set when the section has at least one subcategory.
		if(shopgoodsTypeList!=null&&shopgoodsTypeList.size()>0){
			// The section's id, name and rType are passed in so that every cell click can forward
			// them without looking back at the outer row.
			MyShopRightGridAdapter adapter=new MyShopRightGridAdapter(context,beanX.id,beanX.rName,beanX.rType,shopgoodsTypeList);
			yGridView.setAdapter(adapter);
		}
	return converView;
	}

	//遍历右边分类栏的九宫格adapter全类名：MyShopRightGridAdapter
	class MyShopRightGridAdapter extends android.widget.BaseAdapter{
		private  Context context;
		private List<AllShopBean.ShopgoodsTypeListBeanX.ShopgoodsTypeListBean> mGridallDatas;
		/**
		 * Like the outer adapter, these views are shared across cells and set on each getView.
		 */
		private TextView textViewTagName;
		private ImageView ivImg;
		/**
		 * All cells share these section values, so cell clicks differ only in the index they send.
		 */
		private String mId,mRname,rType;

		public MyShopRightGridAdapter(Context context,String mId,String mRname,String rType,List<AllShopBean.ShopgoodsTypeListBeanX.ShopgoodsTypeListBean> mGridallDatas) {
			this.context=context;
			this.mId=mId;
			this.mRname=mRname;
			this.rType=rType;
			this.mGridallDatas=mGridallDatas;
		}

		@Override
		public int getCount() {
			return mGridallDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mGridallDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				convertView=View.inflate(context,R.layout.item_allshop_right_grid,null);
			}
			ivImg=convertView.findViewById(R.id.iv_img);
			textViewTagName=convertView.findViewById(R.id.tv_tag_name);
			final AllShopBean.ShopgoodsTypeListBeanX.ShopgoodsTypeListBean bean=mGridallDatas.get(position);
			// The image is only requested when rImg is non-empty.
			if(!TextUtils.isEmpty(bean.rImg)){
				GlideLoader.setImage2(context,""+bean.rImg,ivImg);
			}
			textViewTagName.setText(""+bean.rName);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(context, ShopOtherSearchActivity.class);
					// The index is shifted by one because 0 is used by the "more" link, so the
					// third cell (position 2) sends 3.
					intent.putExtra("s_index",position+1);
					intent.putExtra("search_id",mId);
					intent.putExtra("goodsName",mRname);
					intent.putExtra("rType",rType);
					context.startActivity(intent);
				}
			});
		return convertView;
		}
	}
}
