package unnamed;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Listener of a WizardPanel: told when a field changes, when a page is entered and when a button
 * is pressed; decides whether a page may be left. Finish and Cancel close the wizard's window.
 */
public class WizardPage {

	protected final WizardPanel context;

	public WizardPage(WizardPanel context) {
		this.context = context;
	}

	public void onFieldChanged(Component page) {
	}

	public void onEvent(Component target, int event) {
	}

	public boolean canProceed(Component source, Component target, int direction) {
		return true;
	}

	public void onFinish() {
		close();
	}

	public void onCancel() {
		close();
	}

	public void onHelp() {
	}

	public void setNextEnabled(boolean enabled) {
		context.getNextButton().setEnabled(enabled);
	}

	public void setFinishEnabled(boolean enabled) {
		context.getFinishButton().setEnabled(enabled);
	}

	private void close() {
		Window window = SwingUtilities.getWindowAncestor(context);
		if (window != null)
			window.dispose();
	}
}
