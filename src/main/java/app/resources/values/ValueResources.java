/*
 * Holds named int values as mutable public static fields. The lettered ones come from literals,
 * and dialog_title_background is copied from R.color when this class initializes.
 */
package app.resources.values;

import com.seltavik.ld.dict.R;

public abstract class ValueResources {
    /**
     * The literals rise strictly from value_a to value_w with no repeats. value_p jumps well past
     * value_o, so the values do not form a continuous run.
     */
    public static int value_a = 2131099692;
    public static int value_b = 2131099722;
    public static int value_c = 2131099723;
    public static int value_d = 2131099724;
    public static int value_e = 2131099725;
    public static int value_f = 2131099741;
    public static int value_g = 2131099793;
    public static int value_h = 2131099794;
    public static int value_i = 2131099813;
    public static int value_j = 2131099815;
    public static int value_k = 2131099816;
    public static int value_l = 2131099819;
    public static int value_m = 2131099820;
    public static int value_n = 2131099826;
    public static int value_o = 2131099843;
    public static int value_p = 2131100521;
    public static int value_q = 2131100534;
    public static int value_r = 2131100575;
    public static int value_s = 2131100576;
    public static int value_t = 2131100577;
    public static int value_u = 2131100578;
    public static int value_v = 2131100585;
    public static int value_w = 2131100586;

    /**
     * Reassigning this field does not change R.color.
     */
    public static int dialog_title_background = R.color.dialog_title_background;
}
