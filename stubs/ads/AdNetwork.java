// Stand-in for the ad service: the banner is a plain placeholder that shows the word "Ad", and an
// interstitial closes at once, counted as shown once the service has been initialized.
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {
    private static boolean ready = false;

    public static void initialize() {
        ready = true;
    }

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        return banner;
    }

    /** Returns whether the interstitial was shown; it has already closed when this returns. */
    public static boolean showInterstitial(Activity activity, String placement) {
        return ready;
    }
}
