/*
 * Runs a 60-second countdown beside the quiz, shown in tv_time_left, and reports how many seconds
 * were used.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.dict.R;

/**
 * Asks until the 60 seconds run out or the plants do.
 */
public class TimeAttackQuizActivity extends QuizActivity {
    private static final int SECONDS = 60;
    private int secondsLeft = SECONDS;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView timeLeft = findViewById(R.id.tv_time_left);
        timeLeft.setVisibility(View.VISIBLE);
        timeLeft.setText(SECONDS + " sec");
        // The timer starts before the first question because finishQuiz, which nextQuestion can
        // call at once, cancels it in putResults.
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 58900 ms left shows 59 sec.
                secondsLeft = (int) Math.ceil(millisUntilFinished / 1000.0);
                timeLeft.setText(secondsLeft + " sec");
            }

            @Override public void onFinish() {
                secondsLeft = 0;
                finishQuiz();
            }
        }.start();
        nextQuestion();
    }

    @Override
    protected void onAnswered(String chosen, boolean right) {
        nextQuestion();
    }

    @Override
    protected void putResults(Intent scoreCard) {
        timer.cancel();
        scoreCard.putExtra("fromPage", "TimeAttack");
        scoreCard.putIntegerArrayListExtra("allQuizType", quizTypes);
        scoreCard.putIntegerArrayListExtra("favoritesId", rightIds);
        // Seconds used: 60 when time ran out, otherwise 60 minus the last tick's value.
        scoreCard.putExtra("quizTotalTime", SECONDS - secondsLeft);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish does not fire for a closed screen.
        timer.cancel();
        super.onDestroy();
    }
}
