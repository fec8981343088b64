/*
 * Click callback taking the clicked view; ItemCategoryVM implements it to forward row clicks.
 */
package com.dravobex.oldtamilmovies.listener;

import android.view.View;

public interface IOnClickListener {
    void onClick(View v);
}
