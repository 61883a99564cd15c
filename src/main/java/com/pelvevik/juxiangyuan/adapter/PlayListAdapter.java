/*
 * Binds learning items into playlist rows that show a title and a status icon. Each bind also
 * builds a SongInfo for the StarrySky player, stores it at the row's adapter position in
 * songInfos, and pushes the whole list to the player. Two fields pick the icon and colour:
 * mSelect, the highlighted position set by changeSelected, and playid, set by updateInfo. Both
 * setters rebind every row through notifyDataSetChanged, so the player list is rebuilt at the same
 * time. Entries in songInfos are filled in the order rows get bound, not all at once.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<LearnInfoBean,BaseViewHolder>{
    /**
     * Highlighted position; it starts at 0, so the first row is selected before any call to
     * changeSelected.
     */
    private int mSelect=0;
    private List<SongInfo> songInfos=new ArrayList<>();
    /**
     * The id of the item now playing, or the marker "closefloat"; while it is empty, no row with a
     * non-empty id gets the playing GIF.
     */
    private String playid="";

    public PlayListAdapter(int layoutResId) {
        super(layoutResId);
        if(songInfos!=null&&songInfos.size()>0){
            songInfos.clear();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void convert(BaseViewHolder helper, LearnInfoBean item) {
        SongInfo songInfo=new SongInfo();

        // This one position serves as the key compared with mSelect, the index into songInfos and
        // the value stored as the artist.
        int adapterPosition = helper.getAdapterPosition();

        if(item!=null){
            ImageView imgAnim=helper.getView(R.id.imgAnim);

            songInfo.setSongCover("http://pic.media.example/"+item.getImg());
            String title = item.getTitle();
            if(!TextUtils.isEmpty(title)){
                helper.setText(R.id.songName,title);
                songInfo.setSongName(title);
            }
            String id = item.getId();
            if(!TextUtils.isEmpty(id)){
                songInfo.setSongId(id);
            }

            String shichang = item.getShichang();
            if(!TextUtils.isEmpty(shichang)){
                // The duration text is parsed as a double and truncated, so "245.7" becomes 245;
                // text that is not a number throws NumberFormatException.
                int duration= new Double(shichang).intValue();
                songInfo.setDuration(duration);
            }
            // The artist field carries the row position as text, so row 3 stores "3".
            songInfo.setArtist(adapterPosition+"");

            String url = item.getYinpinUrl();
            if(!TextUtils.isEmpty(url)){
                songInfo.setSongUrl("http://pic.media.example/"+url);
            }

            // A selected row has three cases: playid equal to the item id shows the animated GIF,
            // "closefloat" shows playlist_pause, and anything else shows playitem_pause. The blue
            // title colour set afterwards overrides the grey set in the "closefloat" branch.
            if(mSelect==adapterPosition){ //选中状态
                if(playid.equals(item.getId())){
                    GlideLoader.playGif(mContext,R.mipmap.playing_blue,imgAnim);
                }else{
                    if("closefloat".equals(playid)){
                        helper.setTextColor(R.id.songName,Color.parseColor("#333333"));
                        imgAnim.setImageResource(R.mipmap.playlist_pause);
                    }else{
                        imgAnim.setImageResource(R.mipmap.playitem_pause);
                    }
                }
                helper.setTextColor(R.id.songName,Color.parseColor("#1880DE"));
            }else{
                helper.setTextColor(R.id.songName,Color.parseColor("#333333"));
                imgAnim.setImageResource(R.mipmap.playlist_pause);
            }
            // Rebinding a row (scrolling, notifyDataSetChanged) replaces its existing entry
            // instead of appending, before the whole list is handed to the player.
            if(adapterPosition<songInfos.size()){
                songInfos.set(adapterPosition,songInfo);
            }else{
                songInfos.add(songInfo);
            }
            StarrySky.with().updatePlayList(songInfos);
        }
    }

    /**
     * Passing the id of the selected row's item makes that row show the playing animation after
     * the rebind.
     */
    public void updateInfo(String id){
        playid=id;
        notifyDataSetChanged();
    }

    /**
     * Choosing the position that is already selected does nothing, so no full rebind happens.
     */
    public void changeSelected(int positon){
        if(positon!=mSelect){
            mSelect=positon;
            notifyDataSetChanged();
        }
    }
}
