/*
 * Same circle-behind-children FrameLayout as CircleFrameLayout, differing only in the default
 * paint color resource. The size callback sets the radius to half the width, onDraw fills the
 * circle, and either setColor overload replaces the color and redraws.
 */
package com.raldera.bwsc.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldera.bwsc.R;

import androidx.core.content.ContextCompat;

public class CircleFrameLayout2 extends FrameLayout {
    public final Paint paint;
    public int radius;
    public final Context context;
    public CircleFrameLayout2(Context context) {
        this(context,null);
    }
    public CircleFrameLayout2(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    public void setColor(String color){
        // Color.parseColor throws IllegalArgumentException on an unreadable string, leaving the
        // previous color in place.
        this.color = Color.parseColor(color);
        paint.setColor(this.color);
        invalidate();
    }
    public int color;
    public CircleFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        // This is the circle color until a setColor call replaces it.
        paint.setColor(ContextCompat.getColor(context,R.color.bg_white_perOne));
        // onDraw must run even though this is a ViewGroup
        setWillNotDraw(false);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The translate moves the circle's centre to (radius, radius). With a width of 80 the
        // radius is 40, and the circle fills an 80 px square at the top-left.
        canvas.translate(radius,radius);
        canvas.drawCircle(0,0,radius,paint);
        // Restoring the canvas keeps the offset from affecting the children, which are drawn after
        // this and cover the circle.
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int childCount = getChildCount();
        // Until the first layout the radius stays 0, so onDraw paints nothing visible.
        radius=w/2;
    }
}
