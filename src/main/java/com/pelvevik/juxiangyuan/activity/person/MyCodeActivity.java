/*
 * Shows the signed-in user's QR code and invite code, and lets the user download the code, open
 * the share screen or copy the invite code. initView stores this activity in the static context,
 * and initData loads the QR image from a URL built from the API base and the user token. Tapping
 * download sets the static filePath and starts saveFileRunnable on a new thread. That runnable
 * fetches and decodes the image, calls saveImageToGallery, records the outcome in mSaveMessage and
 * posts to messageHandler, which shows the toast. The static fields are the only link between the
 * activity, the runnable and the handler, so context must be set before any download runs.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;

/*  我的二维码  */
public class MyCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays empty until initData copies the user's phone number into it; the label and the
     * clipboard both use this value.
     */
    String mycode="";
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /*分享*/
    private ShareBean shareBean;
    //下载二维码
    private static String filePath;
    /**
     * Kept between runs: when filePath is empty the last decoded bitmap is saved again, and if
     * none was ever decoded, compress fails and the failure message is shown.
     */
    private static Bitmap mBitmap;
    /**
     * Set in initView; the runnable uses it for the content resolver and broadcast, and the
     * handler uses it for the toast.
     */
    private static Context context;
    /**
     * Shown by the handler after every save attempt; any failed attempt sets the failure
     * message.
     */
    private static String mSaveMessage = "失败";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的二维码", true, null).setBackgroundColor(R.color.color_white);
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        context=this;
    }

    @Override
    protected void initData() {
        mycode=YiApplication.app.getUserInfo().getPhone();
        // The base comes from the "juxiangyuan.api" system property when set, otherwise the
        // default; onClick builds the same string, so the saved image comes from the endpoint that
        // is shown.
        String url=System.getProperty("juxiangyuan.api", "https://api.qrshare.example/api/") + "user/getMyQrCode?userToken="+ Utils.getUToken(mContext);
        GlideLoader.setImageSquare(mContext,url,iv_code);
        tv_code.setText("我的邀请码："+mycode);
    }

    @Override
    @OnClick({R.id.ll_down,R.id.ll_share,R.id.tv_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_down://下载
                // Must be assigned before the thread starts, because the runnable reads this
                // static field rather than taking an argument.
                filePath=System.getProperty("juxiangyuan.api", "https://api.qrshare.example/api/") + "user/getMyQrCode?userToken="+ Utils.getUToken(mContext);
                // Each tap starts a separate thread; concurrent runs share mBitmap and
                // mSaveMessage, so the toast shows whichever result was written last.
                Thread thread=new Thread(saveFileRunnable);
                thread.start();
                break;
            case R.id.ll_share://分享
                Bundle bundle2 =new Bundle();
                // The share screen always receives the fixed goodsId "3" from here.
                bundle2.putString("goodsId","3");
                startActivity(ElcheeShareActivity.class,bundle2);
                break;
            case R.id.tv_copy://复制
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", mycode);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                T.showShort(this,"复制成功,可以发给别人吧");
                break;
        }
    }

    //用于保存图片
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    // Blocking network I/O, which is why this runs on a worker thread and not in
                    // onClick.
                    InputStream is = new URL(filePath).openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                // Any RuntimeException thrown from the save step lands in the second catch and
                // sets the failure message.
                saveImageToGallery(context, mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // The toast is routed through the handler so that it is not shown from this worker
            // thread.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * 保存图片到指定的路径
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "医知学");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // get different files, e.g. 1000 gives "1000.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, so the code is written with the least
            // compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown unchecked so that the runnable's catch(Exception) reports the save as
            // failed.
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        // 其次把文件插入到系统图库
        try {
            // Inserts a second copy into the media store from the file just written.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // A media store failure is only logged; the JPEG stays on disk and the method still
            // returns normally.
            e.printStackTrace();
        }

        // 最后通知图库更新
        String path = Environment.getExternalStorageDirectory().getPath();
        // The scan broadcast names the storage root directory, not the file just written.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + path)));
    }

    /**
     * Reads mSaveMessage at delivery time, so it shows whatever the most recent run stored.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Nothing in this class sends a request through the callback, so there is no success case to
     * handle.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
    }

    @Override
    public void onFailure(String error, String msg, int requestCode) throws JSONException {
        showError(error);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    /*透明状态栏*/
    @Override
    protected void initImmersionBar() {
        // Applied after the base setup, so the black navigation bar overrides any colour set
        // there.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
