/*
 * Callbacks through which TorqueViewModel asks its screen to focus, show or reset.
 */
package callbacks;

import models.TorqueCalculation;

public interface TorqueView {
    void focusInput();

    void showCalculation(TorqueCalculation calculation);

    void reset();
}
