// Stand-in for the analytics service: it keeps no account and sends nothing, it writes each event
// to the Android log.
package analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {
    private static final String TAG = "Analytics";
    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance(Context context) {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void logEvent(String event, String key, String value) {
        Log.i(TAG, event + ": " + key + " = " + value);
    }

    public void trackScreen(String screen) {
        Log.i(TAG, "screen: " + screen);
    }

    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, category + ": " + action + " (" + label + ")");
    }
}
