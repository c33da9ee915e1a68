/*
 * Shows a Swing window for one well's horizon top, where the top's owner picks, names, saves or
 * deletes it and any other user accepts or rejects it. The constructor loads the stored region and
 * the evaluations for the well and the selected top key. It works out the owner, the depth range
 * and an agreement level, then jbInit builds a layout that depends on whether the well index is
 * above 0 and whether the current user owns the top. Chart and table picker frames report back
 * through the inner notifier to update, which copies the chosen top into sZeller and the text
 * field. Buttons either write through kgsIOWrite or send string messages to the parent observer,
 * which reads results back through the getters, and close frees the state and tells the parent to
 * free its working depth.
 */
package sydaza.gui;

import cmn.cmnString;
import cmn.cmnStruct;
import cmn.cmnXML;

import horizon.strat.gui.stratListFrame;
import horizon.strat.gui.stratPlotStateFrame;
import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import kgs.io.kgsIORead;
import kgs.io.kgsIOUser;
import kgs.io.kgsIOWrite;
import kgs.kgsUserStruct;

import sydaza.sydazaDataListStruct;

public class sydazaTypeLogTopsFrame extends JFrame implements ActionListener, Observer 
{
	/**
	 * Parent observer that receives this frame's string messages; it is distinct from notifier,
	 * which carries messages from the child picker frames back to update.
	 */
	private Observable        pNotifier 	= null;
	private iqstratStruct     stStruct 	= null;
	private Observable			notifier    = null;
	/**
	 * Index into stratStruct.COLORS and stratStruct.LEVEL for the header label; -1 leaves the
	 * label blank.
	 */
	private int		          iLevel 	= -1;
	private String   	       sTitle 	= "";
	private String   	       sTops 	= "";
	private String   	       source 	= "";
	/**
	 * Working top and base depths, kept in step with both spinners by the shared change listener
	 * and used by every save.
	 */
	private double	        dStart 	= 0;
	private double	        dEnd 		= 0;
	/**
	 * Depth of the last clicked evaluation icon, returned by getEvalDepth.
	 */
	private double	        dEval 	= 0;
	/**
	 * Spinner bounds; the constructor resets depthStop to the well's LAS depthEnd when a well is
	 * given.
	 */
	private double	        depthStart 	= 0;
	private double	        depthStop 	= 1000;
	private double	        depthStep 	= 0.5;
	/**
	 * Index into stList.stItem; -1 means no well, 0 is the well offered for copying, and only
	 * indices above 0 allow editing or voting.
	 */
	private int		          iWell 	= -1;
	private String	          sWell		= "";
	private String			 src_kid	= ""; // key of the user who created the data
	/**
	 * Key of the selected top, sent with every save, delete and vote; setSelection replaces it,
	 * and so does the not-owner path of the selection methods.
	 */
	private String	          sZeller	= "0";
	private	kgsUserStruct     stUser 	= null;
	/**
	 * Copy of the first stored region for this well and top; stTemp holds a copy of the last chart
	 * or table pick.
	 */
	private	stratStruct       stStrat 	= null;
	private	stratStruct       stTemp 	= null;
	/**
	 * Evaluations of this top by users; each one becomes an icon button in jbInit.
	 */
	private stratListStruct	  stEval 	= null;
	private	sydazaDataListStruct stList = null;

	private stratPlotStateFrame pChart 	= null;
	private stratListFrame pTable 	    = null;

	private JLabel lblLevel 				= new JLabel();
	private JLabel lblSource 				= new JLabel();

	private JButton btnTable 				= new JButton();
	private JButton btnChart 				= new JButton();
	private JTextField txtTops 			= new JTextField();
	private JSpinner spinnerStart 		= null;
	private JSpinner spinnerEnd   		= null;
	private JButton btnRefresh 			= new JButton();

	private JButton btnCopy 				= null;
	private JButton btnDatumBy 			= null;
	private JButton btnSave 				= null;
	private JButton btnDelete 				= null;
	private JButton btnAccept 				= null;
	private JButton btnReject 				= null;
	private JButton [] btnIcons 			= null;
	private TitledBorder [] titledBorderIcons 	= null;

	private JLabel lblNote 				= new JLabel();

