package com.vellator.dialog;

import java.util.Date;
import java.util.Vector;

/**
 * A mail of an element: subject, sender, TO and CC contacts and the date it was sent.
 */
public final class MailItem
{
	private String subject = null;
	private ContactEntry sender = null;
	/** the TO contacts (ContactEntry) */
	private Vector recipients = new Vector();
	private Vector ccs = new Vector();
	private String linkId = null;
	private Date sentDate = null;

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public ContactEntry getSender()
	{
		return sender;
	}

	public void setAbsenderDatensatz(ContactEntry sender)
	{
		this.sender = sender;
	}

	public Vector getRecipients()
	{
		return recipients;
	}

	public void addCc(ContactEntry cc)
	{
		ccs.add(cc);
	}

	public int getCcCount()
	{
		return ccs.size();
	}

	public ContactEntry getCc(int index)
	{
		return (ContactEntry)ccs.elementAt(index);
	}

	/** the element the mail belongs to, null for a mail not yet stored */
	public String getLinkId()
	{
		return linkId;
	}

	public Date getSentDate()
	{
		return sentDate;
	}

	public void setSentDate(Date sentDate)
	{
		this.sentDate = sentDate;
	}
}
