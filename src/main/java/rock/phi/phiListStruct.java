package rock.phi;

import cmn.cmnIntervalListStruct;

/**
 * Depth intervals of the porosity types parsed from the rock descriptions.
 */
public class phiListStruct extends cmnIntervalListStruct
{
}
