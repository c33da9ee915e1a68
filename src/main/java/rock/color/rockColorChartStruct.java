package rock.color;

import java.awt.Color;

/**
 * One color chart entry: Munsell code, name and colour.
 */
public class rockColorChartStruct
{
	public String sCode   = "";
	public String sName   = "";
	public Color  stColor = Color.white;

	public void delete()
	{
		sCode   = null;
		sName   = null;
		stColor = null;
	}
}
