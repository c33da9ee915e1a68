/*
 * Control window for a multi-well type-log plot. It holds the depth range, depth scale and datum
 * choice, and keeps one data panel per well in tabs. It drives a separate plot frame that plot()
 * rebuilds from the current settings. Button, radio and menu actions and focus loss change those
 * settings. Messages from child windows arrive in update() through an internal observable that
 * this frame both creates and observes. After most events it frees memory and sends "FREE MEMORY"
 * to the outer observable, and close() tears every child down before disposing.
 */
package sydaza.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnString;
import cmn.cmnXML;

import gui.guiMemoryPanel;
import gui.guiSearchDirectoryFrame;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.io.iqstratIO_Files;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import kgs.io.kgsIORead;
import kgs.io.kgsIOUser;

import las.lasFileDataStruct;

import lith.lithology.lithologyListStruct;
import lith.lithology.lithologySymbolsListStruct;
import lith.lithology.lithologyUtility;
import lith.rock.rockColumnListStruct;

import rock.color.rockColorListStruct;
import rock.fossil.fossilListStruct;
import rock.phi.phiListStruct;
import rock.rockDataListStruct;
import rock.sedimentary.sedimentaryListStruct;

import util.BrowserControl;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;

public class sydazaControlFrame extends JFrame implements ActionListener, Observer

{   private Observable pNotifier 								= null;
	
	/**
	 * Shared settings; iWells sizes pTrack and the data list, and plot() writes the current depth
	 * range and scale back into it before building the plot frame.
	 */
	private iqstratStruct	stStruct									= null;
	
	/**
	 * Internal observable created in jbInit with this frame as observer; it is handed to the track
	 * panels, plot frame, tops editor and directory chooser, so their messages reach update().
	 */
	private Observable notifier 									= null;
	
			
	/**
	 * Index into the scale labels and the scale menu items; 6 is "100 ft/in", matching the menu
	 * item preselected in jbInit.
	 */
	private int 			iScale									= 6;
	private final static int _RESET								= 0;
	private final static int _MODIFY								= 1;
	
	/**
	 * Range currently shown, changed by the text fields, Modify, Reset and datum changes.
	 */
	private double dStart 										= 0.0;
	private double dEnd  											= 2000.0;
	
	/**
	 * Full range that Reset returns to. Equal start and end mean no range is set yet, so the next
	 * depth source replaces both ends instead of widening them.
	 */
	private double dStartOrig 									= 0.0;
	private double dEndOrig  										= 2000.0;
	
	// 2 = by log depth, 1 = by horizon, 0 = by elevation
	private int    iDatum											= 2;
	/**
	 * Horizon name used as datum when iDatum is 1; it is set only after sydazaDataUtility.isCommon
	 * accepts it.
	 */
	private String sDatum											= new String("");
	
	/**
	 * Per-well LAS track sizes, one slot per well index, gathered from the track panels and passed
	 * to the plot frame as one array.
	 */
	private int[]		iLASSize									= { 0, 0, 0, 0 };
	
	/**
	 * Stays null until the first setData call builds it with one entry per well.
	 */
	private sydazaDataListStruct stList							= null;
	
	/**
	 * Directory chooser for PNG export; it is non-null only while a save is in progress.
	 */
	private guiSearchDirectoryFrame pSearch							= null;
	
	private guiMemoryPanel pnlMemory								= new guiMemoryPanel();
	
	/**
	 * One data panel per well, each shown as a tab labelled with its index.
	 */
	private sydazaDataPanel[] pTrack 							= null;
	/**
	 * Null until plot() runs; most handlers check for null before using it.
	 */
	private sydazaPlotFrame plotFrame 							= null;
	
	/**
	 * Tops editor; DisplayEditTops closes any previous one first, so at most one is open.
	 */
	private sydazaTypeLogTopsFrame pTops							= null;
	
	private int 		 iFrameX 									= -1;
	private int 		 iFrameY 									= -1;
	private int 		 iFrameWidth 								= -1;
	private int 		 iFrameHeight 								= -1;

	/**
	 * Fixed pixel width of this window, also passed to the plot frame.
	 */
	public static final int iControlWidth							= 325;

	private int 		 iScreenWidth 								= 0;
	private int 		 iScreenHigh 								= 0;
	private JLabel lblScale  										= new JLabel();
	private JTextField txtStart 									= new JTextField();  
	private JTextField txtEnd 										= new JTextField();
	private JButton btnReset 										= new JButton();
	private JButton btnModify 										= new JButton();
	
	private JRadioButton rbOFF 										= new JRadioButton();
	private JRadioButton rbON 										= new JRadioButton();
	
	private JRadioButton rbByLog 									= new JRadioButton();
	private JRadioButton rbByElev 									= new JRadioButton();
	private JRadioButton rbByHorizon								= new JRadioButton();
	private JTextField txtHorizon 									= new JTextField();
	private JTabbedPane tabbedPane 									= new JTabbedPane();
	
	private JMenuItem mSave 										= null;
	private JMenuItem mPDF 											= null;
	private JMenuItem mExit 										= null;
	
	private JMenuItem mStrat 										= null;
	private JMenuItem mHelp 										= null;
	
	/**
	 * Labels indexed by iScale; the order matches the menu items m1 to m200 and the cases in
	 * setScale.
	 */
	private final static String[] scale								= { "1 ft/in", "2 ft/in", "5 ft/in", "10 ft/in",
																		"20 ft/in", "50 ft/in", "100 ft/in", "200 ft/in" };
	
