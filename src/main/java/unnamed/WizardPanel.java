package unnamed;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * A wizard: the pages are the components added to it, shown one at a time in the order added,
 * above a bar of Previous, Next, Finish, Cancel and Help buttons. A WizardPage listener decides
 * whether a page may be left and is told of every move and button.
 */
public class WizardPanel extends JPanel {

	/** Directions passed to canProceed and onEvent. Moving back is not checked by the page. */
	public static final int NEXT = 1, PREVIOUS = 3;

	private static final int BAR_HEIGHT = 36;

	private final Button previousButton = new Button("<");
	private final Button nextButton = new Button(">");
	private final Button finishButton = new Button("Finish");
	private final Button cancelButton = new Button("Cancel");
	private final Button helpButton = new Button("?");
	private final Panel buttonBar = new Panel(new FlowLayout(FlowLayout.RIGHT));
	private WizardPage listener;
	private int pageCount = 0;
	private int current = 0;

	public WizardPanel() {
		super(null);
		buttonBar.add(previousButton);
		buttonBar.add(nextButton);
		buttonBar.add(finishButton);
		buttonBar.add(cancelButton);
		buttonBar.add(helpButton);
		previousButton.addActionListener(e -> move(PREVIOUS));
		nextButton.addActionListener(e -> move(NEXT));
		finishButton.addActionListener(e -> listener.onFinish());
		cancelButton.addActionListener(e -> listener.onCancel());
		helpButton.addActionListener(e -> listener.onHelp());
	}

	/**
	 * Sets the listener once all pages are added, and shows the first page. Typing in a page's
	 * fields is reported to the listener's onFieldChanged.
	 */
	public void setWizardListener(WizardPage page) {
		listener = page;
		pageCount = getComponentCount();
		for (int i = 0; i < pageCount; i++)
			watchFields((Container) getComponent(i), getComponent(i));
		add(buttonBar);
		showPage(0);
	}

	private void watchFields(Container container, Component page) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent || c instanceof TextComponent) {
				c.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						listener.onFieldChanged(page);
					}
				});
			} else if (c instanceof Container)
				watchFields((Container) c, page);
		}
	}

	private void move(int direction) {
		int target = direction == NEXT ? current + 1 : current - 1;
		if (target < 0 || target >= pageCount)
			return;
		if (!listener.canProceed(getComponent(current), getComponent(target), direction))
			return;
		showPage(target);
		listener.onEvent(getComponent(target), direction);
	}

	private void showPage(int page) {
		current = page;
		for (int i = 0; i < pageCount; i++)
			getComponent(i).setVisible(i == page);
		previousButton.setEnabled(page > 0);
		nextButton.setEnabled(page < pageCount - 1);
		finishButton.setEnabled(page == pageCount - 1);
	}

	@Override
	public void doLayout() {
		int pageHeight = getHeight() - BAR_HEIGHT;
		for (int i = 0; i < pageCount; i++)
			getComponent(i).setBounds(0, 0, getWidth(), pageHeight);
		buttonBar.setBounds(0, pageHeight, getWidth(), BAR_HEIGHT);
	}

	public Button getPreviousButton() { return previousButton; }
	public Button getNextButton() { return nextButton; }
	public Button getFinishButton() { return finishButton; }
	public Button getCancelButton() { return cancelButton; }
	public Button getHelpButton() { return helpButton; }
}
