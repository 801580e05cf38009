/*
 * Static helpers the screens share: showing a long snackbar message, and leaving the app through
 * view or send intents aimed at store pages or share targets.
 */
package com.elrator.imeisorgulama;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

class AppUtils {

    static void showSnackMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Any string is parsed as a URI and passed to a view intent, so market links and web links
     * alike go to whichever app the system picks.
     */
    static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static void rateApp(Activity activity) {
        openUrl(activity, "market://details?id=" + activity.getPackageName());
    }

    static void otherApps(Activity activity) {
        openUrl(activity, "market://search?q=pub:Elrator");
    }

    static void goToLirafix(Activity activity) {
        openUrl(activity, "market://search?q=Lirafix");
    }

    static void shareApp(Activity activity) {
        // Shares a plain-text web link to this app's store page, built from the running package
        // name.
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