	private JRadioButtonMenuItem m1 								= null;
	private JRadioButtonMenuItem m2 								= null;
	private JRadioButtonMenuItem m5 								= null;
	private JRadioButtonMenuItem m10 								= null;
	private JRadioButtonMenuItem m20 								= null;
	private JRadioButtonMenuItem m50 								= null;
	private JRadioButtonMenuItem m100 								= null;
	private JRadioButtonMenuItem m200 								= null;
  
/**
 * The constructor copies the shared start and end depth into both the current and the original
 * range, so Reset returns there until data arrives. Exceptions from building the window are
 * printed and otherwise ignored.
 */
public sydazaControlFrame(Observable pNotifier, iqstratStruct stStruct) 
{
    try 
    {
		this.pNotifier 				= pNotifier;
		this.stStruct				= stStruct;
		
		this.dStart 				= stStruct.depthStart;
		this.dEnd 					= stStruct.depthEnd;
		this.dStartOrig 			= stStruct.depthStart;
		this.dEndOrig 				= stStruct.depthEnd;
		
		// This must run after the depths are set, because it writes them into the start and end
		// text fields.
		jbInit();
		
		addWindowListener(new sydazaControlFrame_WindowListener());
		
		pnlMemory.setMemory();
    }
	
    catch (Exception e) { e.printStackTrace(); }
}
//Component initialization
private void jbInit() throws Exception  

{	JPanel jPanel 	   				= new JPanel();
	JPanel jPanel1 	   				= new JPanel();
	JPanel jPanel2 	   				= new JPanel();
	JPanel jPanel3 	   				= new JPanel();
	JPanel jPanel4 	   				= new JPanel();
	JPanel jPanel5	   				= new JPanel();
	JPanel jPanel6	   				= new JPanel();
	JPanel jPanel7	   				= new JPanel();
	JPanel jPanel8	   				= new JPanel();
	JPanel jPanel9	   				= new JPanel();
	JPanel jPanel10    				= new JPanel();
	JPanel jPanel11    				= new JPanel();

	ButtonGroup levelGroup = new ButtonGroup();
	  
	ButtonGroup datumGroup    		= new ButtonGroup();
	  
	TitledBorder border1 			= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"Depth Range");

	TitledBorder border2 			= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"Start Depth");
	TitledBorder border3 	  		= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"End Depth");
	TitledBorder border4 			= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"Show Top Confidence Level");
	TitledBorder border5 			= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"Datum");
	TitledBorder border6 			= new TitledBorder(
	BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),
	"Horizon:");
	
	JMenuBar menuBar	 			= new JMenuBar(); 
	JMenu menu0 		 			= new JMenu("File");
	JMenu menu1 		 			= new JMenu("Depth Scale"); 
	JMenu menu2 		 			= new JMenu("Adding New Strat Units"); 
	JMenu menu3						= new JMenu("Help"); 
	
//-----------------
	ButtonGroup scaleGroup 		= new ButtonGroup();
	  
	mSave 							= new JMenuItem("Save Data"); 
	mSave.addActionListener(this);
 
	mPDF = new JMenuItem("Create PNG Image of Plot"); 
	mPDF.addActionListener(this);
//----------------  
	mExit							= new JMenuItem("Exit"); 
	mExit.addActionListener(this);
	
//----------------     		
	menu0.add(mPDF);
	menu0.addSeparator();
//----------------     		
	menu0.add(mExit);
  

	mStrat 							= new JMenuItem("Add Stratigraphic Unit"); 
	mStrat.addActionListener(this);
	menu2.add(mStrat);

	mHelp 							= new JMenuItem("Help");
	mHelp.addActionListener(this);
	menu3.add(mHelp);
	
//----------------  
	m1 								= new JRadioButtonMenuItem("1 ft / in"); 
	m1.setHorizontalTextPosition(SwingConstants.RIGHT);
	m1.addActionListener(this);
	scaleGroup.add(m1);
  
	m2 								= new JRadioButtonMenuItem("2 ft / in"); 
	m2.setHorizontalTextPosition(SwingConstants.RIGHT);
	m2.addActionListener(this);
	scaleGroup.add(m2);
  
	m5 								= new JRadioButtonMenuItem("5 ft / in"); 
	m5.setHorizontalTextPosition(SwingConstants.RIGHT);
	m5.addActionListener(this);
	scaleGroup.add(m5);
  
	m10 							= new JRadioButtonMenuItem("10 ft / in"); 
	m10.setHorizontalTextPosition(SwingConstants.RIGHT);
	m10.addActionListener(this);
	scaleGroup.add(m10);
  
	m20 							= new JRadioButtonMenuItem("20 ft / in"); 
	m20.setHorizontalTextPosition(SwingConstants.RIGHT);	
	m20.addActionListener(this);
	scaleGroup.add(m20);
  
	m50 							= new JRadioButtonMenuItem("50 ft / in"); 
	m50.setHorizontalTextPosition(SwingConstants.RIGHT);
	m50.addActionListener(this);
	scaleGroup.add(m50);
  
	// Preselected so the menu agrees with the initial iScale of 6.
	m100 							= new JRadioButtonMenuItem("100 ft / in"); 
	m100.setSelected(true);
	m100.setHorizontalTextPosition(SwingConstants.RIGHT);	
	m100.addActionListener(this);
	scaleGroup.add(m100);
  
	m200 							= new JRadioButtonMenuItem("200 ft / in"); 
	m200.setHorizontalTextPosition(SwingConstants.RIGHT);
	m200.addActionListener(this);
	scaleGroup.add(m200);
  
	menu1.add(m1);
	menu1.add(m2);
	menu1.add(m5);
	menu1.add(m10);
	menu1.add(m20);
	menu1.add(m50);
	menu1.add(m100);
	menu1.add(m200);
  