	/**
	 * Loads state before building the window, so jbInit sees the final title, owner, level and
	 * clamped depths.
	 */
	public sydazaTypeLogTopsFrame(
			Observable      notify,
			iqstratStruct   stStruct,
			sydazaDataListStruct stList,
			int			 	iWell,
			String			sZeller,
			double			dStart
	) 
	{
		// This local list shadows the stratStruct field stTemp, so the field keeps its null value
		// here.
		stratListStruct stTemp = null;

		int iAccept 	= 0;
		int iPercent 	= 0;

		try
		{
			pNotifier 	= notify;
			this.stStruct  = stStruct;
			this.stList  = stList;
			this.iWell  = iWell;
			this.sZeller = sZeller;

			// Creates a user object when none is set, so the name, account and key reads below
			// have an object to read from.
			if( stStruct.stCMN.stUser == null )
				stStruct.stCMN.stUser = new kgsUserStruct();

			// The current user counts as the owner until a stored region names another source.
			source = new String(stStruct.stCMN.stUser.sName + " (" + stStruct.stCMN.stUser.sAccount +")" );
			src_kid = new String(stStruct.stCMN.stUser.sKEY );

			iLevel 		= 3;
			if( iWell > -1 )
			{
				sTitle  	= new String(stList.stItem[iWell].stHeader.sName );
				sWell 	= new String(stList.stItem[iWell].stHeader.sWELLKID );

				// Both reads use the incoming top key sZeller and the well key, so they return
				// only regions for this top in this well.
				stTemp  = kgsIORead.ReadWellRegions2(sZeller,sWell,cmnXML._URL);
				stEval  = kgsIORead.ReadWellEvalRegions2(sZeller,sWell,cmnXML._URL);

				// The top depth is clamped into [0, LAS depthEnd]; the spinner model built later
				// requires its value to lie inside these bounds.
				depthStart 	= 0;
				depthStop 	= stList.stItem[iWell].stLAS.depthEnd;
				depthStep 	= 0.5;
				this.dStart 	= dStart;
				if( this.dStart < depthStart )
					this.dStart = depthStart;
				if( this.dStart > depthStop )
					this.dStart = depthStop;
				dEnd  	= 0;

				iLevel 		= 3;
				// Level is a share of 3 accepting evaluations: 0 accepts gives 0% and level 3, 1
				// gives 33% and level 2, 2 gives 66% and level 1, 3 gives 100% and level 0.
				if( stEval != null )
				{
					for( int jj = 0; jj < stEval.iCount; jj++ )
					{
						if( stEval.stItem[jj].sEvaluated.equals("ACCEPT") )
							iAccept++;
					}

					iPercent  = (iAccept*100)/3;

					if( iPercent >= 15 )
						iLevel 		= 2;
					if( iPercent >= 60 )
						iLevel 		= 1;
					if( iPercent >= 95 )
						iLevel 		= 0;
				}

				// The copy request on the shared struct is used once and then cleared, so a later
				// frame does not inherit it.
				if( stStruct.iCopy == 1 )
					sTops = new String(stStruct.sTopsName );
				stStruct.iCopy = 0;
				stStruct.sTopsName = new String("");
				// A stored region overrides both the copied name and the passed dStart with its
				// own name and depths.
				if( stTemp != null )
				{
					if( stTemp.iCount > 0 )
						stStrat = stratUtility.copy(stTemp.stItem[0]);

					if( stStrat != null )
					{
						sTops 		= new String(stStrat.sName);
						this.dStart 		= stStrat.depthStart;
						if( this.dStart < depthStart )
							this.dStart = depthStart;
						if( this.dStart > depthStop )
							this.dStart = depthStop;
						dEnd  		= stStrat.depthEnd;
						// Example with depthStop 3000: a stored top of 1200 and base of 1150
						// becomes a base of 1200; a base of 4000 becomes 3000.
						if( dEnd < this.dStart )
							dEnd = this.dStart;
						if( dEnd < depthStart )
							dEnd = depthStart;
						if( dEnd > depthStop )
							dEnd = depthStop;						
						// If the stored region's source resolves to a user, that user becomes the
						// owner, and the source label shows their name and account.
						stUser 		= kgsIOUser.getSource(stStrat.source);

						if( stUser != null )
						{
							src_kid 	= new String(stStrat.source);
							source 		= new String(stUser.sName + " (" + stUser.sAccount +")" );
						}
					}
				}
			}

			// Any exception here or in jbInit, such as an out-of-range spinner value, is only
			// printed, and the window may stay hidden.
			jbInit();
			this.addWindowListener(new sydazaTypeLogTopsFrame_WindowListener());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}//constructor

	//Component initialization
	private void jbInit() throws Exception
	{
		Font font1       = null;
		Font font2       = null;
		Font font3       = null;
		TitledBorder t1   = null;
		TitledBorder t2   = null;
		TitledBorder t4   = null;
		TitledBorder t5   = null;
		TitledBorder t6   = null;
		TitledBorder t7   = null;
		TitledBorder t8   = null;
		TitledBorder t9   = null;
		TitledBorder t10   = null;
		TitledBorder t11   = null;
		TitledBorder t12   = null;
		TitledBorder t13   = null;

		JPanel centerPanel 	= new JPanel();
		JPanel topsPanel 	= new JPanel();
		JPanel northPanel 	= new JPanel();
		JPanel southPanel 	= new JPanel();
		JPanel headerPanel 	= new JPanel();
		JPanel levelPanel 	= new JPanel();
		JPanel sourcePanel 	= new JPanel();
		JPanel viewPanel 		= new JPanel();
		JPanel evalPanel 		= new JPanel();
		JPanel rangePanel 	= new JPanel();
		JPanel spinnerPanel 	= new JPanel();
		JPanel startPanel 	= new JPanel();
		JPanel endPanel 		= new JPanel();
		JPanel actionsPanel 	= new JPanel();
		JPanel copyPanel 		= new JPanel();
		JPanel datumPanel 	= new JPanel();
		JPanel savePanel 		= new JPanel();
		JPanel deletePanel 	= new JPanel();
		JPanel acceptPanel 	= new JPanel();
		JPanel rejectPanel 	= new JPanel();
		JPanel iconsPanel 	= new JPanel();

		ChangeListener listener = null;
		SpinnerNumberModel  model  = null;


		// Child chart and table frames get this observable, and this frame observes it, so their
		// selection messages reach update.
		notifier 		= new sydazaTypeLogTopsFrameObservable();
		notifier.addObserver(this);
		this.setTitle(sTitle);
		this.getContentPane().setLayout(new BorderLayout());


		northPanel.setLayout(new BorderLayout());
		headerPanel.setLayout(new BorderLayout());
		levelPanel.setBorder(BorderFactory.createEtchedBorder());
		levelPanel.setLayout(new BorderLayout());
		levelPanel.setPreferredSize(new Dimension(140, 10));
		// -1 cannot occur after the constructor, which sets iLevel to 3 before any other step that
		// can fail.
		if( iLevel == -1 )
			lblLevel.setText("");
		else
		{
			levelPanel.setBackground(stratStruct.COLORS[iLevel]);
			lblLevel.setBackground(stratStruct.COLORS[iLevel]);
			lblLevel.setText(" Level: " + stratStruct.LEVEL[iLevel] + " ");
		}
		lblLevel.setHorizontalAlignment(SwingConstants.CENTER);
		font1 = new Font("Dialog", Font.BOLD, 11);
		lblLevel.setFont(font1);
		// Yellow text is used only for level 3, the no-agreement level.
		if( iLevel == 3 )
			lblLevel.setForeground(Color.yellow);
		else
			lblLevel.setForeground(Color.black);


		sourcePanel.setLayout(new BorderLayout());
		t1 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Horizon Source:");
		t1.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		sourcePanel.setBorder(t1);
		font2 = new Font("Dialog", Font.BOLD, 11);
		lblSource.setText(source);
		lblSource.setHorizontalAlignment(SwingConstants.CENTER);
		lblSource.setFont(font2);


		t2 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Find Horizon Name By:");
		t2.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		viewPanel.setBorder(t2);
		viewPanel.setLayout(new GridLayout());
		font3 = new Font("Dialog", Font.BOLD, 11);
		btnTable.setFont(font3);
		btnTable.setText("Table");
		btnTable.setEnabled(false);
		btnTable.addActionListener(this);
		btnChart.setFont(font3);
		btnChart.setText("Chart");
		btnChart.setEnabled(false);
		btnChart.addActionListener(this);
		// Table and Chart pickers are enabled only for the owner of the top on a well above 0.
		if( iWell > 0 && stStruct.stCMN.stUser.sKEY.equals(src_kid) )
		{
			btnTable.setEnabled(true);
			btnChart.setEnabled(true);
		}


		topsPanel.setLayout(new BorderLayout());
		t4 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Horizon (Ignore rank terms System, Group, Formation, etc.)");
		t4.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		topsPanel.setBorder(t4);
		font2 = new Font("Dialog", Font.BOLD, 11);
		txtTops.setText(sTops);
		txtTops.setFont(font2);
		txtTops.setEditable(false);
		if( iWell > 0 && stStruct.stCMN.stUser.sKEY.equals(src_kid) )
			txtTops.setEditable(true);
		// The focus listener wraps this frame; focusLost runs a partial-name search on the typed
		// text.
		txtTops.addFocusListener(new sydazaTypeLogTopsFrameFocusAdapter(this));


		centerPanel.setLayout(new BorderLayout());

		// The note tells owners to set a top before saving and other users to set both depths
		// before rejecting; well 0 and no well show no note.
		if( iWell > 0 && stStruct.stCMN.stUser.sKEY.equals(src_kid) )
			lblNote.setText("Before you Save, Set Your Top Depth ( Base Depth can be 0 )");
		else
			if( iWell > 0 && !stStruct.stCMN.stUser.sKEY.equals(src_kid) )
				lblNote.setText("Before you Reject, Set Your Top & Base Depths");
			else
				lblNote.setText("");
		lblNote.setHorizontalAlignment(SwingConstants.CENTER);
		font2 = new Font("Dialog", Font.BOLD, 13);
		lblNote.setFont(font2);
		lblNote.setForeground(Color.red);

		evalPanel.setLayout(new BorderLayout());
		iconsPanel.setLayout(new GridLayout());
		// One icon per evaluation, on wells above 0 only; if its source resolves to no user, the
		// panel gets no title and its border entry stays null.
		if( stEval != null && iWell > 0 )
		{
			String [] sAccounts 		= new String[stEval.iCount];
			JPanel[] evalPanels 		= new JPanel[stEval.iCount];
			btnIcons 				= new JButton[stEval.iCount];
			titledBorderIcons 	        = new TitledBorder[stEval.iCount];

			kgsUserStruct stUser = null;
			for( int i = 0; i < stEval.iCount; i++ )
			{
				stUser = kgsIOUser.getSource(stEval.stItem[i].source);
				if( stUser != null )
				{
					sAccounts[i] = new String(stUser.sAccount);
					titledBorderIcons[i]  = new TitledBorder(BorderFactory.createEmptyBorder(), sAccounts[i]);
					titledBorderIcons[i].setTitleJustification(TitledBorder.CENTER);
					titledBorderIcons[i].setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
				}

				evalPanels[i] = new JPanel();
				if( stUser != null )
					evalPanels[i].setBorder(titledBorderIcons[i]);
				evalPanels[i].setBackground(Color.white);

				// Any status other than ACCEPT shows the reject icon.
				if( stEval.stItem[i].sEvaluated.equals("ACCEPT") )
					btnIcons[i]  = new JButton(createImageIcon(cmnStruct.ACCEPT));
				else
					btnIcons[i]  = new JButton(createImageIcon(cmnStruct.REJECT));
				btnIcons[i].setBackground(Color.white);
				btnIcons[i].setPreferredSize(new Dimension( 50, 50 ));
				btnIcons[i].addActionListener(this);

				iconsPanel.add(evalPanels[i], null );
				evalPanels[i].add(btnIcons[i], null );
			}//for
		}

		rangePanel.setLayout(new BorderLayout());

		spinnerPanel.setLayout(new GridLayout());
		t5 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Depth Range");
		t5.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		spinnerPanel.setBorder(t5);

		// Shared by both spinner models: a change to either one re-reads both values, so dStart
		// and dEnd are never left half updated.
		listener = new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				String s = spinnerStart.getValue().toString();
				dStart 	= cmnString.stringToDouble(s);

				s = spinnerEnd.getValue().toString();
				dEnd 	= cmnString.stringToDouble(s);
			}
		};

