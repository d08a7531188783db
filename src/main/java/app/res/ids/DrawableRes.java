/*
 * Holds ten distinct integer values as static fields in ascending order; the class is abstract and
 * declares nothing else, so callers only read them by class name.
 */
package app.res.ids;

public abstract class DrawableRes {

	public static int drawableA						= 2131230969;
	public static int drawableB						= 2131231076;
	public static int drawableC						= 2131231078;
	public static int drawableD						= 2131231089;
	public static int drawableE						= 2131231090;
	public static int drawableF						= 2131231091;
	public static int drawableG						= 2131231100;
	public static int drawableH						= 2131231101;
	public static int drawableI						= 2131231103;
	public static int drawableJ						= 2131231141;
	
}
