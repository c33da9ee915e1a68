/*
 * Forwards only focus-lost events to the sydazaControlFrame given at construction; other focus
 * events keep FocusAdapter's empty handlers.
 */
package sydaza.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands a lost focus on to sydazaControlFrame.focusLost.
 */
public class sydazaControlFrameFocusAdapter extends FocusAdapter
{
	private sydazaControlFrame adaptee;

	public sydazaControlFrameFocusAdapter(sydazaControlFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		adaptee.focusLost(e);
	}
}
