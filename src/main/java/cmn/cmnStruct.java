package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

import kgs.kgsUserStruct;

/**
 * Common Structure for all type log programs
 */
public class cmnStruct {

	// Location of Servers used by the GEMINI program
	public static final String KGS         = "http://www.geodata.example";
	public static final String ABYSS	   = "http://db.geodata.example";
	public static final String CO2         = "http://www.geodata.example/PRS/Ozark/";
	public static final String STRAT       = "http://www.geodata.example/stratigraphic/";
	
	public static final String PLSQL       = "http://db.geodata.example/ords/";
	/**
	 * The value ends in "iqstrat.", so appending a package and procedure name continues the
	 * qualified name.
	 */
	public static final String PLSQL_USER  = "http://db.geodata.example/ords/iqstrat.";
	
	public static final String TYPE_LOG    = "http://www.geodata.example/PRS/Ozark/TYPE_LOG/";
	public static final String HELP        = "http://www.geodata.example/PRS/Ozark/TYPE_LOG/HELP/";
	public static final String PC_GEO      = "http://www.geodata.example/PRS/Ozark/TYPE_LOG/HELP/PC/geo_reports/";
	
	public static final String DOE_CO2      = "http://www.geodata.example/PRS/Ozark/";
	/**
	 * Base of every thesaurus XML file that GSydaza reads at startup. It already ends in "/".
	 */
	public static final String DOE_CO2_DATA = "http://www.geodata.example/PRS/Ozark/GXSection/data/";
	public static final String DOE_CO2_LAS3 = "http://www.geodata.example/PRS/Ozark/file_data/LAS3/";
	
	// All IQSTRAT base URL's start with the following
	public static final String IQSTRAT_BASE = "http://www.geodata.example/stratigraphic/IQSTRAT/";

	// Get a list of users who need their type log status
	public static final String KGS_USER = "http://db.geodata.example/ords/iqstrat.iqstrat_users_pkg.getXML?";
	
	// Location of Landgrid information
	public static final String LANDGRID = new String("/Gemini/zDat");
	
	// Type log users XML: NOT a stratigraphic function. Stores user type log stats
	public static final String TYPE_LOG_USER = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_users_pkg.getXML?";
	
	// County XML for type log users: NOT a stratigraphic function. Stores user type log stats
	public static final String GET_COUNTY_XML = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_county_pkg.getCounties?";

	// Type log well XML
	public static final String TYPE_LOG_WELLS  = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_wells_pkg.getXML?";
	// Type log Well XML
	public static final String GET_WELL_XML = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_wells_pkg.getWellXML?";
	
	// Type log zeller tops
	public static final String TYPE_LOG_TOPS   = "http://db.geodata.example/ords/iqstrat.iqstrat_zeller_pkg.getXML?";
	// Type log Tops XML
	public static final String GET_TOPS_XML = "http://db.geodata.example/ords/iqstrat.iqstrat_zeller_pkg.getTopsXML?";

	// Type log source tops: Get, save new, delete userSource tops XML
	public static final String TYPE_LOG_SOURCE_TOPS = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_pkg.getXML?";
	/**
	 * Save and delete use the same package as TYPE_LOG_SOURCE_TOPS. Like it, each ends in "?" so a
	 * query string can be appended directly.
	 */
	public static final String TYPE_LOG_SOURCE_SAVE = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_pkg.save_data?";
	public static final String TYPE_LOG_SOURCE_DELETE = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_pkg.delete_data?";
	// Type log study/evaluation tops for a user
	public static final String TYPE_LOG_EVAL_TOPS = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.getXML?";
	public static final String TYPE_LOG_EVAL_TOPS2 = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.getTopsXML?";
	public static final String TYPE_LOG_EVAL_SAVE = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.save_data?";
	public static final String TYPE_LOG_EVAL_DELETE = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_tops_eval_pkg.delete_data?";

	// User wells: Obtain list, Load,  Save,  Remove, XML
	public static final String KGS_HEADERS_READ_LIST = "http://db.geodata.example/ords/iqstrat.user_headers_pkg.getXML?";
	/**
	 * This reads from headers_pkg, while KGS_HEADERS_READ_LIST and KGS_USER_HEADERS_DELETE use
	 * user_headers_pkg.
	 */
	public static final String KGS_HEADERS_READ      = "http://db.geodata.example/ords/iqstrat.headers_pkg.getXML?";
	public static final String KGS_HEADERS_WRITE     = "http://db.geodata.example/ords/iqstrat.headers_pkg.saveXML?";
	public static final String KGS_WELL_HEADERS_READ = "http://db.geodata.example/ords/iqstrat.kgs_well_headers_pkg.getXML?";
	public static final String KGS_USER_HEADERS_DELETE = "http://db.geodata.example/ords/iqstrat.user_headers_pkg.delete_data?";

