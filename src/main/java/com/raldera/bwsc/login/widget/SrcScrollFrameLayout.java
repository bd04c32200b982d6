/*
 * Reads its settings once from XML attributes, scales the picture when the frame gets a size, and
 * in onDraw tiles that scaled picture along the scroll axis. While scrolling, each frame moves the
 * tiles by speed pixels and schedules the next frame, so drawing keeps itself running.
 */
package com.raldera.bwsc.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldera.bwsc.R;

/**
 * A frame whose background picture (src) scrolls endlessly in one direction (scrollOrientation)
 * at a speed, under a mask colour, while isScroll is true.
 */
public class SrcScrollFrameLayout extends FrameLayout {

    private static final int TO_TOP = 0, TO_BOTTOM = 1, TO_LEFT = 2, TO_RIGHT = 3;

    private Bitmap src;
    private Bitmap scaled;
    private final int maskLayerColor;
    private boolean isScroll;
    private final int speed;
    private final int orientation;
    private float offset;

    public SrcScrollFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SrcScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this neither the picture nor the mask would
        // be drawn.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SrcScrollFrameLayout);
        // A resource id of 0 means no picture: src stays null, nothing is scaled, and onDraw
        // paints only the mask colour.
        int srcId = a.getResourceId(R.styleable.SrcScrollFrameLayout_src, 0);
        maskLayerColor = a.getColor(R.styleable.SrcScrollFrameLayout_maskLayerColor, Color.TRANSPARENT);
        isScroll = a.getBoolean(R.styleable.SrcScrollFrameLayout_isScroll, true);
        speed = a.getInt(R.styleable.SrcScrollFrameLayout_speed, 3);
        orientation = a.getInt(R.styleable.SrcScrollFrameLayout_scrollOrientation, TO_TOP);
        a.recycle();
        if (srcId != 0) {
            src = BitmapFactory.decodeResource(getResources(), srcId);
        }
    }

    private boolean vertical() {
        // Any orientation value other than TO_TOP or TO_BOTTOM counts as horizontal.
        return orientation == TO_TOP || orientation == TO_BOTTOM;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (src != null && w > 0 && h > 0) {
            // the picture fills the frame across the scroll direction
            float scale = vertical() ? (float) w / src.getWidth() : (float) h / src.getHeight();
            // For vertical scrolling in a 1080 px wide frame, a 540 by 960 picture scales by 2 to
            // 1080 by 1920. Each side is kept at least 1 pixel. Until the frame has a non-zero
            // size, scaled stays null.
            scaled = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                    Math.max(1, Math.round(src.getHeight() * scale)), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scaled != null) {
            // length is one tile along the scroll axis, and size is the frame's extent along it;
            // tiles repeat every length pixels.
            int length = vertical() ? scaled.getHeight() : scaled.getWidth();
            int size = vertical() ? getHeight() : getWidth();
            // For TO_TOP and TO_LEFT the tiles move back by offset. Any other value, including
            // unknown ones, starts one tile earlier and moves forward, like TO_RIGHT.
            float start = orientation == TO_TOP || orientation == TO_LEFT ? -offset : offset - length;
            // Tiles are drawn until the frame is covered: with length 1920, size 2200 and offset
            // 100 scrolling up, they land at -100 and 1820.
            for (float p = start; p < size; p += length) {
                canvas.drawBitmap(scaled, vertical() ? 0 : p, vertical() ? p : 0, null);
            }
            if (isScroll) {
                // The modulo keeps offset between 0 and length - 1, so the first tile never starts
                // more than one tile away. postInvalidateOnAnimation asks for the next frame.
                offset = (offset + speed) % length;
                postInvalidateOnAnimation();
            }
        }
        // Children are drawn after onDraw, so the mask lies over the picture but under the child
        // views.
        canvas.drawColor(maskLayerColor);
        super.onDraw(canvas);
    }
}
