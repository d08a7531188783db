/*
 * Reads the favourite plant ids from SelectedCategoryStore, looks each one up in GameManager and
 * shows them as two-line rows in the list of the topics layout.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seltavik.ld.dict.R;

import data.GameManager;
import data.Plant;
import data.SelectedCategoryStore;

import java.util.ArrayList;

import app.resources.values.LayoutRes;

/**
 * Lists the favourite plants, name and description.
 */
public class FavoritesActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_topics_list);
        setupActionBar("Favorites", null, null, true);
        ArrayList<String> rows = new ArrayList<>();
        // Rows follow the store's order. Each row is the name, a newline, then the description.
        for (Integer id : SelectedCategoryStore.getInstance().getFavorites()) {
            Plant plant = GameManager.getInstance().getPlant(id);
            rows.add(plant.name + "\n" + plant.description);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
