package rock.sedimentary;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the sedimentary structures parsed from the rock descriptions.
 */
public class sedimentaryListStruct extends cmnIntervalListStruct
{
}
