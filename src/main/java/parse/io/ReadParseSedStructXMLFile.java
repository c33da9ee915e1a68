package parse.io;

/**
 * Reads the sedimentary structure thesaurus.
 */
public class ReadParseSedStructXMLFile extends ReadParseXMLFile
{
	public ReadParseSedStructXMLFile(int iType)
	{
		super(iType);
	}
}
