package sydaza.gui;

import java.util.Observable;

/**
 * Notifier of sydazaControlFrame: marks the change before it notifies.
 */
public class sydazaControlFrameObservable extends Observable
{
	@Override
	public void notifyObservers(Object arg)
	{
		setChanged();
		super.notifyObservers(arg);
	}
}
