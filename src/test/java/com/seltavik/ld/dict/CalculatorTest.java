/*
 * Checks the resistor and capacitor calculator screens through their real views: typing a count,
 * building rows, filling them and reading the result text.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Types the count from the number of values, builds the rows, then fills each row's first
     * child, its EditText.
     */
    private static void enter(Activity screen, String... values) {
        ((EditText) screen.findViewById(R.id.countInput)).setText("" + values.length);
        screen.findViewById(R.id.makeRowsButton).performClick();
        LinearLayout rows = screen.findViewById(R.id.inputContainer);
        for (int i = 0; i < values.length; i++)
            ((EditText) ((LinearLayout) rows.getChildAt(i)).getChildAt(0)).setText(values[i]);
    }

    private static String result(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(R.id.resultText)).getText().toString();
    }

    @Test
    public void resistorsAndCapacitorsInSeriesAndParallel() {
        Activity home = App.start();
        Activity resistors = App.open(home, "Resistors in Series and Parallel");
        assertEquals("No. of Resistors :", QuizTest.text(resistors, R.id.countLabel));
        enter(resistors, "10", "20", "30");
        // Resistors in series add: 10 + 20 + 30 = 60.
        assertEquals("Series resistance: 60", result(resistors, R.id.seriesButton));
        assertEquals(View.VISIBLE, resistors.findViewById(R.id.resultLayout).getVisibility());
        // In parallel: 1 / (1/10 + 1/20 + 1/30) = 60/11 = 5.4545, shown to two decimals as 5.45.
        assertEquals("Parallel resistance: 5.45", result(resistors, R.id.parallelButton));

        Activity capacitors = App.open(home, "Capacitors in Series and Parallel");
        assertEquals("No. of Capacitors :", QuizTest.text(capacitors, R.id.countLabel));
        enter(capacitors, "10", "10");
        // Capacitors swap the rules: in series 1 / (1/10 + 1/10) = 5, and in parallel 10 + 10 =
        // 20.
        assertEquals("Series capacitance: 5", result(capacitors, R.id.seriesButton));
        assertEquals("Parallel capacitance: 20", result(capacitors, R.id.parallelButton));

        // Reset is checked on every part it clears, down to the result layout being invisible
        // rather than gone.
        capacitors.findViewById(R.id.resetButton).performClick();
        assertEquals("", QuizTest.text(capacitors, R.id.countInput));
        assertEquals("", QuizTest.text(capacitors, R.id.resultText));
        assertEquals(0, ((LinearLayout) capacitors.findViewById(R.id.inputContainer)).getChildCount());
        assertEquals(View.INVISIBLE, capacitors.findViewById(R.id.resultLayout).getVisibility());
    }

    @Test
    public void emptyCountOrRowComputesNothing() {
        Activity screen = App.open(App.start(), "Resistors in Series and Parallel");
        // With no count typed, the click builds no rows and only asks for the number.
        screen.findViewById(R.id.makeRowsButton).performClick();
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.inputContainer)).getChildCount());
        assertEquals("Enter the number of resistors", ShadowToast.getTextOfLatestToast());

        // One blank row out of two leaves the result text empty and the layout hidden.
        enter(screen, "10", "");
        assertEquals("", result(screen, R.id.seriesButton));
        assertEquals("Enter every value", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.resultLayout).getVisibility() != View.VISIBLE);
    }
}
