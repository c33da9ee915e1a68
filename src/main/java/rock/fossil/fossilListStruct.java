package rock.fossil;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the fossils parsed from the rock descriptions.
 */
public class fossilListStruct extends cmnIntervalListStruct
{
}
