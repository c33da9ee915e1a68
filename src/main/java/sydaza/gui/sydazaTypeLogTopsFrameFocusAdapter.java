/*
 * Forwards only focus-lost events to the sydazaTypeLogTopsFrame given at construction; every other
 * focus event keeps FocusAdapter's empty handler.
 */
package sydaza.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands a lost focus on to sydazaTypeLogTopsFrame.focusLost.
 */
public class sydazaTypeLogTopsFrameFocusAdapter extends FocusAdapter
{
	private sydazaTypeLogTopsFrame adaptee;

	public sydazaTypeLogTopsFrameFocusAdapter(sydazaTypeLogTopsFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	@Override
	public void focusLost(FocusEvent e)
	{
		adaptee.focusLost(e);
	}
}
