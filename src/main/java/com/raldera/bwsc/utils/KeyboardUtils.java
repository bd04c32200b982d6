/*
 * Hides the soft keyboard when a touch lands outside a given EditText. hideKeyboard builds the
 * field's screen rectangle from getLocationOnScreen plus its size, then compares the event's raw
 * coordinates against that rectangle. The two other methods delegate to it unchanged. Any
 * exception is printed and swallowed, so callers never see a failure.
 */
package com.raldera.bwsc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            // Only an EditText is tested; null or any other view leaves the keyboard as it is.
            if (view != null && view instanceof EditText) {
                int[] leftTop = {0, 0};
                int left = 0, top = 0;
                //获取输入框当前的location位置
                view.getLocationOnScreen(leftTop);
                left = leftTop[0];
                top = leftTop[1];
                // The bounds come from the screen position plus the view's size, e.g. left 40 and
                // width 200 give right 240.
                int bottom = top + view.getHeight();
                int right = left + view.getWidth();
                // Raw coordinates are screen-relative, which matches getLocationOnScreen. The
                // tests are strict, so the edges count as inside: with left 40 and right 240, rawX
                // 240 keeps the keyboard and 241 hides it.
                if (event.getRawX() < left || event.getRawX() > right
                        || event.getRawY() < top || event.getRawY() > bottom) {
                    // 点击的是输入框以外的区域，隐藏软键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboardOnTouchOutside(MotionEvent event, View view, Activity activity) {
        hideKeyboard(event, view, activity);
    }

    public static void hideKeyboardOnTouch(MotionEvent event, View view, Activity activity) {
        hideKeyboard(event, view, activity);
    }
}
