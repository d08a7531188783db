/*
 * Lets the lifecycle provider build a CalculationViewModel with the application and the screen's
 * CalculatorView, which a no-argument constructor could not receive.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callbacks.CalculatorView;

import viewmodels.CalculationViewModel;

public class CalculationViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final CalculatorView view;

    public CalculationViewModelFactory(Application application, CalculatorView view) {
        this.application = application;
        this.view = view;
    }

    @NonNull @Override @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked, so every request gets a CalculationViewModel.
        return (T) new CalculationViewModel(application, view);
    }
}
