/*
 * Callbacks through which the calculation view model updates its screen: rows, loading state,
 * result and reset.
 */
package callbacks;

import android.widget.LinearLayout;

import models.CalculationData;

public interface CalculatorView {
    void addLayout(LinearLayout layout);

    void setLoading(boolean isLoading);

    void showResult(String result);

    void clearLayouts();

    void reset();

    void setCalculation(CalculationData calculation);
}
