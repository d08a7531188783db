/*
 * Hosts a series/parallel calculator screen for resistors or capacitors, chosen by the "title"
 * intent extra, and implements CalculatorView so its view model can drive the layout. onCreate
 * first checks the launch state and logs the screen, then inflates the data-bound layout, creates
 * the view model through a factory that receives this activity, and binds a fresh CalculationData.
 * The view model reaches back through addLayout, clearLayouts, setLoading, showResult, reset and
 * setCalculation to change the input rows and the result panel.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import bindings.CalculationBinding;

import callbacks.CalculatorView;

import calculators.CalculationViewModelFactory;

import com.seltavik.ld.dict.archit.SplashActivity;

import models.CalculationData;

import app.resources.values.LayoutRes;
import app.resources.values.LayoutResources;

import utils.AppUtils;

import viewmodels.CalculationViewModel;

public class SimpleCalculationCalculators extends ActionBarImplementation implements CalculatorView {

    private CalculationViewModel viewModel;
    private CalculationBinding binding;

    private CalculationData calculation;
    private String title = "";
    private SharedPreferences prefs;

    private void setupViews() {
        // The layout is inflated before the view model is built, but init runs only after the
        // count label is set, so the label is already correct when the view model starts using the
        // views.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_calculation);
        viewModel = new ViewModelProvider(this, new CalculationViewModelFactory(getApplication(), this)).get(CalculationViewModel.class);
        // The result panel starts hidden and becomes visible only through setLoading(true).
        binding.resultLayout.setVisibility(View.INVISIBLE);
        // The "title" extra must be present because contains is called on it directly; any title
        // with "Resistor" in it gets the resistor label, and every other title gets the capacitor
        // label.
        if (getIntent().getStringExtra("title").contains("Resistor"))
            binding.countLabel.setText("No. of Resistors :");
        else
            binding.countLabel.setText("No. of Capacitors :");
        viewModel.init(this, getIntent());
        calculation = new CalculationData();
        binding.setData(calculation);
        binding.setViewModel(viewModel);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        setupToolbar(this, LayoutResources.toolbar);
        // The theme choice is read from the same "myPref" preferences file that the other screens
        // use.
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeAlpha(prefs, binding.backgroundLayout);
    }

    private void initAnalytics() {
        AppUtils.initialize();
        // A launch state of 0 restarts the app and closes this screen; only a nonzero state logs
        // the screen view, and a logging failure is printed rather than stopping the screen.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(SimpleCalculationCalculators.this);
            finish();
        } else
            try {
                AnalyticsTracker.getInstance(SimpleCalculationCalculators.this).trackScreen("Serial Parallel Calculators Page");
            } catch (Exception e){
                e.printStackTrace();
            }
    }

    @Override
    public void addLayout(LinearLayout layout) {
        binding.inputContainer.addView(layout);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Passing true reveals the result panel and false hides it again; INVISIBLE keeps the
        // panel's space in the layout, so the inputs above it do not shift.
        if (isLoading)
            binding.resultLayout.setVisibility(View.VISIBLE);
        else
            binding.resultLayout.setVisibility(View.INVISIBLE);
    }

    public void applyThemeAlpha(SharedPreferences prefs, LinearLayout linearLayout) {
        // A stored "DARKMODE" fades the background to alpha 0.01 and "LIGHTMODE" sets it to full
        // alpha, matched without regard to case; any other value, including the default, follows
        // the device night mode, and if night mode is undefined neither branch runs and the alpha
        // is left as it was.
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            linearLayout.setAlpha(0.01f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            linearLayout.setAlpha(1f);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                linearLayout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                linearLayout.setAlpha(1f);
            }
        }
    }


    @Override
    public void showResult(String result) {
        binding.resultText.setText(result);
    }

    @Override
    public void clearLayouts() {
        binding.inputContainer.removeAllViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAnalytics();

        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clears the generated input rows, the count field and the result text, then hides the result
     * panel, which returns the screen to its state after setup.
     */
    @Override
    public void reset() {
        binding.inputContainer.removeAllViews();
        binding.countInput.setText("");
        binding.resultText.setText("");
        binding.resultLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCalculation(CalculationData calculation) {
        // Only the binding is updated here; the calculation field keeps the object created in
        // setupViews.
        binding.setData(calculation);
    }
}
