/*
 * Ends the quiz at the first wrong answer and sends the type of each question to the score card.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Asks until the first wrong answer or until the plants run out.
 */
public class SuddenDeathQuizActivity extends QuizActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextQuestion();
    }

    @Override
    protected void onAnswered(String chosen, boolean right) {
        // A wrong answer has already been recorded by onChoice before the quiz ends.
        if (right)
            nextQuestion();
        else
            finishQuiz();
    }

    /** number_of_qus is the right answers + 1; the score card shows it less one as the score. */
    @Override
    protected void putResults(Intent scoreCard) {
        scoreCard.putExtra("fromPage", "SuddenDeath");
        scoreCard.putIntegerArrayListExtra("allQuizType", quizTypes);
        scoreCard.putExtra("number_of_qus", rightIds.size() + 1);
    }
}
