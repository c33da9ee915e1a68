package parse;

import java.awt.Color;

/**
 * One thesaurus entry: a phrase and the KEY of the symbol it names (colour for the colors).
 */
public class parseStruct
{
	public String sPhrase = "";
	public String sSymbol = "";
	public Color  stColor = null;

	public void delete()
	{
		sPhrase = null;
		sSymbol = null;
		stColor = null;
	}
}
