/*
 * Shows the premium offer, titled from the launching intent's "title" extra, and on a tap of the
 * buy button asks BillingClient for the "premium" purchase. A success writes the flag and closes
 * the screen. A failure only shows a toast.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import billing.BillingClient;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ActionBarImplementation;

/**
 * The premium offer. A paid purchase stores "ispremium" in "myPref", which the screens read.
 */
public class PremiumActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // A missing "fromPage" extra is joined into the screen name as the text null.
        AnalyticsTracker.getInstance(this).trackScreen("Premium from " + getIntent().getStringExtra("fromPage"));
        findViewById(R.id.btn_buy).setOnClickListener(v -> buy());
    }

    private void buy() {
        if (BillingClient.purchase("premium")) {
            getSharedPreferences("myPref", MODE_PRIVATE).edit().putBoolean("ispremium", true).apply();
            Toast.makeText(this, "Thank you, premium is unlocked.", Toast.LENGTH_LONG).show();
            // Only a success closes the screen, so after a failure the user stays here and can tap
            // again.
            finish();
        } else {
            Toast.makeText(this, "The purchase did not go through.", Toast.LENGTH_LONG).show();
        }
    }
}
