/*
 * Lets the user pick a quiz mode and start it with the category names held in
 * SelectedCategoryStore. Rapid fire starts from a question-count radio choice. Time attack and
 * sudden death each have a practice entry that starts at once with quizGamePlay 0, and a
 * competition entry that starts with quizGamePlay 1. Rapid fire and both competition entries share
 * a preference counter that decides when AppUtils.showAd is called. When an ad is shown, the
 * chosen mode is parked in a pending flag and started later from onInterstitialClosed. A single
 * clickEnabled flag blocks repeated taps until onResume or a dialog handler turns it back on.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ads.InterstitialListener;
import analytics.AnalyticsTracker;
import com.seltavik.ld.dict.R;
import data.GameManager;
import data.SelectedCategoryStore;

import java.util.ArrayList;

import utils.AppUtils;

public class SelectQuizTypeAndCatActivity extends ActionBarImplementation implements InterstitialListener {
    /**
     * Preferences file "myPref", opened in onCreate. It holds the ad counter, the premium flag,
     * the one-time notice flags, the theme key and the Quille count.
     */
    private SharedPreferences prefs;
    /**
     * Shows the stored Quille count, refreshed in every onResume.
     */
    private TextView quilleCountText;
    /**
     * Background layout whose alpha applyThemeFromPreferences sets, so it must be looked up before
     * that call in onCreate.
     */
    private LinearLayout rootLayout;
    /**
     * Guards against double taps. Every start path clears it, and it becomes true again only in
     * onResume or in one of the dialogs' Ok or cancel handlers.
     */
    private boolean clickEnabled = true;
    /**
     * Radio id of the last rapid-fire choice, kept so onInterstitialClosed can start the same
     * question count after the ad.
     */
    private int selectedRadioId = 0;

    /**
     * At most one of these three is true. Each ad-capable handler sets its own flag and clears the
     * other two, and onInterstitialClosed clears the one it acts on.
     */
    private boolean pendingRapidFire = false;
    private boolean pendingTimeAttack = false;
    private boolean pendingSuddenDeath = false;
    /**
     * Category names passed to each quiz as the selCatNames extra, reloaded from the store in
     * onResume.
     */
    private ArrayList selectedCategories;
    /**
     * Shared editor over prefs. Values put through it are seen by prefs.getInt at once, before
     * apply or commit finishes writing to disk.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Runs when a question-count radio is checked, and the checked id decides how many questions
     * rapid fire gets. No question-count check is made on this path.
     */
    private void onQuizCountChecked(RadioGroup group, int checkedId) {
        if (clickEnabled) {
            selectedRadioId = checkedId;

            pendingRapidFire = true;
            pendingTimeAttack = false;
            pendingSuddenDeath = false;

            clickEnabled = false;
            // prepareQuiz runs before the ad decision, so it has already run whether the quiz
            // starts now or after the ad.
            GameManager.getInstance().prepareQuiz();
            logSelectedCategories(selectedCategories);

            // The counter is raised here and read back by the check below. Trace from 0: this step
            // makes 1, the check fails, and the else branch adds 1 more to give 2. On the next tap
            // this step makes 3, so a non-premium, online user gets the ad and the counter is
            // reset to 0.
            prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            prefsEditor.apply();
            // Premium users and offline users never get the ad here, and for them the counter just
            // keeps growing.
            if (!prefs.getBoolean("ispremium", false) && prefs.getInt("for_quiz_interstitial_counter", 0) >= 3 && isUserConnectOnline(this)) {
                prefsEditor.putInt("for_quiz_interstitial_counter", 0);
                prefsEditor.commit();
                // The quiz is not started here. It starts from onInterstitialClosed, using
                // selectedRadioId and pendingRapidFire.
                AppUtils.showAd(this, "quiz");
            } else {
                prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                prefsEditor.commit();
                startRapidFireQuiz(checkedId);
            }
        }
    }

    // Starts rapid-fire directly (called from onInterstitialClosed or fallback)
    private void startRapidFireQuiz(int checkedId) {
        // Each of the five radio ids maps to a count from 5 to 25 in the number_of_qus extra. Any
        // other id starts nothing.
        Intent i = new Intent(SelectQuizTypeAndCatActivity.this, RapidFireQuizActivity.class);
        if (checkedId == R.id.rb_5_questions) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Rapid Fire Quiz With 5");
            i.putExtra("number_of_qus", 5);
            i.putStringArrayListExtra("selCatNames", selectedCategories);
            startActivity(i);
            // The radios are unchecked after launch so that, on return to this screen, no count is
            // shown as picked.
            clearRadioSelections();
        } else if (checkedId == R.id.rb_10_questions) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Rapid Fire Quiz With 10");
            i.putExtra("number_of_qus", 10);
            i.putStringArrayListExtra("selCatNames", selectedCategories);
            startActivity(i);
            clearRadioSelections();
        } else if (checkedId == R.id.rb_15_questions) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Rapid Fire Quiz With 15");
            i.putExtra("number_of_qus", 15);
            i.putStringArrayListExtra("selCatNames", selectedCategories);
            startActivity(i);
            clearRadioSelections();
        } else if (checkedId == R.id.rb_20_questions) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Rapid Fire Quiz With 20");
            i.putExtra("number_of_qus", 20);
            i.putStringArrayListExtra("selCatNames", selectedCategories);
            startActivity(i);
            clearRadioSelections();
        } else if (checkedId == R.id.rb_25_questions) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Rapid Fire Quiz With 25");
            i.putExtra("number_of_qus", 25);
            i.putStringArrayListExtra("selCatNames", selectedCategories);
            startActivity(i);
            clearRadioSelections();
        }
    }

    /**
     * Opens the category picker. The selection it saves is read back in onResume.
     */
    private void openCategories(View v) {
        startActivity(new Intent(SelectQuizTypeAndCatActivity.this, Select_Categories.class));
    }

    // Time Attack with quizGamePlay 0, without an interstitial
    private void onTimeAttackPracticeClicked(View v) {
        // Practice path with no ad counter. No quiz starts unless the selected categories hold at
        // least one question.
        if (clickEnabled) {
            clickEnabled = false;
            GameManager.getInstance().prepareQuiz();
            // With zero questions, the dialog's Ok or cancel handler turns clickEnabled back on.
            // On success it stays off until onResume.
            if (GameManager.getInstance().getQuestionCount(selectedCategories) > 0) {
                logSelectedCategories(selectedCategories);
                AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).logEvent("user_action", "game_mode", "time_attack_quiz");
                Intent intent = new Intent(this, TimeAttackQuizActivity.class);
                intent.putExtra("quizGamePlay", 0);
                intent.putStringArrayListExtra("selCatNames", selectedCategories);
                startActivity(intent);

            } else {
                showInsufficientQuestionsDialog();
            }
        }
    }

    // Sudden Death with quizGamePlay 0, without an interstitial
    private void onSuddenDeathPracticeClicked(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            GameManager.getInstance().prepareQuiz();
            if (GameManager.getInstance().getQuestionCount(selectedCategories) > 0) {
                logSelectedCategories(selectedCategories);
                AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).logEvent("user_action", "game_mode", "sudden_death_quiz");
                Intent intent = new Intent(this, SuddenDeathQuizActivity.class);
                intent.putExtra("quizGamePlay", 0);
                intent.putStringArrayListExtra("selCatNames", selectedCategories);
                startActivity(intent);
            } else {
                showInsufficientQuestionsDialog();
            }
        }
    }

    /**
     * Competition time attack, using the same counter rule as onQuizCountChecked. After an ad, the
     * quiz starts from onInterstitialClosed via pendingTimeAttack.
     */
    private void onTimeAttackModeClicked(View v) {
        if (clickEnabled) {
            clickEnabled = false;

            pendingTimeAttack = true;
            pendingRapidFire = false;
            pendingSuddenDeath = false;

            prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            prefsEditor.apply();
            if (!prefs.getBoolean("ispremium", false) && prefs.getInt("for_quiz_interstitial_counter", 0) >= 3 && isUserConnectOnline(this)) {
                prefsEditor.putInt("for_quiz_interstitial_counter", 0);
                prefsEditor.commit();
                AppUtils.showAd(this, "quiz");
            } else {
                prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                prefsEditor.commit();
                startTimeAttackQuiz();
            }
        }
    }

    // Sudden Death with quizGamePlay 1; an interstitial may be shown first
    private void onSuddenDeathModeClicked(View v) {
        if (clickEnabled) {
            clickEnabled = false;

            pendingSuddenDeath = true;
            pendingTimeAttack = false;
            pendingRapidFire = false;

            // Same counter steps as the other two handlers, with this first write saved by commit.
            prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
            prefsEditor.commit();
            if (!prefs.getBoolean("ispremium", false) && prefs.getInt("for_quiz_interstitial_counter", 0) >= 3 && isUserConnectOnline(this)) {
                prefsEditor.putInt("for_quiz_interstitial_counter", 0);
                prefsEditor.commit();
                AppUtils.showAd(this, "quiz");
            } else {
                prefsEditor.putInt("for_quiz_interstitial_counter", prefs.getInt("for_quiz_interstitial_counter", 0) + 1);
                prefsEditor.commit();
                startSuddenDeathQuiz();
            }
        }
    }

    // Starts Time Attack directly (called from onInterstitialClosed or fallback)
    private void startTimeAttackQuiz() {
        // Competition setup uses prepareCompetitionQuiz rather than the prepareQuiz used by the
        // practice paths, and no question-count check is made.
        GameManager.getInstance().prepareCompetitionQuiz();
        AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).logEvent("user_action", "game_mode", "time_attack_quiz");
        Intent intent = new Intent(this, TimeAttackQuizActivity.class);
        intent.putExtra("quizGamePlay", 1);
        intent.putStringArrayListExtra("selCatNames", selectedCategories);
        // Equal sizes send the quiz through the all-categories notice. For example, with 12
        // categories in total and 12 selected, the notice path is taken. Only the counts are
        // compared, not the names.
        if (GameManager.getInstance().getAllCategoryNames().size() == selectedCategories.size()) {
            confirmAllCategoriesThenStart(intent, "all_categories_time_attack_dialog");
        } else {
            startActivity(intent);
        }
    }

    // Starts Sudden Death directly (called from onInterstitialClosed or fallback)
    private void startSuddenDeathQuiz() {
        // Same steps as startTimeAttackQuiz but with the sudden-death activity and its own notice
        // key, so each mode shows its notice separately.
        GameManager.getInstance().prepareCompetitionQuiz();
        AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).logEvent("user_action", "game_mode", "sudden_death_quiz");
        Intent intent = new Intent(this, SuddenDeathQuizActivity.class);
        intent.putExtra("quizGamePlay", 1);
        intent.putStringArrayListExtra("selCatNames", selectedCategories);
        if (GameManager.getInstance().getAllCategoryNames().size() == selectedCategories.size()) {
            confirmAllCategoriesThenStart(intent, "all_categories_sudden_death_dialog");
        } else {
            startActivity(intent);
        }
    }

    // Shows a one-time notice when all categories are selected, then starts the given intent
    private void confirmAllCategoriesThenStart(final Intent intent, String prefKey) {
        // The key defaults to true, so the notice appears on the first call for that key. The flag
        // is set to false before the dialog opens, so later calls start the quiz directly.
        if (prefs.getBoolean(prefKey, true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(prefKey, false);
            editor.apply();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectQuizTypeAndCatActivity.this);
            alertDialog.setCancelable(false);
            TextView title = new TextView(this);
            title.setText(getString(R.string.all_categories_dialog_title));
            title.setBackgroundColor(getResources().getColor(R.color.dialog_title_background));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(android.view.Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            alertDialog.setCustomTitle(title);
            alertDialog.setOnCancelListener(
                    dialogInterface -> onAllCategoriesDialogCancelled(dialogInterface));
            alertDialog.setMessage("You\u2019ll get plants from all the categories. Are you ready?");
            alertDialog.setPositiveButton("Ok",
                    (dialog, which) -> onAllCategoriesDialogConfirmed(intent, dialog, which));
            Dialog d = alertDialog.show();
            // The button and message views are looked up after show(), because the dialog builds
            // them then. Clearing the transformation method drops any all-caps styling the theme
            // puts on "Ok".
            Button positiveButton = d.findViewById(android.R.id.button1);
            positiveButton.setTransformationMethod(null);
            TextView messageText = d.findViewById(android.R.id.message);
            messageText.setGravity(android.view.Gravity.CENTER);
            d.show();
        } else {
            startActivity(intent);
        }
    }

    /**
     * Re-enables taps without starting the quiz.
     */
    private void onAllCategoriesDialogCancelled(DialogInterface dialogInterface) {
        clickEnabled = true;
    }

    /**
     * Dismisses the dialog, re-enables taps, and only then starts the prepared intent.
     */
    private void onAllCategoriesDialogConfirmed(Intent intent, DialogInterface dialog, int which) {
        dialog.dismiss();
        clickEnabled = true;
        startActivity(intent);
    }

    /**
     * Shown by the practice paths when the selected categories hold no questions. Its handlers
     * only turn clickEnabled back on and start nothing.
     */
    private void showInsufficientQuestionsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectQuizTypeAndCatActivity.this);
        alertDialog.setCancelable(false);
        TextView title = new TextView(this);
        title.setText("Uh Oh!");
        title.setBackgroundColor(getResources().getColor(R.color.dialog_title_background));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(android.view.Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        alertDialog.setCustomTitle(title);
        alertDialog.setOnCancelListener(
                dialogInterface -> onInsufficientDialogCancelled(dialogInterface));
        alertDialog.setMessage("Insufficient Questions in this Category!");
        alertDialog.setPositiveButton("Ok",
                (dialog, which) -> onInsufficientDialogConfirmed(dialog, which));
        Dialog d = alertDialog.show();
        Button positiveButton = d.findViewById(android.R.id.button1);
        positiveButton.setTransformationMethod(null);
        TextView messageText = d.findViewById(android.R.id.message);
        messageText.setGravity(android.view.Gravity.CENTER);
        d.show();
    }

    private void onInsufficientDialogCancelled(DialogInterface dialogInterface) {
        clickEnabled = true;
    }

    private void onInsufficientDialogConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        clickEnabled = true;
    }

    /**
     * Called in onCreate, in onResume and after each rapid-fire start, so no count stays checked.
     */
    private void clearRadioSelections() {
        ((RadioButton) findViewById(R.id.rb_5_questions)).setChecked(false);
        ((RadioButton) findViewById(R.id.rb_10_questions)).setChecked(false);
        ((RadioButton) findViewById(R.id.rb_15_questions)).setChecked(false);
        ((RadioButton) findViewById(R.id.rb_20_questions)).setChecked(false);
        ((RadioButton) findViewById(R.id.rb_25_questions)).setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_quiz_type);

        // An analytics failure here is printed and ignored, so the screen still opens.
        try {
            AnalyticsTracker.getInstance(this).log("Select Quiz Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupActionBar("Select Quiz Type", null, null, true);

        isHomeScreen = Boolean.FALSE;

        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // On first launch the store is seeded with every category name, so a new user starts with
        // all categories selected.
        if (prefs.getBoolean("app_launched_first", true)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("app_launched_first", false);
            editor.apply();
            ArrayList<String> allCategories = GameManager.getInstance().getAllCategoryNames();
            SelectedCategoryStore.getInstance().saveSelectedCategories(allCategories);
        }
        // onResume re-reads the store's list so changes saved in Select_Categories are used.
        selectedCategories = SelectedCategoryStore.getInstance().getSelectedCategories();

        LinearLayout timeAttackPracticeButton = findViewById(R.id.ll_time_attack_practice);
        LinearLayout suddenDeathPracticeButton = findViewById(R.id.ll_sudden_death_practice);
        LinearLayout timeAttackModeButton = findViewById(R.id.ll_time_attack);
        LinearLayout suddenDeathModeButton = findViewById(R.id.ll_sudden_death);
        quilleCountText = findViewById(R.id.tv_quille_count);
        rootLayout = findViewById(R.id.ll_background);

        RadioGroup radioGroup = findViewById(R.id.rg_number_of_questions);
        Button openCategoriesButton = findViewById(R.id.btn_select_categories);

        // The radios are cleared before the listener is attached, so this reset cannot reach
        // onQuizCountChecked.
        clearRadioSelections();
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onQuizCountChecked(group, checkedId));
        openCategoriesButton.setOnClickListener(v -> openCategories(v));
        timeAttackPracticeButton.setOnClickListener(v -> onTimeAttackPracticeClicked(v));
        suddenDeathPracticeButton.setOnClickListener(v -> onSuddenDeathPracticeClicked(v));
        timeAttackModeButton.setOnClickListener(v -> onTimeAttackModeClicked(v));
        suddenDeathModeButton.setOnClickListener(v -> onSuddenDeathModeClicked(v));

        loadBannerAd(this, R.id.ad_container);
        // Needs rootLayout from the lookup above.
        applyThemeFromPreferences(prefs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a quiz or the category picker re-enables taps and clears any radio
        // choice.
        clickEnabled = true;
        clearRadioSelections();
        // The count is shown as a plain number, or 0 when nothing is stored.
        quilleCountText.setText("" + prefs.getInt("Quille", 0));
        selectedCategories = SelectedCategoryStore.getInstance().getSelectedCategories();
    }

    private void applyThemeFromPreferences(SharedPreferences prefs) {
        // The key name doubles as its default, so with nothing stored the system night-mode branch
        // is used.
        String themeKey = prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT");

        if (themeKey.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            rootLayout.setAlpha(0.2f);
        } else if (themeKey.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            rootLayout.setAlpha(0.3f);
        } else {
            System.out.println("Theme : system default");
            // Only the night bits of uiMode are compared. If they are neither yes nor no, the
            // alpha is left as it was.
            int themeValue = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (themeValue == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                rootLayout.setAlpha(0.2f);
            } else if (themeValue == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                rootLayout.setAlpha(0.3f);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Logs the same event once per selected category, so the event count equals the list size. An
     * empty list logs nothing.
     */
    private void logSelectedCategories(ArrayList selectedCategories) {
        for (int i = 0; i < selectedCategories.size(); i++) {
            AnalyticsTracker.getInstance(SelectQuizTypeAndCatActivity.this).log("Selected Quiz Categories");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInterstitialClosed(boolean shown) {
        if (shown) {
            if (pendingRapidFire) {
                pendingRapidFire = false;
                startRapidFireQuiz(selectedRadioId);
            } else if (pendingTimeAttack) {
                pendingTimeAttack = false;
                startTimeAttackQuiz();
            } else if (pendingSuddenDeath) {
                pendingSuddenDeath = false;
                startSuddenDeathQuiz();
            }
        }
    }
}
