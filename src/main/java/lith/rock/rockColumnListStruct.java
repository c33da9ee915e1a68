package lith.rock;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the rock column parsed from the rock descriptions.
 */
public class rockColumnListStruct extends cmnIntervalListStruct
{
}
