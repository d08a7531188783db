/*
 * Keeps the torque screen's two input fields, result text and formula text in step with one
 * TorqueCalculation. Typing writes the field text into the calculation through a watcher. Any
 * property change on the calculation calls show, which copies the calculation back into the views.
 * The buttons forward to the view model, and nothing is shown or stored until setData has run.
 */
package bindings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import calculators.TorqueViewModel;

import com.seltavik.ld.dict.R;

import models.TorqueCalculation;

/** Hand-written stand-in for the class the data-binding compiler would generate for activity_torque_power_cal.xml. */
public class TorqueBinding extends ViewDataBinding {
    public final LinearLayout backgroundLayout;
    public final EditText firstInputField;
    public final EditText inputField;
    public final Button calculateButton;
    public final Button resetButton;
    public final TextView resultText;
    public final TextView formulaText;
    private TorqueCalculation data;
    /**
     * One callback instance is kept so it can be removed from a previous calculation, since
     * removal needs the same object that was added.
     */
    private final Observable.OnPropertyChangedCallback onChange = new Observable.OnPropertyChangedCallback() {
        @Override public void onPropertyChanged(Observable sender, int propertyId) {
            show();
        }
    };

    public TorqueBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        firstInputField = root.findViewById(R.id.firstInputField);
        inputField = root.findViewById(R.id.inputField);
        calculateButton = root.findViewById(R.id.calculateButton);
        resetButton = root.findViewById(R.id.resetButton);
        resultText = root.findViewById(R.id.resultText);
        formulaText = root.findViewById(R.id.formulaText);
        firstInputField.addTextChangedListener(new InputWatcher(true));
        inputField.addTextChangedListener(new InputWatcher(false));
        setRootTag(root);
    }

    public void setData(TorqueCalculation data) {
        // Detaching the old calculation stops its changes from redrawing views that now show
        // another one.
        if (this.data != null)
            this.data.removeOnPropertyChangedCallback(onChange);
        this.data = data;
        data.addOnPropertyChangedCallback(onChange);
        // Draws at once, because adding the callback does not report the current values.
        show();
    }

    public void setViewModel(TorqueViewModel viewModel) {
        calculateButton.setOnClickListener(v -> viewModel.onCalculate());
        resetButton.setOnClickListener(v -> viewModel.onReset());
    }

    private void show() {
        // Text is set only when it differs. setText fires the watcher, which writes back to data,
        // and if that write notifies, show runs again. The check ends that cycle and leaves a
        // field being typed in alone.
        if (!firstInputField.getText().toString().equals(data.getTorque()))
            firstInputField.setText(data.getTorque());
        if (!inputField.getText().toString().equals(data.getSpeed()))
            inputField.setText(data.getSpeed());
        // An empty watts value means nothing has been calculated and clears the result. Otherwise
        // three lines are shown, e.g. Power: 1570.80 W, 2.11 hp, 2.14 metric hp.
        resultText.setText(data.getPowerW().isEmpty() ? "" : "Power: " + data.getPowerW() + " W\n"
                + data.getPowerHp() + " hp\n" + data.getHorsepower() + " metric hp");
        formulaText.setText(data.getDemo());
    }

    /**
     * One watcher class serves both fields; the flag picks whether the text goes to torque or to
     * speed.
     */
    private class InputWatcher implements TextWatcher {
        private final boolean torque;

        InputWatcher(boolean torque) {
            this.torque = torque;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {
            // Typing before setData is ignored.
            if (data == null)
                return;
            if (torque)
                data.setTorque(s.toString());
            else
                data.setSpeed(s.toString());
        }
    }

    /**
     * There are no variables or observed fields, so rebinding does nothing.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
}
