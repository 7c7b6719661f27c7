/*
 * Handles a reset action on a QueryPanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {
	private QueryPanel target;

	ResetListener(QueryPanel panel) {
		target = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		target.elementFilter = null;
		target.taskFilter = null;
		target.keyFilter = null;
		target.titleFilter = null;
		target.updateView();
	}
}
