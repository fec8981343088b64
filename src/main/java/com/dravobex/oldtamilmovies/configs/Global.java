/*
 * Shows a popup menu anchored to a view and forwards each chosen item to a callback.
 */
package com.dravobex.oldtamilmovies.configs;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.dravobex.oldtamilmovies.listener.IOnMenuItemClick;

public class Global {
    public static void showPopupMenu(Context context, View view, int menuId, IOnMenuItemClick listener) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click as handled. listener is read only at click time,
                // so a null listener fails then, not when the menu is shown.
                listener.onMenuItemClick(item);
                return true;
            }
        });
        popupMenu.show();
    }

}
