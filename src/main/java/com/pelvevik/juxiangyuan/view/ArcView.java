/*
 * Takes the paint colour once in the constructor from the layout's background colour, then onDraw
 * rebuilds a closed path from the current width and height on every draw.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header background: a colour block whose lower edge bulges down in an arc. The colour is taken
 * from the background colour given in the layout (default blue); the screens fade it with
 * setAlpha while scrolling.
 */
public class ArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.parseColor("#1880DE");
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
            // The background is cleared so only the arc shape is painted, not the full rectangle
            // behind it.
            setBackground(null);
        }
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // A height of 200 gives an arcHeight of 40: the sides stop at y 160, and the control point
        // at y 240 puts the curve's lowest point at y 200, exactly the bottom edge.
        int arcHeight = h / 5;
        // Reset so segments from the previous draw are not added to this one.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arcHeight);
        path.quadTo(w / 2f, h + arcHeight, 0, h - arcHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
