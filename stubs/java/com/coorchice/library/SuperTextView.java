// Replacement for SuperTextView (CoorChice, not served): a TextView whose background is a rounded
// solid or top-to-bottom gradient shape with an optional stroke. From XML it reads the attributes
// stv_corner, stv_solid, stv_stroke_width, stv_stroke_color, stv_shaderEnable,
// stv_shaderStartColor and stv_shaderEndColor by name, where the app declares them.
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private float corner;
    private int solid;
    private float strokeWidth;
    private int strokeColor;
    private boolean shaderEnable;
    private int shaderStartColor;
    private int shaderEndColor;
    private boolean styled;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Other stv_ attributes the library defines, such as the per-corner switches, match no
        // case below but still set styled.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("stv_") || id == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            switch (name) {
                case "stv_corner": corner = a.getDimension(0, 0); break;
                case "stv_solid": solid = a.getColor(0, 0); break;
                case "stv_stroke_width": strokeWidth = a.getDimension(0, 0); break;
                case "stv_stroke_color": strokeColor = a.getColor(0, 0); break;
                case "stv_shaderEnable": shaderEnable = a.getBoolean(0, false); break;
                case "stv_shaderStartColor": shaderStartColor = a.getColor(0, 0); break;
                case "stv_shaderEndColor": shaderEndColor = a.getColor(0, 0); break;
                default: break;
            }
            styled = true;
            a.recycle();
        }
        if (styled) {
            updateBackground();
        }
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        updateBackground();
        return this;
    }

    public SuperTextView setShaderStartColor(int color) {
        shaderStartColor = color;
        shaderEnable = true;
        updateBackground();
        return this;
    }

    public SuperTextView setShaderEndColor(int color) {
        shaderEndColor = color;
        shaderEnable = true;
        updateBackground();
        return this;
    }

    /**
     * The library paints its shape itself while drawing; this stub instead sets a GradientDrawable
     * as the background, replacing any background given in XML or earlier in code.
     */
    private void updateBackground() {
        GradientDrawable shape = new GradientDrawable();
        if (shaderEnable) {
            shape.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            shape.setColors(new int[]{shaderStartColor, shaderEndColor});
        } else {
            shape.setColor(solid);
        }
        shape.setCornerRadius(corner);
        if (strokeWidth > 0) {
            shape.setStroke((int) strokeWidth, strokeColor);
        }
        setBackground(shape);
    }
}
