/*
 * Builds one text row per asked plant id, with a check or a cross in front of the plant name from
 * GameManager.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import data.GameManager;

import java.util.ArrayList;

/**
 * A row per asked plant with its name, marked right when its id is among the right ones. The
 * question types and the game play do not change the rows.
 */
public class TimeAttackAdapter extends ArrayAdapter<String> {

    public TimeAttackAdapter(Context context, ArrayList<Integer> wordIds, ArrayList<Integer> quizTypes, ArrayList<Integer> rightIds, int quizGamePlay) {
        super(context, android.R.layout.simple_list_item_1, rows(wordIds, rightIds));
    }

    private static ArrayList<String> rows(ArrayList<Integer> wordIds, ArrayList<Integer> rightIds) {
        ArrayList<String> rows = new ArrayList<>();
        for (Integer id : wordIds)
            rows.add((rightIds.contains(id) ? "✔ " : "✘ ") + GameManager.getInstance().getPlant(id).name);
        return rows;
    }
}
