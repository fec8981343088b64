/*
 * A DrawerLayout inflated from XML, with one added call that closes the drawer on the start edge,
 * which follows the layout direction.
 */
package com.dravobex.oldtamilmovies.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/** The navigation drawer, opening from the start edge. */
public class DrawerMenuLayout extends DrawerLayout {

    public DrawerMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeMenu() {
        closeDrawer(GravityCompat.START);
    }
}
