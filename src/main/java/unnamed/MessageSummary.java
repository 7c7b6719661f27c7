package unnamed;

import java.util.Date;

/**
 * The header data of one message on the server, as loadMessageHeaders reads it.
 */
public final class MessageSummary
{
   private String sender;
   private String address;
   private String subject;
   private Date date;
   /** the message was flagged DELETED on the server */
   private boolean deleted;

   public MessageSummary(String sender, String address, String subject, Date date, boolean deleted)
   {
      this.sender = sender;
      this.address = address;
      this.subject = subject;
      this.date = date;
      this.deleted = deleted;
   }

   public String getSender()
   {
      return sender;
   }

   public String getAddress()
   {
      return address;
   }

   public String getSubject()
   {
      return subject;
   }

   public Date getDate()
   {
      return date;
   }

   /**
    * Names the message in messages to the user: sender, address and subject.
    */
   public String getDescription()
   {
      return sender + " <" + address + "> " + subject;
   }
}
