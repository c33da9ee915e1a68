/*
 * Helpers shared by the UI tests. One server process runs per JVM, and the HTTP proxy properties
 * point at it so every URL the program opens reaches it. Other helpers search components
 * recursively, poll for showing windows, run code on the event thread, and read the message of an
 * option-pane dialog.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: the stand-in server (started once per JVM and reached through the proxy setting,
 * as the README runs the program), component search and message dialogs.
 */
public class TestSupport
{
	private static Process server = null;

	public static synchronized void startServer() throws Exception
	{
		if (server != null) return;
		int port;
		// Port 0 asks for a free ephemeral port; the socket is closed again so the child process
		// can bind that port.
		try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }

		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/GeoDataServer.java", "" + port, "stubs/data")
			.redirectErrorStream(true).start();
		// Reading the first output line waits until the server reports it is listening. Because
		// stderr is merged, a startup error becomes the exception text.
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (line == null || !line.startsWith("GeoDataServer")) throw new IllegalStateException("server: " + line);
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));

		// With these proxy settings, every http URL goes to the local server whatever host it
		// names.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + port);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> List<T> all(Container c, Class<T> type, Predicate<T> test)
	{
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child) && test.test((T) child)) found.add((T) child);
			if (child instanceof Container) found.addAll(all((Container) child, type, test));
		}
		return found;
	}

	public static <T extends Window> T window(Class<T> type, Predicate<T> test) throws Exception
	{
		// 100 polls of 100 ms, about ten seconds; only showing windows count, and a timeout gives
		// null.
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) return type.cast(w);
			Thread.sleep(100);
		}
		return null;
	}

	public static void edt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Runs the action on the event thread and returns the message of the dialog it shows (then
	 * closed), or null when it shows none.
	 */
	public static String dialog(Runnable action) throws Exception
	{
		// invokeLater, because a modal dialog would keep invokeAndWait from returning.
		SwingUtilities.invokeLater(action);
		JDialog d = window(JDialog.class, w -> !all(w, JOptionPane.class, p -> true).isEmpty());
		String message = null;
		if (d != null)
		{
			message = String.valueOf(all(d, JOptionPane.class, p -> true).get(0).getMessage());
			edt(d::dispose);
		}
		// This empty task waits until the event thread has finished the action after its dialog
		// closed.
		edt(() -> { });
		return message;
	}

	public static void closeAll() throws Exception
	{
		edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}
}
