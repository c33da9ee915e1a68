package parse.io;

/**
 * Reads the rock color thesaurus.
 */
public class ReadParseColorXMLFile extends ReadParseXMLFile
{
	public ReadParseColorXMLFile(int iType)
	{
		super(iType);
	}
}
