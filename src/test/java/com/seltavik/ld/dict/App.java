/*
 * Drives real activities under Robolectric the way a user reaches them, starting from the
 * manifest's launcher and following each started intent. setup runs every launched activity
 * through create, start and resume. Each one is kept with its controller in a static map, which
 * resume needs to pause and resume it later. The helpers find lists and quiz buttons, click them,
 * then idle the main looper so posted work and started activities appear.
 */
package com.seltavik.ld.dict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import data.GameManager;
import data.Plant;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.Robolectric;

/** Runs the app as a user would: the launcher first, then each screen that a tap starts. */
public final class App {

    /** Starts the activity that the manifest names as the launcher, as Android does. */
    public static Activity start() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Taps the home list's entry and returns the screen it opens. */
    public static Activity open(Activity home, String entry) {
        // Expects the list to be the first child of the content view.
        ListView list = (ListView) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).equals(entry))
                list.performItemClick(null, i, i);
        return next(home);
    }

    /** The screen that the activity started last, created and resumed; null when none was started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Idling first lets starts posted to the main looper happen before the started intent is
        // read.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : (T) launch(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings a screen back to the front, as returning to it does. */
    public static void resume(Activity activity) {
        // Works only for activities launched through this class; any other has no controller in
        // the map.
        controllers.get(activity).pause().resume();
    }

    /** Clicks one of the quiz's four choices: the right one, or a wrong one. */
    public static void answer(Activity quiz, boolean right) {
        String question = ((TextView) quiz.findViewById(R.id.tv_question)).getText().toString();
        String answer = null;
        // Walks ids from 1, and each must exist until some plant's name or description equals the
        // question text; the other field is the right answer.
        for (int id = 1; answer == null; id++) {
            Plant plant = GameManager.getInstance().getPlant(id);
            answer = plant.name.equals(question) ? plant.description : plant.description.equals(question) ? plant.name : null;
        }
        for (int button : new int[] {R.id.btn_choice_1, R.id.btn_choice_2, R.id.btn_choice_3, R.id.btn_choice_4}) {
            Button choice = quiz.findViewById(button);
            // Clicks the first button whose correctness matches right, so a wrong pick is always
            // the first wrong button.
            if (choice.getText().toString().equals(answer) == right) {
                choice.performClick();
                return;
            }
        }
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
