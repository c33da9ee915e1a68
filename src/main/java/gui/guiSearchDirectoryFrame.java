/*
 * Opens a window as soon as it is constructed, with a folder field plus a browse button and a file
 * name field. OK or Cancel sends a string message through the Observable given by the owner, so an
 * observer can then read getPath() and getFile(). close() drops the Observable and disposes the
 * window.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for a folder (with a chooser) and a file name; OK notifies "Directory Path Selected",
 * Cancel "Directory Path Cancel".
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener
{
	private Observable notifier  = null;
	/**
	 * The extension shown in the file label and removed by getFile(), compared without regard to
	 * case.
	 */
	private String     sExt      = "";
	private JTextField txtPath   = new JTextField();
	private JTextField txtFile   = new JTextField();
	private JButton    btnBrowse = new JButton("...");
	private JButton    btnOK     = new JButton("OK");
	private JButton    btnCancel = new JButton("Cancel");

	public guiSearchDirectoryFrame(Observable notifier, String sPath, String sFile, String sExt)
	{
		JPanel pCenter  = new JPanel(new GridLayout(2, 1));
		JPanel pPath    = new JPanel(new BorderLayout());
		JPanel pFile    = new JPanel(new BorderLayout());
		JPanel pButtons = new JPanel();

		this.notifier = notifier;
		this.sExt     = sExt;

		txtPath.setText(sPath);
		txtFile.setText(sFile);
		pPath.add(new JLabel(" Folder: "), BorderLayout.WEST);
		pPath.add(txtPath, BorderLayout.CENTER);
		pPath.add(btnBrowse, BorderLayout.EAST);
		pFile.add(new JLabel(" File (" + sExt + "): "), BorderLayout.WEST);
		pFile.add(txtFile, BorderLayout.CENTER);
		pCenter.add(pPath);
		pCenter.add(pFile);
		pButtons.add(btnOK);
		pButtons.add(btnCancel);
		btnBrowse.addActionListener(this);
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);

		setTitle("Select Folder and File Name");
		getContentPane().add(pCenter, BorderLayout.CENTER);
		getContentPane().add(pButtons, BorderLayout.SOUTH);
		setSize(500, 140);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public String getPath()
	{
		return txtPath.getText();
	}

	/**
	 * @return the file name without the extension
	 */
	public String getFile()
	{
		String s = txtFile.getText().trim();

		// With sExt ".xml", "Wells.XML" becomes "Wells"; a name without the extension comes back
		// trimmed but otherwise unchanged.
		if (s.toLowerCase().endsWith(sExt.toLowerCase()))
			s = s.substring(0, s.length() - sExt.length());

		return s;
	}

	public void close()
	{
		notifier = null;
		dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnBrowse)
		{
			// The chooser opens at the folder typed in the path field and allows only directories;
			// cancelling it leaves the field as it was.
			JFileChooser chooser = new JFileChooser(txtPath.getText());
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				txtPath.setText(chooser.getSelectedFile().getPath());
		}

		// The null check matters after close(), which clears notifier, so a late click sends
		// nothing.
		if (notifier != null && e.getSource() == btnOK)
			notifier.notifyObservers(new String("Directory Path Selected"));

		if (notifier != null && e.getSource() == btnCancel)
			notifier.notifyObservers(new String("Directory Path Cancel"));
	}
}

//=============================================================  END OF FILE
