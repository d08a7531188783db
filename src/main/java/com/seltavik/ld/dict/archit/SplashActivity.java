/*
 * Initialises the shared GameManager, SelectedCategoryStore and AppUtils and sets launchState. It
 * then builds a home list whose rows start the other screens. Row labels and their intents live in
 * two parallel lists filled only by addEntry, so the tapped position picks the matching intent.
 * The two calculator rows open the same screen and differ only by the title extra.
 */
package com.seltavik.ld.dict.archit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.activity.SelectQuizTypeAndCatActivity;
import com.seltavik.ld.dict.activity.Select_Categories;
import com.seltavik.ld.dict.activity.SimpleCalculationCalculators;
import com.seltavik.ld.dict.activity.TopicsListActivity;
import com.seltavik.ld.dict.activity.TorquePowerCalActivity;

import java.util.ArrayList;

import data.GameManager;
import data.SelectedCategoryStore;
import utils.AppUtils;

/**
 * The launcher: readies what the screens share, then shows the home list of screens.
 */
public class SplashActivity extends AppCompatActivity {

    /** 0 until the start has run; screens opened before it restart the app. */
    public static int launchState = 0;

    private final ArrayList<String> entries = new ArrayList<>();
    private final ArrayList<Intent> intents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the entries are built, because the Topics row calls
        // GameManager.getInstance() for the category names.
        GameManager.init(getApplicationContext());
        SelectedCategoryStore.init(getApplicationContext());
        AppUtils.initialize();
        // Set only after the shared stores are ready.
        launchState = 1;

        addEntry("Plant Quiz", new Intent(this, SelectQuizTypeAndCatActivity.class));
        addEntry("Quiz Categories", new Intent(this, Select_Categories.class));
        addEntry("Resistors in Series and Parallel", new Intent(this, SimpleCalculationCalculators.class)
                .putExtra("title", "Resistor Calculator"));
        addEntry("Capacitors in Series and Parallel", new Intent(this, SimpleCalculationCalculators.class)
                .putExtra("title", "Capacitor Calculator"));
        addEntry("Torque and Power", new Intent(this, TorquePowerCalActivity.class)
                .putExtra("title", "Torque Power Calculator"));
        // The category names are fetched once, when this screen is created, and travel with the
        // intent.
        addEntry("Topics", new Intent(this, TopicsListActivity.class)
                .putExtra("topics_list_title", "Topics")
                .putStringArrayListExtra("topics", GameManager.getInstance().getAllCategoryNames()));

        // The list is built in code and is the whole content view; no layout is inflated.
        ListView home = new ListView(this);
        home.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        home.setOnItemClickListener((parent, view, position, id) -> startActivity(intents.get(position)));
        setContentView(home);
    }

    /**
     * Adding both together keeps entries and intents the same length and in the same order.
     */
    private void addEntry(String entry, Intent intent) {
        entries.add(entry);
        intents.add(intent);
    }
}
