/*
 * Holds forty-five distinct integer values in static fields, split into two named groups; each
 * group ascends, and every value in the first group is below every value in the second.
 */
package app.res.ids;

public abstract class IdRes {
	
	/**
	 * Twenty-six values that ascend from first to last with uneven gaps, so none can be computed
	 * from its neighbour: widgetIdA to widgetIdB differs by 20, while widgetIdG to widgetIdH
	 * differs by 1.
	 */
	public static int widgetIdA										= 2131296458;
	public static int widgetIdB										= 2131296478;
	public static int widgetIdC										= 2131296482;
	public static int widgetIdD										= 2131296495;
	public static int widgetIdE										= 2131296509;
	public static int widgetIdF										= 2131296549;
	public static int widgetIdG										= 2131296551;
	public static int widgetIdH										= 2131296552;
	public static int widgetIdI										= 2131296695;
	public static int widgetIdJ										= 2131296775;
	public static int widgetIdK										= 2131296874;
	public static int widgetIdL										= 2131296875;
	public static int widgetIdM										= 2131296876;
	public static int widgetIdN										= 2131296879;
	public static int widgetIdO										= 2131296881;
	public static int widgetIdP										= 2131296882;
	public static int widgetIdQ										= 2131296884;
	public static int widgetIdR										= 2131296891;
	public static int widgetIdS										= 2131296901;
	public static int widgetIdT										= 2131296903;
	public static int widgetIdU										= 2131296904;
	public static int widgetIdV										= 2131296905;
	public static int widgetIdW										= 2131296906;
	public static int widgetIdX										= 2131296924;
	public static int widgetIdY										= 2131296925;
	public static int widgetIdZ										= 2131296926;

	/**
	 * Nineteen values that lie above every widget value, since viewIdA (2131296927) is exactly one
	 * more than widgetIdZ (2131296926). Because the fields are not final, the compiler does not
	 * inline them and each read fetches the field's current value.
	 */
	public static int viewIdA											= 2131296927;
	public static int viewIdB											= 2131296928;
	public static int viewIdC											= 2131296931;
	public static int viewIdD											= 2131296938;
	public static int viewIdE											= 2131296940;
	public static int viewIdF											= 2131296944;
	public static int viewIdG											= 2131297198;
	public static int viewIdH											= 2131297224;
	public static int viewIdI											= 2131297225;
	public static int viewIdJ											= 2131297321;
	public static int viewIdK											= 2131297322;
	public static int viewIdL											= 2131297329;
	public static int viewIdM											= 2131297330;
	public static int viewIdN											= 2131297331;
	public static int viewIdO											= 2131297332;
	public static int viewIdP											= 2131297333;
	public static int viewIdQ											= 2131297334;
	public static int viewIdR											= 2131297381;
	public static int viewIdS											= 2131297424;
	
}
