/*
 * Groups six distinct integer values as static fields, which callers read by class name without
 * creating an instance.
 */
package app.res.ids;

public abstract class ColorRes {

	public static int colorA				= 2131099772;
	public static int colorB				= 2131100438;
	public static int colorC				= 2131100466;
	public static int colorD				= 2131100493;
	public static int colorE				= 2131100494;
	public static int colorF				= 2131100497;
	
}
