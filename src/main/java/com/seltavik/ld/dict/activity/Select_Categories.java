/*
 * Lists the quiz categories as selectable rows, marks the ones already stored in
 * SelectedCategoryStore, and saves the chosen set back there. Row taps and the select-all control
 * both change the CategoryItem selected flags. After a row tap or a restored row, the select-all
 * icon is checked only when every row is selected. Saving runs in an AsyncTask: names of the
 * selected rows are collected off the main thread and stored only if there is at least one. The
 * screen then either finishes or shows a toast asking for a category.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import adapter.CategoryAdapter;
import analytics.AnalyticsTracker;
import com.seltavik.ld.dict.R;
import data.GameManager;
import data.SelectedCategoryStore;
import model.CategoryItem;

import java.util.ArrayList;

public class Select_Categories extends ActionBarImplementation {
    /**
     * Tracks whether every row is selected. It drives the select-all icon and the direction
     * toggleAllSelection goes.
     */
    private boolean allSelected = false;
    private ImageView selectAllIcon;
    private ProgressDialog progressDialog;

    /**
     * Rows shown by the adapter. The adapter reads their selected flags, so changes show only
     * after refresh or notifyDataSetChanged.
     */
    private ArrayList<CategoryItem> categoryItems;

    /**
     * Filled by SaveCategoriesTask in the background and read again in onPostExecute.
     */
    private ArrayList selectedNames;
    private CategoryAdapter categoryAdapter;

    private void onSelectAllButtonClicked(View view) {
        toggleAllSelection();
    }

    /**
     * Flips the tapped row, then scans every row, and any unselected row leaves allChecked false.
     * Example with three rows, two of them selected: tapping the third selects all three, so the
     * icon turns checked.
     */
    private void onCategoryItemClicked(AdapterView parent, View view, int position, long id) {
        CategoryItem categoryItem = categoryItems
                .get(position);
        allSelected = false;
        selectAllIcon.setBackgroundResource(R.drawable.ic_select_all_unchecked);
        categoryItem.setSelected(!categoryItem.isSelected());
        boolean allChecked = true;
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem singleCategory = categoryItems.get(i);
            if (!singleCategory.isSelected()) {
                // This assigns false, since the row is known to be unselected.
                allChecked = singleCategory.isSelected();
            }
        }
        if (allChecked) {
            allSelected = true;
            selectAllIcon.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_select_all_checked));
        }
        categoryAdapter.refresh();
    }

    private void onSaveButtonClicked(View view) {
        new SaveCategoriesTask().execute();
    }

    /**
     * Select-all flips between every row on and every row off. A partial selection counts as not
     * all selected, so the next press selects every row.
     */
    private void toggleAllSelection() {
        if (allSelected) {
            allSelected = false;
            setAllCategoriesChecked(false);
        } else {
            allSelected = true;
            setAllCategoriesChecked(true);
        }
        if (allSelected) {
            selectAllIcon.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_select_all_checked));
        } else {
            selectAllIcon.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_select_all_unchecked));
        }
    }

    private void setAllCategoriesChecked(boolean selected) {
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem categoryItem = categoryItems
                    .get(i);
            categoryItem.setSelected(selected);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Flips each row whose name is in the stored list, so a row that starts unselected ends up
     * selected. The all-selected state is rechecked after each flip.
     */
    private void restoreSavedSelection() {
        ArrayList savedCategories = SelectedCategoryStore.getInstance().getSelectedCategories();
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryItem categoryItem = categoryItems
                    .get(i);
            if (savedCategories.contains(categoryItem.getName())) {
                allSelected = false;
                selectAllIcon.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_select_all_unchecked));
                categoryItem.setSelected(!categoryItem.isSelected());
                boolean allChecked = true;
                for (int j = 0; j < categoryItems.size(); j++) {
                    CategoryItem singleCategory = categoryItems.get(j);
                    if (!singleCategory.isSelected()) {
                        allChecked = singleCategory.isSelected();
                    }
                }
                if (allChecked) {
                    allSelected = true;
                    selectAllIcon.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_select_all_checked));
                }
                categoryAdapter.refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_categories);
        SharedPreferences prefs = getSharedPreferences("myPref",
                MODE_PRIVATE);
        ListView categoryListView = findViewById(R.id.lv_categories);
        TextView saveButton = findViewById(R.id.tv_done);
        RelativeLayout selectAllContainer = findViewById(R.id.rl_select_all);
        TextView headingText = findViewById(R.id.tv_heading);
        headingText.setTextColor(getResources().getColor(R.color.heading_text));
        headingText.setTypeface(headingText.getTypeface(), Typeface.BOLD);
        selectAllIcon = findViewById(R.id.iv_select_all);
        Button infoButton = findViewById(R.id.btn_info);
        infoButton.setVisibility(View.INVISIBLE);
        // For one package name, the list is filtered by the stored user_pref_food value, or by 16
        // when none is stored. Otherwise every category is listed.
        if (getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            int selFood = prefs.getInt("user_pref_food", 16);
            categoryItems = GameManager.getInstance()
                    .getCategoriesByFoodType(selFood);
        } else {
            categoryItems = GameManager.getInstance()
                    .getCategories();
        }
        categoryAdapter = new CategoryAdapter(
                this, categoryItems, false);
        categoryListView.setAdapter(categoryAdapter);
        selectAllContainer.setOnClickListener(v -> onSelectAllButtonClicked(v));
        categoryListView.setOnItemClickListener((parent, view, position, id) -> onCategoryItemClicked(parent, view, position, id));
        saveButton.setOnClickListener(v -> onSaveButtonClicked(v));
        // Runs after the adapter is created and set, since it calls categoryAdapter.refresh.
        restoreSavedSelection();
    }

    class SaveCategoriesTask extends AsyncTask<Void, Void, String> {

        public SaveCategoriesTask() {
        }

        /**
         * Names are trimmed before storing. With nothing selected, the store keeps its earlier
         * list.
         */
        protected String saveSelectedCategories(Void... params) {
            selectedNames = new ArrayList();
            for (int i = 0; i < categoryItems.size(); i++) {
                CategoryItem item = categoryItems
                        .get(i);
                if (item.isSelected()) {
                    selectedNames.add(item.getName().trim());
                }
            }
            if (selectedNames.size() > 0) {
                SelectedCategoryStore.getInstance().saveSelectedCategories(selectedNames);
            }
            return null;
        }

        /**
         * Runs on the main thread after the background save, so selectedNames is complete here. An
         * empty selection keeps the screen open.
         */
        protected void onSaveFinished(String result) {
            progressDialog.dismiss();
            if (selectedNames.size() > 0) {
                AnalyticsTracker.getInstance(Select_Categories.this).log("Game Category Selected.");
                finish();
            } else {
                Toast toast = Toast
                        .makeText(
                                getApplicationContext(),
                                getResources().getString(
                                        R.string.select_at_least_one_category),
                                Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return saveSelectedCategories(params);
        }

        @Override
        protected void onPostExecute(String result) {
            onSaveFinished(result);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is closed in onSaveFinished. Back can cancel it, but a touch
            // outside cannot.
            progressDialog = ProgressDialog.show(Select_Categories.this, null,
                    getText(R.string.please_wait),
                    true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            super.onPreExecute();
        }
    }
}
