/*
 * Runs a multiple-choice plant quiz and hands its record to the score card. onCreate reads the
 * categories and game play from the intent and wires four buttons, and subclasses call
 * nextQuestion to start. Each tap goes through onChoice, which records the plant, its type and
 * whether it was right. Then the subclass's onAnswered decides whether to go on or call
 * finishQuiz. finishQuiz sends the shared extras plus the subclass's putResults to the score card.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.seltavik.ld.dict.R;

import data.GameManager;
import data.Plant;

import java.util.ArrayList;
import java.util.Random;

/**
 * What the three quiz screens share: a question shows a plant of the selected categories that the
 * session has not asked yet, with four choices. Question type 0 shows the description and asks
 * for the name; type 1 shows the name and asks for the description.
 */
public abstract class QuizActivity extends ActionBarImplementation {
    protected ArrayList<String> selCatNames;
    protected int quizGamePlay;
    /** The answered plants, their question types and the ones answered right. */
    protected final ArrayList<Integer> quizWordIds = new ArrayList<>();
    protected final ArrayList<Integer> quizTypes = new ArrayList<>();
    protected final ArrayList<Integer> rightIds = new ArrayList<>();
    protected Plant plant;
    protected int quizType;
    protected TextView questionText;
    protected TextView progressText;
    private final Button[] choiceButtons = new Button[4];
    private final Random random = new Random();
    /**
     * Set by the first finishQuiz, so a second finish, such as the timer ending as the plants run
     * out, does not open a second score card.
     */
    private boolean finished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        setupActionBar(getTitle().toString(), null, null, true);
        // Passed unchanged to GameManager.nextPlant and on to the score card.
        selCatNames = getIntent().getStringArrayListExtra("selCatNames");
        quizGamePlay = getIntent().getIntExtra("quizGamePlay", 0);
        questionText = findViewById(R.id.tv_question);
        progressText = findViewById(R.id.tv_progress);
        int[] ids = {R.id.btn_choice_1, R.id.btn_choice_2, R.id.btn_choice_3, R.id.btn_choice_4};
        for (int i = 0; i < choiceButtons.length; i++) {
            choiceButtons[i] = findViewById(ids[i]);
            // The chosen answer is the button's text, so it is compared as a string with the right
            // answer.
            choiceButtons[i].setOnClickListener(v -> onChoice(((Button) v).getText().toString()));
        }
    }

    /** Shows the next question, or ends the quiz when no plant is left. */
    protected void nextQuestion() {
        // GameManager picks the plant; null means none is left, which ends the quiz in every mode.
        plant = GameManager.getInstance().nextPlant(selCatNames);
        if (plant == null) {
            finishQuiz();
            return;
        }
        quizType = random.nextInt(2);
        // The question shows the other field: type 0 shows answer(plant, 1) and type 1 shows
        // answer(plant, 0).
        questionText.setText(GameManager.answer(plant, 1 - quizType));
        ArrayList<String> choices = GameManager.getInstance().getChoices(plant, quizType);
        // Assumes getChoices returns at least four entries, one per button.
        for (int i = 0; i < choiceButtons.length; i++)
            choiceButtons[i].setText(choices.get(i));
        // Counts are taken before this question is answered, e.g. after 3 answers with 2 right it
        // shows Question 4, right 2.
        progressText.setText("Question " + (quizWordIds.size() + 1) + ", right " + rightIds.size());
    }

    private void onChoice(String chosen) {
        boolean right = chosen.equals(GameManager.answer(plant, quizType));
        // The record is added before onAnswered, so subclasses see this answer in the counts.
        quizWordIds.add(plant.id);
        quizTypes.add(quizType);
        if (right)
            rightIds.add(plant.id);
        onAnswered(chosen, right);
    }

    protected abstract void onAnswered(String chosen, boolean right);

    /** The extras of the score card that every mode hands on. */
    protected abstract void putResults(Intent scoreCard);

    /** Opens the score card once and closes the quiz. */
    protected void finishQuiz() {
        if (finished)
            return;
        finished = true;
        Intent intent = new Intent(this, TimeAttackScoreCardActivity.class);
        intent.putIntegerArrayListExtra("quizwordsid", quizWordIds);
        intent.putExtra("quizGamePlay", quizGamePlay);
        intent.putStringArrayListExtra("selCatNames", selCatNames);
        // selCatIds and sound are only passed through from the incoming intent; sound defaults to
        // false.
        intent.putIntegerArrayListExtra("selCatIds", getIntent().getIntegerArrayListExtra("selCatIds"));
        intent.putExtra("sound", getIntent().getBooleanExtra("sound", false));
        putResults(intent);
        startActivity(intent);
        // Finishes so that Back from the score card does not return to a spent quiz.
        finish();
    }
}
