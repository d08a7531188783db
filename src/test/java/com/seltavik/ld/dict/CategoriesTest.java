/*
 * Checks the category picker end to end: selecting items, saving them to SelectedCategoryStore,
 * seeing them again on return, and the select-all toggle with its icon.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import data.SelectedCategoryStore;
import model.CategoryItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.lv_categories);
    }

    private static boolean selected(Activity screen, int position) {
        return ((CategoryItem) list(screen).getItemAtPosition(position)).isSelected();
    }

    /**
     * Tells the icon states apart by the top-left pixel, which only has to differ between the
     * checked and unchecked images.
     */
    private static int iconColor(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_select_all)).getBackground()).getBitmap().getPixel(0, 0);
    }

    private static void save(Activity screen) {
        screen.findViewById(R.id.tv_done).performClick();
        // Polls up to 100 times, 20 ms apart, until a toast appears or the screen finishes, since
        // the outcome may not be ready after the first idle.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null && !screen.isFinishing(); i++) {
            App.idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        App.idle();
    }

    @Test
    public void choiceIsSavedAndShownAgain() {
        Activity home = App.start();
        Activity screen = App.open(home, "Quiz Categories");
        assertEquals(4, list(screen).getCount());
        assertEquals("Herbs", ((CategoryItem) list(screen).getItemAtPosition(0)).getName());
        int unchecked = iconColor(screen);

        // Positions 0 and 2 must come back from the store as Herbs and Vegetables, in that order.
        list(screen).performItemClick(null, 0, 0);
        list(screen).performItemClick(null, 2, 2);
        assertTrue(selected(screen, 0));
        assertTrue(selected(screen, 2));
        save(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("Herbs", "Vegetables"), SelectedCategoryStore.getInstance().getSelectedCategories());

        Activity again = App.open(home, "Quiz Categories");
        assertTrue(selected(again, 0));
        assertFalse(selected(again, 1));
        assertTrue(selected(again, 2));

        again.findViewById(R.id.rl_select_all).performClick();
        for (int i = 0; i < 4; i++)
            assertTrue(selected(again, i));
        int checked = iconColor(again);
        assertTrue(checked != unchecked);
        // Unselecting one item turns the icon back to unchecked, and selecting it again restores
        // checked.
        list(again).performItemClick(null, 1, 1);
        assertEquals(unchecked, iconColor(again));
        list(again).performItemClick(null, 1, 1);
        assertEquals(checked, iconColor(again));

        again.findViewById(R.id.rl_select_all).performClick();
        for (int i = 0; i < 4; i++)
            assertFalse(selected(again, i));
        // A save with nothing selected is refused: the screen stays open and the earlier saved
        // choice is kept.
        save(again);
        assertFalse(again.isFinishing());
        assertEquals("Please select at least one category.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Herbs", "Vegetables"), SelectedCategoryStore.getInstance().getSelectedCategories());
    }
}
