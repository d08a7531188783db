/*
 * Holds one integer value in a static field, read by class name without any instance.
 */
package app.res.extra;

public abstract class ExtraRes {

	public static int extraA	= 2131297451;
	
}
