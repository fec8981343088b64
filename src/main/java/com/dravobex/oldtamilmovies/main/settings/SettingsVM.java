/*
 * Backs the settings screen: it reads the installed version name, opens the app's store page, and
 * shares a text built from the app's name and package name.
 */
package com.dravobex.oldtamilmovies.main.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.dravobex.oldtamilmovies.R;
import com.dravobex.oldtamilmovies.base.vm.BaseViewModel;
import com.dravobex.oldtamilmovies.util.AppUtil;

/** Settings: the app's version, and rating or sharing the app. */
public class SettingsVM extends BaseViewModel {

    public SettingsVM(Context context) {
        super(context);
    }

    public String getVersionName() {
        try {
            // Looks up this app's own package; an empty string is returned if the package manager
            // does not find it.
            return self.getPackageManager().getPackageInfo(self.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void onClickRate(View view) {
        AppUtil.goToAppOnStore(self);
    }

    public void onClickShare(View view) {
        // The share text is the share_app string formatted with the app name and the package name.
        AppUtil.share(self, self.getString(R.string.share_app,
                self.getString(R.string.app_name), self.getPackageName()));
    }
}
