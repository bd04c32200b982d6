// Stands in for the UI kit's EasePopupMenuHelper (the project's EaseIMKit fork): a popup menu of items by id.
package com.hyphenate.easeui.modules.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class EasePopupMenuHelper {
    private final PopupMenu popupMenu;

    public EasePopupMenuHelper(View anchor) {
        popupMenu = new PopupMenu(anchor.getContext(), anchor);
    }

    public void addItem(int itemId, String title) {
        popupMenu.getMenu().add(0, itemId, popupMenu.getMenu().size(), title);
    }

    public void findItemVisible(int itemId, boolean visible) {
        MenuItem item = popupMenu.getMenu().findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    public void show(PopupMenu.OnMenuItemClickListener listener) {
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }
}
