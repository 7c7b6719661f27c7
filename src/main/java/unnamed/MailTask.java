package unnamed;

import foxtrot.Task;

/**
 * The background work of MailClient.startTask: retrieves the loaded messages with the vectors
 * startTask put into the client.
 */
final class MailTask extends Task
{
   private MailClient client;

   MailTask(MailClient client)
   {
      this.client = client;
   }

   @Override
   public Object run() throws Exception
   {
      MailClient.retrieveMessages(client, client.summaries, client.statusCodes);
      return null;
   }
}
