/*
 * Builds request URLs that save or delete a well's tops and evaluations and sends each one through
 * send(), which reads the service's result element. Every string parameter passes through
 * kgsIORead.encode. The methods return nothing; a status other than OK is only printed, so callers
 * cannot tell success from failure.
 */
package kgs.io;

import cmn.cmnStruct;
import cmn.cmnXML;

import org.w3c.dom.Element;

/**
 * Saves and deletes tops and evaluations through the database web service.
 */
public class kgsIOWrite
{
	public static void SaveTopsSourceData(String sKID, String sUser, String sZeller, String sName,
	                                      double dStart, double dEnd)
	{
		// Doubles are appended in Java's default text form, for example 1234.5 becomes "1234.5",
		// and need no URL encoding.
		send(cmnStruct.TYPE_LOG_SOURCE_SAVE + query(sKID, sUser, sZeller)
		     + "&sName=" + kgsIORead.encode(sName) + "&dStart=" + dStart + "&dEnd=" + dEnd);
	}

	public static void DeleteTopsSourceData(String sKID, String sUser, String sZeller)
	{
		send(cmnStruct.TYPE_LOG_SOURCE_DELETE + query(sKID, sUser, sZeller));
	}

	public static void SaveTopsEvalData(String sKID, String sUser, String sZeller, String sName,
	                                    double dStart, double dEnd, String sStatus)
	{
		send(cmnStruct.TYPE_LOG_EVAL_SAVE + query(sKID, sUser, sZeller)
		     + "&sName=" + kgsIORead.encode(sName) + "&dStart=" + dStart + "&dEnd=" + dEnd
		     + "&sStatus=" + kgsIORead.encode(sStatus));
	}

	/**
	 * Key fields naming the well, user and unit; every request starts with them.
	 */
	private static String query(String sKID, String sUser, String sZeller)
	{
		return "sKID=" + kgsIORead.encode(sKID) + "&sUser=" + kgsIORead.encode(sUser)
		       + "&sZeller=" + kgsIORead.encode(sZeller);
	}

	/**
	 * Sends the request; the answer &lt;result status message/&gt; is printed unless OK.
	 */
	private static void send(String sURL)
	{
		Element e[] = cmnXML.read(cmnXML._URL, sURL, "result");

		// When no result element comes back, nothing is reported.
		if (e != null && e.length > 0 && !e[0].getAttribute("status").equals("OK"))
			System.err.println("kgsIOWrite: " + e[0].getAttribute("message"));
	}
}

//=============================================================  END OF FILE
