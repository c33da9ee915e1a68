import cmn.cmnStruct;
import cmn.cmnXML;

import gemini.gui.geminiLoadLAS3Panel;

import horizon.bio.io.ReadBioStratUnitsXMLFile;
import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratUtility;

import iqstrat.iqstratStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lith.lithology.io.ReadLithologySymbolsXMLFile;

import mask.io.ReadMaskSymbolsXMLFile;
import mask.maskSymbolsUtility;

import parse.io.ReadParseColorXMLFile;
import parse.io.ReadParseFossilXMLFile;
import parse.io.ReadParsePHIXMLFile;
import parse.io.ReadParseSedStructXMLFile;
import parse.io.ReadRockColumnSymbolsXMLFile;

import rock.color.io.ReadColorChartXML;

/**
 * This class will provide the means to read LAS (Log ASCII Standard) files
 *
 */
public class GSydaza extends Applet {
	/**
	 * Current runtime of the real world (computer).
	 */
	private Runtime r = Runtime.getRuntime();
	/**
	 * Static information: Application (true), Applet (false).
	 */
	private boolean isStandalone = false;
	/**
	 * List of Well KID's to display.
	 */
	private String sLIST = new String("0");
	
	/**
	 * List of Well KID's to display in standalone mode 
	 * (first command line argument).
	 */
	private String sLIST_Standalone = new String("0");
	
