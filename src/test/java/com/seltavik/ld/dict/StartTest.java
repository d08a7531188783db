/*
 * Starts the app and checks that the launcher screen is SplashActivity with launchState 1 and that
 * the list filling its content view holds six entries; the title and each entry are printed to
 * standard output.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsHomeList() {
        Activity home = App.start();
        assertEquals(SplashActivity.class, home.getClass());
        assertEquals(1, SplashActivity.launchState);
        // The list is taken as the first child of the content frame, so the test needs no view id
        // for it.
        ListView list = (ListView) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Screen: " + home.getTitle());
        for (int i = 0; i < list.getCount(); i++)
            System.out.println("  " + list.getItemAtPosition(i));
        assertEquals(6, list.getCount());
    }
}
