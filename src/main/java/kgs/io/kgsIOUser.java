package kgs.io;

import cmn.cmnStruct;
import cmn.cmnXML;

import kgs.kgsUserStruct;

import org.w3c.dom.Element;

/**
 * Users of the type log web service.
 */
public class kgsIOUser
{
	public static String getHomeDir()
	{
		return System.getProperty("user.home");
	}

	/**
	 * @return the user with that KEY, or null
	 */
	public static kgsUserStruct getSource(String sKEY)
	{
		return getUser("sKEY=" + kgsIORead.encode(sKEY));
	}

	/**
	 * @return the user with that account, or null
	 */
	public static kgsUserStruct getAccount(String sAccount)
	{
		return getUser("sAccount=" + kgsIORead.encode(sAccount));
	}

	private static kgsUserStruct getUser(String sQuery)
	{
		Element e[] = cmnXML.read(cmnXML._URL, cmnStruct.KGS_USER + sQuery, "user");
		kgsUserStruct st = null;

		if (e != null && e.length > 0)
		{
			st          = new kgsUserStruct();
			st.sKEY     = e[0].getAttribute("KEY");
			st.sAccount = e[0].getAttribute("account");
			st.sName    = e[0].getAttribute("name");
		}

		return st;
	}
}

//=============================================================  END OF FILE
