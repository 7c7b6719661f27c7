package unnamed;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Gives the send user and password of a MailClient to an authenticated SSL session.
 */
final class MailAuthenticator extends Authenticator
{
   private MailClient client;

   MailAuthenticator(MailClient client)
   {
      this.client = client;
   }

   @Override
   protected PasswordAuthentication getPasswordAuthentication()
   {
      return new PasswordAuthentication(client.sendUser, client.sendPassword);
   }
}
