/*
 * Tools table example. las.gui.lasToolsTable is made for other programs to embed; this shows
 * its scroll pane in a window for the type given as the argument: 0 LAS, 1 core, 2 tops,
 * 4 control, 13 remarks.
 *
 * Run: java -cp target/gsydaza-1.0.jar examples/ToolsTable.java 0
 */

import javax.swing.JFrame;

import las.gui.lasToolsTable;

public class ToolsTable
{
	public static void main(String[] args)
	{
		int iType = (args.length > 0) ? Integer.parseInt(args[0]) : lasToolsTable._LAS_TYPE;

		JFrame frame = new JFrame("Tools Table " + iType);
		frame.getContentPane().add(new lasToolsTable(iType).getScrollPane());
		frame.setSize(700, 500);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
