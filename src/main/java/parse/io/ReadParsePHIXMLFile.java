package parse.io;

/**
 * Reads the porosity type thesaurus.
 */
public class ReadParsePHIXMLFile extends ReadParseXMLFile
{
	public ReadParsePHIXMLFile(int iType)
	{
		super(iType);
	}
}
