/*
 * One symbol with a KEY, name, abbreviation and fill color; lithologyUtility matches sName
 * case-insensitively to choose the KEY.
 */
package lith.lithology;

import java.awt.Color;

/**
 * One lithology symbol.
 */
public class lithologySymbolsStruct
{
	public String sKEY    = "";
	public String sName   = "";
	public String sAbbrev = "";
	public Color  stColor = Color.white;

	public void delete()
	{
		sKEY    = null;
		sName   = null;
		sAbbrev = null;
		stColor = null;
	}
}
