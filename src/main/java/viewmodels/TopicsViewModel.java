/*
 * Takes the topic list from the launching intent into LiveData and owns an adapter that starts
 * empty; the adapter is filled only through setTopics.
 */
package viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The topics that the launching intent carries under "topics", and the adapter of the list that
 * shows them.
 */
public class TopicsViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<String>> topics = new MutableLiveData<>();
    private ArrayAdapter<String> adapter;

    /**
     * Must run before getAdapter or setTopics, since the adapter is null until then; setValue also
     * needs the main thread.
     */
    public void load(Activity activity, Intent intent) {
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        // A missing "topics" extra stores null.
        topics.setValue(intent.getStringArrayListExtra("topics"));
    }

    public LiveData<ArrayList<String>> getTopics() {
        return topics;
    }

    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    /** Shows the list in place of the one shown before; the LiveData is left as it is. */
    public void setTopics(ArrayList<String> list) {
        adapter.clear();
        adapter.addAll(list);
    }
}
