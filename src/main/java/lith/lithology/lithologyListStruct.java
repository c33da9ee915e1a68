package lith.lithology;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the lithology computed from the LAS curves.
 */
public class lithologyListStruct extends cmnIntervalListStruct
{
}
