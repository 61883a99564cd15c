/*
 * Shows one income category for a chosen year: a horizontal bar chart of monthly income, and a
 * ranked list of areas and the people who hold them, with the viewer's own row pulled into a
 * header above the list. The host must call setViewIndex first, because currentPoint picks the
 * category sent to the server and the price colours, and every network callback finishes
 * refreshLayout. initData builds the year picker and both adapters, then getData requests the
 * selected year. onSuccess sends the ranking list through chooseList and the monthly list into the
 * chart. Tapping a bar picks the month, and tapping a list row opens LandPerformanceActivity with
 * that month and the row's area and user.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPerformanceActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LandShouYiBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DateUtil;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class LandShouYiFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Chart adapter over monthly entries; bind scales each bar's height against progressBarMax.
     */
    private BaseAdapter<LandShouYiBean.TuList> adapter;
    /**
     * Ranking adapter; its header view holds the current user's row.
     */
    private BaseAdapter<LandShouYiBean.MsgList> adapterMsg;
    /**
     * Category index set by setViewIndex; it is sent to the server as currentPoint + 1, and the
     * values 0, 1 and 2 pick the price colours, while any other value leaves the colours
     * unchanged.
     */
    private int currentPoint;
    /**
     * Holders of bars currently drawn highlighted, so clearColor can reset them before another bar
     * is highlighted.
     */
    private List<ViewHolder> listViewHolder;
    /**
     * Set true just before new chart data is bound, so that binding the last bar highlights it
     * once; bind then resets it.
     */
    private boolean isUpdate;
    private SmartRefreshLayout refreshLayout;
    /**
     * Largest monthly income as text, the 100% mark for bar heights; it stays at 100 until data
     * arrives.
     */
    private String progressBarMax = "100";
    private TextView tvNumHeader, tvNameHeader, tvPriceHeader, tvAreaHeader;
    private ImageView imgPaiming;
    private LinearLayout llHeader;
    private RoundedImageView rivIconHeader;
    /**
     * Row whose isMe is "1", shown in the header and opened by a header tap; null when the list
     * has no such row.
     */
    private LandShouYiBean.MsgList listFirstBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_shou_yi;
    }

    @Override
    protected void initView() {
        tvDateChoose.setOnClickListener(this);
    }


    /**
     * Must be called before the fragment loads data: onSuccess, onFailure and onNetError call
     * finish methods on refreshLayout without a null check.
     */
    public void setViewIndex(int currentPoint, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.currentPoint = currentPoint;
    }

    /**
     * The picker and both adapters are built before the first request, so the callbacks find them
     * ready.
     */
    @Override
    protected void initData() {
        initPictureView();
        initViewRcy();
        initViewRcy2();
        showLoadingDialog("");
        tvDateChoose.setText(DateUtil.getCurrentDate());
        // The request sends the label with 年 removed, so a label in getStringDate's yyyy年 form
        // goes out as just the year digits.
        getData(tvDateChoose.getText().toString().trim().replace("年", ""));
    }

    /**
     * Horizontal bar chart; bind sets each bar's width and height instead of taking them from the
     * layout.
     */
    public void initViewRcy() {
        listViewHolder = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseAdapter<LandShouYiBean.TuList>(R.layout.rcy_land_shouyi_item, null,
                recyclerView, true) {
            @Override
            public void bind(final ViewHolder holder, LandShouYiBean.TuList item) {
                int widthPix = CommonUtil.getWidthPix(getActivity());
                if (widthPix != 0) {
                    RelativeLayout relativeLayout = holder.getView(R.id.rl_layout);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
                    // About six and a half bars fit across the screen; if getWidthPix returns
                    // zero, the layout width stays as it is.
                    lp.width = (int) (widthPix / 6.5);
                    relativeLayout.setLayoutParams(lp);
                }
                final ProgressBar pb = holder.getView(R.id.progress3);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) pb.getLayoutParams();
                lp.width = CommonUtil.dip2px(getContext(), 17);
                // Bar height in dp is the income's share of progressBarMax times 90, so the top
                // month is 90 dp tall; with a max of 200 and an income of 50, the bar is 22.5 dp.
                lp.height = CommonUtil.dip2px(getContext(), getProgressEnd(item.incomeSum));
                pb.setLayoutParams(lp);
                holder.setText(R.id.tv_date, item.month + "月")
                        .setText(R.id.tv_price, "¥" + (TextUtils.isEmpty(item.incomeSum) ? "0" : item.incomeSum));

                // Only when isUpdate is set and the bound item is last in the data: the newest
                // month is highlighted and its holder recorded so a later tap can reset it;
                // clearing isUpdate stops recycled binds from highlighting again.
                if (adapter.getData().indexOf(item) == adapter.getData().size() - 1 && isUpdate) {
                    pb.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_ver2));
                    holder.setVisible(R.id.ll_show, true);
                    holder.setVisible(R.id.line_view, true);
                    listViewHolder.add(holder);
                    isUpdate = false;
                }

                holder.setOnClickListener(R.id.rl_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets every recorded bar before marking this one, so only one bar is
                        // highlighted at a time.
                        clearColor();
                        listViewHolder.clear();
                        listViewHolder.add(holder);
                        pb.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_ver2));
                        holder.setVisible(R.id.ll_show, true);
                        holder.setVisible(R.id.line_view, true);
                        // The month is padded to two digits, so month 5 gives the year label
                        // followed by 05月; startLandPActivity sends this text as the date.
                        tvDate.setText(tvDateChoose.getText().toString().trim() + (item.month.length()==1?"0"+item.month:item.month) + "月");
                    }
                });
            }
        };
    }

    public void initViewRcy2() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(manager);
        adapterMsg = new BaseAdapter<LandShouYiBean.MsgList>(R.layout.rcy_land_shouyi_msg_item,
                null, recyclerView2, true) {
            @Override
            public void bind(ViewHolder holder, LandShouYiBean.MsgList item) {
                // Price colour follows the category; a currentPoint outside 0 to 2 keeps the
                // layout colour.
                if (currentPoint == 0) {
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_29));
                } else if (currentPoint == 1) {
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.home_red_text));
                } else if (currentPoint == 2) {
                    holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_299d01));
                }

                // An empty userId marks a vacant area: placeholder icon, the name 空白, and no price
                // or detail link.
                if (TextUtils.isEmpty(item.userId)) {
                    ImageView imageView = holder.getView(R.id.riv_icon);
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.land_empty_icon));
                } else {
                    GlideLoader.setImage(getContext(), "http://pic.images.example/" + item.headImg,
                            R.mipmap.icon_head, (ImageView) holder.getView(R.id.riv_icon));
                }
                ImageView imgPaiming = holder.getView(R.id.img_paiming);
                TextView tvNum = holder.getView(R.id.tv_num);
                tvNum.setText("" + item.sort);
                setShowTvImg(item.sort, imgPaiming, tvNum);
                holder.setText(R.id.tv_area, TextUtils.isEmpty(item.userId) ? "空白" : item.nickName)
                        .setText(R.id.tv_name, "负责区域: " + item.areaName)
                        .setText(R.id.tv_price, "+¥" + (TextUtils.isEmpty(item.sumMoney) ? "0" : item.sumMoney))
                        .setVisible(R.id.tv_price, !TextUtils.isEmpty(item.userId))
                        .setVisible(R.id.tv_detail, !TextUtils.isEmpty(item.userId));
            }
        };

        adapterMsg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                LandShouYiBean.MsgList bean = (LandShouYiBean.MsgList) adapter.getData().get(i);
                // Vacant areas show a toast instead of opening the performance page.
                if (TextUtils.isEmpty(bean.userId)) {
                    T.showShort(getContext(), "当前区域暂无人员");
                    return;
                }
                startLandPActivity(bean);
            }
        });

        // Header row for the current user, filled and shown by chooseList; tapping it goes through
        // onClick to startLandPActivity with listFirstBean.
        View headerView = View.inflate(getContext(), R.layout.rcy_land_item_header, null);
        llHeader = headerView.findViewById(R.id.ll_header);
        llHeader.setOnClickListener(this);
        rivIconHeader = headerView.findViewById(R.id.riv_icon);
        imgPaiming = headerView.findViewById(R.id.img_paiming);
        tvAreaHeader = headerView.findViewById(R.id.tv_area);
        tvNameHeader = headerView.findViewById(R.id.tv_name);
        tvPriceHeader = headerView.findViewById(R.id.tv_price);
        tvNumHeader = headerView.findViewById(R.id.tv_num);

        // Looked up again by the same id, this is the same view as tvPriceHeader, so the category
        // colour applies to the header price.
        TextView tvPrice = headerView.findViewById(R.id.tv_price);
        if (currentPoint == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.color_29));
        } else if (currentPoint == 1) {
            tvPrice.setTextColor(getResources().getColor(R.color.home_red_text));
        } else if (currentPoint == 2) {
            tvPrice.setTextColor(getResources().getColor(R.color.color_299d01));
        }
        adapterMsg.setHeaderView(headerView);
    }

    /**
     * Ranks 1 to 3 show a medal image instead of the number; any other rank, including 0 or a
     * negative one, shows the number and hides the image.
     */
    public void setShowTvImg(int num, ImageView imgPaiming, TextView tvNum) {
        switch (num) {
            case 1:
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num1);
                break;
            case 2:
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num2);
                break;
            case 3:
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num3);
                break;
            default:
                imgPaiming.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
                break;
        }
    }


    /*日期选择器*/
    private TimePickerView pvTime;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Year-only picker: only the first column in setType is on, scrolling is cyclic and a tap
     * outside does not dismiss it; choosing a year relabels tvDateChoose and reloads that year.
     */
    public void initPictureView() {
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDateChoose.setText(getStringDate(date));
                showLoadingDialog("");
                getData(tvDateChoose.getText().toString().trim().replace("年", ""));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(22)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    /**
     * The pattern yyyy年 keeps only the year and the 年 suffix; callers of getData strip the suffix.
     */
    public String getStringDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年");
        return dateFormat.format(date);
    }


    /**
     * Restores the plain drawable and hides the label and line on each recorded holder; the caller
     * clears the list itself.
     */
    public void clearColor() {
        for (int i = 0; i < listViewHolder.size(); i++) {
            Log.e("info", "i:::" + i);
            ViewHolder viewHolder = listViewHolder.get(i);
            ProgressBar pb = viewHolder.getView(R.id.progress3);
            pb.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_ver));
            viewHolder.setVisible(R.id.ll_show, false);
            viewHolder.setVisible(R.id.line_view, false);
        }
    }


    /**
     * Orders monthly entries by income in whole cents through getMathNum, so Collections.max picks
     * the top month; amounts beyond the int range of cents count as 0.
     */
    Comparator<LandShouYiBean.TuList> cmp = new Comparator<LandShouYiBean.TuList>() {
        public int compare(LandShouYiBean.TuList o1, LandShouYiBean.TuList o2) {
            return Integer.valueOf(getMathNum(o1.incomeSum)).compareTo(Integer.valueOf(getMathNum(o2.incomeSum)));
        }
    };


    /**
     * Loading and refresh indicators close for any request code, but only responses with code 1682
     * are parsed; any exception while parsing or binding is printed and stops the update at that
     * point.
     */
    @Override
    public void onSuccess(String result_str, int requestCode) throws JSONException {
        dismissLoadingDialg();
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
        if (requestCode == 1682) {
            try {
                LandShouYiBean bean = getGson().fromJson(result_str, LandShouYiBean.class);
                if (bean != null) {
                    // The ranking list goes first; chooseList finishes its display later on the
                    // main thread.
                    chooseList(bean.list);

                    if (bean.tuList != null && bean.tuList.size() != 0) {
                        // Set before setNewData so the last bar is highlighted during the bind
                        // that follows.
                        isUpdate = true;
                        tvDate.setVisibility(View.VISIBLE);
                        tvDate.setText(tvDateChoose.getText().toString().trim() + bean.tuList.get(bean.tuList.size() - 1).month + "月");
                        // The max is chosen by cents, but that entry's raw string becomes the
                        // scale; a null incomeSum there makes getProgressEnd return 0 for every
                        // bar.
                        progressBarMax = Collections.max(bean.tuList, cmp).incomeSum;
                        adapter.setNewData(bean.tuList);
                        // Scrolls to the newest month, the one just highlighted.
                        recyclerView.scrollToPosition(bean.tuList.size() - 1);
                    } else {
                        // With no months the date label is hidden, which makes startLandPActivity
                        // build its date from the year label instead.
                        tvDate.setVisibility(View.INVISIBLE);
                        adapter.setNewData(bean.tuList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the bar height in dp: money divided by progressBarMax, times 90; empty money counts
     * as 0.
     */
    public float getProgressEnd(String money) {
        // A missing or zero scale returns 0 instead of dividing by zero; a non-numeric string here
        // makes BigDecimal throw NumberFormatException.
        if (TextUtils.isEmpty(progressBarMax) || new BigDecimal(progressBarMax).signum() == 0) {
            return 0;
        }
        BigDecimal number1 = new BigDecimal(TextUtils.isEmpty(money) ? "0" : money);
        BigDecimal number2 = new BigDecimal(progressBarMax);
        // DECIMAL64 keeps 16 significant digits, so a quotient such as 1/3 is rounded instead of
        // throwing ArithmeticException for a non-terminating expansion.
        BigDecimal divide = number1.divide(number2, MathContext.DECIMAL64);
        return divide.floatValue() * 90;
    }

    //比较大小，并保留两位小数
    public int getMathNum(String number1d) {
        // Converts a money string to whole cents truncated toward zero: 12.345 becomes 1234.5,
        // then 1234; empty input gives 0.
        BigDecimal number1 = new BigDecimal(TextUtils.isEmpty(number1d) ? "0" : number1d);
        number1 = number1.multiply(new BigDecimal(100));
        number1 = number1.setScale(0, BigDecimal.ROUND_DOWN);
        int resultNum = 0;
        Log.e("info", "toString::" + number1.toString());
        try {
            // Amounts past the int range fail parsing and fall back to 0.
            resultNum = Integer.valueOf(number1.toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return resultNum;
    }

    /**
     * Shows the server's message and closes the indicators sooner than onSuccess does, leaving the
     * current data in place.
     */
    @Override
    public void onFailure(String result_str, String uri, int requestCode) throws JSONException {
        dismissLoadingDialg();
        T.showShort(getContext(), result_str);
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }

    /**
     * Pull-to-refresh reloads the year currently shown in the picker label.
     */
    public void onRefresh() {
        getData(tvDateChoose.getText().toString().trim().replace("年", ""));
    }

    public void onLoadMore() {

    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }

    public void getData(String date) {
        // The server's category is one-based: currentPoint 0 is sent as 1.
        QRequest.landShouYi((currentPoint + 1) + "", Utils.getUToken(getContext()), date, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date_choose:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.ll_header:
                // The header is shown only after listFirstBean is set, and chooseList hides it
                // whenever it clears that field.
                startLandPActivity(listFirstBean);
                break;
        }
    }

    /**
     * The date passed on is the month label when the chart has data; otherwise it is
     * DateUtil.getCurrentDate2 when the selected year equals getCurrentDate, or else December of
     * the selected year.
     */
    public void startLandPActivity(LandShouYiBean.MsgList bean) {
        String date;
        if (tvDate.getVisibility() == View.VISIBLE) {
            date = tvDate.getText().toString().trim();
        } else {
            String currentDate = tvDateChoose.getText().toString().trim();
            if(currentDate.equals(DateUtil.getCurrentDate())){
                date = DateUtil.getCurrentDate2();
            }else{
                date = currentDate + "12月";
            }
        }

        // The performance page receives area, userId and the chosen date string under these keys.
        Bundle bundle = new Bundle();
        bundle.putString("area", bean.area);
        bundle.putString("userId", bean.userId);
        bundle.putString("date", date);
        startActivity(LandPerformanceActivity.class, bundle);
    }

    /**
     * Sorts the rows, numbers them by rank, moves the current user's row into the header and shows
     * the rest in the list.
     */
    public void chooseList(final List<LandShouYiBean.MsgList> list) {
        // Cleared up front so that a response without the user's row leaves no stale header.
        listFirstBean = null;
        llHeader.setVisibility(View.GONE);
        // A null list makes fromIterable throw; the empty catch swallows this, leaving the list
        // unchanged and the header hidden.
        try {
            Observable.fromIterable(list).toSortedList(new Comparator<LandShouYiBean.MsgList>() {
                @Override
                public int compare(LandShouYiBean.MsgList o1, LandShouYiBean.MsgList o2) {
                    // Sorts on the calling thread: descending by sumMoney, then by userId read as
                    // a number, then by area read as a number; empty values count as 0, so an
                    // empty userId sorts after positive ones with equal money.
                    if (Double.valueOf(TextUtils.isEmpty(o1.sumMoney) ? "0" : o1.sumMoney) > Double.valueOf(TextUtils.isEmpty(o2.sumMoney) ? "0" : o2.sumMoney)) {
                        return -1;
                    } else if (Double.valueOf(TextUtils.isEmpty(o1.sumMoney) ? "0" : o1.sumMoney) < Double.valueOf(TextUtils.isEmpty(o2.sumMoney) ? "0" : o2.sumMoney)) {
                        return 1;
                    } else {
                        if (Double.valueOf(TextUtils.isEmpty(o1.userId) ? "0" : o1.userId) > Double.valueOf(TextUtils.isEmpty(o2.userId) ? "0" : o2.userId)) {
                            return -1;
                        } else if (Double.valueOf(TextUtils.isEmpty(o1.userId) ? "0" : o1.userId) < Double.valueOf(TextUtils.isEmpty(o2.userId) ? "0" : o2.userId)) {
                            return 1;
                        } else {
                            if (Double.valueOf(TextUtils.isEmpty(o1.area) ? "0" : o1.area) > Double.valueOf(TextUtils.isEmpty(o2.area) ? "0" : o2.area)) {
                                return -1;
                            } else if (Double.valueOf(TextUtils.isEmpty(o1.area) ? "0" : o1.area) < Double.valueOf(TextUtils.isEmpty(o2.area) ? "0" : o2.area)) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                }
            }).subscribe(new Consumer<List<LandShouYiBean.MsgList>>() {
                @Override
                public void accept(final List<LandShouYiBean.MsgList> students) throws Exception {
                    if (students != null) {
                        Observable.fromIterable(students).filter(new Predicate<LandShouYiBean.MsgList>() {//过滤
                            @Override
                            public boolean test(LandShouYiBean.MsgList item) throws Exception {
                                // Rank is the one-based position in the full sorted list, so the
                                // user's own row keeps its place: with A, me and B in that order,
                                // A is 1, the header shows 2 and B is 3.
                                item.sort = students.indexOf(item) + 1;
                                // If several rows have isMe set to 1, the last one wins.
                                if (item.isMe.equals("1")) {//是我的
                                    listFirstBean = item;
                                    return false;//刨除这条，加入到上面当中
                                }
                                return true;//不是我的
                            }
                        }).toList().subscribeOn(Schedulers.io())//，这个从子线程转发
                                .observeOn(AndroidSchedulers.mainThread()) //再从main线程转发
                                .subscribe(new Consumer<List<LandShouYiBean.MsgList>>() {
                                    // subscribeOn io and observeOn main make this run later on the
                                    // main thread, after chooseList has returned.
                                    @Override
                                    public void accept(final List<LandShouYiBean.MsgList> list) throws Exception {
                                        if (listFirstBean != null) {
                                            llHeader.setVisibility(View.VISIBLE);
                                            setShowTvImg(listFirstBean.sort, imgPaiming, tvNumHeader);
                                            GlideLoader.setImage(getContext(),
                                                    "http://pic.images.example/" + listFirstBean.headImg,
                                                    R.mipmap.icon_head, rivIconHeader);
                                            tvAreaHeader.setText("我");
                                            tvNameHeader.setText("负责区域: " + listFirstBean.areaName);
                                            tvPriceHeader.setText("+¥" +
                                                    (TextUtils.isEmpty(listFirstBean.sumMoney) ? "0" : listFirstBean.sumMoney));
                                            tvNumHeader.setText("" + listFirstBean.sort);
                                        } else {
                                            llHeader.setVisibility(View.GONE);
                                        }
                                        // The list shown leaves out the user's row, so rank
                                        // numbers can skip one.
                                        adapterMsg.setNewData(list);
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {

        }

    }
}
