/*
 * Binds study-record rows to a list of audio lessons and builds one SongInfo per bound row,
 * appending it to songInfos on every bind. Two pieces of state decide how a row looks. mSelect is
 * the selected position, set through changeSelected. playId is set through updateInfo. The
 * selected row shows the animated playing icon in blue only when its id equals playId. The value
 * "closefloat" resets it to the idle look. Any other value makes it ask StarrySky whether playback
 * is running. Setting limitSize to 2 caps the list at two rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.PlayerControl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnListAdapter extends BaseQuickAdapter<LearnInfoBean,BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; 0 makes the first row selected before
     * changeSelected is ever called.
     */
    private int mSelect=0;
    /**
     * Only the value 2 changes anything, in getItemCount; every other value leaves the full data
     * count.
     */
    private int limitSize = 0;
    /**
     * Starts empty so that playId.equals(...) in convert can run before updateInfo has been
     * called.
     */
    private String playId;
    /**
     * Gains one entry on every convert call, including rebinds after scrolling or
     * notifyDataSetChanged, so one row can contribute several entries.
     */
    private List<SongInfo> songInfos;
    public LearnListAdapter(int layoutResId, @Nullable List<LearnInfoBean> datas) {
        super(layoutResId, datas);
        playId = "";
         songInfos = new ArrayList<>();

        if (songInfos != null && songInfos.size()>0){
            songInfos.clear();
        }

    }
    public void limitSize(int i){
        limitSize = i;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void convert(BaseViewHolder helper, LearnInfoBean item) {
        // The position serves three purposes: it is the key compared with mSelect, the value
        // written into the artist field, and the test for the first row's special label.
        int position = helper.getAdapterPosition();

        if (item != null){

            // Fields whose bean value is empty are simply left unset on this SongInfo.
            SongInfo songInfo = new SongInfo();

            String id = item.getId();
            if (!TextUtils.isEmpty(id)){
                songInfo.setSongId(id);
            }
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)){
                songInfo.setSongName(title);
                //绑定布局和Bean
                helper.setText(R.id.learn_detail,title);//标题

            }
            String yinpinUrl = item.getYinpinUrl();
            if (!TextUtils.isEmpty(yinpinUrl)){
                // The relative audio path is appended to the media host prefix; an empty path
                // leaves the song URL unset.
                songInfo.setSongUrl("http://media.example/"+yinpinUrl);//音频地址
            }
            // The artist field carries the row position as text, so the third row gets "2".
            songInfo.setArtist(position+"");//排序
            RoundedImageView learn_rightbg = helper.getView(R.id.learn_rightbg);//音频图片
            final ImageView ivImage = helper.getView(R.id.learn_playing); //播放状态

            // Unlike the other fields, the image path is not checked for emptiness, so a null path
            // gives the prefix followed by "null".
            GlideLoader.setPortrait(mContext,"http://media.example/"+item.getImg(),learn_rightbg);
            songInfo.setSongCover("http://media.example/"+item.getImg());
            TextView learn_title = helper.getView(R.id.learn_title);//学习时间



            //选中样式
            if (mSelect == position) {
                // Playing look: this row is selected and its id matches the id passed to
                // updateInfo.
                if (playId.equals(item.getId())){
                      GlideLoader.playGif(mContext,R.mipmap.playing_nobgwhilte,ivImage);
                    ivImage.setBackgroundResource(R.drawable.learn_playstatus_bg);//设置宽高和背景
                    helper.setTextColor(R.id.learn_title, Color.parseColor("#ff1880de"));//设置学习时间标题颜色
                    helper.setTextColor(R.id.learn_detail, Color.parseColor("#ff1880de"));//设置学习时间标题颜色

                    learn_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learntime_pressed,0,0,0);

                    // Padding is in pixels and insets the GIF inside the round status background.
                    ivImage.setPadding(3,3,3,3);//设置图标内边距


                }else if ("closefloat".equals(playId)){
                    helper.setTextColor(R.id.learn_title, Color.parseColor("#292929"));//设置学习时间标题颜色
                    ivImage.setBackgroundResource(0);//设置宽高和背景
                    helper.setTextColor(R.id.learn_detail, Color.parseColor("#292929"));//设置学习时间标题颜色
                    learn_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learntime_normal,0,0,0);
                    ivImage.setImageResource(R.mipmap.friends_bofang);//播放状态显示播放
                }else {
                    // When neither case matches, the player decides: while it is playing, the row
                    // gets the white icon on the status background but keeps dark text; otherwise
                    // it gets the idle look.
                    if (StarrySky.get() != null){
                        PlayerControl playerControl = StarrySky.with();
                        if (playerControl!=null && playerControl.isPlaying()){

                            ivImage.setImageResource(R.mipmap.player_whileicon);//设置白色图标
                            ivImage.setBackgroundResource(R.drawable.learn_playstatus_bg);//设置宽高和背景
                            helper.setTextColor(R.id.learn_title, Color.parseColor("#292929"));//设置学习时间标题颜色
                            helper.setTextColor(R.id.learn_detail, Color.parseColor("#292929"));//设置学习时间标题颜色

                            learn_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learntime_normal,0,0,0);


                        }else {
                            helper.setTextColor(R.id.learn_title, Color.parseColor("#292929"));//设置学习时间标题颜色
                            ivImage.setBackgroundResource(0);//设置宽高和背景
                            helper.setTextColor(R.id.learn_detail, Color.parseColor("#292929"));//设置学习时间标题颜色
                            learn_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learntime_normal,0,0,0);
                            ivImage.setImageResource(R.mipmap.friends_bofang);//播放状态显示播放
                        }
                    }
                }
            }else {
                // Unselected rows reset every style explicitly, because recycled views still carry
                // the highlighted colours, drawable and background.
                helper.setTextColor(R.id.learn_title,Color.parseColor("#292929"));//设置学习开时间标题颜色
                ivImage.setBackgroundResource(0);//设置宽高和背景
                helper.setTextColor(R.id.learn_detail,Color.parseColor("#292929"));//设置学习时间标题颜色
                learn_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learntime_normal,0,0,0);
                ivImage.setImageResource(R.mipmap.friends_bofang);//播放状态显示播放
            }
            //时长

            String shichang = item.getShichang();

            if (!TextUtils.isEmpty(shichang)){
                // The duration text is parsed as a Double; a non-numeric value throws out of
                // convert.
                helper.setText(R.id.learnlength_tv,"时长 "+ TimeUtils.timeParse(new Double(shichang)));//时长
                // The stored duration is truncated, so "125.7" becomes 125.
                songInfo.setDuration(new Double(shichang).intValue());//转整数


            }
            String timestr = item.getTimestr();


            if (!TextUtils.isEmpty(timestr)) {



                // When a timestamp exists, row 0 always reads "今日学习" instead of a formatted time.
                if (position == 0) {
                    helper.setText(R.id.learn_title, "今日学习");
                } else {
                    String time = "";
                    try {
                        // The timestamp string must parse as an int; on failure the exception is
                        // logged and the title keeps its previous text.
                        time = TimeUtils.timestampToString(Integer.valueOf(Integer.parseInt(timestr)));
                        helper.setText(R.id.learn_title, time);//学习时间
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
            songInfos.add(songInfo);


        }

    }

    /**
     * Stores the playing id and rebinds every row so that the highlight follows it.
     */
    public void updateInfo(String playId){
        this.playId = playId;

        notifyDataSetChanged();

    }

    /**
     * Rebinds all rows only when the selection actually moves.
     */
    public void changeSelected(int positon) {
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // With limitSize 2 the list reports exactly two rows; otherwise it uses the base count.
        if (limitSize == 2){
            return 2;
        }else {
            return super.getItemCount();
        }
    }
}
