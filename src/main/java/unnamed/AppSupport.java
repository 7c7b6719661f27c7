package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class AppSupport  {
	/** returned for a Yes answer */
	static public int YES_RESULT = 1;
	/** returned for a No answer */
	static public int NO_RESULT = 0;
	/** current version  */
	static public String version = "03.60";
	/** buffer size */
	static public int bufferSize = 4096;
	/** screen size */
	static public Dimension screenSize ;
	/** current language */
	static public String languageName = "";
	/** System.getProperty("file.separator"); */
	static public final String fileSeparator = System.getProperty("file.separator");
	/** set true to show Dialog boxes (normally) */
	static public boolean showDialogs = true;
	/** text of last message */
	static public String lastMessage = null;
	static public Font defaultFont;
	static public Font boldFont;
	static public Font smallFont;
	static public Font largeFont;
	static public Font menuFont;
	static public Font headerFont;
	/** application window */
	static public AppWindow appWindow;
	/** message bundle */
	static public MessageBundle messages; 
	/** encoding of stored values */
	static public HeaderCodec codec = new HeaderCodec();
	/** local files directory */
	static public String localFilesDir = "c:\\localfiles";
	/** local files directory under the user home */
	static public String userFilesDir = System.getProperty("user.home") + "/localfiles";
	/** java logger */
	static public Logger logger;
	/**java file handler */	
	private static FileHandler logFileHandler;
	/** last 10 messages;*/
	private static String[] recentMessages = {"","","","","","","","","",""};
	/** next slot in the recent message table;*/
	private static int recentIndex = 0;

	/** Instantiates the static Java log file
	* @param theLevel the Java logger level
	*/
	static public final void initLogging(Level theLevel) {
		// Java file logger
		String logFileFolder;

		logger = Logger.getLogger("com.vellator");
		logFileFolder = System.getProperty("user.home");  
		logFileFolder = logFileFolder + fileSeparator + "sqldesktop";
		// make sure the folder exists
		File theFolder = new File(logFileFolder);
		if (!theFolder.exists()) {
			theFolder.mkdirs();
		}
		try {
			logFileHandler = new FileHandler(logFileFolder + fileSeparator + "sqldesltop.log");
			logFileHandler.setFormatter(new SimpleFormatter());
			logger.addHandler(logFileHandler);
			logFileHandler.setLevel(theLevel);
			logger.setLevel(theLevel);
		} catch (java.io.IOException e) {
			throw sneakyThrow(e);
		}
	}

	/**
 	 *  load messages file
	 */	
	static public final void loadMessages(Locale locale) {
		try {
			// get the message bundles 
			if (locale.getLanguage().equals("fr")) {
				messages = new MessageBundle("/mes_fr.txt");
				languageName = "french";
			}
			else {
				messages = new MessageBundle("/mes_us.txt");
				languageName = "english";
			}
		} 
		catch (Exception te) {
			String[] options = new String[1]; 
			options[0] = "OK";
			String abortMessage = "Failure to load Messages file (mes_fr.txt or mes_us.txt)";
			JOptionPane optionPane = new JOptionPane(abortMessage, JOptionPane.ERROR_MESSAGE,
					JOptionPane.YES_NO_OPTION, null, options, options[0]);
			JDialog theDialog = optionPane.createDialog(null, "sqlDESKTOP");
			theDialog.setModal(true);
			theDialog.show();
			throw sneakyThrow(te);
		}
	}

	/**
 	 * Logs an exception and reports it to the user
	* @param  ex Exception
	* @param  context - message key
	* @param  extra1  - extra information message
	* @param  clName - class name
	* @param  methName - method name
	* @param  detail - log detail
	*/	
	static public final void logException(Exception ex, String context, String extra1,String clName,String methName,String detail) {
		logger.logp(Level.SEVERE, "Exception in " + clName, "at " + methName, detail, ex);
		// get strings
		String exName = ex.getClass().getName();
		String exMessage = ex.getMessage();
		// when dialogs are off, only record the message
		if (showDialogs == false) {
			lastMessage = exMessage;
			return;
		}
		if (exMessage != null && exMessage.length() > 0) {
			if  (extra1 != null && extra1.length() > 0) 
				showMessage(null,exMessage,context,extra1,"ERROR");
			else
				showMessage(null,context,exMessage,"","ERROR");
		}
		else {
			showMessage(null,exName,context,extra1 == null ? "" : extra1,"ERROR");
		}
	}

	/**
 	 * Display a yes / no Dialog to the screen
	 * @param frameArg JFrame
	 * @param title caption
	 * @param message message key
	 * @param extra1 message variable
	 * @param extra2 message variable 
	 * @param borderColor	
	 */
	 static public final int askQuestion(JFrame frameArg,String title,String message,String extra1,String extra2,String borderColor) {
		// get the message 
		String theMess;
		if (extra2 != null && extra2.length() > 0) 
			theMess = formatMessage(message,extra1,extra2);
		else
			theMess = formatMessage(message,extra1);	
		// display 
		int width = 180;
		String yesStr = "YES";
		String noStr = "NO";
		ButtonPanel panel = new ButtonPanel(frameArg,title,borderColor,yesStr,noStr,null,null,width);
		int answer = panel.display(theMess); 
		if (answer == 1) 
			return YES_RESULT;
		return 0;
	}

	/**
 	 * Display a message to the screen
	 * @param frameArg JFrame
	 * @param title caption
	 * @param message message key
	 * @param extra1 message variable
	 * @param borderColor	
	 */
	 static public final void showMessage(JFrame frameArg,String title,String message,String extra1,String borderColor) {
		int width;
		// product
		String titleMess;
		if (title.equals("PRODUCT")) {
			titleMess = messages.getMessageWithArg(title,version);
		}
		else 
			titleMess = messages.getMessageOrBlank(title);
		// get the message 
		String theMess = formatMessage(message,extra1);
		// messages of up to 110 characters get a smaller panel
		if (theMess.length() <= 110) width = 150;
		else width = 200;
		
		// if test mode - return
		if (showDialogs == false) {
			// testing modes - record message don't display it
			lastMessage = theMess;
			return;
		}

		// normal case display
		ButtonPanel bp = new ButtonPanel(frameArg,title,borderColor,"OK",null,null,null,width);
		bp.display(theMess); 
		if (borderColor.equals("ERROR"))
			logger.logp(Level.SEVERE, "Message", "Error Message= " + titleMess, theMess);
		else
			logger.logp(Level.INFO, "Message", "Warning/Info Message= " + titleMess, theMess);
	}
	
	/**
 	 * Display a message to the screen with 2 extra variables
	 * @param frameArg JFrame
	 * @param title caption
	 * @param message message key
	 * @param extra1 message variable
	 * @param extra2 message variable 
	 * @param borderColor	
	 */
	 static public final void showFormattedMessage(JFrame frameArg,String title,String message,String extra1,String extra2,String borderColor) {
		// product
		String titleMess;
		if (title.equals("PRODUCT")) {
			titleMess = messages.getMessageWithArg(title,version);
		}
		else 
			titleMess = messages.getMessageOrBlank(title);
		// get the message 
		String theMess = formatMessage(message,extra1,extra2);
		// if test mode - return
		if (showDialogs == false) {
			// testing modes - record message don't display it
			lastMessage = theMess;
			return;
		}
		// normal case display
		ButtonPanel bp = new ButtonPanel(null,title,borderColor,"OK",null,null,null,200);
		bp.display(theMess); 
		if (borderColor.equals("ERROR"))
			logger.logp(Level.SEVERE, "Message", "Error Message= " + titleMess, theMess);
		else
			logger.logp(Level.INFO, "Message", "Warning/Info Message= " + titleMess, theMess);
	}
	

	/**
	* return the empty id
	*/
	static public String nullId() {
		return "0000000000";
	}

	/**
 	 * Format a message with one argument
	 * @param messageKey message key
	 * @param messageArg string to add to message 
	 */
	static private String formatMessage(String messageKey, String messageArg) {
		String mess = messages.getMessage(messageKey);
		Object args[] = {
			new String(messageArg)
		};
		MessageFormat form = new MessageFormat(mess);
		return form.format( args );
	}

	/**
 	 * Format a message with 2 arguments
	 * @param messageKey message key
	 * @param messageArg1 string to add to message 
	 * @param messageArg2 string to add to message 
	 */
	static private String formatMessage(String messageKey, String messageArg1,String messageArg2) {
		String mess = messages.getMessage(messageKey);
		Object args[] = {
			new String(messageArg1),
			new String(messageArg2)
		};
		MessageFormat form = new MessageFormat(mess);
		return form.format( args );
	}
	
	/**
 	 * Center a dialog box 
	 * @param width window width
	 * @param height window height 
	 */
	static public final void centerDialog(int width, int height, JDialog dialog) {
		dialog.setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
	}

	
	/**
 	 * Record last 10 messages 
	 * @param message message 
	 */
	static public final void recordMessage(String message) {
		if (recentIndex >= 10) recentIndex = 0;
		recentMessages[recentIndex] = message;
		recentIndex ++;
	}

	/** Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}   // end of class
