/*
 * Plays each quiz mode through the real screens, from the Plant Quiz entry to the score card, and
 * checks the counts, timers, dialogs and extras each mode passes on. The helpers read a text view,
 * the shared "myPref" file and the custom title of the latest alert dialog.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.RapidFireQuizActivity;
import com.seltavik.ld.dict.activity.SuddenDeathQuizActivity;
import com.seltavik.ld.dict.activity.TimeAttackQuizActivity;
import com.seltavik.ld.dict.activity.TimeAttackScoreCardActivity;

import data.SelectedCategoryStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(Activity screen) {
        return screen.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    static String dialogTitle() {
        // Assumes the latest dialog has a custom title view; a plain title would leave nothing to
        // read here.
        return ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView()).getText().toString();
    }

    @Test
    public void rapidFireOfFiveEndsOnScoreCardAndEverySecondStartPassesTheInterstitial() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        // Choosing five questions starts the rapid fire quiz at once.
        quizType.findViewById(R.id.rb_5_questions).performClick();
        Activity quiz = App.next(quizType);
        assertEquals(RapidFireQuizActivity.class, quiz.getClass());
        // The first start leaves the interstitial counter at 2 and the second at 0, the
        // every-second-start cycle the test name states.
        assertEquals(2, prefs(quizType).getInt("for_quiz_interstitial_counter", -1));
        // The first three answers are right and the last two wrong, which the score card shows as
        // 5 asked and 3 right.
        for (int i = 0; i < 5; i++)
            App.answer(quiz, i < 3);
        Activity scoreCard = App.next(quiz);
        assertTrue(quiz.isFinishing());
        assertEquals(TimeAttackScoreCardActivity.class, scoreCard.getClass());
        assertEquals("5", text(scoreCard, R.id.total_question));
        assertEquals("3", text(scoreCard, R.id.boxbadge));
        assertEquals("2", text(scoreCard, R.id.quiz_total_time));
        // One history row per question.
        assertEquals(5, ((ListView) scoreCard.findViewById(R.id.history_custom_listView)).getCount());

        // Resuming the type screen stands for coming back to it from the score card.
        App.resume(quizType);
        quizType.findViewById(R.id.rb_10_questions).performClick();
        assertEquals(0, prefs(quizType).getInt("for_quiz_interstitial_counter", -1));
        Activity second = App.next(quizType);
        assertEquals(RapidFireQuizActivity.class, second.getClass());
        assertEquals(10, second.getIntent().getIntExtra("number_of_qus", 0));
    }

    @Test
    public void practiceWithNoPlantsShowsUhOhAndStartsNothing() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        // Cacti is saved as the only category; the test expects no plants under it, so the
        // practice has no questions.
        SelectedCategoryStore.getInstance().saveSelectedCategories(new ArrayList<>(Arrays.asList("Cacti")));
        App.resume(quizType);
        quizType.findViewById(R.id.ll_sudden_death_practice).performClick();
        assertEquals("Uh Oh!", dialogTitle());
        // The dialog must be all that happens: no quiz is started.
        assertNull(App.next(quizType));
    }

    @Test
    public void competitionWithAllCategoriesShowsTheNoticeOnce() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        // With the default selection, the competition first shows an All Categories notice and
        // starts the quiz only on its positive button.
        quizType.findViewById(R.id.ll_time_attack).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("All Categories", dialogTitle());
        assertNull(App.next(quizType));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity quiz = App.next(quizType);
        assertEquals(TimeAttackQuizActivity.class, quiz.getClass());
        assertEquals(1, quiz.getIntent().getIntExtra("quizGamePlay", 0));

        App.resume(quizType);
        // Clearing the recorded dialogs shows that the second tap opens none.
        ShadowAlertDialog.reset();
        quizType.findViewById(R.id.ll_time_attack).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(TimeAttackQuizActivity.class, App.next(quizType).getClass());
    }

    @Test
    public void timeAttackEndsWhenTheTimeIsUp() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        quizType.findViewById(R.id.ll_time_attack_practice).performClick();
        Activity quiz = App.next(quizType);
        App.answer(quiz, true);
        App.answer(quiz, false);
        // Thirty seconds of looper time in, the quiz runs on with half of its time shown as left.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(quiz.isFinishing());
        assertEquals("30 sec", text(quiz, R.id.tv_time_left));
        // Another thirty seconds end it; the score card gets the 60 second total and the two
        // answers given, one of them right.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        Activity scoreCard = App.next(quiz);
        assertEquals("TimeAttack", scoreCard.getIntent().getStringExtra("fromPage"));
        assertEquals(60, scoreCard.getIntent().getIntExtra("quizTotalTime", 0));
        assertEquals("2", text(scoreCard, R.id.total_question));
        assertEquals("1", text(scoreCard, R.id.boxbadge));
    }

    @Test
    public void suddenDeathEndsOnTheFirstWrongAnswer() {
        Activity quizType = App.open(App.start(), "Plant Quiz");
        quizType.findViewById(R.id.ll_sudden_death_practice).performClick();
        Activity quiz = App.next(quizType);
        assertEquals(SuddenDeathQuizActivity.class, quiz.getClass());
        // Two right answers keep the quiz going; the first wrong one ends it, counted among 3
        // questions with 2 right.
        App.answer(quiz, true);
        App.answer(quiz, true);
        assertFalse(quiz.isFinishing());
        App.answer(quiz, false);
        Activity scoreCard = App.next(quiz);
        assertEquals(3, scoreCard.getIntent().getIntExtra("number_of_qus", 0));
        assertEquals("3", text(scoreCard, R.id.total_question));
        assertEquals("2", text(scoreCard, R.id.boxbadge));
    }
}