	public static final String KGS_USER_FILES_WRITE = "http://db.geodata.example/ords/iqstrat.user_files_pkg.save_data?";
	public static final String KGS_USER_FILES_READ = "http://db.geodata.example/ords/iqstrat.user_files_pkg.getXML?";

	public static final String KGS_LAS_FILES = "http://db.geodata.example/ords/iqstrat.kgs_las_files_pkg.getXML?";
	public static final String TYPE_LOG_LAS_FILES = "http://db.geodata.example/ords/iqstrat.iqstrat_type_log_LAS_pkg.getXML?";
	
	public static final String KGS_REGIONS = "http://db.geodata.example/ords/iqstrat.kgs_regions_pkg.getXML?";
	
	/**
	 * Unlike the neighbouring query URLs, this one has no trailing "?".
	 */
	public static final String KGS_STRAT_UNITS = "http://db.geodata.example/ords/iqstrat.kgs_strat_pkg.getXML";
	public static final String KGS_WELL_STRAT_UNITS = "http://db.geodata.example/ords/iqstrat.kgs_well_tops_pkg.getXML?";
	
	// Township/Range/Section to Latitude/Longitude
	public static final String KGS_TRS2LL = "http://db.geodata.example/ords/iqstrat.TRS2LL_pkg.getXML?";
	
	// Common Icon images (localized)
	public static final String MOUSE = "/images/mouse.gif";
	public static final String COPY  = "/images/copy_lg.png";
	public static final String DATUMBY = "/images/datumBy_lg.png";
	public static final String DELETE = "/images/erase_lg.png";
	public static final String SAVE   = "/images/save_lg.png";
	public static final String ACCEPT = "/images/accept_lg.png";
	public static final String REJECT = "/images/reject_lg.png";
	/**
	 * ICON and ICON2 have no leading slash because GSydaza resolves them against the applet code
	 * base. A leading "/" would resolve them from the host root instead.
	 */
	public static final String ICON    = "images/kgsSm.png";
	public static final String ICON2   = "images/kgsSm2.png";
	/**
	 * GSydaza.jbInit sets these icons. They stay null if building the icon URLs fails in
	 * standalone mode.
	 */
	public Image pIcon = null;
	public Image pIcon2 = null;
	// Common image (used for all panels when saving to the web server)
	public static final String WEB_APP = "/images/webapp.png";
	// Common image (used for all panels when saving to the global database)
	public static final String KGS_DATA = "/images/kgsSm2.png";
	// Common image (used for all panels when saving to the web server as a LAS file)
	public static final String LAS_FILE = "/images/las-file.png";
	// Common image (used for all panels when editing horizons (big pick))
	public static final String HORIZONS = "/images/tops.png";
	// Common image (used for all panels when editing a rock description (big pick))
	public static final String ROCK_TEXT = "/images/profile.png";

	// Flags for No/Yes
	public static final int _NO = 0x0000; 
	/**
	 * _NO, OFF and ALL are all 0, and _YES, ON and SELECT are all 1. An int flag therefore does
	 * not show which set it came from.
	 */
	public static final int _YES = 0x0001;

	// Flags for Off/On
	public static final int OFF = 0x0000;
	public static final int ON = 0x0001;

	// Flags for ALL, SELECTED or NONE of the entries
	public static final int ALL = 0x0000;
	public static final int SELECT = 0x0001;
	/**
	 * Only the ALL/SELECT/NONE set has a third value, 2.
	 */
	public static final int NONE = 0x0002;
	
	// Server that is used for data storage/retrieval
	public int iServerUsed; 
	// Is the current program executing as standalone (true), or is it an applet (false)
	public boolean bStandalone;
	// Directory where codebase is located
	public URL urlDirCodeBase;
	// Interface between applets that reference each other
	public AppletContext appletContext;
	// Images folder: path
	public String sPath;
	// Images folder: full path
	public String sImagePath;
	// Class loader used by the application
	public ClassLoader cl;
	// User information
	public kgsUserStruct stUser = null;
}