//--------------  
	menuBar.add(menu0);
	menuBar.add(menu1);
	menuBar.add(menu3);
//----------------     		
	setJMenuBar(menuBar);
//--------------  

	notifier = new sydazaControlFrameObservable();
	notifier.addObserver(this);
	this.setTitle("Plot Control");

  getContentPane( ).setLayout(new BorderLayout( ));
  jPanel.setLayout(new BorderLayout( ));
  jPanel1.setBorder(border1);
  jPanel1.setLayout(new BorderLayout( ));
  jPanel3.setLayout(new GridLayout( ));
  jPanel2.setLayout(new BorderLayout( ));
  lblScale.setFont(new Font("Dialog", Font.BOLD, 13));
  lblScale.setHorizontalAlignment (SwingConstants.CENTER);	
  lblScale.setText("Depth Scale: " + scale[iScale]);
  jPanel5.setBorder(border2);
  jPanel5.setLayout(new BorderLayout( ));
  txtStart.setText("" + dStart);
  txtStart.setHorizontalAlignment (SwingConstants.TRAILING);
  // Focus adapters route loss of focus on the three text fields to focusLost, where the values are
  // checked.
  txtStart.addFocusListener(new sydazaControlFrameFocusAdapter(this));
  jPanel6.setBorder(border3);
  jPanel6.setLayout(new BorderLayout( ));
  txtEnd.setText("" + dEnd);
  	  
  txtEnd.setHorizontalAlignment (SwingConstants.TRAILING);
  txtEnd.addFocusListener(new sydazaControlFrameFocusAdapter(this));
  jPanel4.setBorder(BorderFactory.createEtchedBorder());
  jPanel4.setLayout(new GridLayout( ));
  btnReset.setFont(new Font("Dialog", Font.BOLD, 11));
  btnReset.setText("Reset");
  btnReset.addActionListener(this);
  
  btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
  btnModify.setText("Modify");
  btnModify.addActionListener(this);
  jPanel7.setLayout(new GridLayout( ));
  jPanel7.setBorder(border4);
  rbOFF.setFont(new Font("Dialog", Font.BOLD, 11));
  rbOFF.setSelected(true);
  rbOFF.setText("Off");
  rbOFF.addActionListener(this);
  rbON.setFont(new Font("Dialog", Font.BOLD, 11));
  rbON.setText("On");
  rbON.addActionListener(this);
  jPanel8.setLayout(new BorderLayout( ));
  jPanel8.setBorder(border5);
  jPanel10.setLayout(new GridLayout( ));
  rbByLog.setFont(new Font("Dialog", Font.BOLD, 11));
  rbByLog.setHorizontalAlignment (SwingConstants.LEFT);
  rbByLog.setSelected(true);
  rbByLog.setText("By Log Depth");
  rbByLog.addActionListener(this);
  rbByElev.setFont(new Font("Dialog", Font.BOLD, 11));
  rbByElev.setHorizontalAlignment (SwingConstants.LEFT);
  rbByElev.setText("By Elevation");
  rbByElev.addActionListener(this);
  rbByHorizon.setFont(new Font("Dialog", Font.BOLD, 11));
  rbByHorizon.setHorizontalAlignment (SwingConstants.LEFT);
  rbByHorizon.setText("By Horizon");
  rbByHorizon.addActionListener(this);
  jPanel9.setBorder(border6);
  jPanel9.setLayout(new BorderLayout( ));
  // Read-only until By Horizon is chosen in setDatum.
  txtHorizon.setText(sDatum);
  txtHorizon.setEditable(false);
  txtHorizon.addFocusListener(new sydazaControlFrameFocusAdapter(this));
  
  jPanel11.setLayout(new BorderLayout( ));
  tabbedPane.setFont(new Font("Dialog", Font.BOLD, 14));
  tabbedPane.setTabPlacement(SwingConstants.TOP);
  tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
//--------------------------------------------------------------------  
  pTrack = new sydazaDataPanel[ stStruct.iWells ];
  for ( int i = 0; i < stStruct.iWells; i++ ) 
  {
	pTrack[i] = new sydazaDataPanel( notifier, stStruct, i );
	tabbedPane.add(pTrack[i], "(" + i + ")" );
  }
  
  // Selecting index 0 throws when there are no wells; the constructor's catch then prints it.
  tabbedPane.setSelectedIndex(0);
  
//--------------------------------------------------------------------  
  getContentPane( ).add(jPanel, BorderLayout.NORTH);
  jPanel.add(jPanel1, BorderLayout.NORTH);
  jPanel1.add(jPanel2, BorderLayout.NORTH);
  jPanel2.add(lblScale, BorderLayout.NORTH);
  jPanel1.add(jPanel3, BorderLayout.CENTER);
  jPanel3.add(jPanel5, null);
  jPanel5.add(txtStart, BorderLayout.CENTER);
  jPanel3.add(jPanel6, null);
  jPanel6.add(txtEnd, BorderLayout.CENTER);
  jPanel1.add(jPanel4, BorderLayout.SOUTH);
  jPanel4.add(btnReset, null);
  jPanel4.add(btnModify, null);
  
  jPanel.add(jPanel7, BorderLayout.CENTER);
  jPanel7.add(rbOFF, null);
  jPanel7.add(rbON, null);
  levelGroup.add(rbOFF);
  levelGroup.add(rbON);
  
  jPanel.add(jPanel8, BorderLayout.SOUTH);
  jPanel8.add(jPanel10, BorderLayout.NORTH);
  jPanel10.add(rbByLog, null);
  jPanel10.add(rbByHorizon, null);
  jPanel10.add(rbByElev, null);
  jPanel8.add(jPanel9, BorderLayout.CENTER);
  jPanel9.add(txtHorizon, BorderLayout.NORTH);
  datumGroup.add(rbByLog);
  datumGroup.add(rbByElev);
  datumGroup.add(rbByHorizon);
 
  getContentPane( ).add(jPanel11, BorderLayout.CENTER);
  jPanel11.add(tabbedPane, BorderLayout.CENTER);
  getContentPane( ).add(pnlMemory, BorderLayout.SOUTH);
  

  // The window height is the screen height less 50 pixels, placed at the top-left corner next to
  // where the plot frame goes.
  java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
  iScreenWidth 					= screenSize.width;
  iScreenHigh 					= screenSize.height - 50;
    
  setSize(new Dimension(iControlWidth, screenSize.height - 50));	  

  setLocation( 1, 1); 
  setVisible(true);
  
}

