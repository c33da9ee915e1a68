package sydaza.gui;

import java.util.Observable;

/**
 * Notifier of sydazaTypeLogTopsFrame: marks the change before it notifies.
 */
public class sydazaTypeLogTopsFrameObservable extends Observable
{
	@Override
	public void notifyObservers(Object arg)
	{
		setChanged();
		super.notifyObservers(arg);
	}
}
