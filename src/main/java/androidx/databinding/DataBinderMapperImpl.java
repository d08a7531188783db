/*
 * Maps a layout resource id to the hand-written binding that wraps a view inflated from that
 * layout; any other layout gives null.
 */
package androidx.databinding;

import android.view.View;

import bindings.CalculationBinding;
import bindings.TopicsBinding;
import bindings.TorqueBinding;

import com.seltavik.ld.dict.R;

/** Stand-in for the mapper the data-binding compiler generates: layout id -> hand-written binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_calculation) return new CalculationBinding(component, view);
        if (layoutId == R.layout.activity_torque_power_cal) return new TorqueBinding(component, view);
        if (layoutId == R.layout.activity_topics_list) return new TopicsBinding(component, view);
        return null;
    }
    /**
     * Multi-root layouts, tag lookups and variable names are not mapped; these always return null
     * or 0.
     */
    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }
    @Override public int getLayoutId(String tag) { return 0; }
    @Override public String convertBrIdToString(int id) { return null; }
}
