/*
 * Wraps the list screen's root layout and ListView, found by id, and gives the list the adapter
 * the view model owns.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import viewmodels.TopicsViewModel;

/** Hand-written stand-in for the class the data-binding compiler would generate for activity_topics_list.xml. */
public class TopicsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ListView list;

    public TopicsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        list = root.findViewById(R.id.list);
        setRootTag(root);
    }

    public void setViewModel(TopicsViewModel viewModel) {
        // The adapter is fetched once, at this call; the list does not follow a different adapter
        // the view model returns later.
        list.setAdapter(viewModel.getAdapter());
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