/**
 * Closing the window goes through close(), so child windows and data are released and not just
 * hidden.
 */
public class sydazaControlFrame_WindowListener extends WindowAdapter
{
	@Override
	public void windowClosing(WindowEvent e)
	{     close();
	}
}

// Called by the window listener and by the Exit menu item
public void close() 
		
{		notifier 	= null;
		sDatum		= null;
		iLASSize 	= null;
		
		if ( stList != null )
			 stList.delete();
		stList = null;
		
		if ( pTrack != null )
		{	for ( int i = 0; i < stStruct.iWells; i++ )
			{	if ( pTrack[i] != null ) pTrack[i].close();
					 pTrack[i] = null;
			}
		}
		pTrack = null;
		
		     CloseEditTops();
		if ( plotFrame != null )
			 plotFrame.close();
		plotFrame = null;
		
		if ( pSearch != null )
			 pSearch.close();
		pSearch = null;
				
		txtStart 			= null;
		txtEnd  			= null;
		btnReset 			= null;
		btnModify 			= null;
		tabbedPane 			= null;
		rbOFF 				= null;
		rbON 				= null; 
		rbByLog 			= null; 
		rbByElev 			= null;	
		rbByHorizon			= null;	
		txtHorizon 			= null;
		mSave 				= null;
		mPDF 				= null;
		mExit 				= null;

		mStrat 				= null;
		mHelp 				= null;

		lblScale 			= null;
		m1 					= null;
		m2 					= null;
		m5 					= null;
		m10 				= null;
		m20 				= null;
		m50 				= null;
		m100 				= null;
		m200 				= null;
					
		if ( pnlMemory != null )
		{	 pnlMemory.close();
		}
		pnlMemory = null;
		
//	----------------------------------------------------------------------	    
	    stStruct = null;

		// The outer observable is notified before it is dropped; because it is null afterwards,
		// the callers' later notify checks skip a second notice.
		if ( pNotifier != null )
			 pNotifier.notifyObservers(new String("FREE MEMORY"));
		pNotifier 	= null;
	    dispose();
	    
	}

/**
 * Stores one well's data at index iWell, which must lie in 0..iWells-1. The list is built on the
 * first call. Lithology is computed from the LAS data with the shared symbols. Each call then
 * widens the original range and resets the scale. Finally it loads the well's tab and copies that
 * tab's selected tracks and thin curve into a fresh control struct.
 */
public void setData( 	int iWell,
						iqstratHeadersStruct stHeader,
						cmnLASFileListStruct  stFiles,
						lasFileDataStruct stLAS,
						stratListStruct stStrat,
						rockDataListStruct stCore,
						rockColumnListStruct stColumn,
						phiListStruct	stPHI,
						sedimentaryListStruct  stSedimentary,
						fossilListStruct stFossil,
						rockColorListStruct stColor,
					 	iqstratRemarkListStruct		stRemarks)
					 	
