package com.vellator.dialog;

import java.util.Date;

/**
 * A sender or recipient of a mail: the person's names, e-mail address and mail date, as an AUTHOR
 * row holds them. Only entries in state 1 are addressed when a mail is sent.
 */
public final class ContactEntry
{
	private String vorname = "";
	private String nachname = "";
	private String email = "";
	private Date date = null;
	private int state = 1;

	public String getVorname()
	{
		return vorname;
	}

	public void setVorname(String vorname)
	{
		this.vorname = vorname;
	}

	public String getNachname()
	{
		return nachname;
	}

	public void setNachname(String nachname)
	{
		this.nachname = nachname;
	}

	public String getEmail()
	{
		return email;
	}

	public void email_setzen(String email)
	{
		this.email = email;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	/** 1 when the entry is to be addressed */
	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}
}
