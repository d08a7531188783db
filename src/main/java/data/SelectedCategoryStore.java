/*
 * Keeps lists as JSON array text in the shared "myPref" file, which also holds the premium flag
 * and the quiz progress, so keys must not clash. It is a singleton, and getInstance returns null
 * until init has created it. Writes use apply, which updates the in-memory values at once and the
 * disk later, so a read right after a save already sees it.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The chosen categories, the quiz log and the favourite plant ids, kept in the app's
 * SharedPreferences.
 */
public class SelectedCategoryStore {
    private static SelectedCategoryStore instance;

    private final SharedPreferences prefs;

    private SelectedCategoryStore(Context context) {
        prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    /** Called by the start with the application context. */
    public static void init(Context context) {
        instance = new SelectedCategoryStore(context);
    }

    public static SelectedCategoryStore getInstance() {
        return instance;
    }

    public void saveSelectedCategories(ArrayList names) {
        prefs.edit().putString("selected_categories", new JSONArray(names).toString()).apply();
    }

    /** An empty list when nothing is saved. */
    public ArrayList<String> getSelectedCategories() {
        ArrayList<String> names = new ArrayList<>();
        // Every stored element must be a string, or the cast throws ClassCastException.
        for (Object name : read("selected_categories"))
            names.add((String) name);
        return names;
    }

    public void addLog(String key, String value) {
        // Writes any key into the same file, so a key such as "favorites" would replace that list.
        prefs.edit().putString(key, value).apply();
    }

    public void setFavorites(ArrayList ids) {
        prefs.edit().putString("favorites", new JSONArray(ids).toString()).apply();
    }

    public ArrayList<Integer> getFavorites() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Every stored element must parse back as an Integer, or the cast throws.
        for (Object id : read("favorites"))
            ids.add((Integer) id);
        return ids;
    }

    private ArrayList<Object> read(String key) {
        ArrayList<Object> values = new ArrayList<>();
        try {
            // The "[]" default turns a missing key into an empty list; text that is not a JSON
            // array throws.
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++)
                values.add(array.get(i));
        } catch (JSONException e) {
            throw new IllegalStateException(key + " is not a list", e);
        }
        return values;
    }
}
