package rock.color;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the rock colors parsed from the rock descriptions.
 */
public class rockColorListStruct extends cmnIntervalListStruct
{
}
