/*
 * Builds a TorqueViewModel with the application and the screen's TorqueView for the lifecycle
 * provider.
 */
package calculators;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import callbacks.TorqueView;

public class TorqueViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final TorqueView view;

    public TorqueViewModelFactory(Application application, TorqueView view) {
        this.application = application;
        this.view = view;
    }

    @NonNull @Override @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns a TorqueViewModel whatever class is requested; the cast is unchecked.
        return (T) new TorqueViewModel(application, view);
    }
}
