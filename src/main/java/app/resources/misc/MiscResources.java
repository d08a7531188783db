/*
 * Keeps two named int values as mutable public static fields set from literals.
 */
package app.resources.misc;

public abstract class MiscResources {
    public static int misc_a = 2131296779;
    public static int misc_b = 2131297478;
}
