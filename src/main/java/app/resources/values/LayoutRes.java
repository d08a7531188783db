/*
 * Holds layout resource ids in static fields so code can refer to the layouts through this class;
 * the fields are not final, so they can be reassigned.
 */
package app.resources.values;

import com.seltavik.ld.dict.R;

public abstract class LayoutRes {
    public static int activity_calculation = R.layout.activity_calculation;
    public static int activity_time_attack_score_card = R.layout.activity_time_attack_score_card;
    public static int activity_topics_list = R.layout.activity_topics_list;
    public static int activity_torque_power_cal = R.layout.activity_torque_power_cal;
}
