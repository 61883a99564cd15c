/*
 * Binds each income record to a row that shows its time, amount and a nested list of goods, with a
 * control that collapses or expands that list. When a record has no goods, one entry is built from
 * the record's own pay fields and stored back on the record, so later binds of the same record
 * reuse it. The nested MyEarningListItemAdapter gets a return size of 2 when there are more than
 * two goods, and the look-more control switches it between 2 and the full count.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.MyEarningsBean;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EarningsAdapter  extends BaseQuickAdapter<MyEarningsBean, BaseViewHolder> {
    public EarningsAdapter(int layoutResId, @Nullable List<MyEarningsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyEarningsBean item) {
       helper.getPosition();

        helper.setText(R.id.tv_time,item.createTime);  //时间
        // The amount gets a ￥ prefix, e.g. incomePrice "12.5" shows as ￥12.5.
        helper.setText(R.id.tv_price,"￥"+item.incomePrice); //金额
        AutoLoadRecyclerView rv_item=helper.getView(R.id.re_item);
        LinearLayout lookMore=helper.getView(R.id.lookMore);
        final TextView tvLookMore=helper.getView(R.id.tv_look);
        final ImageView iv_status=helper.getView(R.id.iv_status);
        // The nested list belongs to a recycled row, so it gets a new layout manager on every
        // bind.
        rv_item.setLayoutManager(new LinearLayoutManager(mContext));

        List<MyEarningsBean.OrderShopgoodsListBean> orderShopgoodsList = item.orderShopgoodsList;
        // A null list and an empty list are handled alike; the built entry takes its image, name
        // and order type from the record and has quantity 1 and discount flag 1.
        if(orderShopgoodsList==null||orderShopgoodsList.size()==0){
             List<MyEarningsBean.OrderShopgoodsListBean> listBeanList=new ArrayList<>();
            MyEarningsBean.OrderShopgoodsListBean listBean=new MyEarningsBean.OrderShopgoodsListBean();
                 listBean.square=item.payGoodsImg;//图片
                 listBean.goodsName=item.payGoodsName;//名称
                 listBean.nickName=item.nickName;//昵称
                 listBean.goodsNum=1;//数量
                listBean.orderType=item.orderType; //订单类型
                listBean.isDiscount=1;
            listBeanList.add(listBean);
            item.orderShopgoodsList=listBeanList;
        }


      final MyEarningListItemAdapter shopEarningListItemAdapter=new MyEarningListItemAdapter(R.layout.item_earning_listitem,item.orderShopgoodsList,item.nickName);
        // Example: five goods start with return size 2 and the label 查看更多. Two or fewer goods hide
        // the control and use their full count.
        if(item.orderShopgoodsList.size()>2){
            lookMore.setVisibility(View.VISIBLE);
            shopEarningListItemAdapter.setmReturnSize(2);
            tvLookMore.setText("查看更多");
            iv_status.setImageResource(R.mipmap.shuo_gengduo1);
        }else{
            lookMore.setVisibility(View.GONE);
            shopEarningListItemAdapter.setmReturnSize(item.orderShopgoodsList.size());
        }
        rv_item.setAdapter(shopEarningListItemAdapter);
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // A return size above 2 means the list is expanded, so the tap collapses it to
                  // 2; otherwise it expands to the full count. With 5 goods, taps alternate
                  // between 5 and 2. setNewData then rebinds the nested list with the new size.
                  if(shopEarningListItemAdapter.mReturnSize>2){
                      tvLookMore.setText("查看更多");
                      iv_status.setImageResource(R.mipmap.shuo_gengduo1);
                      shopEarningListItemAdapter.setmReturnSize(2);
                  }else{
                      tvLookMore.setText("收起");
                      iv_status.setImageResource(R.mipmap.shuo_gengduo2);
                      shopEarningListItemAdapter.setmReturnSize(item.orderShopgoodsList.size());
                  }
                shopEarningListItemAdapter.setNewData(item.orderShopgoodsList);
            }
        });

    }

    /**
     * Appends a page of records to the end of the list.
     */
    public void add(List<MyEarningsBean> data) {
        addData(data);
    }
}
