/*
 * Callback invoked with the menu item that the user chose.
 */
package com.dravobex.oldtamilmovies.listener;

import android.view.MenuItem;

public interface IOnMenuItemClick{
    void onMenuItemClick(MenuItem menuItem);
}
