/*
 * Shows in a label how much of the heap the JVM currently holds is in use, in KB; setMemory
 * refreshes the label, freeMemory requests garbage collection first, and close drops the label.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the memory the JVM uses of the memory it holds.
 */
public class guiMemoryPanel extends JPanel
{
	private JLabel lblMemory = new JLabel();

	public guiMemoryPanel()
	{
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEtchedBorder());
		add(lblMemory, BorderLayout.CENTER);
	}

	public void setMemory()
	{
		Runtime r = Runtime.getRuntime();
		long iTotal = r.totalMemory() / 1024;

		// Used memory is total minus free, each divided by 1024 first; total 65536 KB with 20000
		// KB free shows " Memory: 45536 of 65536 KB".
		lblMemory.setText(" Memory: " + (iTotal - r.freeMemory() / 1024) + " of " + iTotal + " KB");
	}

	public void freeMemory()
	{
		System.gc();
		setMemory();
	}

	public void close()
	{
		lblMemory = null;
	}
}

//=============================================================  END OF FILE
