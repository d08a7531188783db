/*
 * Holds a flat table of named int values as public static fields, each set from a fixed literal,
 * so other code can read them by name instead of repeating the numbers. No method here reads or
 * writes them.
 */
package app.resources.ids;

/**
 * Being abstract, this class cannot be instantiated itself, so its members are reached through the
 * class name.
 */
public abstract class IdResources {
    /**
     * These fields are not final, so any code can reassign one at run time and every later reader
     * sees the new value. They also cannot serve as switch case labels. Each literal differs from
     * the others, and the values rise down the list.
     */
    public static int id_a = 2131296435;
    public static int id_b = 2131296441;
    public static int id_c = 2131296442;
    public static int id_d = 2131296443;
    public static int id_e = 2131296445;
    public static int id_f = 2131296446;
    public static int id_g = 2131296447;
    public static int id_h = 2131296496;
    public static int id_i = 2131296497;
    public static int id_j = 2131296500;
    public static int id_k = 2131296514;
    public static int id_l = 2131296516;
    public static int id_m = 2131296521;
    public static int id_n = 2131296593;
    public static int id_o = 2131296608;
    public static int id_p = 2131296610;
    public static int id_q = 2131296611;
    public static int id_r = 2131296612;
    public static int id_s = 2131296690;
    public static int id_t = 2131296691;
    public static int id_u = 2131296727;
    public static int id_v = 2131296786;
    public static int id_w = 2131296849;
    public static int id_x = 2131296865;
    public static int id_y = 2131296947;
    public static int id_z = 2131296948;
    public static int id_A = 2131297022;
    public static int id_B = 2131297023;
    public static int id_C = 2131297033;
    public static int id_D = 2131297034;
    public static int id_E = 2131297117;
    public static int id_F = 2131297156;
    public static int id_G = 2131297199;
    public static int id_H = 2131297201;
    public static int id_I = 2131297215;
    public static int id_J = 2131297349;
    public static int id_K = 2131297369;
    public static int id_L = 2131297370;
    public static int id_M = 2131297391;
    public static int id_N = 2131297461;
    public static int id_O = 2131297462;
    public static int id_P = 2131297463;
    public static int id_Q = 2131297464;
}
