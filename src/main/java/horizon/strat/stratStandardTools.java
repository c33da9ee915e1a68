/*
 * Lists the twenty fields of a horizon top, each row holding its KEY, mnemonic, description and
 * unit. The unit is "F" for the two depths, "MA" for the two ages, "RGB" for the colour and empty
 * otherwise.
 */
package horizon.strat;

/**
 * Standard fields of a horizon top: KEY, mnemonic, description, units.
 */
public class stratStandardTools
{
	/**
	 * Rows are in KEY order, so row i has KEY T(i+1); CURVES[2] is T03, the top depth, with
	 * mnemonic "TOPT" in column 1.
	 */
	public static final String CURVES[][] = {
		{ "T01", "KEY",      "Unit Identifier",        "" },
		{ "T02", "TOPS",     "Horizon Name",           "" },
		{ "T03", "TOPT",     "Top Depth",              "F" },
		{ "T04", "TOPB",     "Base Depth",             "F" },
		{ "T05", "RANK",     "Rank",                   "" },
		{ "T06", "LEVEL",    "Confidence Level",       "" },
		{ "T07", "SOURCE",   "Source",                 "" },
		{ "T08", "ERA",      "Era",                    "" },
		{ "T09", "SYSTEM",   "System",                 "" },
		{ "T10", "SUBSYS",   "Subsystem",              "" },
		{ "T11", "SERIES",   "Series",                 "" },
		{ "T12", "STAGE",    "Stage",                  "" },
		{ "T13", "GROUP",    "Group",                  "" },
		{ "T14", "SUBGROUP", "Subgroup",               "" },
		{ "T15", "FORM",     "Formation",              "" },
		{ "T16", "MEMBER",   "Member",                 "" },
		{ "T17", "BED",      "Bed",                    "" },
		{ "T18", "AGE_TOP",  "Age at Top",             "MA" },
		{ "T19", "AGE_BASE", "Age at Base",            "MA" },
		{ "T20", "COLOR",    "Color",                  "RGB" },
	};
}
