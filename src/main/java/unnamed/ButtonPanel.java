package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal message box of up to four buttons. The title and the button labels are message keys;
 * the kind (ERROR, WARNING, INFORMATION, QUESTION) colours its border.
 */
public final class ButtonPanel {

	JButton firstButton, secondButton, thirdButton, fourthButton;

	private final JDialog dialog;
	private final JTextArea text = new JTextArea();
	private final int width;
	private int answer = 0;

	public ButtonPanel(JFrame owner, String titleKey, String kind, String b1, String b2, String b3, String b4, int width) {
		this.width = width;
		String title = titleKey.equals("PRODUCT") ? AppSupport.messages.getMessageWithArg(titleKey, AppSupport.version)
				: AppSupport.messages.getMessageOrBlank(titleKey);
		dialog = new JDialog(owner, title, true);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel buttons = new JPanel(new FlowLayout());
		ButtonActionListener listener = new ButtonActionListener(this);
		firstButton = button(b1, buttons, listener);
		secondButton = button(b2, buttons, listener);
		thirdButton = button(b3, buttons, listener);
		fourthButton = button(b4, buttons, listener);
		JPanel content = new JPanel(new BorderLayout());
		Color color = "ERROR".equals(kind) ? Color.red : "WARNING".equals(kind) ? Color.orange : Color.gray;
		content.setBorder(BorderFactory.createLineBorder(color, 3));
		content.add(new JScrollPane(text), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dialog.setContentPane(content);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	private static JButton button(String key, JPanel panel, ButtonActionListener listener) {
		if (key == null)
			return null;
		JButton b = new JButton(AppSupport.messages.getMessageOrBlank(key));
		b.addActionListener(listener);
		panel.add(b);
		return b;
	}

	/**
	 * Shows the text and waits; returns the number of the button pressed, 0 when closed.
	 */
	public int display(String message) {
		answer = 0;
		text.setText(message);
		text.setColumns(width / 5);
		// laid out at its width first, the wrapped text asks for all its lines
		text.setSize(text.getPreferredSize().width, Short.MAX_VALUE);
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
		return answer;
	}

	/**
	 * Shows the text of a file.
	 */
	public void a(String filePath) {
		try {
			display(new String(Files.readAllBytes(Paths.get(filePath))));
		} catch (IOException e) {
			display(filePath);
		}
	}

	private void close(int button) {
		answer = button;
		dialog.dispose();
	}

	void onFirstButton() { close(1); }
	void onSecondButton() { close(2); }
	void onThirdButton() { close(3); }
	void onFourthButton() { close(4); }
}
