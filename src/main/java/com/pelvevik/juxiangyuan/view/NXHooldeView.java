/*
 * Builds a ValueAnimator whose evaluator walks a quadratic Bezier curve from the start point to
 * the end point. Each frame stores the point and redraws the dot there. When the animation ends,
 * the view removes itself and bounces the badge. Call setStartPosition first, since it cancels a
 * running flight and detaches the view before the screen adds it again.
 */
package com.pelvevik.juxiangyuan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

/**
 * "Added to cart" ball: a red dot that flies along a Bezier curve from the tapped view to the
 * cart icon. It is added to the decor view by the screen and takes itself off again at the end;
 * the cart badge, when given, gives a little bounce.
 */
public class NXHooldeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final Point startPosition = new Point();
    private final Point endPosition = new Point();
    /**
     * Starts far off-screen, so nothing is drawn before the first animation frame.
     */
    private int curX = -1000;
    private int curY = -1000;
    private ValueAnimator animator;

    public NXHooldeView(Context context) {
        super(context);
        paint.setColor(Color.RED);
        radius = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setStartPosition(Point startPosition) {
        // Cancelling also fires the end listener, which removes the view and bounces the badge,
        // before the new start point is stored.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.startPosition.set(startPosition.x, startPosition.y);
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition.set(endPosition.x, endPosition.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(curX, curY, radius, paint);
    }

    public void startBeizerAnimation(final TextView target) {
        // The control point is halfway across and 200 px above the higher of the two points, which
        // bends the path upward.
        final Point control = new Point((startPosition.x + endPosition.x) / 2,
                Math.min(startPosition.y, endPosition.y) - 200);
        animator = ValueAnimator.ofObject(new TypeEvaluator<Point>() {
            @Override
            public Point evaluate(float t, Point start, Point end) {
                float u = 1 - t;
                // Quadratic Bezier (1-t)²·P0 + 2t(1-t)·C + t²·P1: at t 0.5, with start x 100,
                // control x 300 and end x 500, x is 25+150+125 = 300.
                int x = (int) (u * u * start.x + 2 * t * u * control.x + t * t * end.x);
                int y = (int) (u * u * start.y + 2 * t * u * control.y + t * t * end.y);
                return new Point(x, y);
            }
        }, new Point(startPosition), new Point(endPosition));
        animator.setDuration(800);
        // Accelerates, so the dot speeds up toward the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(a -> {
            Point p = (Point) a.getAnimatedValue();
            curX = p.x;
            curY = p.y;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(NXHooldeView.this);
                }
                if (target != null) {
                    // Scales the badge up by 30 percent and back again over 300 ms.
                    ObjectAnimator.ofPropertyValuesHolder(target,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f))
                            .setDuration(300).start();
                }
            }
        });
        animator.start();
    }
}
