/*
 * Replacement for SmartRefreshHeader 1.x (not served): the water-drop header. The drop animation is
 * not drawn; it shows the same pull-state text as ClassicsHeader.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class WaterDropHeader extends ClassicsHeader {

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
