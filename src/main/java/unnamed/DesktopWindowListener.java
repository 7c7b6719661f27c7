package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DesktopWindowListener extends WindowAdapter {

	// hdl to the app desktop  
	private sqldesktop desktop;

	DesktopWindowListener (sqldesktop desktop)
	{
		super();
		this.desktop=desktop;
	}
	
	// shuts the desktop down when its window is being closed
	public final void windowClosing(WindowEvent e) {
			desktop.shutdown();
		}
}
