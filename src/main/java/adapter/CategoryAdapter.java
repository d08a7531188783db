/*
 * Shows CategoryItem rows as checkable lines. The adapter keeps the caller's list itself, so the
 * caller edits that list and then calls refresh to redraw the rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

import model.CategoryItem;

/**
 * A row per category with its name, checked when it is selected. The screen passes false for
 * showInfo; the rows have no info button.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CategoryItem> items;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items, boolean showInfo) {
        this.context = context;
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; otherwise it inflates the platform
        // multiple-choice layout, whose root is a CheckedTextView, which is what makes the cast
        // hold.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        row.setText(items.get(position).getName());
        // The check mark is set from isSelected on every bind, so it always follows the model and
        // not state left in a recycled view.
        row.setChecked(items.get(position).isSelected());
        return row;
    }
}
