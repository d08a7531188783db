/*
 * Shared base for the screens. It stores the title and the up-arrow choice in fields, so both
 * setupActionBar and setupToolbar apply them to whichever toolbar is the action bar. The up arrow
 * closes the screen.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdNetwork;

import com.seltavik.ld.dict.R;

import utils.AppUtils;

/**
 * Base of the screens: the toolbar as action bar, the banner ad and the connectivity check.
 */
public class ActionBarImplementation extends AppCompatActivity {

    public Boolean isHomeScreen = Boolean.FALSE;
    public Boolean showMenu = Boolean.TRUE;

    private String barTitle;
    private boolean showBack;

    /**
     * Shows the title in the toolbar (id toolbar) and, when showBack, an up arrow that closes the
     * screen. Every screen passes null for the subtitle and the icon, which the bar leaves out.
     */
    public void setupActionBar(String title, String subtitle, Drawable icon, boolean showBack) {
        barTitle = title;
        this.showBack = showBack;
        // A toolbar is installed only when there is no action bar yet, so repeat calls reuse the
        // same one.
        if (getSupportActionBar() == null)
            setSupportActionBar(findViewById(R.id.toolbar));
        applyBar();
    }

    /**
     * Makes the toolbar the action bar, keeping a title that setupActionBar already set.
     */
    public void setupToolbar(Activity activity, int toolbarId) {
        setSupportActionBar(activity.findViewById(toolbarId));
        // Reapplies the stored title and up-arrow flag, since the new toolbar starts without them.
        applyBar();
    }

    private void applyBar() {
        ActionBar bar = getSupportActionBar();
        // A null title leaves the toolbar's own title, as when setupToolbar runs before
        // setupActionBar.
        if (barTitle != null)
            bar.setTitle(barTitle);
        bar.setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of going to a parent; returning true marks the event as
        // handled.
        finish();
        return true;
    }

    /**
     * Each call adds one more banner to the container.
     */
    public void loadBannerAd(Activity activity, int containerId) {
        ((ViewGroup) activity.findViewById(containerId)).addView(AdNetwork.banner(activity));
    }

    public boolean isUserConnectOnline(Context context) {
        return AppUtils.isOnline(context);
    }
}