{

	// Frees memory before the lithology computation and again after loading the panel.
	if ( pnlMemory != null )
		 pnlMemory.freeMemory();

  if ( stList == null )
  {	   stList = new sydazaDataListStruct();
	   stList.iCount = stStruct.iWells;
	   stList.stItem = new sydazaDataStruct[ stStruct.iWells ];
	   for ( int i = 0; i < stStruct.iWells; i++ )
	   {	stList.stItem[i] = new sydazaDataStruct();
	   }
  }
  stList.stItem[iWell].stHeader 				= stHeader;
  stList.stItem[iWell].stControl 				= new iqstratControlStruct();
  stList.stItem[iWell].stLAS 					= stLAS;
  stList.stItem[iWell].stFiles 					= stFiles;
  // When stLAS is null, this lithology is null too.
  stList.stItem[iWell].stLASLithology 			= computeLithologyFromLAS( stList.stItem[iWell].stLAS, stStruct.stSymbols );
  stList.stItem[iWell].stStrat 					= stStrat;
  stList.stItem[iWell].stCore 					= stCore;
  stList.stItem[iWell].stColumn 				= stColumn;
  stList.stItem[iWell].stPHI 					= stPHI;
  stList.stItem[iWell].stFossil 				= stFossil;
  stList.stItem[iWell].stSedimentary 			= stSedimentary;
  stList.stItem[iWell].stColor 					= stColor;
  stList.stItem[iWell].stRemarks 				= stRemarks;

  // Every call re-derives the current range and scale from the widened original range, so earlier
  // zoom edits are lost.
  setDepthScale( stLAS, stRemarks );

  if ( pTrack[iWell] != null )
  {	   pTrack[iWell].setData( iWell, stHeader );
       pTrack[iWell].setData( stLAS, stStrat, stCore, stColumn, stPHI, stSedimentary, stFossil, stColor, stRemarks );
       stList.stItem[iWell].stControl.iTracks = pTrack[iWell].getSelected();
       
       // A thin-curve index of -1 means none, which leaves the control struct's thin settings at
       // their defaults.
       if ( pTrack[iWell].getThinCurve() > -1 )
       {	stList.stItem[iWell].stControl.iThin 	= 1;
			stList.stItem[iWell].stControl.iTHINPHI = pTrack[iWell].getThinCurve();
       }
  }

  if ( pnlMemory != null ) 
       pnlMemory.freeMemory();
}
//-------------------------------------------------------------------
private void setDepthScale( lasFileDataStruct las, iqstratRemarkListStruct remarks  )
{	double d_DBTM 		= 0.0;
 
 
 if ( remarks != null )
 {	  if ( dStartOrig == dEndOrig ) 
 	  {	  dStartOrig 	= remarks.depthStart;
 	  	  dEndOrig 		= remarks.depthEnd;
 	  }

 	  if ( dStartOrig > remarks.depthStart )
 		   dStartOrig = remarks.depthStart;
 	  
 	  if ( dEndOrig < remarks.depthEnd )
 		   dEndOrig = remarks.depthEnd;
 }

 if ( las != null )
 {	  if ( dStartOrig == dEndOrig ) 
 	  {	  dStartOrig 	= las.depthStart;
 	  	  dEndOrig 		= las.depthEnd;
 	  }
 	  
 	  if ( dStartOrig > las.depthStart )
 		   dStartOrig = las.depthStart;
 	  
 	  if ( dEndOrig < las.depthEnd )
 		   dEndOrig = las.depthEnd;
 }

 d_DBTM    = dEndOrig - dStartOrig;

	   dStart = dStartOrig;
	   dEnd   = dEndOrig;

  // Each threshold picks the smallest scale that fits the span; the comments name the scale each
  // index stands for.
  if ( d_DBTM < 10.0 ) // 1 ft/in
	   setScale( 0 );
  else
   if ( d_DBTM < 20.0 ) // 2 ft/in
   	    setScale( 1 );
   else
    if ( d_DBTM < 50.0 ) // 5 ft/in
    	 setScale( 2 );
    else
     if ( d_DBTM < 100.0 ) // 10 ft/in
    	  setScale( 3 );
     else
      if ( d_DBTM < 200.0 ) // 20 ft/in
    	   setScale( 4 );
      else
       if ( d_DBTM < 500.0 ) // 50 ft/in
    	    setScale( 5 );
       else
    	    setScale( 6 ); // 100 ft/in

  txtStart.setText("" + dStart);
  txtEnd.setText("" + dEnd);

}
//-------------------------------------------------------------------------------------
private void setScale( int iScale )

{	m1.setSelected(false);
	m2.setSelected(false);
	m5.setSelected(false);
	m10.setSelected(false);
	m20.setSelected(false);
	m50.setSelected(false);
	m100.setSelected(false);
	m200.setSelected(false);
	
	  switch ( iScale )
	  {	case 0 : m1.setSelected(true);
				 break;
			 
		case 1 : m2.setSelected(true);
				 break;
			 
		case 2 : m5.setSelected(true);
				 break;
			 
		case 3 : m10.setSelected(true);
				 break;
			 
		case 4 : m20.setSelected(true);
				 break;
			 
		case 5 : m50.setSelected(true);		
				 break;
			 
		case 6 : m100.setSelected(true);
				 break;
			 
		case 7 : m200.setSelected(true);
			
	  }

	changeScale(iScale);

	if ( plotFrame != null ) 
		 plotFrame.setScale( iScale, dEnd, dStart );
	
}
//----------------------------------------------------------
private void changeScale( int iScale )
{	this.iScale = iScale;

    lblScale.setText("Depth Scale: " + scale[ iScale ]);
    	      
    if ( plotFrame != null )
    	 plotFrame.setScale( iScale, dEnd, dStart );
}
//----------------------------------------------------------
private void setDepth()
	  
{

		dStart 	= cmnString.stringToDouble( txtStart.getText() );
		dEnd 	= cmnString.stringToDouble( txtEnd.getText() );
		  		
		if ( plotFrame != null )
			 plotFrame.setScale( iScale, dEnd, dStart );
}
//----------------------------------------------------------
private void setDefaultDepth()
	  
{		txtStart.setText("" + dStartOrig);
		txtEnd.setText("" + dEndOrig);
		
		dStart 	= dStartOrig;
		dEnd 	= dEndOrig;
		  		
		if ( plotFrame != null )
			 plotFrame.setScale( iScale, dEnd, dStart );
}
//-------------------------------------------------------
// iDatum: 2 = by log depth, 1 = by horizon, 0 = by elevation
private void setDatum( int iDatum ) 

