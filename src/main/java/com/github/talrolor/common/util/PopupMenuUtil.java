/*
 * Turns menu icons on or off through reflection, by reading a private "mPopup" field from the
 * given object and calling a hidden setForceShowIcon(boolean) on the value it holds.
 */
package com.github.talrolor.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 弹出式菜单图标的显示
 *
 * 通过反射取得PopupMenu的mPopup: MenuPopupHelper，并调用其未公开的方法setForceShowIcon
 */
public class PopupMenuUtil {

    /**
     * @param popupMenu 含有mPopup字段的PopupMenu实例
     * @return 调用成功返回true
     */
    public static boolean setForceShowIcon(Object popupMenu, boolean forceShowIcon) {
        // 1. PopupMenu的mPopup: MenuPopupHelper
        Field mPopupField;
        try {
            // getDeclaredField looks only at the exact runtime class, so a subclass that inherits
            // mPopup fails here and the method returns false.
            mPopupField = popupMenu.getClass().getDeclaredField("mPopup");
            mPopupField.setAccessible(true);

            Object menuPopupHelper = mPopupField.get(popupMenu);
            if (menuPopupHelper == null)
                return false;

            // 2. MenuPopupHelper的setForceShowIcon
            Method method = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
            method.setAccessible(true);
            method.invoke(menuPopupHelper, forceShowIcon);
        } catch (Throwable e) {
            // Any failure returns false, including a null popupMenu, a missing field or method, or
            // an exception thrown by the target.
            return false;
        }

        return true;
    }
}
