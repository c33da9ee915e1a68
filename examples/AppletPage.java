/*
 * Applet page example. No applet host exists any more, so this does the page's part for the
 * GSydaza applet and nothing more: an AppletStub and AppletContext giving the code base (the
 * jar's folder), the sLIST parameter and images; then init(), start() and the applet shown in a
 * window.
 *
 * Run: java -cp target/gsydaza-1.0.jar -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8099 examples/AppletPage.java 1001,1002
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletPage
{
	public static void main(String[] args) throws Exception
	{
		String sLIST    = (args.length > 0) ? args[0] : "0";
		URL    codeBase = new URL(GSydaza.class.getProtectionDomain().getCodeSource().getLocation(), ".");
		GSydaza applet  = new GSydaza();

		AppletContext context = new AppletContext()
		{
			public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
			public AudioClip getAudioClip(URL url) { return null; }
			public Applet getApplet(String name) { return null; }
			public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
			public void showDocument(URL url) { }
			public void showDocument(URL url, String target) { }
			public void showStatus(String status) { }
			public void setStream(String key, InputStream stream) { }
			public InputStream getStream(String key) { return null; }
			public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
		};

		applet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return name.equals("sLIST") ? sLIST : null; }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int width, int height) { }
		});

		applet.init();
		applet.start();

		JFrame frame = new JFrame("GSydaza");
		frame.getContentPane().add(applet);
		frame.setSize(800, 650);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
