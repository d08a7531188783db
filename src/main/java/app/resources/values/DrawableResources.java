/*
 * Collects named int values as mutable public static fields. Most are fixed literals, while the
 * last two copy fields of the imported R class when this class initializes. No code here reads
 * them, so callers look them up by name.
 */
package app.resources.values;

import com.seltavik.ld.dict.R;

/**
 * Being abstract, this class cannot be instantiated directly, and all access goes through static
 * fields.
 */
public abstract class DrawableResources {
    /**
     * The literals rise strictly from drawable_a to drawable_l0, and no two are equal. The names
     * run a to z, then A to Z, then a0 to l0. Because none of these fields is final, a
     * reassignment anywhere changes what every later reader gets.
     */
    public static int drawable_a = 2131230884;
    public static int drawable_b = 2131230886;
    public static int drawable_c = 2131230891;
    public static int drawable_d = 2131230892;
    public static int drawable_e = 2131230893;
    public static int drawable_f = 2131230894;
    public static int drawable_g = 2131230895;
    public static int drawable_h = 2131230896;
    public static int drawable_i = 2131230897;
    public static int drawable_j = 2131230898;
    public static int drawable_k = 2131230899;
    public static int drawable_l = 2131230932;
    public static int drawable_m = 2131230963;
    public static int drawable_n = 2131230985;
    public static int drawable_o = 2131230986;
    public static int drawable_p = 2131230994;
    public static int drawable_q = 2131230995;
    public static int drawable_r = 2131231023;
    public static int drawable_s = 2131231024;
    public static int drawable_t = 2131231046;
    public static int drawable_u = 2131231060;
    public static int drawable_v = 2131231061;
    public static int drawable_w = 2131231087;
    public static int drawable_x = 2131231143;
    public static int drawable_y = 2131231144;
    public static int drawable_z = 2131231160;
    public static int drawable_A = 2131231161;
    public static int drawable_B = 2131231163;
    public static int drawable_C = 2131231165;
    public static int drawable_D = 2131231168;
    public static int drawable_E = 2131231169;
    public static int drawable_F = 2131231170;
    public static int drawable_G = 2131231171;
    public static int drawable_H = 2131231174;
    public static int drawable_I = 2131231179;
    public static int drawable_J = 2131231180;
    public static int drawable_K = 2131231194;
    public static int drawable_L = 2131231205;
    public static int drawable_M = 2131231206;
    public static int drawable_N = 2131231208;
    public static int drawable_O = 2131231213;
    public static int drawable_P = 2131231214;
    public static int drawable_Q = 2131231230;
    public static int drawable_R = 2131231235;
    public static int drawable_S = 2131231238;
    public static int drawable_T = 2131231248;
    public static int drawable_U = 2131231249;
    public static int drawable_V = 2131231254;
    public static int drawable_W = 2131231264;
    public static int drawable_X = 2131231274;
    public static int drawable_Y = 2131231276;
    public static int drawable_Z = 2131231277;
    public static int drawable_a0 = 2131231283;
    public static int drawable_b0 = 2131231284;
    public static int drawable_c0 = 2131231285;
    public static int drawable_d0 = 2131231289;
    public static int drawable_e0 = 2131231290;
    public static int drawable_f0 = 2131231301;
    public static int drawable_g0 = 2131231306;
    public static int drawable_h0 = 2131231317;
    public static int drawable_i0 = 2131231319;
    public static int drawable_j0 = 2131231320;
    public static int drawable_k0 = 2131231321;
    public static int drawable_l0 = 2131231322;

    /**
     * Unlike the fields above, this value is not fixed here. It is copied from
     * R.drawable.dark_background when DrawableResources is first initialized. Since it is a copied
     * int, reassigning this field later leaves R unchanged.
     */
    public static int dark_background = R.drawable.dark_background;
    /**
     * This field is copied from R.drawable.light_background in the same way. The two background
     * fields are independent, so changing one does not affect the other.
     */
    public static int light_background = R.drawable.light_background;
}
