/*
 * Opens "Topics" from the home list and checks the action bar title, that the list shows each
 * category exactly once in a fixed order, and that the root layout's background follows the theme
 * stored in preferences.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * Saves the theme under SYSTEMDEFAULT in myPref with commit, which writes before returning, so
     * the screen opened next reads the new mode; then returns the top-left pixel of the root
     * layout's bitmap background.
     */
    private static int background(Activity home, String mode) {
        home.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("SYSTEMDEFAULT", mode).commit();
        Activity screen = App.open(home, "Topics");
        return ((BitmapDrawable) screen.findViewById(R.id.rootLayout).getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void listsEachCategoryOnceUnderTheTitle() {
        Activity screen = App.open(App.start(), "Topics");
        assertEquals("Topics", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
        ListView list = screen.findViewById(R.id.list);
        ArrayList<Object> topics = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            topics.add(list.getItemAtPosition(i));
        // Comparing whole lists checks order as well as that no category repeats.
        assertEquals(Arrays.asList("Herbs", "Fruits", "Vegetables", "Grains"), topics);
    }

    @Test
    public void backgroundFollowsTheStoredTheme() {
        Activity home = App.start();
        // Both modes reuse the same home activity; each call opens a new Topics screen that reads
        // the mode just stored.
        assertEquals(0xFF212121, background(home, "DARKMODE"));
        assertEquals(0xFFFAFAFA, background(home, "LIGHTMODE"));
    }
}
