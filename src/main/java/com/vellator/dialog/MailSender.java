package com.vellator.dialog;

import java.awt.Desktop;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Vector;

/**
 * Hands a mail to the user's own mail program through a mailto: link; the user sends it from
 * there. Each method returns false when the desktop cannot open mail or the link is refused.
 */
public final class MailSender
{
	/** Addressed to the TO and CC contacts of the item that are in state 1. */
	public boolean sendMail(String subject, MailItem item)
	{
		Vector to = new Vector();
		Vector cc = new Vector();
		Vector recipients = item.getRecipients();
		for (int i = 0; i < recipients.size(); i++)
		{
			ContactEntry entry = (ContactEntry)recipients.elementAt(i);
			if (entry != null && entry.getState() == 1) to.add(entry.getEmail());
		}
		for (int i = 0; i < item.getCcCount(); i++)
		{
			ContactEntry entry = item.getCc(i);
			if (entry != null && entry.getState() == 1) cc.add(entry.getEmail());
		}
		return sendMailTo(subject, to, cc);
	}

	/** The vectors hold address strings. */
	public boolean sendMailTo(String subject, Vector to, Vector cc)
	{
		return open(String.join(",", to), "subject=" + encode(subject) + "&cc=" + encode(String.join(",", cc)));
	}

	/**
	 * A mailto: link carries no attachments, so the names of the files follow the text, for the
	 * user to attach.
	 */
	public boolean sendTextMail(StringBuffer text, Vector fileNames)
	{
		StringBuffer body = new StringBuffer(text);
		for (int i = 0; i < fileNames.size(); i++)
		{
			body.append("\n").append(fileNames.elementAt(i));
		}
		return open("", "body=" + encode(body.toString()));
	}

	private static boolean open(String to, String query)
	{
		try
		{
			if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) return false;
			Desktop.getDesktop().mail(new URI("mailto:" + to + "?" + query));
			return true;
		}
		catch (Exception e)
		{
			unnamed.AppSupport.logger.log(java.util.logging.Level.SEVERE, "mailto error", e);
			return false;
		}
	}

	// percent-encodes a header value of the link (blanks as %20, not +)
	private static String encode(String value)
	{
		return URLEncoder.encode(value, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
	}
}