		startPanel.setLayout(new BorderLayout());
		t6 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Top:");
		t6.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		startPanel.setBorder(t6);
		// SpinnerNumberModel throws if dStart lies outside [depthStart, depthStop], which is why
		// the constructor clamps it first.
		model = new SpinnerNumberModel(dStart, depthStart, depthStop, depthStep);
		spinnerStart = new JSpinner(model);
		spinnerStart.setBorder(BorderFactory.createRaisedBevelBorder());
		model.addChangeListener(listener);

		endPanel.setLayout(new BorderLayout());
		t7 = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white,
				new Color(165, 163, 151)),
				"Base:");
		t7.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		endPanel.setBorder(t7);
		// The base spinner starts at 0 rather than depthStart, and 0 is the "no base" value the
		// save methods leave as it is.
		model  = new SpinnerNumberModel(
				dEnd,
				0.0,
				depthStop,
				depthStep);
		spinnerEnd = new JSpinner(model);
		spinnerEnd.setBorder(BorderFactory.createRaisedBevelBorder());
		model.addChangeListener(listener);

		btnRefresh.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		btnRefresh.setText("Refresh Plot");
		btnRefresh.addActionListener(this);


		southPanel.setLayout(new BorderLayout());
		actionsPanel.setLayout(new GridLayout());

		t8 = new TitledBorder(BorderFactory.createEmptyBorder(), "Copy");
		t8.setTitleJustification(TitledBorder.CENTER);
		t8.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		copyPanel.setBorder(t8);
		copyPanel.setBackground(Color.white);
		btnCopy =  new JButton(createImageIcon(cmnStruct.COPY));
		btnCopy.setBackground(Color.white);
		btnCopy.setPreferredSize(new Dimension( 50, 50 ));
		btnCopy.addActionListener(this);

		t9 = new TitledBorder(BorderFactory.createEmptyBorder(), "DatumBy");
		t9.setTitleJustification(TitledBorder.CENTER);
		t9.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		datumPanel.setBorder(t9);
		datumPanel.setBackground(Color.white);
		btnDatumBy =  new JButton(createImageIcon(cmnStruct.DATUMBY));
		btnDatumBy.setBackground(Color.white);
		btnDatumBy.setPreferredSize(new Dimension( 50, 50 ));
		btnDatumBy.addActionListener(this);

		t10 = new TitledBorder(BorderFactory.createEmptyBorder(), "Save");
		t10.setTitleJustification(TitledBorder.CENTER);
		t10.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		savePanel.setBorder(t10);
		savePanel.setBackground(Color.white);
		btnSave =  new JButton(createImageIcon(cmnStruct.SAVE));
		btnSave.setBackground(Color.white);
		btnSave.setPreferredSize(new Dimension( 50, 50 ));
		btnSave.addActionListener(this);

		t11 = new TitledBorder(BorderFactory.createEmptyBorder(), "Delete");
		t11.setTitleJustification(TitledBorder.CENTER);
		t11.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		deletePanel.setBorder(t11);
		deletePanel.setBackground(Color.white);
		btnDelete =  new JButton(createImageIcon(cmnStruct.DELETE));
		btnDelete.setBackground(Color.white);
		btnDelete.setPreferredSize(new Dimension( 50, 50 ));
		btnDelete.addActionListener(this);


		t12 = new TitledBorder(BorderFactory.createEmptyBorder(), "Accept");
		t12.setTitleJustification(TitledBorder.CENTER);
		t12.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		acceptPanel.setBorder(t12);
		acceptPanel.setBackground(Color.white);
		btnAccept =  new JButton(createImageIcon(cmnStruct.ACCEPT));
		btnAccept.setBackground(Color.white);
		btnAccept.setPreferredSize(new Dimension( 50, 50 ));
		btnAccept.addActionListener(this);

		t13 = new TitledBorder(BorderFactory.createEmptyBorder(), "Reject");
		t13.setTitleJustification(TitledBorder.CENTER);
		t13.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 11));
		rejectPanel.setBorder(t13);
		rejectPanel.setBackground(Color.white);
		btnReject =  new JButton(createImageIcon(cmnStruct.REJECT));
		btnReject.setBackground(Color.white);
		btnReject.setPreferredSize(new Dimension( 50, 50 ));
		btnReject.addActionListener(this);


		this.getContentPane().add(northPanel, BorderLayout.NORTH);
		northPanel.add(headerPanel, BorderLayout.NORTH);
		headerPanel.add(levelPanel,  BorderLayout.WEST);
		levelPanel.add(lblLevel,  BorderLayout.CENTER);

		headerPanel.add(sourcePanel,  BorderLayout.CENTER);
		sourcePanel.add(lblSource,  null);

		headerPanel.add(viewPanel,  BorderLayout.EAST);
		viewPanel.add(btnTable,  null);
		viewPanel.add(btnChart,  null);

		northPanel.add(topsPanel, BorderLayout.CENTER);
		topsPanel.add(txtTops,  BorderLayout.CENTER);

		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		centerPanel.add(evalPanel, BorderLayout.NORTH);
		evalPanel.add(iconsPanel, BorderLayout.CENTER);
		// The depth range and Refresh Plot button appear only on editable wells.
		if( iWell > 0  )
		{
			evalPanel.add(rangePanel, BorderLayout.WEST);
			rangePanel.add(spinnerPanel, BorderLayout.CENTER);
			spinnerPanel.add(startPanel, null);
			startPanel.add(spinnerStart, BorderLayout.CENTER);
			spinnerPanel.add(endPanel, null);
			endPanel.add(spinnerEnd, BorderLayout.CENTER);
			rangePanel.add(btnRefresh, BorderLayout.SOUTH);
		}
		centerPanel.add(lblNote, BorderLayout.SOUTH);

		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(actionsPanel, BorderLayout.CENTER);

		actionsPanel.add(datumPanel,  null);
		datumPanel.add(btnDatumBy,  null);

		// The owner of the top on a well above 0 saves and deletes it, any other user votes on it,
		// and a top of the reference well (0) can be copied to the edit well.
		if( iWell > 0 && stStruct.stCMN.stUser.sKEY.equals(src_kid) )
		{
			actionsPanel.add(savePanel,  null);
			savePanel.add(btnSave,  null);
			actionsPanel.add(deletePanel,  null);
			deletePanel.add(btnDelete,  null);
		}
		if( iWell > 0 && !stStruct.stCMN.stUser.sKEY.equals(src_kid) )
		{
			actionsPanel.add(acceptPanel,  null);
			acceptPanel.add(btnAccept,  null);
			actionsPanel.add(rejectPanel,  null);
			rejectPanel.add(btnReject,  null);
		}
		if( iWell == 0 && stList.iCount > 1 )
		{
			actionsPanel.add(copyPanel,  null);
			copyPanel.add(btnCopy,  null);
		}


		// The shorter height fits the layout without the depth range row.
		if( iWell > 0 )
			setSize(550, 360);
		else
			setSize(550, 240);

		// Centers the window on the screen from its set size, then shows it; the constructor
		// returns after the window is visible.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((screenSize.width - getSize().width) / 2, (screenSize.height - getSize().height) / 2);
		setResizable(false);
		setVisible(true);
	}

	/**
	 * Loads an icon relative to this class; a missing resource prints to stderr and returns null,
	 * which gives a button without an icon.
	 */
	protected ImageIcon createImageIcon(String path)
	{
		URL imgURL = getClass().getResource(path);
		ImageIcon icon = null;

		if(imgURL != null)
			icon = new ImageIcon(imgURL);
		else
			System.err.println("Couldn't find file: " + path);

		return icon;
	}



	/**
	 * Closing the window runs the same cleanup as close.
	 */
	public class sydazaTypeLogTopsFrame_WindowListener extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
			close();
		}
	}

	/**
	 * Frees owned structs, closes any child frames and disposes the window; getters that read
	 * txtTops must not be called after this.
	 */
	public void close()
	{
		// The parent is told before pNotifier is cleared, since the message cannot be sent once
		// the reference is gone.
		if( pNotifier != null )
			pNotifier.notifyObservers(new String("Free Working Depth"));

		pNotifier 	= null;
		notifier 	= null;
		sTitle 		= null;
		sTops 		= null;
		source 		= null;
		sWell 		= null;
		sZeller 		= null;
		src_kid         = null;
		// Structs owned by this frame are deleted; stList belongs to the caller and is only
		// dropped.
		if( stUser != null )
			stUser.delete();
		stUser 		= null;
		if( stStrat != null )
			stStrat.delete();
		stStrat 			= null;
		if( stTemp != null )
			stTemp.delete();
		stTemp 		= null;
		stList 		= null;

		if( pChart != null )
			pChart.close();
		pChart 		= null;
		if( pTable != null )
			pTable.close();
		pTable 		= null;

		lblLevel 				= null;
		lblSource 				= null;


		btnTable 				= null;
		btnChart 				= null;
		txtTops 				= null;
		spinnerStart 			= null;
		spinnerEnd 			= null;

		btnCopy 				= null;
		btnDatumBy 			= null;
		btnSave 				= null;
		btnDelete 				= null;
		btnAccept 				= null;
		btnReject 				= null;
		// btnIcons and titledBorderIcons are null when no icons were built, hence the per-array
		// checks inside the loop.
		if( stEval != null )
		{
			for( int i = 0; i < stEval.iCount; i++ )
			{
				if( btnIcons != null )
					btnIcons[i] = null;
				if( titledBorderIcons != null )
					titledBorderIcons[i] = null;
			}
			stEval.delete();
		}

		stEval 		= null;
		btnIcons 			= null;
		titledBorderIcons 	= null;
		lblNote 				= null;


		// Releases the Swing window after all references are dropped.
		dispose();
	}

	/**
	 * Returns the name fixed at construction; edits to the text field show up only in getName.
	 */
	public String getDatumBy()
	{
		return this.sTops;
	}

	/**
	 * Handles a chart pick: it takes the pick only if no stored region exists for that key or the
	 * stored one has the same source as src_kid.
	 */
	public void getSelection()
	{
		boolean bGetSelection = true;

		stratListStruct stTemp  = null;

		if( pChart != null )
		{
			// A null copy keeps bGetSelection true; setSelection then ignores it, yet the chart is
			// still hidden.
			this.stTemp = stratUtility.copy(pChart.getData());

			if( this.stTemp != null )
			{
				// The local stratListStruct stTemp shadows the stratStruct field this.stTemp. The
				// field holds the copied chart pick, and the local holds the regions already
				// stored for this frame's well.
				stTemp  = kgsIORead.ReadWellRegions2(this.stTemp.sKEY, sWell, cmnXML._URL);
				if( stTemp != null )
				{
					if( stTemp.iCount > 0 )
					{
						// If a stored region with this key exists and its source differs from the
						// user key src_kid, the pick is not applied. sZeller and dStart still change,
						// so after "Not Owner" getZellerKID and getWorkingDepth return the stored
						// key and top.
						if( !stTemp.stItem[0].source.equals( src_kid ) )
						{
							sZeller = new String( this.stTemp.sKEY );
							dStart  = stTemp.stItem[0].depthStart;
							bGetSelection = false;
						}
					}
				}
			}

			// On success the chart is hidden rather than closed, so displayChart or close still
			// closes it later.
			if( bGetSelection )
			{
				setSelection(this.stTemp);
				pChart.setVisible(false);
			}
			else
			{
				if( pNotifier != null )
					pNotifier.notifyObservers(new String("Not Owner"));
			}
		}
	}

	/**
	 * Same ownership check as getSelection, for a pick made in the table frame; this includes
	 * tables opened by the partial-name search in focusLost.
	 */
	public void getTableSelection()
	{
		boolean bGetSelection = true;

		stratListStruct stTemp  = null;

		if( pTable != null )
		{

			// The copied pick goes into the field stTemp, and the local list below receives the
			// stored regions for that key.
			this.stTemp = stratUtility.copy(pTable.getData());

			if( this.stTemp != null )
			{
				stTemp  = kgsIORead.ReadWellRegions2(this.stTemp.sKEY, sWell, cmnXML._URL);
				if( stTemp != null )
				{
					if( stTemp.iCount > 0 )
					{
						if( !stTemp.stItem[0].source.equals( src_kid ) )
						{
							sZeller = new String( this.stTemp.sKEY );
							dStart  = stTemp.stItem[0].depthStart;
							bGetSelection = false;
						}
					}
				}
			}

			if( bGetSelection )
			{
				setSelection(this.stTemp);
				// Unlike the chart, the table frame is closed after a successful pick.
				pTable.close();
			}
			else
			{
				if( pNotifier != null )
					pNotifier.notifyObservers(new String("Not Owner"));
			}
		}
	}

	/**
	 * Returns the spinner top, or the stored top of another user's region after a refused pick.
	 */
	public double getWorkingDepth()
	{
		return dStart;
	}

	/**
	 * Returns the selected top key after any pick, including a refused one.
	 */
	public String getZellerKID()
	{
		return sZeller;
	}

	/**
	 * Returns the live text of the horizon field, which may differ from getDatumBy.
	 */
	public String getName()
	{
		return txtTops.getText();
	}

	/**
	 * Returns the start depth of the last clicked evaluation, or 0 before any click.
	 */
	public double getEvalDepth()
	{
		return dEval;
	}

	/**
	 * Null picks are ignored, leaving the key and the text unchanged.
	 */
	private void setSelection(stratStruct a_stTemp)
	{
		if( a_stTemp != null )
		{
			sZeller = new String( a_stTemp.sKEY );
			txtTops.setText( a_stTemp.sName );
		}
	}

	/**
	 * Replaces whatever note jbInit chose.
	 */
	public void setNote()
	{
		lblNote.setText("Click on Edit Well Profile Plot to transfer Horizon.");
	}

	/**
	 * Saves the owner's top with the current text, key and depths; only the first failed check is
	 * reported, in the order well key, user key, top key, each needing at least 2 characters.
	 */
	private void ModifySourceTop()
	{
		boolean bError = false;
		String sAlert = "";
		String sKEY = stStruct.stCMN.stUser.sKEY;
		String sTEMP = txtTops.getText();

		if( sWell.length() < 2 )
		{
			bError = true;
			sAlert = "There is NO Well Information!";
		}
		else
			if( sKEY.length() < 2 )
			{
				bError = true;
				sAlert = "Problem User ID is NOT Present!";
			}
			else
				if( sZeller.length() < 2 )
				{
					bError = true;
					sAlert = "You must select a valid Zeller Top! \nSelect Table or Chart to select a valid Zeller Top";
				}

		// This runs even when a check fails, so the field changes anyway: a top of 1200 with a
		// base of 1150 becomes 1200, and a base of 0 stays 0.
		if( dEnd < dStart && dEnd > 0 )
			dEnd = dStart;

		if( bError )			
			JOptionPane.showMessageDialog(null, sAlert, "ERROR", JOptionPane.ERROR_MESSAGE);
		else
		{
			// The parent is notified only after the write call returns.
			kgsIOWrite.SaveTopsSourceData(sWell,sKEY,sZeller,sTEMP,dStart,dEnd);

			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Source Tops Modified"));
		}
	}

	/**
	 * Uses the same checks as ModifySourceTop; the delete call itself takes only the well, user
	 * and top keys.
	 */
	private void DeleteSourceTop()
	{
		boolean bError = false;
		String sAlert = "";
		String sKEY = stStruct.stCMN.stUser.sKEY;

		if( sWell.length() < 2 )
		{
			bError = true;
			sAlert = "There is NO Well Information!";
		}
		else
			if( sKEY.length() < 2 )
			{
				bError = true;
				sAlert = "Problem User ID is NOT Present!";
			}
			else
				if( sZeller.length() < 2 )
				{
					bError = true;
					sAlert = "You must select a valid Zeller Top! \nSelect Table or Chart to select a valid Zeller Top";
				}

		// The depth adjustment does not affect the delete call but does leave dEnd changed.
		if( dEnd < dStart && dEnd > 0 )
			dEnd = dStart;

		if( bError )			
			JOptionPane.showMessageDialog(null, sAlert, "ERROR", JOptionPane.ERROR_MESSAGE);
		else
		{
			kgsIOWrite.DeleteTopsSourceData(sWell,sKEY,sZeller);


			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Source Tops Modified"));
		}
	}

	/**
	 * Records the current user's vote, "ACCEPT" or "REJECT" as passed by actionPerformed, together
	 * with their own depths for the top.
	 */
	private void ModifyEvalTop(String a_sStatus)
	{
		boolean bError = false;
		String sAlert = "";
		String sKEY = stStruct.stCMN.stUser.sKEY;
		String sTEMP = txtTops.getText();

		if( sWell.length() < 2 )
		{
			bError = true;
			sAlert = "There is NO Well Information!";
		}
		else
			if( sKEY.length() < 2 )
			{
				bError = true;
				sAlert = "Problem User ID is NOT Present!";
			}
			else
				if( sZeller.length() < 2 )
				{
					bError = true;
					sAlert = "You must select a valid Zeller Top! \nSelect Table or Chart to select a valid Zeller Top";
				}

		if( dEnd < dStart && dEnd > 0 )
			dEnd = dStart;

		if( bError )			
			JOptionPane.showMessageDialog(null, sAlert, "ERROR", JOptionPane.ERROR_MESSAGE);
		else
		{
			// The vote is stored under the current user's key, not under the owner src_kid.
			kgsIOWrite.SaveTopsEvalData(sWell,sKEY,sZeller,sTEMP,dStart,dEnd,a_sStatus);

			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Evaluator Tops Modified"));
		}
	}

	/**
	 * Only one chart exists at a time: any open one is closed before a new one is built on the
	 * inner notifier.
	 */
	private void displayChart()
	{
		if( pChart != null )
			pChart.close();

		pChart = null;
		pChart = new stratPlotStateFrame(
				notifier,
				stStruct.stICS,
				stStruct.stKGS);
	}


	/**
	 * Only one table exists at a time; any open one, including one from a partial-name search, is
	 * closed first.
	 */
	private void displayTable()
	{
		if( pTable != null )
			pTable.close();

		pTable = null;
		pTable = new stratListFrame(notifier, stStruct.stKGS);
	}

	/**
	 * Each check is a separate if rather than else-if, so one event may match several branches,
	 * and the icon loop always runs.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == btnTable )
			displayTable();

		if( e.getSource() == btnChart )
			displayChart();

		// Refresh, DatumBy and Copy only send messages; the parent reads the values back through
		// the getters.
		if( e.getSource() == btnRefresh )
			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Set Working Depth"));

		if( e.getSource() == btnDatumBy )
		{
			System.out.println( sTops );
			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Datum By"));
		}

		if( e.getSource() == btnCopy )
			if( pNotifier != null )
				pNotifier.notifyObservers(new String("Set Copy Depth"));

		if( e.getSource() == btnSave )
			ModifySourceTop();

		if( e.getSource() == btnDelete )
			DeleteSourceTop();

		if( e.getSource() == btnAccept )
			ModifyEvalTop("ACCEPT");

		if( e.getSource() == btnReject )
			ModifyEvalTop("REJECT");

		// A click on evaluation icon i copies that evaluation's start depth into dEval before
		// telling the parent.
		if( btnIcons != null && stEval != null )
		{
			for( int i = 0; i < stEval.iCount; i++ )
			{
				if( e.getSource() == btnIcons[i] )
				{
					dEval = stEval.stItem[i].depthStart;
					if( pNotifier != null )
						pNotifier.notifyObservers(new String("Set Evaluator Depth"));
				}
			}
		}
	}

	/**
	 * When the owner leaves the horizon field on a well above 0, the typed text is searched as a
	 * partial name; matches open a table whose pick reaches getTableSelection.
	 */
	protected void focusLost(FocusEvent e)
	{
		String sPartial = new String("");
		String sTEMP = new String("");
		stratListStruct stTemp = null;

		// Empty text skips the search with no message.
		if( e.getSource() == txtTops && iWell > 0 && stStruct.stCMN.stUser.sKEY.equals(src_kid) )
		{
			sPartial = txtTops.getText();
			if( sPartial.length() > 0 )
			{
				stTemp  = kgsIORead.ReadByPartialName(sPartial,cmnXML._URL);
				if( stTemp != null )
				{
					if( stTemp.iCount > 0 )
					{

						// Replaces any open table with one listing the search matches.
						if( pTable != null )
							pTable.close();

						pTable = null;
						pTable = new stratListFrame(
								notifier,
								stTemp);
					}
					else
					{
						// A result with no matches and no result at all give the same error
						// message.
						sTEMP = "No Horizon exists with the Partial Phrase " + sPartial;
						JOptionPane.showMessageDialog(null, sTEMP, "ERROR", JOptionPane.ERROR_MESSAGE);
					}
				}
				else
				{
					sTEMP = "No Horizon exists with the Partial Phrase " + sPartial;
					JOptionPane.showMessageDialog(null, sTEMP, "ERROR", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	/**
	 * Messages from the child frames arrive here through the inner notifier.
	 */
	public void update(Observable notify, Object arg)
	{
		// The argument must be a non-null String, or the cast or the copy throws before either
		// message is checked.
		String sMessage = new String((String)arg);

		if( sMessage.equals("State Stratigraphic Unit Selected") )
			getSelection();

		if( sMessage.equals("Table - State Stratigraphic Unit Selected") )
			getTableSelection();
	}
}
