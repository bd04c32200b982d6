/*
 * Keeps a view's layout height equal to the bottom edge of the window's visible frame, so the view
 * shrinks when that frame shrinks (for example when a soft keyboard covers part of the window) and
 * grows back afterwards. assistActivity attaches a global-layout listener to the view, and each
 * layout pass recomputes the height and requests a new layout only when it has changed.
 */
package com.raldera.bwsc.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Android screen adjustment problem
 * 
 */
public class AndroidBug5497Workaround {

	public static void assistActivity(View content) {
		// The instance is not stored, and the listener registered in the constructor holds the
		// only reference to it.
		new AndroidBug5497Workaround(content);

	}

	private View mChildOfContent;
	/**
	 * Starts at 0, so the first layout pass with any nonzero height always applies it.
	 */
	private int usableHeightPrevious;
	private ViewGroup.LayoutParams frameLayoutParams;

	private AndroidBug5497Workaround(View content) {
		// A null view registers nothing and leaves every field null.
		if (content !=null) {
			mChildOfContent = content;
			mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					possiblyResizeChildOfContent();
				}
			});
			frameLayoutParams = mChildOfContent
					.getLayoutParams();
		}
	}

	private void possiblyResizeChildOfContent() {
		int usableHeightNow = computeUsableHeight();
		if (usableHeightNow != usableHeightPrevious) {
			// Changes the view's own LayoutParams object, and requestLayout makes the new height
			// take effect.
			frameLayoutParams.height = usableHeightNow;
			mChildOfContent.requestLayout();
			usableHeightPrevious = usableHeightNow;
		}
	}

	private int computeUsableHeight() {
		// 使用可见窗口区域的底部作为可用高度
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		// Uses r.bottom rather than r.height(), so the space above r.top still counts toward the
		// height: a frame with top 60 and bottom 1200 gives 1200.
		return (r.bottom);
	}
}
