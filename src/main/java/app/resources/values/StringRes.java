/*
 * Static copies of the string resource ids for the connectivity and favourites messages.
 */
package app.resources.values;

import com.seltavik.ld.dict.R;

public abstract class StringRes {
    public static int no_internet_title = R.string.no_internet_title;
    public static int no_internet_message = R.string.no_internet_message;
    public static int favorites_title = R.string.favorites_title;
    public static int favorites_message = R.string.favorites_message;
}
