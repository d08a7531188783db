/*
 * Builds one text row per asked plant id by looking up the plant's name in the shared GameManager.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import data.GameManager;

import java.util.ArrayList;

/**
 * A row per asked plant with its name. The question types and the game play do not change the
 * rows.
 */
public class SuddenDeathAdapter extends ArrayAdapter<String> {

    public SuddenDeathAdapter(Context context, ArrayList<Integer> wordIds, ArrayList<Integer> quizTypes, int quizGamePlay) {
        super(context, android.R.layout.simple_list_item_1, rows(wordIds));
    }

    private static ArrayList<String> rows(ArrayList<Integer> wordIds) {
        ArrayList<String> rows = new ArrayList<>();
        // Rows keep the order and any repeats of wordIds, with each id looked up once.
        for (Integer id : wordIds)
            rows.add(GameManager.getInstance().getPlant(id).name);
        return rows;
    }
}
