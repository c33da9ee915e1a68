package cmn;

/**
 * String helpers.
 */
public class cmnString
{
	/**
	 * @return true when the text is a number
	 */
	public static boolean isNumeric(String str)
	{
		if (str == null) return false;
		try
		{
			Double.parseDouble(str.trim());
			return true;
		}
		catch (NumberFormatException e) { return false; }
	}

	/**
	 * @return the number in the text, 0.0 when it is not numeric
	 */
	public static double stringToDouble(String str)
	{
		if (!isNumeric(str)) return 0.0;
		return Double.parseDouble(str.trim());
	}

	/**
	 * @return a name unique to this run and moment
	 */
	public static String UniqueName()
	{
		return Long.toString(System.currentTimeMillis(), 36) + "_" + Long.toString(System.nanoTime() % 1000000L, 36);
	}
}

//=============================================================  END OF FILE
