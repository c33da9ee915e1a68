/*
 * Opens url with java.awt.Desktop's browse action when supported, otherwise by starting xdg-open;
 * failures, including a malformed URI, are printed to stderr, not thrown.
 */
package util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a URL in the system browser.
 */
public class BrowserControl
{
	public static void displayURL(String url)
	{
		try
		{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(new URI(url));
			else
				new ProcessBuilder("xdg-open", url).start();
		}
		catch (Exception e)
		{
			System.err.println("BrowserControl.displayURL(" + url + "): " + e);
		}
	}
}

//=============================================================  END OF FILE