{	double	dRemark 	= 0.0;

    this.iDatum			= iDatum;
    txtHorizon.setEditable(false);
    txtHorizon.setText("");

    // Only horizon mode lets the user type a horizon; focusLost picks up the edit.
    if ( iDatum == 1 )	  
    {	 txtHorizon.setText( this.sDatum );
    	 
    	 txtHorizon.setEditable(true);
    }

	dStartOrig 	= 0.0;
	dEndOrig	= 0.0;
	
	for ( int i = 0; i < stList.iCount; i++ )
	{	lasFileDataStruct las = stList.stItem[i].stLAS;
		iqstratRemarkListStruct remarks = stList.stItem[i].stRemarks;
	
		// For log depth, the range is the union of all depth ranges, as in setDepthScale.
		if ( iDatum == 2 )
		{	if ( remarks != null )
			{	 if ( dStartOrig == dEndOrig ) 
			 	  {	  dStartOrig 	= remarks.depthStart;
			 	  	  dEndOrig 		= remarks.depthEnd;
			 	  }

			 	  if ( dStartOrig > remarks.depthStart )
			 		   dStartOrig = remarks.depthStart;
			 	  
			 	  if ( dEndOrig < remarks.depthEnd )
			 		   dEndOrig = remarks.depthEnd;
			 }

			 if ( las != null )
			 {	 if ( dStartOrig == dEndOrig ) 
			 	  {	  dStartOrig 	= las.depthStart;
			 	  	  dEndOrig 		= las.depthEnd;
			 	  }
			 	  
			 	  if ( dStartOrig > las.depthStart )
			 		   dStartOrig = las.depthStart;
			 	  
			 	  if ( dEndOrig < las.depthEnd )
			 		   dEndOrig = las.depthEnd;
			 }
		}
		else
		{	dRemark = sydazaDataUtility.getElevation( iDatum, sDatum, stList.stItem[i] );

			if ( remarks != null )
			{ 	if ( dStartOrig == dEndOrig ) 
			 	{	dStartOrig 	= dRemark - remarks.depthStart;
			 	 	dEndOrig 	= dRemark - remarks.depthEnd;
			 	}
			 	  	  
				if ( dStartOrig < dRemark - remarks.depthStart )
				 	 dStartOrig = dRemark - remarks.depthStart;
			 	  
			 	if ( dEndOrig > dRemark - remarks.depthEnd )
			 		 dEndOrig = dRemark - remarks.depthEnd;
			}
			 	  
			if ( las != null )
			{	 if ( dStartOrig == dEndOrig ) 
			 	  {	  dStartOrig 	= dRemark - las.depthStart;
			 	  	  dEndOrig 		= dRemark - las.depthEnd;
			 	  }
			 	  
			 	  if ( dStartOrig < dRemark - las.depthStart )
			 		   dStartOrig = dRemark - las.depthStart;
			 	  
			 	  if ( dEndOrig > dRemark - las.depthEnd )
			 		   dEndOrig = dRemark - las.depthEnd;
			}

		}
	}
	
    dStart 	= dStartOrig;
	dEnd 	= dEndOrig;

    txtStart.setText("" + dStart);

    txtEnd.setText("" + dEnd);

	// The plot gets the datum before the recomputed range.
	if ( plotFrame != null )
	{	 plotFrame.setDatum( iDatum, sDatum );
		 plotFrame.setScale( iScale, dEnd, dStart );
	}
}
//---------------------------------------------------------
public static lithologyListStruct computeLithologyFromLAS( lasFileDataStruct las, 
		 			   lithologySymbolsListStruct StratASCIISymbols )
	  
{	lithologyListStruct stLithology 	= null;
	String unique 						= null;
	
    if ( las != null )
    {	 stLithology =  lithologyUtility.buildNew( 0, las.depthStart, las.depthEnd );

		 unique = new String( cmnString.UniqueName() );

		 for ( int i = 0; i < stLithology.iCount; i++ )
		 	   stLithology.stItem[i].sKEY = unique + "_" + i;
		 
		 stLithology = lithologyUtility.computeLithology( las, StratASCIISymbols, stLithology );
    }

	return stLithology;

}

//---------------------------------------------------------
public void plot()

{	if ( plotFrame != null )
		 plotFrame.close();
	
	plotFrame = null;
	
	stStruct.depthStart = dStart;
	stStruct.depthEnd 	= dEnd;
	stStruct.iScale 	= iScale;
	
	plotFrame = new sydazaPlotFrame( notifier, stStruct, iControlWidth );
	
	setDatum( iDatum );
	plotFrame.setData( stList );
	plotFrame.setScale( iScale, dEnd, dStart );
	
}
//-------------------------------------------------------
private void DisplayEditTops( int iWell, String sZeller, double dDepth )

{	CloseEditTops();

	pTops = new sydazaTypeLogTopsFrame( notifier, stStruct, stList, iWell, sZeller, dDepth );

	if ( iWell == 1 )
		 plotFrame.setWorkingDepth( 1, dDepth );

	stStruct.iCopy 		= 0;
	stStruct.sTopsName 	= new String("");		
	
}
//-------------------------------------------------------
private void CloseEditTops()

{	if ( pTops != null )
		 pTops.close();
	
	pTops 			= null;
}

//------------------------------------------------------------------

private void displayChart()
{	
}
//----------------------------------------------------------

@Override
public void actionPerformed(ActionEvent e) 
	  
