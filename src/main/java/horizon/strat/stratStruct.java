package horizon.strat;

import java.awt.Color;

/**
 * One stratigraphic unit or horizon top. Ages are in Ma, dAgeStart the younger.
 */
public class stratStruct
{
	// Confidence level of a top, 0 the highest; level 3 shows yellow text, so its colour is dark
	public static final Color  COLORS[] = { new Color(0, 153, 0), new Color(51, 102, 255),
	                                        new Color(255, 153, 0), new Color(102, 0, 0) };
	public static final String LEVEL[]  = { "High", "Medium", "Low", "Unknown" };

	public String sKEY       = "0";
	public String sName      = "";
	public String sRank      = "";
	public String sSystem    = "";
	public double dAgeStart  = 0.0;
	public double dAgeEnd    = 0.0;
	public Color  stColor    = Color.white;
	public double depthStart = 0.0;
	public double depthEnd   = 0.0;
	public String source     = "";   // KEY of the user who picked the top
	public String sEvaluated = "";   // ACCEPT or REJECT
	public int    iLevel     = 3;

	public void delete()
	{
		sKEY       = null;
		sName      = null;
		sRank      = null;
		sSystem    = null;
		stColor    = null;
		source     = null;
		sEvaluated = null;
	}
}
