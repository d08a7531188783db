/*
 * Shows a list of topics whose title comes from the "topics_list_title" intent extra. A
 * TopicsViewModel is loaded from the intent and bound to the layout. Every non-null value the view
 * model's topics LiveData emits is passed back to setTopics, and the observer is tied to this
 * activity's lifecycle. The root background is set to a dark or light drawable based on the stored
 * theme choice or the device night mode. After the views are built, the launch state is checked
 * and the app restarts if needed.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import bindings.TopicsBinding;

import com.seltavik.ld.dict.archit.SplashActivity;

import drawables.DrawableLoader;

import java.util.ArrayList;

import app.resources.values.DrawableResources;
import app.resources.values.LayoutRes;
import app.resources.values.LayoutResources;

import utils.AppUtils;

import viewmodels.TopicsViewModel;

public class TopicsListActivity extends ActionBarImplementation {

    private TopicsViewModel viewModel;
    private TopicsBinding binding;
    private SharedPreferences prefs;
    private Intent intent;
    private String topicsTitle;

    /**
     * Despite its name, this method only initialises the app utilities and restarts the app when
     * the launch state is 0; it does not record a screen view.
     */
    private void initAnalytics() {
        AppUtils.initialize();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(TopicsListActivity.this);
            finish();
        }
    }

private static void submitTopics(TopicsViewModel viewModel, ArrayList arrayList)
{
    // Null emissions are ignored, so the topics set earlier stay in place.
    if(arrayList!=null)
        viewModel.setTopics(arrayList);
}

private void setupViews()
{
    // No factory is passed, so the view model is created with its default constructor and kept
    // across configuration changes.
    viewModel= new ViewModelProvider(this).get(TopicsViewModel.class);
    binding=DataBindingUtil.setContentView(this, LayoutRes.activity_topics_list);
    viewModel.load(this,getIntent());
    intent=getIntent();
    topicsTitle=intent.getStringExtra("topics_list_title");
    binding.setViewModel(viewModel);
    observeTopics(viewModel);
    setupToolbar(this, LayoutResources.toolbar);
    setupActionBar(topicsTitle, null, null, true);
    prefs = getSharedPreferences("myPref", MODE_PRIVATE);
    applyThemeBackground(prefs, binding.rootLayout);
}

private void observeTopics(TopicsViewModel viewModel)
{
    viewModel.getTopics().observe(this,topics->submitTopics(viewModel,topics));
}

public void applyThemeBackground(SharedPreferences prefs, LinearLayout linearLayout) {
    // "DARKMODE" and "LIGHTMODE" pick their drawables directly; any other stored value follows the
    // device night mode, and an undefined night mode leaves the current background unchanged.
    if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
        System.out.println("Theme : dark theme");
        linearLayout.setBackground(DrawableLoader.load(this, DrawableResources.dark_background));
    } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
        System.out.println("Theme : light theme");
        linearLayout.setBackground(DrawableLoader.load(this, DrawableResources.light_background));
    } else {
        System.out.println("Theme : system default");
        if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            System.out.println("Theme : system default : dark theme");
            linearLayout.setBackground(DrawableLoader.load(this, DrawableResources.dark_background));
        } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            System.out.println("Theme : system default : light theme");
            linearLayout.setBackground(DrawableLoader.load(this, DrawableResources.light_background));
        }
    }
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are set up before the launch-state check, so the content is already set when a
        // restart finishes this activity.
        setupViews();
        initAnalytics();
    }

}