	/**
	 * Structure that will hold all of the global type log information
	 * (i.e. Common, Color Charts, Symbol Tables).
	 */
	private iqstratStruct stStruct = new iqstratStruct();
	/**
	 * Structure that will hold common information for the application/applet
	 * (i.e. Data Paths, Standalone Flag).
	 */
	private cmnStruct stCMN = new cmnStruct();
	/**
	 * Path of the images folder, located through the class loader
	 */
	private String sPath = new String(".");
	/**
	 * Function to handle parameters
	 * @param name - parameter name
	 * @param sDef - parameter default value, if applet doesn't contain "name"
	 * @return  parameter value or default
	 */
	public String getParameter(String name, String sDef) {
		// Returns sDef when the parameter is absent. A standalone run has no applet page to supply
		// parameters, so in that case the value comes from a Java system property set with -D.
		String sVal = sDef;
			
	    if (isStandalone) {
	    	sVal = System.getProperty(name, sDef);
	    } else {
	      	// A null result means the page did not supply the parameter, so the default is kept.
	      	if (getParameter(name) != null) {
	    		sVal = getParameter(name);
	      	}
	    }
		return(sVal);
	}
	 /**
	  * Initialization of the applet
	  */
	@Override
	public void init(){
		try {
			// This try is nested so that a failure while reading sLIST is only printed, and jbInit
			// still runs with whatever sLIST then holds.
			try {
				// In standalone mode the default is the first command-line argument, so a -DsLIST
				// system property takes precedence over it. sLIST_Standalone is only changed by
				// main, so in applet mode the default stays "0".
				sLIST = getParameter("sLIST", sLIST_Standalone);
				// The literal text "undefined" is treated as no list and is replaced by "0".
				if (sLIST.equals("undefined")) {
					sLIST = new String("0");
				}
			}
			catch(Exception e) {e.printStackTrace();}
			// Any exception from jbInit reaches the outer catch and is only printed. The panel is
			// added last, so after such a failure the applet shows nothing.
			jbInit();
		}
		catch(Exception e) {e.printStackTrace(); }
	}
	/**
	* Build the Applet
	* a) Read all static information (Thesauruses: Lithology, Fossils, ...)
	* b) Display the well list panel
	*/
	private void jbInit() throws Exception {
		stCMN.bStandalone = isStandalone;
		if(isStandalone == false) {
			// In applet mode the code base, context and icons come from the host page. The class
			// loader is still used below for the images path.
			stCMN.urlDirCodeBase = getCodeBase();
			
			stCMN.appletContext = getAppletContext();
			
			// Load the icons relative to the code base
			stCMN.pIcon  = this.getImage(getCodeBase(), cmnStruct.ICON);
			stCMN.pIcon2 = this.getImage(getCodeBase(), cmnStruct.ICON2);
		}
		else {
			URL urlPath = null;
			
			// Set application icon: the class loader locates the path to the stand-alone application
			stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");
			// ClassLoader.getResource returns null when no "images" entry is found. In that case
			// this line throws and aborts jbInit before any data is read.
			sPath = getClass().getClassLoader().getResource("images").toString();
			stCMN.sImagePath = new String(sPath);
			
			try {
			    // If a URL cannot be built, the error is shown in a dialog and loading goes on.
			    // Any icon not yet set stays null.
			    urlPath = new URL(sPath + "/kgsSm.png");
			    stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(urlPath);
			    
			    urlPath = new URL(sPath + "/kgsSm2.png");
			    stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(urlPath);
			} catch (MalformedURLException mue) {
				mue.printStackTrace();
				
				String sDisplay = new String("GSydaza(): \n" + mue.getMessage() 
						+ "\n" + "Couldn't create image: " + sPath + "\\kgsSm.gif");
				JOptionPane.showMessageDialog(null, sDisplay, "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		ClassLoader cl = getClass().getClassLoader();
		// This runs in both modes, so the images folder must be reachable through the class loader
		// even for the applet. In standalone mode it recomputes the value set above.
		sPath = cl.getResource("images").toString();
		stCMN.sImagePath = new String(sPath);
		stCMN.cl = cl;
		
		// stStruct keeps a reference to this same cmnStruct object. The reads below must keep
		// their order. readKGSUnits merges in the ICS units, and the two biostratigraphic reads
		// use the ICS units and the parsed fossil thesaurus, so those must be loaded first.
		stStruct.stCMN = stCMN;
		
		/*
		* Populate the static information/Thesauruses
		*   i.e. ISC (International Stratigraphic Chart), Units, Colors, Lithology
		*/
		// International Stratigraphic Columns
		this.readICSUnits();  
		// Kansas Stratigraphic Columns
		this.readKGSUnits();

		// Lithology thesaurus/symbols
		this.readLithologySymbols();
		// Porosity Types thesaurus/symbols
		this.readPorositySymbols();
		// Fossil Types thesaurus/symbols
		this.readFossilSymbols();
		// Sedimentary Structure Types thesaurus/symbols
		this.readSedStructureSymbols();  
		
		// Porosity (symbol) interpretation
		this.readParsePorosityThesaurus();
		// Fossils (symbol) interpretation
		this.readParseFossilsThesaurus();
		// Sedimentary Structures (symbol) interpretation 
		this.readParseSedStructSymbols();
		// Stratigraphic Units: Colors
		this.readParseColors();
		// Kansas Rock Column (generated from rock units)
		this.readRockColumn();

		// Biostratigraphic (Zones)
		this.readBioStratigraphicUnits();
		// Kansas Biostratigraphic (Zones)
		this.readKSBioStratigraphicUnits();

		// Used of Description of Rock color
		this.readRockColorChart();
		// Used of Description of Soil color 
		this.readSoilColorChart();
		
		// Writes the resolved well list to standard output.
		System.out.println(sLIST);
		
		/*
		* Display the panel that loads the wells in the list of KID's
		*/
		if(isStandalone == false) {
			// In applet mode no frame is passed, and the panel fills the applet.
			geminiLoadLAS3Panel pPanel = new geminiLoadLAS3Panel(null, stStruct, sLIST);
			this.setLayout(new BorderLayout());
			this.add(pPanel, BorderLayout.CENTER);
		}
		else {
			JFrame j = new JFrame();
			j.setTitle("SELECT");
			geminiLoadLAS3Panel pPanel = new geminiLoadLAS3Panel(j, stStruct, sLIST);
			
			j.getContentPane().add(pPanel, null);
			j.setSize(800,650);
			
			Dimension scrnsize = Toolkit.getDefaultToolkit().getScreenSize();
	        // Centres the frame on the screen. For example, on a 1920x1080 screen it is placed at
	        // x = (1920-800)/2 = 560 and y = (1080-650)/2 = 215. A screen smaller than 800x650
	        // gives negative coordinates.
	        j.setLocation((scrnsize.width - j.getSize().width)/2, (scrnsize.height - j.getSize().height)/2);
	        j.setResizable(false);
	        
	        j.setVisible(true);
		}
	}
	/**
	 * Read in International Stratigraphic Chart (ICS)
	 * @see Functions
	 *     ReadStratUnitsXMLFile() -- Read Stratigraphic Units XML file
	 */
	private void readICSUnits() {
		ReadStratUnitsXMLFile st = new ReadStratUnitsXMLFile(cmnXML._URL);
		String sURL = new String();
		
		// Every thesaurus is fetched from the remote data folder, in standalone mode too, so
		// startup needs that server.
		sURL = cmnStruct.DOE_CO2_DATA + "/ISC.xml";
		stStruct.stICS = st.Process(sURL);
	}
	/**
	 * Read in Kansas Geologic units used within Kansas
	 * @see Functions
	 *     ReadStratUnitsXMLFile() -- Read Stratigraphic Units XML file
	 */
	private void readKGSUnits() {
		ReadStratUnitsXMLFile st = new ReadStratUnitsXMLFile(cmnXML._URL);
		String sURL = new String();
		
		sURL = cmnStruct.DOE_CO2_DATA + "/kansas.xml";
		stStruct.stKGS = st.Process(sURL);
		// This needs stICS, so readICSUnits must run first. The merged result replaces stKGS.
		stStruct.stKGS = stratUtility.addICSArray(stStruct.stKGS, stStruct.stICS);
	}
	/**
	 * Read List of Rock Lithology symbols from XML file and update
	 * the global symbol list.
	 */
	private void readLithologySymbols() {
		ReadLithologySymbolsXMLFile  rsf  = new ReadLithologySymbolsXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/lithology.xml";
		stStruct.stSymbols = rsf.Process(sXMLFile);
	}
	/**
	 * Read List of Porosity symbols from XML file and update
	 * the global symbol list.
	 */
	private void readPorositySymbols() {
		ReadMaskSymbolsXMLFile  rsf = new ReadMaskSymbolsXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/porosity_types.xml";
		stStruct.stPorosity = rsf.Process(sXMLFile);
	}
	/**
	 * Read Parse Porosity thesaurus from XML file and update
	 * the global list of thesauruses.
	 */
	private void readParsePorosityThesaurus() {
		ReadParsePHIXMLFile  rsf = new ReadParsePHIXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/porosity.xml";
		stStruct.stParsePorosity = rsf.Process(sXMLFile);
	}
	/**
	 * Function to read in a list of Fossils from an existing file and
	 * update the global list of symbols used by the application.
	 */
	private void readFossilSymbols() {
		ReadMaskSymbolsXMLFile  rsf = new ReadMaskSymbolsXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/fossils.xml";
		stStruct.stFossils = rsf.Process(sXMLFile);
	}
	/**
	 * Read Parse Fossils thesaurus from XML file and update
	 * the global list of thesauruses.
	 */
	private void readParseFossilsThesaurus() {
		ReadParseFossilXMLFile  rsf = new ReadParseFossilXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/fossils_th.xml";
		stStruct.stParseFossils = rsf.Process(sXMLFile);
	}
	/**
	 * Read List of Sedimentary Structures from XML file and update
	 * the global symbol list.
	 */
	private void readSedStructureSymbols() {
		ReadMaskSymbolsXMLFile  rsf = new ReadMaskSymbolsXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/sed_structure.xml";
		stStruct.stSedStruct = rsf.Process(sXMLFile);
		// The hierarchy step is applied to the freshly read list, and its result replaces that
		// list.
		stStruct.stSedStruct = maskSymbolsUtility.setHierarchy(0, stStruct.stSedStruct);
	}
	/**
	 * Read Parse Sedimentary Structures thesaurus from XML file and update
	 * the global list of thesauruses.
	 */
	private void readParseSedStructSymbols() {
		ReadParseSedStructXMLFile  rsf = new ReadParseSedStructXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/sed_structures.xml";
		// The thesaurus is read from sed_structures.xml, which is a different file from
		// sed_structure.xml used for the symbols.
		stStruct.stParseSedStruct = rsf.Process(sXMLFile);
	}
	/**
	 * Read Parse Colors from XML file and update
	 * the global list of thesauruses.
	 */
	private void readParseColors() {
		ReadParseColorXMLFile  rsf = new ReadParseColorXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/colors.xml";
		stStruct.stParseColors = rsf.Process(sXMLFile);
	}
	/**
	 * Read Biostratigraphic Units from XML file and update
	 * the global list of biostratigraphic units.
	 */
	private void readBioStratigraphicUnits() {
		ReadBioStratUnitsXMLFile st = new ReadBioStratUnitsXMLFile(cmnXML._URL);
		String sURL = new String();
		
		sURL = cmnStruct.DOE_CO2_DATA + "/fossils_bio.xml";
		// This uses stParseFossils and stICS, which jbInit must already have loaded.
		stStruct.stBio = st.Process(sURL, stStruct.stParseFossils, stStruct.stICS);
	}
	/**
	 * Read Kansas Biostratigraphic Units from XML file and update
	 * the global list of Kansas biostratigraphic units.
	 */
	private void readKSBioStratigraphicUnits() {
		ReadBioStratUnitsXMLFile st = new ReadBioStratUnitsXMLFile(cmnXML._URL);
		String sURL = new String();
		
		sURL = cmnStruct.DOE_CO2_DATA + "/kansas_bio.xml";
		// As with readBioStratigraphicUnits, stParseFossils and stICS must already be loaded.
		stStruct.stKSBio = st.Process(sURL, stStruct.stParseFossils, stStruct.stICS);
	}
	/**
	 * Read Color Rock Color Catalog from XML file and update
	 * the global list of color units.
	 */
	private void readRockColorChart() {
		ReadColorChartXML st = new ReadColorChartXML(cmnXML._URL);
		String sURL = new String();
		
		sURL = cmnStruct.DOE_CO2_DATA + "/rock_color_catalog.xml";
		stStruct.stRockColor = st.Process(sURL);
	}
	/**
	 * Read Color Soil Color Catalog from XML file and update
	 * the global list of color units.
	 */
	private void readSoilColorChart() {
		ReadColorChartXML st = new ReadColorChartXML(cmnXML._URL);
		String sURL = new String();
		
		sURL = cmnStruct.DOE_CO2_DATA + "/soil_color_catalog.xml";
		stStruct.stSoilColor = st.Process(sURL);
	}
	/**
	 * Function to read in a list of Rock Column Descriptions
	 */
	private void readRockColumn() {
		ReadRockColumnSymbolsXMLFile  rsf = new ReadRockColumnSymbolsXMLFile(cmnXML._URL);
		String sXMLFile = new String();
		
		sXMLFile = cmnStruct.DOE_CO2_DATA + "/rock_lithology.xml";
		stStruct.stParseRock = rsf.Process(sXMLFile);
	}
	/**
	 * Start the Applet
	 */
	@Override
	public void start() {}
	/**
	 * Stop the applet
	 */
	@Override
	public void stop() {}
	/**
	 * Destroy the applet
	 */
	@Override
	public void destroy() {}
	/**
	 *  Get the applet information
	 */
	@Override
	public String getAppletInfo() {
		return "LAS IO Applet";
	}
	/**
	 * Provide parameter information
	 */
	@Override
	public String[][] getParameterInfo() {
		// sLIST is the only parameter this applet reads.
		return new String[][]{
				{"sLIST", "String", "List of Well Header KID's"}
		};
	}
	/**
	 * Main stand alone method
	 * @param args - the first argument, if given, is the list of well KID's
	 */
	static public void main(String[] args) {
		GSydaza app = new GSydaza();
		
		// This must be set before init, so that getParameter reads system properties and jbInit
		// opens its own frame.
		app.isStandalone = true;
		app.sLIST_Standalone = new String("0");
		
		if(args.length > 0) {
			// Only the first argument is used; any further ones are ignored.
			app.sLIST_Standalone = new String(args[0]);
		}
		 
		// start is empty and is called only to follow the applet life cycle.
		app.init();
		app.start();
	}
}
