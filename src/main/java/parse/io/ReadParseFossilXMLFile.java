package parse.io;

/**
 * Reads the fossil thesaurus.
 */
public class ReadParseFossilXMLFile extends ReadParseXMLFile
{
	public ReadParseFossilXMLFile(int iType)
	{
		super(iType);
	}
}
