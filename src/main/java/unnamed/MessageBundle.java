package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.PropertyResourceBundle;

/** 	This class is a utility class to read a message file
 *	and insert values inside its messages, using the same format
 *	as the message format in ResourceBundle.<P>
 *   
 *	Supports :
 *		(1) Reading message file using (ResourceBundle).
 *		(2) Format the message (using MessageFormat) 
 *
 *@see               java.util.ResourceBundle
 *@see               java.text.MessageFormat
*/
public class MessageBundle extends PropertyResourceBundle {

	/** The constructor, which reads the given resource as UTF-8 properties.
	*
	*@param           baseName      Resource path of the properties file to load.
	*/
	public MessageBundle (String baseName) 
		throws IOException, UnsupportedEncodingException 
	{
		super(readResource(baseName));
	}

	private static Reader readResource(String baseName) throws IOException {
		InputStreamReader in = new InputStreamReader(MessageBundle.class.getResourceAsStream(baseName), "UTF-8");
		try {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				sb.append(buf, 0, n);
			return new StringReader(sb.toString());
		} finally {
			in.close();
		}
	}
	
	/** This method get message key and lookup for the associated message within 
	 *	PropertyResourceBundle object. No argument is passed in.
	 *	The "PRODUCT" message is formatted with the version; any other key is recorded.
	 *	If the lookup fails, the key itself is returned.
	 *
	 *@param				 msgKey			 A message key string.
	 *@return				 A message string.
	*/
	public final String getMessage(String msgKey){
		String		temp="";

		try {
			temp = super.getString(msgKey);
			MessageFormat mf = new MessageFormat(temp);
			if (msgKey.equals("PRODUCT"))
				temp = mf.format(new Object[]{new String(AppSupport.version)});	
			else
				AppSupport.recordMessage(msgKey);

		} catch(Exception e) 
		{
			temp = msgKey;
		}
	
		return temp;
	}
	
	public final String get(String msgKey) { return getMessage(msgKey); }
	public final String getText(String msgKey) { return getMessage(msgKey); }
	public final String lookup(String msgKey) { return getMessage(msgKey); }
	public final String format(String msgKey, String prop) { return getMessageWithArg(msgKey, prop); }
	public final String getMessage(String msgKey, String prop) { return getMessageWithArg(msgKey, prop); }
	
	public final String getMessageOrBlank(String msgKey){
		String		temp="";

			temp = this.getMessage(msgKey);
			MessageFormat mf = new MessageFormat(temp);
			if (msgKey.equals("PRODUCT"))
				temp = mf.format(new Object[]{new String(AppSupport.version)});	
			else
				temp = mf.format(new Object[]{new String(" ")});

		return temp;
	}

	/** This method get message key and lookup for the associated message within 
	 *	PropertyResourceBundle object, then formats it with one argument.
	 *
	 *		@param				 msgKey			 	A message key string.
	 *		@param				 prop			 	The value inserted into the message.
	 *@return				 String message.
	 *@see               java.util.ResourceBundle
	 *@see               java.text.MessageFormat
	*/
	public final String getMessageWithArg(String msgKey, String prop){
		String		temp="";

			temp = this.getMessage(msgKey);

			// Create an array with a string in it
			 String values[] = {new String(prop)};

			 MessageFormat mf = new MessageFormat(temp);
			 temp = mf.format(values);

		return temp;
	}

}
