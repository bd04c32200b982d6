// Stands in for the UI kit's EasePopupWindowHelper (the project's EaseIMKit fork): the menu of a chat message.
package com.hyphenate.easeui.modules.menu;

import android.view.View;

public class EasePopupWindowHelper extends EasePopupMenuHelper {
    public EasePopupWindowHelper(View anchor) {
        super(anchor);
    }
}
