/*
 * Runs a torque and power calculator screen that implements TorqueView so that its view model can
 * move focus and push results back. After checking the launch state and logging the screen,
 * setupViews builds the view model through a factory that receives this activity, binds a new
 * TorqueCalculation and the view model to the layout, and passes that same calculation and the
 * "title" extra to the view model's init. showCalculation builds a new calculation object from the
 * six values it is given, binds that object, and hands it to the view model for calculation. The
 * background alpha follows the stored theme choice or the device night mode.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import bindings.TorqueBinding;

import callbacks.TorqueView;

import calculators.TorqueViewModel;
import calculators.TorqueViewModelFactory;

import com.seltavik.ld.dict.archit.SplashActivity;

import models.TorqueCalculation;

import app.resources.values.LayoutRes;
import app.resources.values.LayoutResources;

import utils.AppUtils;

public class TorquePowerCalActivity extends ActionBarImplementation implements TorqueView {

    private TorqueViewModel viewModel;
    private TorqueBinding binding;
    private TorqueCalculation calculation;
    private SharedPreferences prefs;


    private void setupViews() {

        viewModel = new ViewModelProvider(this, new TorqueViewModelFactory(getApplication(), this)).get(TorqueViewModel.class);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_torque_power_cal);
        // The scrolling movement methods let long result and formula texts scroll inside their own
        // text views instead of being cut off.
        binding.resultText.setMovementMethod(new ScrollingMovementMethod());
        binding.formulaText.setMovementMethod(new ScrollingMovementMethod());
        calculation = new TorqueCalculation();
        binding.setData(calculation);
        binding.setViewModel(viewModel);
        // The view model is given the same calculation object the layout is bound to, so edits
        // made through the binding are visible to it.
        viewModel.init(this, calculation, getIntent().getStringExtra("title"));
        setupToolbar(this, LayoutResources.toolbar);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // The options menu is turned off for this screen through the inherited flag.
        showMenu = Boolean.FALSE;

        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyThemeAlpha(prefs, binding.backgroundLayout);
    }

    private void initAnalytics() {
        AppUtils.initialize();
        // A launch state of 0 restarts the app and closes this screen; a failure while logging the
        // screen is printed and does not stop creation.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(TorquePowerCalActivity.this);
            finish();
        } else
            try {
                AnalyticsTracker.getInstance(TorquePowerCalActivity.this).trackScreen("Torque Power Calculator Page");
            } catch (Exception e){
                e.printStackTrace();
            }
    }

    private void applyThemeAlpha(SharedPreferences prefs, LinearLayout linearLayout) {
        // Dark mode fades the background to alpha 0.01 and light mode sets full alpha; other
        // stored values follow the device night mode, and an undefined night mode leaves the alpha
        // unchanged.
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
    public void focusInput() {
        binding.inputField.requestFocus();
    }

    @Override
    public void showCalculation(TorqueCalculation calculation) {
        // The torque, speed, demo, two power values and horsepower are copied into a new
        // TorqueCalculation, so the binding and the view model receive that new object rather than
        // the argument.
        String torque = calculation.getTorque();
        String speed = calculation.getSpeed();
        String demo = calculation.getDemo();
        String powerW = calculation.getPowerW();
        String powerHp = calculation.getPowerHp();
        String horsepower = calculation.getHorsepower();
        TorqueCalculation result = new TorqueCalculation(torque, speed, demo, powerW, powerHp, horsepower);
        binding.setData(result);
        viewModel.calculate(result);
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

    @Override
    public void reset() {
        // Reset only moves focus to the first input field; it does not clear any values.
        binding.firstInputField.requestFocus();
    }
}