{

		if ( pnlMemory != null )
			 pnlMemory.freeMemory();
		
      if ( e.getSource() == btnReset )
    	   setDefaultDepth();
      
      if ( e.getSource() == btnModify )
    	   setDepth();
      
	  // Off and On map to level 0 and 1 on the plot.
	  if ( e.getSource() == rbOFF )
      {	  if ( plotFrame != null )
      		 plotFrame.setLevel( 0 );
      }
	  
      if ( e.getSource() == rbON )
      {	  if ( plotFrame != null )
    		  plotFrame.setLevel( 1 );
      }
	  
      // The mapping matches the field comment: log depth is 2, elevation 0 and horizon 1.
      if ( e.getSource() == rbByLog ) 
    	   setDatum( 2 );
	 
	  if ( e.getSource() == rbByElev ) 
		   setDatum( 0 );
	 
      if ( e.getSource() == rbByHorizon ) 
    	   setDatum( 1 );
	 
	  if ( e.getSource() == mHelp ) 
	  {	
	    	String sPath = "http://www.typelog-help.example/PRS/Ozark/TYPE_LOG/HELP/";
			BrowserControl.displayURL( sPath );

	  }
	 
      // Scale items map to their index in the scale labels.
      if ( e.getSource() == m200 ) 
    	   changeScale( 7 );
	 
      if ( e.getSource() == m100 ) 
    	   changeScale( 6 );
	 
      if ( e.getSource() == m50 ) 
    	   changeScale( 5 );
	 
      if ( e.getSource() == m20 ) 
    	   changeScale( 4 );

      if ( e.getSource() == m10 ) 
    	   changeScale( 3 );
	 
      if ( e.getSource() == m5 ) 
    	   changeScale( 2 );
	 
      if ( e.getSource() == m2 ) 
    	   changeScale( 1 );
	 
      if ( e.getSource() == m1 ) 
    	   changeScale( 0 );
	 
	  // Stores the home directory and the default name "Type_Log", then opens a chooser for
	  // ".png". The image is written later in update when "Directory Path Selected" arrives.
	  if ( e.getSource() == mPDF ) 
	  {	String path 		= kgsIOUser.getHomeDir();
	  	String sFilename	= "Type_Log";

		stStruct.sDirectory 	= new String( path);
	  	stStruct.sName 			= new String( sFilename );
		  
		pSearch = new guiSearchDirectoryFrame( notifier, path, sFilename, ".png" );
		} 

	  if ( e.getSource() == mSave ) 
	   
	  {  
	  }

	  if ( e.getSource() == mStrat ) 
		   displayChart();

		
		if ( pnlMemory != null ) 
		     pnlMemory.freeMemory();
				
		// After close() the outer observable is null, so the notify below is skipped.
		if ( e.getSource() == mExit ) 
		     close();

		if ( pNotifier != null ) 
			 pNotifier.notifyObservers(new String("FREE MEMORY")); 

}
	  
