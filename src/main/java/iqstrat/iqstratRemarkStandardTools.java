package iqstrat;

/**
 * Standard fields of a rock description: KEY, mnemonic, description, units.
 */
public class iqstratRemarkStandardTools
{
	public static final String CURVES[][] = {
		{ "R01", "TOPT",  "Top Depth",   "F" },
		{ "R02", "BASET", "Base Depth",  "F" },
		{ "R03", "THK",   "Thickness",   "F" },
		{ "R04", "DESC",  "Description", "" },
	};
}
