/*
 * Wraps a scrollable child so it can scroll along the same axis as an enclosing ViewPager2 before
 * the pager takes the gesture. On every touch it intercepts, the host finds the nearest ViewPager2
 * ancestor and asks the first child whether it can scroll along the pager's axis. It then tells
 * its parent whether interception is allowed. ACTION_DOWN stores the start point in downX and
 * downY, and later ACTION_MOVE events measure from it.
 */
package com.raldera.bwsc.home.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Pixel distance a finger must travel before a move counts as a drag; read from
     * ViewConfiguration.
     */
    public int touchSlop;
    public float downX;
    public float downY;

    public NestedScrollableHost(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Walks up through View ancestors to the nearest ViewPager2, returning null when the chain
     * ends without one.
     */
    private ViewPager2 getParentViewPager() {
        ViewPager2 vpPrnt = null;
        ViewParent parentTest = this.getParent();
        View parent;
        if (parentTest instanceof View) {
            parent = (View) parentTest;
        } else {
            parent = null;
        }
        while (parent != null && !(parent instanceof ViewPager2)) {
            ViewParent nextParent = parent.getParent();
            if (nextParent instanceof View) {
                parent = (View) nextParent;
            } else {
                parent = null;
            }
        }

        if (parent instanceof ViewPager2) {
            vpPrnt = (ViewPager2) parent;
        }

        return vpPrnt;
    }

    public final boolean canScrollInDirection(int orientation, float delta) {
        // A finger moving by a positive delta scrolls content toward its start, so the sign is
        // flipped. For example, delta 30 gives direction -1 and checks canScrollHorizontally(-1).
        // A delta of 0 gives direction 0.
        int direction = -((int) Math.signum(delta));
        boolean canScroll;
        View child;
        switch (orientation) {
            // Any other value throws.
            case ViewPager2.ORIENTATION_HORIZONTAL:
                child = this.getChild();
                canScroll = child != null ? child.canScrollHorizontally(direction) : false;
                break;
            case ViewPager2.ORIENTATION_VERTICAL:
                child = this.getChild();
                canScroll = child != null ? child.canScrollVertically(direction) : false;
                break;
            default:
                throw new IllegalArgumentException();
        }

        return canScroll;
    }

    public final void updateParentIntercept(MotionEvent event) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // When the child cannot scroll either way along the pager's axis, the parent's
            // interception is left untouched.
            if (this.canScrollInDirection(orientation, -1.0F) || this.canScrollInDirection(orientation, 1.0F)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    // Blocks interception at touch-down so the pager cannot claim the gesture
                    // before its direction is known.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getX() - this.downX;
                    float dy = event.getY() - this.downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Movement along the pager's axis is halved. For a horizontal pager, dx 40 and
                    // dy 25 give scaleX 20 and scaleY 25, so the gesture counts as cross-axis and
                    // the parent may intercept.
                    float scaleX = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaleY = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    // While both scaled distances stay within the slop, the earlier decision
                    // stands.
                    if (scaleX <= (float) this.touchSlop && scaleY <= (float) this.touchSlop) {
                        return;
                    }

                    if (isVpHorizontal == scaleY > scaleX) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (this.canScrollInDirection(orientation, isVpHorizontal ? dx : dy)) {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        this.updateParentIntercept(e);
        // The host never claims events itself; it only adjusts whether its ancestors may
        // intercept.
        return super.onInterceptTouchEvent(e);
    }
}
