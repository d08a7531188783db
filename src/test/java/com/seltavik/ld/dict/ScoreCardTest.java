/*
 * Drives the score card that ends a quiz through the app's own UI under Robolectric. Each test
 * starts the app, opens "Plant Quiz", picks a mode on the quiz-type screen, answers questions and
 * follows each started activity to the score card. It then checks what the card shows, what it
 * stores in shared preferences and where each button leads: retry, premium offer, more apps,
 * favorites and back. The paid flag of BillingClient is static and shared by every test, so the
 * one test that sets it restores it in a finally block.
 */
package com.seltavik.ld.dict;

import static com.seltavik.ld.dict.QuizTest.prefs;
import static com.seltavik.ld.dict.QuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import billing.BillingClient;

import com.seltavik.ld.dict.activity.FavoritesActivity;
import com.seltavik.ld.dict.activity.MoreGameActivity;
import com.seltavik.ld.dict.activity.RapidFireQuizActivity;
import com.seltavik.ld.dict.activity.SuddenDeathQuizActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import storage.QuizProgressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreCardTest {

    /**
     * Answers right questions correctly and then one wrongly, which ends a sudden-death run, and
     * returns the activity the quiz started next, the score card; with right = 2 the card shows a
     * score of 2.
     */
    private static Activity suddenDeath(Activity quiz, int right) {
        for (int i = 0; i < right; i++)
            App.answer(quiz, true);
        App.answer(quiz, false);
        return App.next(quiz);
    }

    /**
     * Reaches a fresh sudden-death score card from app start by choosing sudden-death practice
     * before following on to the quiz.
     */
    private static Activity suddenDeathScoreCard(int right) {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        quizType.findViewById(R.id.ll_sudden_death_practice).performClick();
        return suddenDeath(App.next(quizType), right);
    }

    @Test
    public void suddenDeathKeepsTheBestScoreAndRetryReplaysTheSameQuiz() {
        // First run scores 2, so the best-score badge, the current score and the stored
        // bestprevious all read 2.
        Activity scoreCard = suddenDeathScoreCard(2);
        assertEquals("2", text(scoreCard, R.id.boxbadge));
        assertEquals("2", text(scoreCard, R.id.quiz_total_time));
        assertEquals(2, prefs(scoreCard).getInt("bestprevious", 0));

        // Retry must finish the card and start the same quiz class with the same selected category
        // names.
        scoreCard.findViewById(R.id.retry_button).performClick();
        Activity retry = App.next(scoreCard);
        assertTrue(scoreCard.isFinishing());
        assertEquals(SuddenDeathQuizActivity.class, retry.getClass());
        assertEquals(scoreCard.getIntent().getStringArrayListExtra("selCatNames"), retry.getIntent().getStringArrayListExtra("selCatNames"));
        // Second run scores only 1: the current score shows 1 while the badge and the stored best
        // stay at 2, so a lower score never replaces the best.
        Activity second = suddenDeath(retry, 1);
        assertEquals("2", text(second, R.id.boxbadge));
        assertEquals("1", text(second, R.id.quiz_total_time));
        assertEquals(2, prefs(second).getInt("bestprevious", 0));
    }

    @Test
    public void rapidFireRetryKeepsTheCount() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        // Choosing five questions here must reach the retried quiz as number_of_qus = 5.
        quizType.findViewById(R.id.rb_5_questions).performClick();
        Activity quiz = App.next(quizType);
        for (int i = 0; i < 5; i++)
            App.answer(quiz, true);
        Activity scoreCard = App.next(quiz);
        scoreCard.findViewById(R.id.retry_button).performClick();
        Activity retry = App.next(scoreCard);
        assertEquals(RapidFireQuizActivity.class, retry.getClass());
        assertEquals(5, retry.getIntent().getIntExtra("number_of_qus", 0));
    }

    @Test
    public void premiumAndFeaturedOpenTheOfferWhosePurchaseAnswersUnpaid() {
        // Both buttons open PremiumActivity; the featured one is told apart by its "Main Premium"
        // title extra.
        Activity scoreCard = suddenDeathScoreCard(0);
        scoreCard.findViewById(R.id.featuredBtn).performClick();
        Activity featured = App.next(scoreCard);
        assertEquals(PremiumActivity.class, featured.getClass());
        assertEquals("Main Premium", featured.getIntent().getStringExtra("title"));

        scoreCard.findViewById(R.id.premiumbtn).performClick();
        Activity premium = App.next(scoreCard);
        assertEquals(PremiumActivity.class, premium.getClass());
        // The billing stub answers unpaid by default, so buying shows the failure toast and leaves
        // ispremium false.
        premium.findViewById(R.id.btn_buy).performClick();
        assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs(premium).getBoolean("ispremium", false));

        // Restored in finally so that later tests see an unpaid answer even if this click throws.
        BillingClient.answerPaidForTest(true);
        try {
            premium.findViewById(R.id.btn_buy).performClick();
        } finally {
            BillingClient.answerPaidForTest(false);
        }
        assertTrue(prefs(premium).getBoolean("ispremium", false));
    }

    @Test
    public void moreAppsOpensTheStoreOnlyWhenOnline() {
        Activity scoreCard = suddenDeathScoreCard(0);
        scoreCard.findViewById(R.id.moreapps).performClick();
        Activity moreApps = App.next(scoreCard);
        assertEquals(MoreGameActivity.class, moreApps.getClass());
        // MoreGameActivity hands off to the store with an ACTION_VIEW intent and finishes itself
        // at once.
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", store.getDataString());
        assertTrue(moreApps.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) scoreCard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the test expects the click to start nothing and show the offline
        // toast instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        scoreCard.findViewById(R.id.moreapps).performClick();
        assertNull(App.next(scoreCard));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesListTheAskedPlantsAndBackClosesTheScoreCard() {
        // One right and one wrong answer means two plants were asked, hence two rows in the
        // favorites list.
        Activity scoreCard = suddenDeathScoreCard(1);
        scoreCard.findViewById(R.id.add_top_favorite).performClick();
        // Confirms the dialog raised by the favorites button; only then is FavoritesActivity
        // started and the card finished.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity favorites = App.next(scoreCard);
        assertEquals(FavoritesActivity.class, favorites.getClass());
        assertEquals(2, ((ListView) favorites.findViewById(R.id.list)).getCount());
        assertTrue(scoreCard.isFinishing());

        Activity again = suddenDeathScoreCard(0);
        // Raising the play count to 4 before back: the test expects back to reset the count to 0
        // and set the ready flag.
        QuizProgressStore.setPlayCount(again, 4);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(0, QuizProgressStore.getPlayCount(again));
        assertTrue(QuizProgressStore.isReady(again));
        // Without the count raised first, back from the next card leaves the ready flag false.
        Activity third = suddenDeathScoreCard(0);
        third.onBackPressed();
        assertFalse(QuizProgressStore.isReady(third));
    }

    /** The newest quiz log line, which the favorites dialog writes under a dated key. */
    private static String favoritesLog(Activity scoreCard) {
        // Clicks favorites, which writes the log, then copies all preferences into a TreeMap so
        // the keys sort; floorKey("Quiz :~") takes the greatest key at or below it, and since '~'
        // sorts above digits and letters in ASCII, that is the last key beginning "Quiz :"
        // followed by such characters.
        scoreCard.findViewById(R.id.add_top_favorite).performClick();
        java.util.TreeMap<String, ?> logs = new java.util.TreeMap<>(prefs(scoreCard).getAll());
        return (String) logs.get(logs.floorKey("Quiz :~"));
    }

    @Test
    public void favoritesLogCountsTheWrongAnswersOfEachMode() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        quizType.findViewById(R.id.ll_time_attack_practice).performClick();
        Activity quiz = App.next(quizType);
        App.answer(quiz, true);
        App.answer(quiz, true);
        App.answer(quiz, false);
        // Runs the main looper 60 seconds ahead so the time-attack clock can run out and the quiz
        // moves on to its score card.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        // Three answers, the third wrong, give 3 questions with 1 incorrect.
        assertEquals("Total questions : 3, Incorrect Answers : 1, Favorited", favoritesLog(App.next(quiz)));

        quizType = App.open(App.start(), "Plant Quiz");
        quizType.findViewById(R.id.rb_5_questions).performClick();
        quiz = App.next(quizType);
        for (int i = 0; i < 5; i++)
            App.answer(quiz, i < 4);
        assertEquals("Total questions : 5, Incorrect Answers : 1, Favorited", favoritesLog(App.next(quiz)));

        // Sudden death with 2 right plus the wrong answer that ends it also logs 3 questions with
        // 1 incorrect.
        assertEquals("Total questions : 3, Incorrect Answers : 1, Favorited", favoritesLog(suddenDeathScoreCard(2)));
    }
}
