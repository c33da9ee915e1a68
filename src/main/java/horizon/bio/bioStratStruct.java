package horizon.bio;

/**
 * One biostratigraphic zone: its fossil phrase and fossil symbol KEY, its ICS system and ages.
 */
public class bioStratStruct
{
	public String sKEY       = "";
	public String sName      = "";
	public String sFossil    = "";
	public String sFossilKEY = "";
	public String sSystem    = "";
	public double dAgeStart  = 0.0;
	public double dAgeEnd    = 0.0;

	public void delete()
	{
		sKEY       = null;
		sName      = null;
		sFossil    = null;
		sFossilKEY = null;
		sSystem    = null;
	}
}
