/*
 * Counts answers against number_of_qus and keeps each question text, chosen answer and right
 * answer in parallel lists for the score card.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import data.GameManager;

import java.util.ArrayList;

/**
 * Asks number_of_qus questions, fewer when the selection holds fewer plants.
 */
public class RapidFireQuizActivity extends QuizActivity {
    private int numberOfQuestions;
    private final ArrayList<String> questions = new ArrayList<>();
    private final ArrayList<String> userAnswers = new ArrayList<>();
    private final ArrayList<String> rightAnswers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the first question is asked; the default is 5.
        numberOfQuestions = getIntent().getIntExtra("number_of_qus", 5);
        nextQuestion();
    }

    @Override
    protected void onAnswered(String chosen, boolean right) {
        // Keeps the text as shown, so the record holds the question as it was asked.
        questions.add(questionText.getText().toString());
        userAnswers.add(chosen);
        rightAnswers.add(GameManager.answer(plant, quizType));
        // quizWordIds already holds this answer, so with 5 the quiz ends right after the fifth.
        if (quizWordIds.size() >= numberOfQuestions)
            finishQuiz();
        else
            nextQuestion();
    }

    @Override
    protected void putResults(Intent scoreCard) {
        scoreCard.putExtra("fromPage", "RapidFire");
        // favoritesId carries the ids that were answered right.
        scoreCard.putIntegerArrayListExtra("favoritesId", rightIds);
        scoreCard.putStringArrayListExtra("questionsAll", questions);
        scoreCard.putStringArrayListExtra("userAnswersAll", userAnswers);
        scoreCard.putStringArrayListExtra("rightAnswersAll", rightAnswers);
        scoreCard.putExtra("number_of_qus", numberOfQuestions);
    }
}
