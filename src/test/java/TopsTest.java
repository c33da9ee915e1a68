/*
 * Exercises the horizon-top editor frame against the tops and votes held by the local server. A
 * one-time setup reads the unit list from the server and builds three wells (1001, 1002, 7) that
 * have only a header and a log end depth. Each test opens the frame on one of these wells as a
 * chosen account and clicks its private buttons on the event thread. The parent Observable records
 * each notifyObservers argument, so tests can check what the frame reported. Server state lasts
 * for the JVM, so one test's saved tops or votes are seen by later tests.
 */
import static org.junit.Assert.*;

import cmn.cmnStruct;

import horizon.strat.gui.stratListFrame;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratListStruct;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import kgs.io.kgsIORead;
import kgs.io.kgsIOUser;
import kgs.io.kgsIOWrite;
import kgs.kgsUserStruct;

import las.lasFileDataStruct;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sydaza.gui.sydazaPlotFrame;
import sydaza.gui.sydazaTypeLogTopsFrame;
import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;

/**
 * Editing horizon tops through sydazaTypeLogTopsFrame against the stand-in server.
 */
public class TopsTest
{
	static iqstratStruct stStruct;
	static sydazaDataListStruct stList;
	final List<String> messages = new ArrayList<String>();
	/**
	 * notifyObservers is overridden to record the argument directly, with no setChanged or
	 * observers needed; the cast requires the frame to send Strings.
	 */
	final Observable parent = new Observable()
	{
		@Override
		public void notifyObservers(Object arg) { messages.add((String) arg); }
	};

	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.startServer();
		stStruct = new iqstratStruct();
		stStruct.stCMN = new cmnStruct();
		stStruct.stKGS = new ReadStratUnitsXMLFile(1).Process(cmnStruct.DOE_CO2_DATA + "kansas.xml");
		stList = new sydazaDataListStruct();
		stList.iCount = 3;
		stList.stItem = new sydazaDataStruct[3];
		String kid[] = { "1001", "1002", "7" };
		for (int i = 0; i < 3; i++)
		{
			stList.stItem[i] = new sydazaDataStruct();
			stList.stItem[i].stHeader = new iqstratHeadersStruct();
			stList.stItem[i].stHeader.sWELLKID = kid[i];
			stList.stItem[i].stLAS = new lasFileDataStruct();
			// 3700 is the log end that a working depth below it is clamped to, as the last click
			// test shows.
			stList.stItem[i].stLAS.depthEnd = 3700;
		}
	}

	@After
	public void close() throws Exception { TestSupport.closeAll(); }

	sydazaTypeLogTopsFrame open(String sAccount, int iWell, String sZeller) throws Exception
	{
		return open(sAccount, iWell, sZeller, 3550);
	}

	sydazaTypeLogTopsFrame open(String sAccount, int iWell, String sZeller, double dStart) throws Exception
	{
		// A null account gives an empty user struct, as the no-user save test needs; any other
		// account is fetched by name from the server.
		stStruct.stCMN.stUser = (sAccount == null) ? new kgsUserStruct() : kgsIOUser.getAccount(sAccount);
		sydazaTypeLogTopsFrame[] f = new sydazaTypeLogTopsFrame[1];
		// The frame is built on the event thread; the one-slot array lets the lambda hand it back.
		TestSupport.edt(() -> f[0] = new sydazaTypeLogTopsFrame(parent, stStruct, stList, iWell, sZeller, dStart));
		return f[0];
	}

	static Object field(Object o, String name) throws Exception
	{
		Field f = sydazaTypeLogTopsFrame.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The private button counts as shown only if that same object is in the frame's component
	 * tree.
	 */
	static boolean shown(sydazaTypeLogTopsFrame frame, String button) throws Exception
	{
		Object b = field(frame, button);
		return !TestSupport.all(frame, JButton.class, x -> x == b).isEmpty();
	}

	static void click(sydazaTypeLogTopsFrame frame, String button) throws Exception
	{
		JButton b = (JButton) field(frame, button);
		TestSupport.edt(b::doClick);
	}

	/** Picks the Kansas unit sKEY in the frame's Table. */
	static void pick(sydazaTypeLogTopsFrame frame, String sKEY) throws Exception
	{
		// Row indexes follow stStruct.stKGS, so the Table must list units in that order. The
		// search loop runs past the end with an exception if the key is absent.
		click(frame, "btnTable");
		stratListFrame table = TestSupport.window(stratListFrame.class, f -> true);
		int row = 0;
		while (!stStruct.stKGS.stItem[row].sKEY.equals(sKEY)) row++;
		final int pick = row;
		JButton select = TestSupport.all(table, JButton.class, b -> "Select".equals(b.getText())).get(0);
		// Selecting the row and clicking Select run in one event-thread task, so nothing can
		// change the selection between them.
		TestSupport.edt(() -> {
			javax.swing.JTable t = TestSupport.all(table, javax.swing.JTable.class, x -> true).get(0);
			t.setRowSelectionInterval(pick, pick);
			select.doClick();
		});
	}

	@Test
	public void savedTopReadsBackThroughTheFrame() throws Exception
	{
		// Well index 1 is 1002, and "0" opens the frame with no unit picked.
		sydazaTypeLogTopsFrame frame = open("jsmith", 1, "0");
		pick(frame, "KS12");
		assertEquals("Cherokee Group", frame.getName());
		assertEquals("KS12", frame.getZellerKID());

		click(frame, "btnSave");
		assertEquals("Source Tops Modified", messages.get(messages.size() - 1));

		// Reopening with KS12 reads the saved top back from the server.
		sydazaTypeLogTopsFrame again = open("jsmith", 1, "KS12");
		assertEquals("Cherokee Group", again.getName());
		assertEquals(3550.0, again.getWorkingDepth(), 0);
		assertEquals("Jane Smith (jsmith)", ((JLabel) field(again, "lblSource")).getText());
		assertTrue(shown(again, "btnDelete"));

		click(again, "btnDelete");
		// The delete leaves no KS12 top on 1002, so later tests do not see this save.
		assertEquals(0, kgsIORead.ReadWellRegions2("KS12", "1002", 1).iCount);
	}

	@Test
	public void buttonsFollowOwnershipAndWell() throws Exception
	{
		sydazaTypeLogTopsFrame owner = open("jsmith", 1, "KS08");   // KS08 on 1002 is Jane's
		assertTrue(shown(owner, "btnSave") && shown(owner, "btnDelete") && shown(owner, "btnDatumBy"));
		assertFalse(shown(owner, "btnAccept") || shown(owner, "btnReject") || shown(owner, "btnCopy"));

		sydazaTypeLogTopsFrame other = open("bjones", 1, "KS08");
		assertTrue(shown(other, "btnAccept") && shown(other, "btnReject"));
		assertFalse(shown(other, "btnSave") || shown(other, "btnDelete"));
		// An account that does not own the top cannot edit its depth.
		assertFalse(((JTextField) field(other, "txtTops")).isEditable());

		// On well index 0 (1001), only Copy is offered.
		sydazaTypeLogTopsFrame reference = open("jsmith", 0, "KS07");
		assertTrue(shown(reference, "btnCopy"));
		assertFalse(shown(reference, "btnSave") || shown(reference, "btnAccept"));
	}

	@Test
	public void votesSetTheLevel() throws Exception
	{
		// The server's level is accepts * 100 / 3. One accept gives 33, which is 15 or more: Low.
		// Two accepts give 66, which is 60 or more: Medium.
		sydazaTypeLogTopsFrame frame = open("bjones", 1, "KS09");   // 1 ACCEPT of 3: Low
		assertEquals(" Level: Low ", ((JLabel) field(frame, "lblLevel")).getText());
		assertEquals(2, ((JButton[]) field(frame, "btnIcons")).length);

		click(frame, "btnAccept");
		assertEquals("Evaluator Tops Modified", messages.get(messages.size() - 1));
		frame = open("bjones", 1, "KS09");                          // 2 ACCEPTs: Medium
		assertEquals(" Level: Medium ", ((JLabel) field(frame, "lblLevel")).getText());
		assertEquals(3, ((JButton[]) field(frame, "btnIcons")).length);

		// The server keeps one vote per well, unit and account, so this Reject replaces the Accept
		// and leaves one accept: Low again.
		click(frame, "btnReject");                                   // the vote is replaced
		frame = open("bjones", 1, "KS09");
		assertEquals(" Level: Low ", ((JLabel) field(frame, "lblLevel")).getText());
	}

	@Test
	public void ownerPicksHerOwnHorizonButNotAnothersOne() throws Exception
	{
		sydazaTypeLogTopsFrame frame = open("jsmith", 1, "0");      // on 1002 KS08 is Jane's, KS09 Bill's
		pick(frame, "KS08");
		assertEquals("KS08", frame.getZellerKID());
		assertTrue(messages.isEmpty());

		// Picking a unit that another account owns sends "Not Owner", and the working depth then
		// reads 3603 rather than the opening 3550.
		pick(frame, "KS09");
		assertEquals("Not Owner", messages.get(messages.size() - 1));
		assertEquals(3603.0, frame.getWorkingDepth(), 0);
	}

	@Test
	public void pickOnWell2IsCheckedAndReopenedOnWell2() throws Exception
	{
		// The account typed before Plot becomes the editor's user. x lands in the last track,
		// which shows well index 2, the second copy of 1001.
		JButton plot = LoadPlotTest.plotButton("1001,1002,1001");
		JTextField account = TestSupport.all(SwingUtilities.getWindowAncestor(plot), JTextField.class, t -> true).get(0);
		TestSupport.edt(() -> account.setText("bjones"));
		SwingUtilities.invokeLater(plot::doClick);
		JPanel pPlot = (JPanel) LoadPlotTest.field(TestSupport.window(sydazaPlotFrame.class, f -> true), "pPlot");
		int x = pPlot.getPreferredSize().width - 40;                 // well 2, the last, at 3520 ft
		TestSupport.edt(() -> pPlot.dispatchEvent(new MouseEvent(pPlot, MouseEvent.MOUSE_CLICKED, 0, 0, x, 142, 1, false)));
		pick(TestSupport.window(sydazaTypeLogTopsFrame.class, f -> true), "KS07");   // Jane's on 1001 only

		// The window is searched again rather than reusing the earlier reference; the depth is
		// 3505, not the clicked 3520.
		sydazaTypeLogTopsFrame tops = TestSupport.window(sydazaTypeLogTopsFrame.class, f -> true);
		assertEquals("Reference 1-23", tops.getTitle());
		assertEquals("Douglas Group", tops.getName());
		assertEquals(3505.0, tops.getWorkingDepth(), 0);
	}

	@Test
	public void clickBelowTheLogOpensTheEditorAtItsEnd() throws Exception
	{
		// Opening at 3800, below the 3700 log end, still shows the frame, with the depth clamped
		// to 3700.
		sydazaTypeLogTopsFrame frame = open("jsmith", 1, "0", 3800);  // the log ends at 3700
		assertTrue(frame.isShowing());
		assertEquals(3700.0, frame.getWorkingDepth(), 0);
	}

	@Test
	public void saveIsRefusedWithoutWellUserOrPick() throws Exception
	{
		// Well index 2 is 7, the well with no well information.
		sydazaTypeLogTopsFrame noWell = open("jsmith", 2, "0");
		JButton save = (JButton) field(noWell, "btnSave");
		assertEquals("There is NO Well Information!", TestSupport.dialog(save::doClick));

		sydazaTypeLogTopsFrame noUser = open(null, 1, "0");
		save = (JButton) field(noUser, "btnSave");
		assertEquals("Problem User ID is NOT Present!", TestSupport.dialog(save::doClick));

		sydazaTypeLogTopsFrame noPick = open("jsmith", 1, "0");
		save = (JButton) field(noPick, "btnSave");
		assertTrue(TestSupport.dialog(save::doClick).startsWith("You must select a valid Zeller Top!"));
		// None of the three refusals notified the parent.
		assertTrue(messages.isEmpty());
	}

	@Test
	public void onlyTheSourceDeletesATop() throws Exception
	{
		// Source 102 does not own KS08 on 1001, so the delete leaves the one top from 101. The
		// save by 102 is refused too, since the depth still reads 3540.
		kgsIOWrite.DeleteTopsSourceData("1001", "102", "KS08");
		stratListStruct st = kgsIORead.ReadWellRegions2("KS08", "1001", 1);
		assertEquals(1, st.iCount);
		assertEquals("101", st.stItem[0].source);
		kgsIOWrite.SaveTopsSourceData("1001", "102", "KS08", "Lansing Group", 1, 2);
		assertEquals(3540.0, kgsIORead.ReadWellRegions2("KS08", "1001", 1).stItem[0].depthStart, 0);
	}

	@Test
	public void exitWithTheEditorOpenClosesControlPlotAndEditor() throws Exception
	{
		JButton plot = LoadPlotTest.plotButton("1001,1002");
		TestSupport.edt(plot::doClick);
		sydazaPlotFrame frame = TestSupport.window(sydazaPlotFrame.class, f -> true);
		JPanel pPlot = (JPanel) LoadPlotTest.field(frame, "pPlot");
		// A click near the left of the plot opens the editor; Exit then disposes the editor, the
		// plot and the control, while SELECT stays up.
		TestSupport.edt(() -> pPlot.dispatchEvent(new MouseEvent(pPlot, MouseEvent.MOUSE_CLICKED, 0, 0, 30, 200, 1, false)));
		sydazaTypeLogTopsFrame tops = TestSupport.window(sydazaTypeLogTopsFrame.class, f -> true);
		JFrame control = TestSupport.window(JFrame.class, f -> "Plot Control".equals(f.getTitle()));
		TestSupport.edt(((JMenuItem) LoadPlotTest.field(control, "mExit"))::doClick);
		assertFalse(tops.isDisplayable() || frame.isDisplayable() || control.isDisplayable());
		assertTrue(plot.isShowing());
	}
}
