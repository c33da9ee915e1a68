package parse.io;

/**
 * Reads the rock column lithology thesaurus.
 */
public class ReadRockColumnSymbolsXMLFile extends ReadParseXMLFile
{
	public ReadRockColumnSymbolsXMLFile(int iType)
	{
		super(iType);
	}
}
