/*
 * Shows the results after a quiz in one of three modes, chosen by the "fromPage" extra:
 * "TimeAttack", "RapidFire", or any other value, which gets a best/current score layout. onCreate
 * reads the counts and id lists from the intent, fills the header views, stores the session's
 * incorrect count, and attaches the adapter that lists every attempt. The retry button restarts
 * the same mode with the forwarded settings. The favorites dialog removes duplicate ids from the
 * quiz word list, logs the result and stores the ids. Going back updates a play counter in
 * QuizProgressStore that decides when an ad is shown.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import adapters.RapidFireAdapter;
import adapters.SuddenDeathAdapter;
import adapters.TimeAttackAdapter;

import analytics.AnalyticsTracker;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import app.resources.values.LayoutRes;
import app.resources.values.LayoutResources;
import app.resources.values.StringRes;
import app.resources.values.ValueResources;

import storage.QuizProgressStore;

import utils.AppUtils;
import data.GameManager;
import data.SelectedCategoryStore;

public class TimeAttackScoreCardActivity extends ActionBarImplementation {

    /**
     * Set in onCreate by whichever mode branch runs, and read later by showFavoritesDialog to work
     * out the correct count.
     */
    private int incorrectAnswers;
    private ImageView retry_button;
    private SharedPreferences prefs;
    private ImageView favoritesBtn;
    /**
     * Game-play setting from the intent, with a default of 0, passed unchanged to the TimeAttack
     * and sudden-death adapters.
     */
    int quizGamePlay = 0;

    private String fromPage = "";
    /**
     * Ids of the words in the finished quiz; every mode branch fills it, and the favorites dialog
     * reads it.
     */
    private ArrayList quizWordIds;

    /**
     * Keeps the first occurrence of each id and preserves order, so [4, 2, 4, 7, 2] becomes [4, 2,
     * 7]; each element must be an Integer or the cast throws ClassCastException.
     */
    private ArrayList uniqueIds(ArrayList favoritesArr) {
        ArrayList<Integer> arrayListUnique = new ArrayList<>();
        HashSet<Integer> hashSet = new HashSet<>();
        for (int i = 0; i < favoritesArr.size(); i++) {
            Integer val = (Integer) favoritesArr.get(i);
            if (!hashSet.contains(val)) {
                arrayListUnique.add(val);
                hashSet.add(val);
            }
        }
        return arrayListUnique;
    }

    public void saveFavoritesLog(ArrayList favoritesArr, int noOfTotalQuestions, int noOfCorrectAnswers) {
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale is.
        String dateString = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
        // For example, 10 questions with 7 correct gives "Incorrect Answers : 3" in the log text.
        int wrongAnswers = noOfTotalQuestions - noOfCorrectAnswers;
        String quizLogs = "Total questions : " + noOfTotalQuestions + ", Incorrect Answers : " + wrongAnswers + ", Favorited";
        SelectedCategoryStore.getInstance().addLog("Quiz :  " + dateString, quizLogs);

        SelectedCategoryStore.getInstance().setFavorites(favoritesArr);
    }

    @Override
    public void onBackPressed() {
        // At a count of 4 or more the counter resets to 0, the flag is set and an ad is shown. At
        // 0 an ad is shown only when isReady says so. From 1 to 3 the count just goes up by one,
        // so a count of 1 reaches 4 after three more back presses, and the fourth press shows the
        // ad.
        if (QuizProgressStore.getPlayCount(TimeAttackScoreCardActivity.this) >= 4) {
            QuizProgressStore.setPlayCount(this, 0);
            QuizProgressStore.setFlag(TimeAttackScoreCardActivity.this, true);
            AppUtils.showAd(this, "scoreCard");
        } else {
            // At zero this method never increments the count, so when isReady is false the back
            // press changes nothing here.
            if (QuizProgressStore.getPlayCount(TimeAttackScoreCardActivity.this) == 0) {
                if (QuizProgressStore.isReady(TimeAttackScoreCardActivity.this)) {
                    QuizProgressStore.setPlayCount(this, 0);
                    QuizProgressStore.setFlag(TimeAttackScoreCardActivity.this, true);
                    QuizProgressStore.clearFlag(this, false);
                    AppUtils.showAd(this, "scoreCard");
                }
            } else {
                QuizProgressStore.setPlayCount(this, QuizProgressStore.getPlayCount(TimeAttackScoreCardActivity.this) + 1);
            }
        }
        // The screen closes on every back press, whether or not an ad was triggered.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initialize();
        // The return ensures that an app restart skips all the view setup below; unlike the
        // calculator screens, an analytics failure here is rethrown and stops creation.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(TimeAttackScoreCardActivity.this);
            finish();
            return;
        } else
            try {
                AnalyticsTracker.getInstance(TimeAttackScoreCardActivity.this).trackScreen("Time Attack Score card");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        setContentView(LayoutRes.activity_time_attack_score_card);
        setupActionBar("Scorecard", null, null, true);
        showMenu = Boolean.FALSE;
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        Button featuredBtn = findViewById(LayoutResources.featuredBtn);
        // The featured button is set again further down: it stays visible only for non-premium
        // users.
        if (prefs.getBoolean("ispremium", false)) {
            featuredBtn.setVisibility(View.GONE);
        }
        setupToolbar(this, LayoutResources.toolbar);
        final TextView totalQuestions = findViewById(LayoutResources.total_question);
        TextView quizTotalTime = findViewById(LayoutResources.quiz_total_time);
        TextView correctAnswers = findViewById(LayoutResources.boxbadge);
        ImageView btn_notification = findViewById(LayoutResources.btn_notification);
        btn_notification.setVisibility(View.GONE);
        retry_button = findViewById(LayoutResources.retry_button);
        TextView premiumbtn = findViewById(LayoutResources.premiumbtn);
        ListView listView = findViewById(LayoutResources.history_custom_listView);
        TextView correctTitle = findViewById(LayoutResources.header_correct);
        TextView allQuestion = findViewById(LayoutResources.header_all_question);
        TextView bottomTitle = findViewById(LayoutResources.header_bottom);
        favoritesBtn = findViewById(LayoutResources.add_top_favorite);
        LinearLayout addTopFavoriteLayout = findViewById(LayoutResources.addTopFavoriteLayout);
        RelativeLayout moreApps = findViewById(LayoutResources.moreapps);
        // The "fromPage" extra is required, because equalsIgnoreCase is called on it below and
        // would throw NullPointerException if it were null.
        fromPage = getIntent().getStringExtra("fromPage");
        quizGamePlay = getIntent().getIntExtra("quizGamePlay", 0);
        // The favorites button and its container both start hidden; their click handler is wired
        // below.
        favoritesBtn.setVisibility(View.GONE);
        if (!prefs.getBoolean("ispremium", false)) {
            featuredBtn.setVisibility(View.VISIBLE);
        } else {
            featuredBtn.setVisibility(View.GONE);
        }
        addTopFavoriteLayout.setVisibility(View.GONE);
        // These two header values are defaults that each mode branch below may overwrite.
        totalQuestions.setText(getIntent().getIntExtra("number_of_qus", 0) + "");
        quizTotalTime.setText(getIntent().getIntExtra("quizTotalTime", 0) + " sec");
        // In TimeAttack mode the "favoritesId" list counts as the correct answers: 10 quiz words
        // with 7 ids shows 7 correct and stores 3 incorrect, and the time header keeps its "N sec"
        // text.
        if (fromPage.equalsIgnoreCase("TimeAttack")) {
            bottomTitle.setText("All Attempts");
            ArrayList<Integer> favoritesArr = getIntent().getIntegerArrayListExtra("favoritesId");
            quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
            totalQuestions.setText("" + quizWordIds.size());
            ArrayList<Integer> quizTypeAll = getIntent().getIntegerArrayListExtra("allQuizType");
            incorrectAnswers = quizWordIds.size() - favoritesArr.size();
            correctAnswers.setText("" + favoritesArr.size());
            listView.setAdapter(new TimeAttackAdapter(this, quizWordIds, quizTypeAll, favoritesArr, quizGamePlay));
        } else if (fromPage.equalsIgnoreCase("RapidFire")) {
            quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
            correctTitle.setText("Correct");
            bottomTitle.setText("All Attempts");
            ArrayList favoritesArr = getIntent().getIntegerArrayListExtra("favoritesId");
            ArrayList allQuestions = getIntent().getStringArrayListExtra("questionsAll");
            correctAnswers.setText("" + favoritesArr.size());
            totalQuestions.setText("" + allQuestions.size());
            quizTotalTime.setText("" + (allQuestions.size() - favoritesArr.size()));
            incorrectAnswers = allQuestions.size() - favoritesArr.size();
            ArrayList userAnswers = getIntent().getStringArrayListExtra("userAnswersAll");
            ArrayList rightAnswers = getIntent().getStringArrayListExtra("rightAnswersAll");
            listView.setAdapter(new RapidFireAdapter(this, allQuestions, userAnswers, rightAnswers));
        } else {
            bottomTitle.setText("All Attempts");
            allQuestion.setText("Best");
            correctTitle.setText("Current");
            quizWordIds = getIntent().getIntegerArrayListExtra("quizwordsid");
            ArrayList<Integer> quizTypeAll = getIntent().getIntegerArrayListExtra("allQuizType");
            totalQuestions.setText("" + quizWordIds.size());
            quizTotalTime.setText("" + (getIntent().getIntExtra("number_of_qus", 0) - 1));
            incorrectAnswers = quizWordIds.size() - (getIntent().getIntExtra("number_of_qus", 0) - 1);
            int bestScore = prefs.getInt("bestprevious", 0);
            // For example, number_of_qus 8 gives a current score of 7: a stored best of 5 is
            // replaced by 7, and a stored best of 9 is shown unchanged. A missing extra gives -1,
            // which never beats the default best of 0.
            if (bestScore > (getIntent().getIntExtra("number_of_qus", 0) - 1)) {
                correctAnswers.setText("" + bestScore);
            } else {
                correctAnswers.setText("" + (getIntent().getIntExtra("number_of_qus", 0) - 1));
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bestprevious", getIntent().getIntExtra("number_of_qus", 0) - 1);
                editor.apply();
            }

            listView.setAdapter(new SuddenDeathAdapter(this, quizWordIds, quizTypeAll, quizGamePlay));
        }

        //check premium
        featuredBtn.setOnClickListener(v->{
            // Premium users open the store listing when online and log a click event; everyone
            // else is sent to the premium screen, tagged with where they came from.
            if (prefs.getBoolean("ispremium", false)) {
                if (AppUtils.checkInternet(TimeAttackScoreCardActivity.this, true,null)) {
                    AppUtils.openUrl(TimeAttackScoreCardActivity.this, "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                    AnalyticsTracker.getInstance(TimeAttackScoreCardActivity.this).trackEvent("user_action", "Featured clicked", "Other apps");
                }
            } else {
                Intent intent = new Intent(TimeAttackScoreCardActivity.this, PremiumActivity.class);
                intent.putExtra("title", "Main Premium");
                intent.putExtra("fromPage", "ScoreCard Activity");
                startActivity(intent);
            }
        });
        // The button hides itself after one use, so the favorites log and store are written only
        // once per showing.
        favoritesBtn.setOnClickListener(v -> {
            showFavoritesDialog(quizWordIds);
            v.setVisibility(View.GONE);
        });

        moreApps.setOnClickListener(v -> {
            if (AppUtils.checkInternet(TimeAttackScoreCardActivity.this, true,null))
                startActivity(new Intent(TimeAttackScoreCardActivity.this, MoreGameActivity.class));
        });
        //Retry
        retry_button.setOnClickListener(v -> {
            // Disabling the button for 1200 ms blocks double taps from starting two quiz
            // activities; enableRetry runs on the thread that created the Handler.
            retry_button.setEnabled(false);
            new Handler().postDelayed(this::enableRetry, 1200);
            // The game session is cleared before the new quiz starts, so the retry does not carry
            // over answers from this round.
            GameManager.getInstance().clearSession();
            Intent intent;
            if (fromPage.equalsIgnoreCase("TimeAttack")) {
                intent = new Intent(TimeAttackScoreCardActivity.this, TimeAttackQuizActivity.class);
            } else if (fromPage.equalsIgnoreCase("RapidFire")) {
                intent = new Intent(TimeAttackScoreCardActivity.this, RapidFireQuizActivity.class);
                // Only RapidFire passes the question count, defaulting to 5; all modes forward the
                // game-play value, the selected categories and the sound setting.
                intent.putExtra("number_of_qus", getIntent().getIntExtra("number_of_qus", 5));
            } else {
                intent = new Intent(TimeAttackScoreCardActivity.this, SuddenDeathQuizActivity.class);
            }
            intent.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
            intent.putIntegerArrayListExtra("selCatIds", getIntent().getIntegerArrayListExtra("selCatIds"));
            intent.putStringArrayListExtra("selCatNames", getIntent().getStringArrayListExtra("selCatNames"));
            intent.putExtra("sound", getIntent().getBooleanExtra("sound", false));
            startActivity(intent);
            // Finishing here removes the scorecard, so going back from the new quiz does not
            // return to these old results.
            finish();
        });
        //Premium Butn
        premiumbtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, PremiumActivity.class);
            intent.putExtra("title", "Quiz Premium");
            intent.putExtra("fromPage", "Scorecard Page");
            startActivity(intent);
        });
        // Shows a notice when there is no connection
        btn_notification.setOnClickListener(v -> {
            // The dialog appears only when there is no connection; when online, the tap does
            // nothing.
            if (!AppUtils.isOnline(TimeAttackScoreCardActivity.this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TimeAttackScoreCardActivity.this);
                TextView title = new TextView(this);
                title.setText(StringRes.no_internet_title);
                title.setPadding(10, 10, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setBackgroundColor(getResources().getColor(ValueResources.dialog_title_background));
                title.setTextColor(Color.WHITE);
                title.setTextSize(20);
                builder.setCustomTitle(title);
                builder.setMessage(StringRes.no_internet_message);
                builder.setCancelable(false).setPositiveButton("OK", (dialog, id) -> dialog.dismiss());
                AlertDialog alert = builder.show();
                Button positiveButton = alert.findViewById(android.R.id.button1);
                // Removing the transformation method stops the button from turning its label into
                // all capitals.
                positiveButton.setTransformationMethod(null);
                TextView messageText = alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                alert.show();
            }
        });

    }

    /**
     * The dialog is built from quizWordIds with duplicates removed, and the log uses the full list
     * size minus incorrectAnswers as the correct count. Both are written before the dialog
     * appears, so closing the dialog with "Ok" still keeps the stored favorites.
     */
    private void showFavoritesDialog(ArrayList favoritesArr) {
        AnalyticsTracker.getInstance(TimeAttackScoreCardActivity.this).trackScreen("Favorites Button Clicked");
        ArrayList arrayListUnique = uniqueIds(favoritesArr);
        saveFavoritesLog(arrayListUnique,quizWordIds.size(),quizWordIds.size() - incorrectAnswers);
        AlertDialog.Builder builder = new AlertDialog.Builder(TimeAttackScoreCardActivity.this);
        builder.setCancelable(false);
        TextView title = new TextView(this);
        title.setText(StringRes.favorites_title);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(ValueResources.dialog_title_background));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);
        builder.setMessage(StringRes.favorites_message);
        builder.setInverseBackgroundForced(true);
        // The positive button opens the favorites screen and closes this scorecard; the negative
        // button only dismisses the dialog.
        builder.setNegativeButton("Ok", (dialog, which) -> dialog.dismiss()).setPositiveButton("Show EduBank", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(TimeAttackScoreCardActivity.this, FavoritesActivity.class);
            intent.putExtra("fromPage","Scorecard Page");
            startActivity(intent);
            finish();
        });
        AlertDialog alert = builder.show();
        Button positiveButton = alert.findViewById(android.R.id.button1);
        positiveButton.setTransformationMethod(null);

        Button negativeButton = alert.findViewById(android.R.id.button2);
        negativeButton.setTransformationMethod(null);
        TextView messageText = alert.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        alert.show();
    }

    private void enableRetry() {
        retry_button.setEnabled(true);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which is what a cancelled request returns, counts as a denial and
        // shows the same warning.
        if (requestCode == 112) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
