package iqstrat;

/**
 * Standard plot control fields: KEY, mnemonic, description.
 */
public class iqstratControlStandardTools
{
	public static final String CURVES[][] = {
		{ "P01", "PL_TOP",   "Plot Top Depth" },
		{ "P02", "PL_BASE",  "Plot Base Depth" },
		{ "P03", "PL_SCALE", "Plot Depth Scale" },
	};
}
