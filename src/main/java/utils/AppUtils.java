/*
 * Static helpers the screens share: ad start-up and display, a restart from the launcher, network
 * checks and opening links. None of them keeps state; each works on the context or activity passed
 * in.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ads.AdNetwork;
import ads.InterstitialListener;

import com.seltavik.ld.dict.archit.SplashActivity;

public class AppUtils {

    public static void initialize() {
        AdNetwork.initialize();
    }

    /**
     * Opens the launcher as a new task in place of the old one.
     */
    public static void restartApp(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities of the current task, so Back
        // cannot return to the screens shown before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Shows an interstitial; an activity that is an InterstitialListener hears when it closes.
     */
    public static void showAd(Activity activity, String placement) {
        boolean shown = AdNetwork.showInterstitial(activity, placement);
        // The listener is called as soon as showInterstitial returns, and is passed whether that
        // call reported showing an ad.
        if (activity instanceof InterstitialListener)
            ((InterstitialListener) activity).onInterstitialClosed(shown);
    }

    /**
     * Returns whether the device is online; when it is not and showMessage is true, a toast says
     * so. Every caller passes a null view.
     */
    public static boolean checkInternet(Context context, boolean showMessage, View view) {
        boolean online = isOnline(context);
        if (!online && showMessage)
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
        return online;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no installed app handles the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
