/*
 * Turns raw touches on a RecyclerView into single-tap, double-tap and long-press callbacks, each
 * carrying the child view under the finger and its adapter position. bind builds a gesture
 * detector tied to the view, removes any listener earlier bound to the same RecyclerView, and
 * records the new one in a static weak map. The touch listener only feeds events to the detector
 * and never intercepts them, so scrolling and child views still receive every event.
 */
package com.github.talrolor.common.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * RecyclerView Item点击事件类,用于处理recyclerView item点击触摸回调
 * <p>使用方式: </p><pre>{@code
 *      RecyclerView recyclerView = ...
 *      RecyclerViewItemListener.bind(recyclerView,new RecyclerViewItemListener.OnRecyclerViewItemListener(){...});
 * }</pre>
 */

public class RecyclerViewItemListener extends RecyclerView.SimpleOnItemTouchListener{

    private final GestureDetectorCompat gestureDetector;

    /**
     * Keys and values are both weak, so the map does not keep a discarded RecyclerView alive
     * through either side. The map is used only to find the previous listener when bind is called
     * again for the same view.
     */
    private static final Map<RecyclerView, WeakReference<RecyclerViewItemListener>> BOUND = new WeakHashMap<>();

    public static void bind(RecyclerView recyclerView, OnRecyclerViewItemListener listener){
        RecyclerViewItemListener itemListener = new RecyclerViewItemListener(recyclerView, listener);
        WeakReference<RecyclerViewItemListener> previous = BOUND.get(recyclerView);
        RecyclerViewItemListener old = previous == null ? null : previous.get();
        // Without this removal a second bind would leave both listeners attached, and each tap
        // would fire twice.
        if (old != null) {
            recyclerView.removeOnItemTouchListener(old);
        }
        recyclerView.addOnItemTouchListener(itemListener);
        BOUND.put(recyclerView, new WeakReference<>(itemListener));
    }

    private RecyclerViewItemListener(final RecyclerView recyclerView, final OnRecyclerViewItemListener listener){
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) { //点击ItemView触发
                if (listener != null) {
                    View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if (child != null) {
                        // The position is RecyclerView.NO_POSITION (-1) when the child no longer
                        // maps to an adapter item, such as during a removal animation.
                        listener.onRecyclerViewItemClick(child, recyclerView.getChildAdapterPosition(child),e.getRawX(),e.getRawY());
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) { //双击ItemView触发
                // 过滤非法事件
                if (listener != null) {
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if(itemView != null) {
                        listener.onRecyclerViewItemDoubleClick(itemView, recyclerView.getChildAdapterPosition(itemView));
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) { //长按压ItemView触发
                if (listener != null) {
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemView != null) {
                        listener.onRecyclerViewItemLongClick(itemView, recyclerView.getChildAdapterPosition(itemView),e.getRawX(),e.getRawY());
                    }
                }
            }

        });
    }

    /**
     * 监听拦截触摸事件分发
     * @param rv    RecyclerView
     * @param e     MotionEvent
     * @return      处理状态
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the touch stream with RecyclerView and its children, so this
        // listener's onTouchEvent is never called.
        return false;
    }

    /**
     * 用于处理点击函数的监听器
     */
    public interface OnRecyclerViewItemListener {
        /**
         * 点击
         * @param itemView  itemView
         * @param position  position
         * @param rawX      rawX
         * @param rawY      rawY
         */
        void onRecyclerViewItemClick(View itemView, int position, float rawX, float rawY);
        /**
         * 双击
         * @param itemView  itemView
         * @param position  position
         */
        void onRecyclerViewItemDoubleClick(View itemView, int position);
        /**
         * 长按
         * @param itemView  itemView
         * @param position  position
         * @param rawX      rawX
         * @param rawY      rawY
         */
        void onRecyclerViewItemLongClick(View itemView, int position, float rawX, float rawY);
    }

}
