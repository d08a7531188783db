/*
 * Computes power in watts, horsepower and metric horsepower from the torque and speed text held in
 * a TorqueCalculation, and writes the results back as text. The calculate button reaches
 * onCalculate, which hands the calculation to the view; calculate fills in the result fields. init
 * must run before onCalculate or onReset, because both use the calculation field.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import callbacks.TorqueView;

import java.util.Locale;

import models.TorqueCalculation;

/**
 * Power from torque and speed: P = T × 2π × N / 60 watts. It talks to the screen only through
 * TorqueView.
 */
public class TorqueViewModel extends AndroidViewModel {
    private TorqueView view;
    private TorqueCalculation calculation;

    public TorqueViewModel(@NonNull Application application, TorqueView view) {
        super(application);
        this.view = view;
    }

    /** The screen's title is not needed for the work. */
    public void init(TorqueView view, TorqueCalculation calculation, String title) {
        this.view = view;
        this.calculation = calculation;
    }

    /** An empty torque or speed computes nothing and gets the focus. */
    public void onCalculate() {
        if (calculation.getTorque().isEmpty())
            view.reset();
        else if (calculation.getSpeed().isEmpty())
            view.focusInput();
        else
            view.showCalculation(calculation);
    }

    /** Fills the results of the calculation, which becomes the one the inputs edit. */
    public void calculate(TorqueCalculation calculation) {
        this.calculation = calculation;
        // Both inputs are parsed as doubles, so text that is not a number throws. E.g. 10 and 1500
        // give 10 × 2π × 1500 / 60 ≈ 1570.80 W, 2.11 hp (divided by 745.7) and 2.14 metric hp
        // (divided by 735.5).
        double watts = Double.parseDouble(calculation.getTorque()) * 2 * Math.PI * Double.parseDouble(calculation.getSpeed()) / 60;
        calculation.setPowerW(format(watts));
        calculation.setPowerHp(format(watts / 745.7));
        calculation.setHorsepower(format(watts / 735.5));
        calculation.setDemo("P = T × 2π × N / 60 = " + calculation.getTorque() + " × 2π × " + calculation.getSpeed()
                + " / 60 = " + format(watts) + " W");
    }

    public void onReset() {
        // Clears the inputs and the results; an empty powerW is what the binding reads as no
        // result.
        calculation.setTorque("");
        calculation.setSpeed("");
        calculation.setDemo("");
        calculation.setPowerW("");
        calculation.setPowerHp("");
        calculation.setHorsepower("");
        view.reset();
    }

    private static String format(double value) {
        // Locale.US keeps a dot as the decimal separator, with two places.
        return String.format(Locale.US, "%.2f", value);
    }
}
