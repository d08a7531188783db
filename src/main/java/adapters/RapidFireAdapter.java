/*
 * Turns three parallel lists of questions, given answers and right answers into one plain text row
 * per question.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * A row per question: the question, the answer given and the right answer, marked right or wrong.
 */
public class RapidFireAdapter extends ArrayAdapter<String> {

    public RapidFireAdapter(Context context, ArrayList<String> questions, ArrayList<String> userAnswers, ArrayList<String> rightAnswers) {
        super(context, android.R.layout.simple_list_item_1, rows(questions, userAnswers, rightAnswers));
    }

    private static ArrayList<String> rows(ArrayList<String> questions, ArrayList<String> userAnswers, ArrayList<String> rightAnswers) {
        ArrayList<String> rows = new ArrayList<>();
        // All three lists are read at the same index and must be at least as long as questions.
        // Answers are compared as exact strings, so "Rose" against "rose" is marked wrong.
        for (int i = 0; i < questions.size(); i++)
            rows.add((userAnswers.get(i).equals(rightAnswers.get(i)) ? "✔ Right: " : "✘ Wrong: ") + questions.get(i)
                    + "\nYour answer: " + userAnswers.get(i) + "\nRight answer: " + rightAnswers.get(i));
        return rows;
    }
}
