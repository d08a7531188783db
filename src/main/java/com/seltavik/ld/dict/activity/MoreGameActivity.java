/*
 * Has no view of its own: it opens a store page through AppUtils and closes itself at once.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

import utils.AppUtils;

/**
 * Opens the maker's page in the store and closes.
 */
public class MoreGameActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.openUrl(this, "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
        // Finishes right away so going back skips this empty screen.
        finish();
    }
}
