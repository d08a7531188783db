/*
 * Fills torque and speed on the "Torque and Power" screen, presses calculate and checks the power
 * in watts and both horsepower units together with the formula line. It also checks that reset
 * clears all four fields and focuses the torque field, and that an empty speed leaves the result
 * empty.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TorqueTest {

    /**
     * Torque goes into firstInputField and speed into inputField before the click.
     */
    private static void calculate(Activity screen, String torque, String speed) {
        ((EditText) screen.findViewById(R.id.firstInputField)).setText(torque);
        ((EditText) screen.findViewById(R.id.inputField)).setText(speed);
        screen.findViewById(R.id.calculateButton).performClick();
    }

    @Test
    public void powerFromTorqueAndSpeed() {
        Activity screen = App.open(App.start(), "Torque and Power");
        calculate(screen, "100", "3000");
        // Worked numbers: 100 × 2π × 3000 / 60 = 100 × 314.159 = 31415.93 W; 31415.93 / 745.7 ≈
        // 42.13 hp and 31415.93 / 735.5 ≈ 42.71 metric hp.
        assertEquals("Power: 31415.93 W\n42.13 hp\n42.71 metric hp", QuizTest.text(screen, R.id.resultText));
        assertEquals("P = T × 2π × N / 60 = 100 × 2π × 3000 / 60 = 31415.93 W", QuizTest.text(screen, R.id.formulaText));
        calculate(screen, "10", "1500");
        // 10 × 2π × 1500 / 60 = 10 × 157.08 = 1570.80 W; only the watt line is checked here.
        assertTrue(QuizTest.text(screen, R.id.resultText).startsWith("Power: 1570.80 W"));

        screen.findViewById(R.id.resetButton).performClick();
        assertEquals("", QuizTest.text(screen, R.id.firstInputField));
        assertEquals("", QuizTest.text(screen, R.id.inputField));
        assertEquals("", QuizTest.text(screen, R.id.resultText));
        assertEquals("", QuizTest.text(screen, R.id.formulaText));
        assertTrue(screen.findViewById(R.id.firstInputField).isFocused());
    }

    @Test
    public void emptySpeedComputesNothingAndGetsTheFocus() {
        Activity screen = App.open(App.start(), "Torque and Power");
        // An empty speed must leave the result blank and move focus to the speed field.
        calculate(screen, "100", "");
        assertEquals("", QuizTest.text(screen, R.id.resultText));
        assertTrue(screen.findViewById(R.id.inputField).isFocused());
    }
}
