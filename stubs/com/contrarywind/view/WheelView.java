// Stand-in for Android-PickerView's com.contrarywind.view.WheelView: a vertical list of items with the current
// one in the middle; a drag moves the current item by whole rows.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int current;
    private int visibleCount = 7;
    private float lineSpacing = 1.6f;
    private String label = "";
    private DividerType dividerType = DividerType.FILL;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(17);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        current = Math.max(0, Math.min(current, adapter.getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        current = index;
        invalidate();
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : Math.max(0, Math.min(current, adapter.getItemsCount() - 1));
    }

    public void setTextSize(float sp) {
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rowHeight() * visibleCount));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            int rows = (int) ((downY - event.getY()) / rowHeight());
            if (rows != 0) {
                downY -= rows * rowHeight();
                setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, current + rows)));
            }
            // Here the listener is called at once on every release. The library reports the
            // selection only after the wheel has stopped scrolling.
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onItemSelected(getCurrentItem());
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float row = rowHeight(), middle = getHeight() / 2f;
        // Rows are drawn flat at equal spacing. The library projects them onto a curved 3D wheel.
        for (int i = -visibleCount / 2; i <= visibleCount / 2; i++) {
            int index = current + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(i == 0 ? 0xFF2A2A2A : 0xFFA8A8A8);
                float y = middle + i * row - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(adapter.getItem(index) + label, getWidth() / 2f, y, paint);
            }
        }
        paint.setColor(Color.LTGRAY);
        // WRAP here insets the lines by a fixed sixth of the width on each side. The library fits
        // them around the text.
        float inset = dividerType == DividerType.WRAP ? getWidth() / 6f : 0;
        canvas.drawLine(inset, middle - row / 2, getWidth() - inset, middle - row / 2, paint);
        canvas.drawLine(inset, middle + row / 2, getWidth() - inset, middle + row / 2, paint);
    }
}
