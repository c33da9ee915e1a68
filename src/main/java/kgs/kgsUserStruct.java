package kgs;

/**
 * User of the type log web service; sKEY "0" means nobody is signed in (view only).
 */
public class kgsUserStruct
{
	public String sKEY     = "0";
	public String sName    = "";
	public String sAccount = "";

	public void delete()
	{
		sKEY     = null;
		sName    = null;
		sAccount = null;
	}
}
