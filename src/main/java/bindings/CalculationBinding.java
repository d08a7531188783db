/*
 * Wraps the views of the series and parallel calculation screen. It finds each view by id and
 * copies the count field's text into the current CalculationData as the user types. It also wires
 * the four buttons to the view model. setData and setViewModel may be called in either order,
 * because the listeners read the data field only when they fire.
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
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import models.CalculationData;
import viewmodels.CalculationViewModel;

/** Hand-written stand-in for the class the data-binding compiler would generate for activity_calculation.xml. */
public class CalculationBinding extends ViewDataBinding {
    public final LinearLayout backgroundLayout;
    public final TextView countLabel;
    public final EditText countInput;
    public final Button makeRowsButton;
    public final LinearLayout inputContainer;
    public final Button seriesButton;
    public final Button parallelButton;
    public final Button resetButton;
    public final LinearLayout resultLayout;
    public final TextView resultText;
    /**
     * Null until setData runs; text typed before then is not stored.
     */
    private CalculationData data;

    public CalculationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        backgroundLayout = root.findViewById(R.id.backgroundLayout);
        countLabel = root.findViewById(R.id.countLabel);
        countInput = root.findViewById(R.id.countInput);
        makeRowsButton = root.findViewById(R.id.makeRowsButton);
        inputContainer = root.findViewById(R.id.inputContainer);
        seriesButton = root.findViewById(R.id.seriesButton);
        parallelButton = root.findViewById(R.id.parallelButton);
        resetButton = root.findViewById(R.id.resetButton);
        resultLayout = root.findViewById(R.id.resultLayout);
        resultText = root.findViewById(R.id.resultText);
        // Every text change, including the one setData makes, writes the whole field text to data
        // as the count.
        countInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (data != null)
                    data.setCount(s.toString());
            }
        });
        setRootTag(root);
    }

    public void setData(CalculationData data) {
        // data is assigned first, so the watcher fired by setText below writes into the new
        // object.
        this.data = data;
        // The text is set only when it differs, because setText fires the watcher again and resets
        // the field being typed in.
        if (!countInput.getText().toString().equals(data.getCount()))
            countInput.setText(data.getCount());
    }

    public void setViewModel(CalculationViewModel viewModel) {
        // data is read when the button is clicked, not now, so it is whatever object setData was
        // given last.
        makeRowsButton.setOnClickListener(v -> viewModel.makeRows(data));
        seriesButton.setOnClickListener(v -> viewModel.series());
        parallelButton.setOnClickListener(v -> viewModel.parallel());
        resetButton.setOnClickListener(v -> viewModel.reset());
    }

    /**
     * Nothing is bound through variables or observed fields; these overrides do no work and report
     * no pending bindings.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
}
