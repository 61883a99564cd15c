/*
 * Builds the tool menu at run time instead of from XML. Each label in NAMES becomes a centered
 * TextView cell in gl_tools, and that cell opens the activity at the same index in TARGETS.
 * initView finds the title bar and the grid. initData then sizes and adds the cells, so it depends
 * on gl_tools having already been found.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 医学工具（我的页 "工具"）：中药、方剂、药膳食疗、穴位、中成药、中医古籍、子午流注、病例各查询页的入口。
 */
public class MedicineToolActivity extends BaseActivity {

    /**
     * NAMES and TARGETS are parallel: entry i of one pairs with entry i of the other. The loop
     * runs over NAMES, so a TARGETS array shorter than NAMES throws on the extra index.
     */
    private static final String[] NAMES = {"中药查询", "方剂查询", "药膳食疗", "穴位查询", "中成药", "中医古籍", "子午流注", "病例"};
    private static final Class<?>[] TARGETS = {MedicineSearchActivity.class, PrescriptionSearchActivity.class,
            DietSearchActivity.class, AcupointActivity.class, ChineseDrugActivity.class, BookActivity.class,
            ClockActivity.class, ConsiliaActivity.class};

    TopTitleView topTitleView;
    GridLayout gl_tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_tool);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        gl_tools = findViewById(R.id.gl_tools);
        topTitleView.setTitle("医学工具");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        // Cells split the full screen width evenly, not the grid's own width: 1080 px across 4
        // columns gives 270 px each, with any remainder lost. A column count of zero would make
        // this division throw.
        int size = getResources().getDisplayMetrics().widthPixels / gl_tools.getColumnCount();
        // 64 dp in pixels, truncated: a density of 2.75 gives 176 px.
        int height = (int) (getResources().getDisplayMetrics().density * 64);
        for (int i = 0; i < NAMES.length; i++) {
            // Copied into a final local so the anonymous listener opens this cell's own target
            // rather than depending on the loop index.
            final Class<?> target = TARGETS[i];
            TextView item = new TextView(this);
            item.setText(NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = height;
            item.setLayoutParams(params);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(target);
                }
            });
            gl_tools.addView(item);
        }
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {

    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {

    }

    @Override
    public void onNetError(int flag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
