/*
 * Row click callback carrying the clicked view and the row's position, as ItemCategoryVM passes
 * it.
 */
package com.dravobex.oldtamilmovies.listener;

import android.view.View;

public interface IOnItemClickedListener extends IBaseListener{
    void onItemClicked(View v, int pos);
}
