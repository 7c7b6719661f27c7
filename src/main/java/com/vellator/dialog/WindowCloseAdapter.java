/*
 * Calls close() on the given ConfigIdentifier when a window-closing event comes from that same
 * object; events from any other source are ignored.
 */
package com.vellator.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{
	private ConfigIdentifier target;

	WindowCloseAdapter(ConfigIdentifier p1)
	{
		super();
		target = p1;
	}


	@Override
	public final void windowClosing(WindowEvent windowevent)
	{
		Object obj = windowevent.getSource();
		if (obj == target)
			target.close();
	}
}
