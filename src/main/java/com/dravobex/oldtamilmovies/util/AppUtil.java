/*
 * Static helpers the screens call for one-off Android tasks: short toasts, starting activities
 * with or without extras, screen width, dp-to-pixel math, colors, the store page and a share
 * sheet. None keeps state; each works only through the context or activity passed in.
 */
package com.dravobex.oldtamilmovies.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class AppUtil {

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /** The bundle's entries become the intent's extras. */
    public static void startActivity(Context context, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The default display's width in pixels, as getMetrics fills it in.
        return metrics.widthPixels;
    }

    public static int convertDpToPixel(int dp) {
        // Uses the system's display density, not a given context's: at density 2.625, 10 dp gives
        // 26.25, which Math.round makes 26 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** Opens this app's page in the store app, or in the browser where no store app is installed. */
    public static void goToAppOnStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title lets the user pick, each time, any app that accepts plain text.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