//When focus is lost...

    protected void focusLost(FocusEvent e) {
    		
      int 		iTest  			= 0;
      String 	sSearchIn 		= new String("");
	  String 	sErr 			= new String("");

	  if ( pnlMemory != null )
		   pnlMemory.freeMemory();

    	if ( e.getSource() == txtStart ) 
    	{  	iTest		= 1;
    		sSearchIn 	= txtStart.getText();
		  	sErr 		= new String("Start Depth Value is a Numeric Field");
    	}

    	if ( e.getSource() == txtEnd ) 
    	{	iTest		= 1;
    		sSearchIn	=  txtEnd.getText();
			sErr 		= new String("End Depth Value is a Numeric Field");
    	}

    	if ( iTest == 1 ) 
    	{	if ( !cmnString.isNumeric( sSearchIn ) )
		    {	JOptionPane.showMessageDialog(null, sErr, "ERROR", 
						   JOptionPane.ERROR_MESSAGE);
		    }
		    else
		    {	 if ( e.getSource() == txtStart )
					  dStart =  cmnString.stringToDouble( txtStart.getText() );

				 if ( e.getSource() == txtEnd )
					  dEnd	=  cmnString.stringToDouble( txtEnd.getText() );
				 
		    }
    	}
    	else
    	{	if ( e.getSource() == txtHorizon )
    		{	if ( sydazaDataUtility.isCommon( txtHorizon.getText(), stList ) )
    		 	{	sDatum 		= new String( txtHorizon.getText() );
				
    		 		setDatum( iDatum );
    		 	}
    		 	else
    		 	{	JOptionPane.showMessageDialog(null, "Horizon must be saved in both Wells to Datum By." , 
						   "ERROR", 
						   JOptionPane.ERROR_MESSAGE);
    		 	}
    			
    		}
    	}

	  if ( pnlMemory != null )
	     pnlMemory.freeMemory();

	  if ( pNotifier != null ) 
		   pNotifier.notifyObservers(new String("FREE MEMORY")); 
  }

  @Override
  public void update(Observable ob, Object o) {
	  
	  String sMessage 		= new String( (String) o );
	  int i = -1;

	
	  if ( pnlMemory != null )
		   pnlMemory.freeMemory();

		// Sends each well's selected tracks from its tab to the plot.
		if ( sMessage.equals( "Available Track Panel Changed" )) 
		{	  for ( i = 0; i < stStruct.iWells; i++ )
			  {	plotFrame.setSelected( i, pTrack[i].getSelected()	);
			  }
		}

		if ( sMessage.equals( "Get LAS Track Size" )) 
		{	  for ( i = 0; i < stStruct.iWells; i++ )
			  {	iLASSize[i] = pTrack[i].getLASTrackSize();
			  }
			  plotFrame.setLASTrackSize( iLASSize );
		}

		// Both arguments are read from the current editor before DisplayEditTops closes it. This
		// reopens the editor on the well last clicked, the editor's own, with the same horizon and
		// working depth.
		if ( sMessage.equals( "Not Owner" )) 
		{	  DisplayEditTops( plotFrame.getWell(), pTops.getZellerKID(), pTops.getWorkingDepth() );
		}

		// Opens the editor on the well, horizon and depth the plot last reported.
		if ( sMessage.equals( "Edit Tops" )) 
		{	  DisplayEditTops( plotFrame.getWell(), plotFrame.getZeller(), plotFrame.getDepth() );
		}

		// Using the horizon picked on the plot as datum needs isCommon to find it. setSelected on
		// the radio button fires no action event, so setDatum is called here directly.
		if ( sMessage.equals( "Datum By" )) 
		{	  String newTOPSName = plotFrame.getZeller();

		  	  if ( sydazaDataUtility.isCommon( newTOPSName, stList ) )
		  	  {	rbByHorizon.setSelected( true );
		  		  iDatum 		= 1;
		          sDatum 		= newTOPSName;
		          setDatum( iDatum );
		  }
		  else
		  {	  JOptionPane.showMessageDialog(null, "Horizon must be saved in both Wells to Datum By." , 
				   "ERROR", 
				   JOptionPane.ERROR_MESSAGE);
		  }
		}
				  
        // Working and evaluator depths from the editor are drawn on the plot with flag 1; "Free
        // Working Depth" clears both with flag 0 and depth 0.0.
        if ( sMessage.equals( "Set Working Depth" )) 
        {	 if ( pTops != null )
             plotFrame.setWorkingDepth( 1, pTops.getWorkingDepth() );
		}
        
        if ( sMessage.equals( "Free Working Depth" )) 
        {	  plotFrame.setWorkingDepth( 0, 0.0 );
        	  plotFrame.setEvalDepth( 0, 0.0 );
		}
        
        if ( sMessage.equals( "Set Evaluator Depth" )) 
        {	 if ( pTops != null )
             plotFrame.setEvalDepth( 1, pTops.getEvalDepth() );
		}
        
        // Queries the service at cmnXML._URL for the editor's horizon in the well at index 1. Any
        // non-empty result counts as existing and blocks the copy. Otherwise stStruct records a
        // pending copy with the horizon name and the plot shows the copy depth.
        if ( sMessage.equals( "Set Copy Depth" )) 
        {	  if ( pTops != null )
	    	  {	 boolean bExist 		= false;
	    	   	 stratListStruct stCompare = kgsIORead.ReadWellRegions2( pTops.getZellerKID(), 
	    	    					new String( stList.stItem[1].stHeader.sWELLKID ),
	    	    					cmnXML._URL );
	
				  if ( stCompare != null )
					   if ( stCompare.iCount > 0 )
						    bExist = true;
					   
		       // If the edit well already has this horizon, copying would create duplicates
		          if ( !bExist )
		          {	pTops.setNote();
		  	  		stStruct.iCopy 		= 1;
		  	  		stStruct.sTopsName 	= new String( pTops.getName() );		
					plotFrame.setCopyDepth( 1, pTops.getZellerKID(), pTops.getName() );
		          }
		          else
		          {	 String sError = new String("Can not copy Horizon, " + pTops.getName() + 
		           	    					   " already exists in Edit Well.");
		          	 JOptionPane.showMessageDialog(null, sError , 
				               "ERROR",  JOptionPane.ERROR_MESSAGE);
		          }
	    	  }
		}
        
        // Drops the tops of the well at index 1 and re-reads them from the service. They are
        // combined with the shared ICS array and labelled as reference type-log tops in log depth
        // with source 3. The plot is then refreshed and the editor closed.
        if ( sMessage.equals( "Source Tops Modified" )) 
        {	  stratListStruct stNew = null;
        	  
			  if ( stList != null )
				   if ( stList.iCount > 1 )
				   {	if ( stList.stItem[1] != null )
					 	 {	 if ( stList.stItem[1].stStrat != null )
								  stList.stItem[1].stStrat.delete();
					     	 stList.stItem[1].stStrat = null;

					     	 stNew = kgsIORead.ReadWellRegions0( stList.stItem[1].stHeader.sWELLKID, 
										cmnXML._URL  );						     	 
					     	 if ( stNew != null )
					     	 {	stNew = stratUtility.addICSArray( stNew, stStruct.stICS );
					     	 	stNew.sTOPS = new String("State Reference Type Log");
					     	 	stNew.sTOPDR = new String("Log Depth");
					     	 	stNew.iSource = 3;
							 }
					     	 stList.stItem[1].stStrat = stratUtility.transfer( stNew );
					 	 }
				   }

			  plotFrame.setData( stList );
			  pTops.close();
        }
        
        if ( sMessage.equals( "Evaluator Tops Modified" )) 
        {	  	pTops.close();
        }
        
		// Writes the plot image and an HTML file under the chosen directory and name, then clears
		// both fields in stStruct.
		if ( sMessage.equals( "Directory Path Selected" ) )
		{	 if ( pSearch != null )
			 {	  stStruct.sDirectory 	= new String( pSearch.getPath() );
			  	  stStruct.sName 		= new String( pSearch.getFile() );

			  	  iqstratIO_Files.createImage( stStruct, plotFrame.getImage() );		  	  
				  iqstratIO_Files.createHTML( stStruct );		  	  
			  	  stStruct.sDirectory 	= new String( "" );
			  	  stStruct.sName 		= new String( "" );

				  if ( pSearch != null )
					   pSearch.close();
				  pSearch = null;
			 }
		}
				  
   		if ( sMessage.equals( "Directory Path Cancel" ) )
		{	if ( pSearch != null )
   		     pSearch.close();
			pSearch = null;
		}
   		
		// A close request from the plot shuts this whole control down; the notify that follows is
		// then skipped because the outer observable is null.
		if ( sMessage.equals( "Close Cross Section Plot" ) )
   		     close();

	    if ( pnlMemory != null )
		     pnlMemory.freeMemory();

	    if ( pNotifier != null ) 
			 pNotifier.notifyObservers(new String("FREE MEMORY")); 
	    
	  }    

}
