/*
 * Builds one number field per component at run time, then folds their values into a series or
 * parallel total and passes the text to the screen through CalculatorView. init must run first,
 * since the toasts and the new fields need the activity and the resistor choice. The rows list is
 * the shared state: makeRows fills it, calculate reads it and reset empties it.
 */
package viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import callbacks.CalculatorView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import models.CalculationData;

/**
 * Series and parallel values of resistors or capacitors. It talks to the screen only through
 * CalculatorView.
 */
public class CalculationViewModel extends AndroidViewModel {
    private final CalculatorView view;
    private final ArrayList<EditText> rows = new ArrayList<>();
    private Activity activity;
    private boolean resistors;

    public CalculationViewModel(@NonNull Application application, CalculatorView view) {
        super(application);
        this.view = view;
    }

    /** A "title" that contains "Resistor" means resistors, any other capacitors. */
    public void init(Activity activity, Intent intent) {
        this.activity = activity;
        resistors = intent.getStringExtra("title").contains("Resistor");
    }

    /** Replaces the input rows with one number input per component of the count. */
    public void makeRows(CalculationData data) {
        // An empty count reads as 0; text that is not a whole number throws NumberFormatException.
        int count = data.getCount().isEmpty() ? 0 : Integer.parseInt(data.getCount());
        if (count == 0) {
            toast("Enter the number of " + (resistors ? "resistors" : "capacitors"));
            return;
        }
        // The old fields leave the screen and the list together, so calculate never reads fields
        // that are no longer shown.
        view.clearLayouts();
        view.setLoading(false);
        rows.clear();
        for (int i = 1; i <= count; i++) {
            LinearLayout row = new LinearLayout(activity);
            EditText input = new EditText(activity);
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Hints number the fields from 1, as R1, R2 or C1, C2.
            input.setHint((resistors ? "R" : "C") + i);
            row.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rows.add(input);
            view.addLayout(row);
        }
    }

    public void series() {
        calculate(true);
    }

    public void parallel() {
        calculate(false);
    }

    /**
     * Resistors add up in series and their reciprocals add up in parallel; capacitors the other
     * way round.
     */
    private void calculate(boolean series) {
        if (rows.isEmpty()) {
            toast("Enter the number of " + (resistors ? "resistors" : "capacitors"));
            return;
        }
        // True for resistors in parallel and capacitors in series, the two cases that sum
        // reciprocals.
        boolean reciprocal = series != resistors;
        double sum = 0;
        for (EditText row : rows) {
            String value = row.getText().toString();
            // One empty field stops everything before setLoading and showResult, so no partial
            // total is ever shown.
            if (value.isEmpty()) {
                toast("Enter every value");
                return;
            }
            sum += reciprocal ? 1 / Double.parseDouble(value) : Double.parseDouble(value);
        }
        // Example: resistors 10, 20 and 30 in parallel sum to 0.1 + 0.05 + 0.0333 = 0.1833, and 1
        // / 0.1833 gives 5.4545.
        double total = reciprocal ? 1 / sum : sum;
        view.setLoading(true);
        // The US symbols keep a dot as separator, and 0.## drops trailing zeros and keeps at most
        // two decimals, so 5.4545 shows as 5.45 and 60.0 as 60.
        view.showResult((series ? "Series " : "Parallel ") + (resistors ? "resistance: " : "capacitance: ")
                + new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(total));
    }

    public void reset() {
        rows.clear();
        view.reset();
        view.setCalculation(new CalculationData());
    }

    private void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
