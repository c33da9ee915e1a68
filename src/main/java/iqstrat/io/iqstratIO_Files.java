/*
 * Saves a rendered plot as sName.png in sDirectory and writes sName.html beside it, whose img tag
 * names the PNG by relative file name, so the page shows the image only when both calls use the
 * same stStruct names and the files stay together.
 */
package iqstrat.io;

import iqstrat.iqstratStruct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.imageio.ImageIO;

/**
 * Writes the plot as sDirectory/sName.png and a page sDirectory/sName.html that shows it.
 */
public class iqstratIO_Files
{
	public static void createImage(iqstratStruct stStruct, BufferedImage image)
	{
		try
		{
			// Errors such as a missing directory are printed to standard error rather than thrown,
			// so callers get no failure signal.
			ImageIO.write(image, "png", new File(stStruct.sDirectory, stStruct.sName + ".png"));
		}
		catch (Exception e) { System.err.println("iqstratIO_Files.createImage: " + e); }
	}

	public static void createHTML(iqstratStruct stStruct)
	{
		// Try-with-resources closes the writer even when the write throws.
		try (FileWriter out = new FileWriter(new File(stStruct.sDirectory, stStruct.sName + ".html")))
		{
			out.write("<html>\n<head><title>" + stStruct.sName + "</title></head>\n<body>\n"
			          + "<img src=\"" + stStruct.sName + ".png\" alt=\"" + stStruct.sName + "\">\n"
			          + "</body>\n</html>\n");
		}
		catch (Exception e) { System.err.println("iqstratIO_Files.createHTML: " + e); }
	}
}

//=============================================================  END OF FILE
