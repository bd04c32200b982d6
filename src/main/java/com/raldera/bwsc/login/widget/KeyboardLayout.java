/*
 * The constructor registers a global-layout callback, so every layout pass of the window re-checks
 * how much of the screen lies below the visible frame. The listener hears only about changes.
 */
package com.raldera.bwsc.login.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that tells its listener when the soft keyboard appears or hides, with its height.
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean keyboardActive;
    private int keyboardHeight;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        // The part of the root view below the visible frame: with a root 2000 px high and a
        // visible bottom of 1200, the height is 800.
        int height = screenHeight - visible.bottom;
        // less than a fifth of the screen hidden: navigation bar, not a keyboard
        boolean active = height > screenHeight / 5;
        // With that 2000 px root the limit is 400, so 800 counts as a keyboard. A report goes out
        // only when the state flips or the shown height changes, so repeated layout passes with
        // nothing new stay silent.
        if (active != keyboardActive || (active && height != keyboardHeight)) {
            keyboardActive = active;
            // A hidden keyboard is always reported with height 0.
            keyboardHeight = active ? height : 0;
            if (listener != null) {
                listener.onKeyboardStateChanged(keyboardActive, keyboardHeight);
            }
        }
    }
}
