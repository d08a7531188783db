/*
 * Static accessors over the shared "myPref" file that keep a play counter and a boolean flag. Each
 * call fetches the preferences again from the given context, so the class itself holds no state.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The score card's count of closed quizzes and its ad flag, kept in the app's SharedPreferences.
 */
public class QuizProgressStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static int getPlayCount(Context context) {
        // Defaults to 0 before anything is stored.
        return prefs(context).getInt("quiz_play_count", 0);
    }

    public static void setPlayCount(Context context, int count) {
        prefs(context).edit().putInt("quiz_play_count", count).apply();
    }

    public static void setFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean("quiz_ad_ready", flag).apply();
    }

    /**
     * False until a flag has been stored.
     */
    public static boolean isReady(Context context) {
        return prefs(context).getBoolean("quiz_ad_ready", false);
    }

    /**
     * Stores whatever value it is given, true or false, under the same key as setFlag.
     */
    public static void clearFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean("quiz_ad_ready", flag).apply();
    }
}
