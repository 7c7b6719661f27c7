/*
 * Receives and sends mail with JavaMail. configure turns the account settings into Properties and
 * a Session. connect then opens the store and its INBOX, loadMessageHeaders reads every message
 * into caller-supplied summary and status-code vectors, and retrieveMessages uses those codes to
 * import messages or their attachments, flags handled ones deleted and disconnects. For sending,
 * createHeader or createPlainHeader connect the shared transport and build a message, the static
 * helpers assemble its multipart body, and sendMessage sends it and closes the transport.
 * initialize must run before the methods that work through MailSender, textBuffer or fileNames.
 */
package unnamed;

import foxtrot.Task;
import foxtrot.Worker;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringBufferInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.FetchProfile;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Header;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Part;
import javax.mail.Provider;
import javax.mail.Provider.Type;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import com.vellator.dialog.ContactEntry;
import com.vellator.dialog.EmailAddressDialog;
import com.vellator.dialog.ImportItem;
import com.vellator.dialog.MailItem;
import com.vellator.dialog.MailSender;
import com.vellator.dialog.StartupUtil;

		/**
		 * Holds both the receive side (store, folder, loaded messages) and the send side
		 * (transport, collected text and files) in instance fields, so one instance serves one
		 * connection of each kind at a time. The TMP fields are overwritten by each connect or
		 * header call.
		 */
		public final class MailClient
{
		
	       /**
	        * Created by initialize. sendMail, sendMailTo and sendCollected delegate to it, so
	        * initialize must have run before any of them.
	        */
	       private MailSender sender;
	       /**
	        * The item last given to sendMail or createHeader. sendMessage and sendCollected write
	        * mySentDate into it. readMessage uses its own local MailItem and never touches this
	        * field.
	        */
	       private MailItem mailItem= null;
	       /**
	        * Passed on to every ImportItem, AddressLookup and EmailAddressDialog this class
	        * creates.
	        */
	       private DatastoreConnection context;
	       /**
	        * Built once with this client. startTask posts this same object each time; no second
	        * task object is made.
	        */
	       private Task mailTask=new MailTask(this); 
		   /**
		    * Package-visible and trimmed by configure. createHeader and createPlainHeader log in
		    * with these when sendAuth is set.
		    */
		   String sendUser=null;
		   String sendPassword=null; 
           /**
            * Null until configure succeeds. connect takes the store from it, and both header
            * methods take the transport from it.
            */
           private Session session=null;
           Vector summaries;
           Vector statusCodes;
           /**
            * Rebuilt from scratch on each configure call, so keys from an earlier protocol do not
            * carry over.
            */
           private Properties properties;
           /**
            * Set by sendMail, createHeader and createPlainHeader. sendMessage copies it into
            * mailItem, and sendCollected falls back to the current time when it is still null.
            */
           private Date mySentDate =null;
		   /**
		    * Paths gathered by addFileName and handed, together with textBuffer, to MailSender in
		    * sendCollected.
		    */
		   private Vector fileNames;
        private boolean sendSsl;
        /**
         * -1 means no port was configured. connect passes it to Store.connect, where -1 selects
         * the protocol's default port.
         */
        private int receivePort=-1;
        private String receiveHost=null;
        private String receiveUser=null;
        private String sendHost=null;
        private String receivePassword=null;
        /**
         * May carry an added s after configure when SSL is on, as in imap becoming imaps. connect
         * asks the session for a store by this name.
         */
        private String receiveProtocol;
        private String sendProtocol;
        private String receiveStoreClass;
        private String sendTransportClass;
        /**
         * The only folder connect opens. It is looked up below the store's default folder.
         */
        private String folderName="INBOX";
        private boolean sendAuth;
        /**
         * All messages of the folder as loaded by loadMessageHeaders. retrieveMessages walks this
         * array and reads the summary and status vectors at the same index, so entry i of each
         * must belong to the same message.
         */
        Message messageTMP[] = null;
        private Store storeTMP=null;
        private Folder folderTMP=null; 
        /**
         * Opened by createHeader or createPlainHeader. It is closed again by sendMessage, or by
         * the header method itself when building fails.
         */
        private Transport transportTMP=null;
        /**
         * Text gathered by appendText and appendFile, each piece on a new line, and sent by
         * sendCollected.
         */
        private StringBuffer textBuffer;
      /**
       * Only stores the connection. initialize and configure must still run before mail can be
       * received or sent.
       */
      public MailClient(DatastoreConnection pDatastoreConnection)
          {  
        	 context=pDatastoreConnection;
          }  
       /**
        * Creates the sender and the empty collections used by the send helpers. Calling it again
        * drops any text and file names gathered so far.
        */
       public final void initialize()
           {  
            sender=new MailSender(); 
            fileNames=new Vector();
            textBuffer=new StringBuffer("");
           } 

     /**
      * Every string argument is trimmed, so none may be null. With SSL on, an s is added to a
      * protocol name that lacks it, and all keys use the new name: pop3 with SSL on port 995
      * yields mail.store.protocol=pop3s, mail.pop3s.port=995 and
      * mail.pop3s.socketFactory.port=995. A port of -1 writes no port keys. A failure while
      * creating the session is only printed, leaving session as it was.
      */
     public final void configure(String pReceiveProtocol,
    		                     String pReceiveStoreClass,
    		                     String pReceiveHost,
    		                     String pReceiveUser,
    		                     String pReceivePassword,
    		                     int pReceivePort,
    		                     boolean pReceiveSsl,
    		                     String pSendProtocol,
    		                     String pSendTransportClass,
    		                     String pSendHost,
    		                     String pSendUser,
    		                     String pSendPassword,
    		                     int pSendPort,
    		                     boolean psendAuth,
    		                     boolean pSendSsl)
     {
        String tmp;
        properties=new Properties();
        receiveUser=pReceiveUser.trim();
        receivePassword=pReceivePassword.trim();
        receiveProtocol=pReceiveProtocol.trim();
        receiveStoreClass=pReceiveStoreClass.trim();
        receiveHost=pReceiveHost.trim();
        // The suffix is added before any key is built, so every receive key below uses the final
        // protocol name.
        if(pReceiveSsl==true)
          {
           if(!receiveProtocol.endsWith("s"))
             {
              receiveProtocol=receiveProtocol+"s";
             }  
          }  
        properties.put("mail.store.protocol",receiveProtocol); 
        tmp="mail."+receiveProtocol+".class"; 
        properties.put(tmp,receiveStoreClass);  
        tmp="mail."+receiveProtocol+".host"; 
        properties.put(tmp,receiveHost);
        if(pReceivePort!=-1)
          {
           tmp="mail."+receiveProtocol+".port";
           properties.put(tmp,""+pReceivePort); 
           receivePort=pReceivePort;
          }
        // SSL on the receive side installs the JDK SSL socket factory with fallback off, so a
        // connection that cannot be made over SSL fails instead of going plain.
        if(pReceiveSsl==true)
          {                                              
          tmp="mail."+receiveProtocol+".socketFactory.class"; 
           properties.put(tmp,"javax.net.ssl.SSLSocketFactory");
          tmp="mail."+receiveProtocol+".socketFactory.fallback";
           properties.put(tmp,"false"); 
           if(pReceivePort!=-1)
              {
               tmp="mail."+receiveProtocol+".socketFactory.port";
               properties.put(tmp,""+pReceivePort); 
              }  
          }  
         sendUser=pSendUser.trim();
         sendPassword=pSendPassword.trim(); 
         sendAuth=psendAuth;
         sendSsl=pSendSsl;
         sendProtocol=pSendProtocol.trim();
         if(sendSsl==true)
          {
           if(!sendProtocol.endsWith("s"))
             {
              sendProtocol=sendProtocol+"s";
             }  
          }  
         sendTransportClass=pSendTransportClass.trim();
         sendHost=pSendHost.trim();
         properties.put("mail.transport.protocol",sendProtocol); 
         tmp="mail."+sendProtocol+".class"; 
         properties.put(tmp,sendTransportClass);  
         tmp="mail."+sendProtocol+".host"; 
         properties.put(tmp,sendHost); 
         if(pSendPort!=-1)
             {
              tmp="mail."+sendProtocol+".port";
              properties.put(tmp,""+pSendPort); 
             }   
        // On the send side SSL sets starttls.enable as well as the SSL socket factory, both under
        // the suffixed protocol name.
        if(sendSsl==true)
           {
            tmp="mail."+sendProtocol+".starttls.enable";
            properties.put(tmp,"true"); 
            tmp="mail."+sendProtocol+".socketFactory.class"; 
            properties.put(tmp,"javax.net.ssl.SSLSocketFactory");
            tmp="mail."+sendProtocol+".socketFactory.fallback";
            properties.put(tmp,"false"); 
            if(pSendPort!=-1)
              {
               tmp="mail."+sendProtocol+".socketFactory.port";
               properties.put(tmp,""+pSendPort); 
              }  
           }
          // The auth key is chosen by the SSL flag alone: mail.smtps.auth with SSL, mail.smtp.auth
          // without, whatever sendProtocol holds.
          if(psendAuth==true)
             {
            	 if(sendSsl==true)
	            	{ 
	            	properties.put("mail.smtps.auth","true");
	            	}else{
	            		properties.put("mail.smtp.auth","true");	
	            	}
             }
          try{ 
              // An authenticator is installed only when both auth and SSL are on. In every other
              // case the session has none, and the header methods pass user and password to
              // Transport.connect themselves when sendAuth is set.
              if(psendAuth==true && sendSsl==true)
              	{ 
                 MailAuthenticator ia=new MailAuthenticator(this);
                 session=Session.getInstance(properties,ia);
              	}else{
              		session=Session.getInstance(properties,null);
              	}
	        }catch(Exception e)
	                  {
	                   e.printStackTrace(); 
	                  }
        return;
     } 

     /**
      * Returns true only when the store is connected and the folder is open. Each failing step is
      * logged under its own code, the store is closed and false is returned. If configure has not
      * set the receive fields, a message is shown instead.
      */
     public final boolean connect()
         {  
         	if(receiveProtocol!=null && receiveHost!=null && receiveUser!=null && receivePassword!=null)
         	{

          try{
	        	 // Fails here only when the session knows no provider for the protocol. Because
	        	 // session must not be null, configure has to run first.
	        	 storeTMP=session.getStore(receiveProtocol); 
              }catch(NoSuchProviderException e)				
                {
                 AppSupport.logException(e,"PROVER","","mailint","readconnect","session.getstore error");
                 return false;  
                }// end catch

           try{
               storeTMP.connect(receiveHost,receivePort,receiveUser,receivePassword);
              }catch(MessagingException e)
                {
                	e.getNextException( );   
                	AppSupport.logException(e,"CONEXFAIL","","mailint","readconnect","store.connect error");
                    try{
                	    storeTMP.close();
                	   }catch(Exception e2)
                           { 
                           }
                	return false;
                }
              	 
              try{	
                  // The folder named by folderName is taken from the default folder rather than by
                  // path from the store.
                  folderTMP=storeTMP.getDefaultFolder();   
	             }catch(Exception e)
	                   {
	                    AppSupport.logException(e,"NODEFFOLDER","","mailint","readconnect","store.getDefaultFolder error");      
	                    try{ storeTMP.close(); }catch(Exception e2){}
	                    return false;  
	                   }// end catch
              try {
            	   folderTMP=folderTMP.getFolder(folderName);
              }catch(Exception e)
                {
                	AppSupport.logException(e,"INVFOLDER","","mailint","readconnect","folder.getFolder error"); 
                	try{ storeTMP.close(); }catch(Exception e2){}
                    return false;
                }
        try{
           	// Read-write is needed so retrieveMessages can set the deleted flag and disconnect can
           	// expunge. Read-only is the fallback, so headers can still be listed.
           	folderTMP.open(Folder.READ_WRITE);
           }catch(MessagingException e)
            {
            AppSupport.logger.logp(Level.SEVERE,"mailint","readconnect","folder.open R/W error",e);
            try{
                folderTMP.open(Folder.READ_ONLY);
               }catch(Exception e2)
                    {
                     AppSupport.logException(e2,"OPFOLER","","mailint","readconnect","folder.open Readonly error");   
                     try{ storeTMP.close(); }catch(Exception e3){}
                     return false;
                    }
            }
      return true;
         	} else 
       		{
        	AppSupport.showMessage(null,"PRODUCT","MISSER","","ERROR");
       		return false;
       	}
      }  

     /**
      * Appends exactly one summary and one status code per message, in message order. A message
      * whose headers fail still gets a blank summary with code 0. The vectors should therefore be
      * empty on entry for their indices to match messageTMP. Codes come from classifyMessage: -1
      * gives 4, 0 gives 0 and 1 gives 5, and the other codes retrieveMessages handles are never
      * written here.
      */
     public final void loadMessageHeaders(Vector pSummaries,Vector pStatusCodes)
        {
         Address tmp[];
         MessageSummary ms;
         int typ;
         FetchProfile fp;
         Date dt_ms;
         String personal=null;
         String address=null;
         String sm;
         try{
             // Any exception, including a NullPointerException when connect never opened a folder,
             // is logged and ends the method with nothing added.
             messageTMP=folderTMP.getMessages(); // immer alles
            }catch(Exception e)
                {
                AppSupport.logException(e,"MESPROP","","mailint","ldmesheader","folder.getmessages error"); 
                return;
               }
       // Use a suitable FetchProfile
        fp=new FetchProfile();
        // The profile asks the folder to prefetch envelope, flags and content info for all
        // messages at once, so the getters in the loop can be served from that prefetch.
        fp.add(FetchProfile.Item.ENVELOPE);
        fp.add(FetchProfile.Item.FLAGS);
        fp.add(FetchProfile.Item.CONTENT_INFO);
      try{    
          folderTMP.fetch(messageTMP,fp);
         }catch(Exception e)
               {
                AppSupport.logException(e,"MESPROP1","","mailint","ldmesheader","folder.fetch error"); 
                return;
               }  
      for(int i=0;i<messageTMP.length;i++)
          {
           Message mes=messageTMP[i];	
           try{
        	    personal="";
        	    address="";
        	    tmp=mes.getFrom();
        	    Address[] rep=mes.getReplyTo();
        	    // personal and address are reset for each message. With neither From nor Reply-To,
        	    // the summary gets a single blank as its name.
        	    if(tmp==null && rep==null)
        	      {
        	       personal=" ";
        		   address="";
        	      }else{
        	    	   if((tmp!=null) && (tmp.length>0))
        	    		   {
        		             // The name is rebuilt as the leading words, a blank and the last
        		             // word. Since the leading part already ends in a blank, a From name
        		             // "First Last" gives "First  Last" with two blanks.
        		             String[] radr=splitAddress(tmp[0]);
        		             personal= decodeHeader(radr[0]+" "+radr[1]);
        		             address=radr[2];
        	    		   }
        	        // A non-empty Reply-To address replaces the From address. The Reply-To name is
        	        // used only when personal is still empty, which happens only when From is
        	        // absent or an empty array: a From without a name still yields a single blank.
        	        if(rep!=null && rep.length>0)
        	          {
        		       String[] r=splitAddress(rep[0]);
        		       String rep1=r[2];
        		       if(rep1!=null && rep1.length()>0)
        			   address=rep1;
          	           if(personal==null || personal.length()<=0)
        			     {       		      
          		          personal=decodeHeader(r[0]+" "+r[1]);
        			     }    
        	          }
        	       }
        	    try{
        	         sm=mes.getSubject();  
        	        }catch(Exception m)
        	              {  
        	         	   AppSupport.logger.logp(Level.SEVERE,"mailint","ldmesheader","Mes.getsubject error",m);
        	         	   sm="";
        	              }  
        	    // A missing or empty subject becomes a single blank, so the summary never holds an
        	    // empty subject.
        	    if(sm!=null && sm.length()>0)sm=decodeHeader(sm);
        	    else sm=" ";
	            // sta records whether the server already marks the message deleted.
	            boolean sta=false;
	            if(mes.isSet(Flags.Flag.DELETED))
	              {
	               sta=true;
	              }
        	    dt_ms=mes.getSentDate();
        	    ms=new MessageSummary(personal,address,sm,dt_ms,sta);
        	    typ=classifyMessage(mes); 
	        	// Every value classifyMessage can return is covered, so each message gets exactly
	        	// one status code here before its summary is added.
	        	switch(typ)
	              {
	               case -1: {    
	                	     pStatusCodes.add(new Integer(4));
		                    }
	            	        break; 
	               case 0: pStatusCodes.add(new Integer(0));
	            	       break;
	               case 1: {
	            	        pStatusCodes.add(new Integer(5));
	                        }
	            	       break;
	              }
	         pSummaries.add(ms);
           }catch(Exception e)
                     {
                      AppSupport.logException(e,"MESPROP2","","mailint","ldmesheader","Mes.getFrom error"); 
                      pStatusCodes.add(new Integer(0));
                      pSummaries.add(new MessageSummary(" ","", " ",null,false));
                     }  
          }
        return;	        
       } 

    // splits an address into leading name parts, last name part and e-mail address
    private static String[] splitAddress(Address ia)
       {
        String personal="";
        String addr="";
        String[] parts=new String[3];
        // Internet addresses give name and address directly. Any other type is decoded from its
        // text and split at the angle brackets, so "Name <local@domain>" gives the name "Name "
        // and the address between the brackets. Text without a '<' makes nextToken throw
        // NoSuchElementException, which every caller catches.
        if(ia.getType().equals("rfc822"))
          {
           InternetAddress pFolIa=(InternetAddress)ia;
           if((personal=pFolIa.getPersonal())==null)personal="";
           if((addr=pFolIa.getAddress())==null)addr="";
          }else{ String strIA="";
        	     try
        	       { 
        		    strIA=MimeUtility.decodeText(ia.toString());
        	       }catch(Exception exp)
        	             {
        	              strIA=ia.toString();
        	             }    
                   StringTokenizer tokenizer=new StringTokenizer(strIA,"<",true);  	   
                   personal=tokenizer.nextToken();
                   // Skips the '<' delimiter token. nextToken(">") then switches the delimiter, so
                   // the address ends at '>'.
                   tokenizer.nextToken();
                   addr=tokenizer.nextToken(">");
               }
        // The name is split at blanks: the last word goes to parts[1], and the words before it,
        // each followed by a blank, go to parts[0]. Three words "A B C" give "A B " and "C". A
        // single word leaves the name as it was in parts[1], and an empty name gives two empty
        // strings.
        StringTokenizer st=new StringTokenizer(personal," ",false);
        int wordCount=st.countTokens();
        String tmp1="";
        if(wordCount==1)
           { 
            tmp1="";
           }else{ for(int i=1;i<wordCount;i++)
                     {
            	      tmp1=tmp1+st.nextToken()+" ";
                     }
                   if(wordCount!=0) 
            	       {
            	        personal=st.nextToken(); // letzter
            	       }
               }  
        parts[0]=tmp1;
        parts[1]=personal;
        parts[2]=addr;
        return parts;
       } 

    /**
     * Converts one message into a MailItem with sender, subject and CC contacts, then lets
     * fillPart gather its parts and buildItem create the import items. Returns false when either
     * step fails. Header problems only fall back to placeholder values or are logged. The local
     * mailItem hides the field of the same name.
     */
    private boolean readMessage(Message pMessage)
          { 
           String subject;
           Address[] tmp;
           MailItem mailItem=new MailItem();
           ContactEntry absender=new ContactEntry();
           PartHolder partHolder;
           String[] radr;
          try{
	          // An empty From array throws on tmp[0] and lands in the catch, so a missing and an
	          // empty From both give the UNKNOWN placeholder contact.
	          if((tmp=pMessage.getFrom())!=null)
	            {
	             radr=splitAddress(tmp[0]);
	             absender.setVorname(radr[0]);
	             absender.setNachname(radr[1]);
	             absender.email_setzen(radr[2]);
	            }else{  
	            	  absender.setVorname("UNKNOWN");
	            	  absender.setNachname("UNKNOWN");
	            	  absender.email_setzen("UNKNOWN@UNKNOWN.COM"); 
	            	  }
	         }catch(Exception e)
	                   {
	            		absender.setVorname("UNKNOWN");
               		    absender.setNachname("UNKNOWN");
               		    absender.email_setzen("UNKNOWN@UNKNOWN.COM"); 
	                   }
	         Date sentDate;  
	         try{   
	            // A null sent date leaves the sender's date unset and sentDate null, which is then
	            // also given to each CC contact. Only a failing call substitutes the current time.
	            if((sentDate=pMessage.getSentDate())!=null) 
	              {
	            	absender.setDate(sentDate);
	              }  
	           }catch(Exception e)
	                  {
	            	   sentDate=new Date(); 
	                   absender.setDate(sentDate);
	                  } 
	        try{    
	            // If reading the subject fails, the error is logged and no subject is set on the
	            // item.
	            if(((subject=pMessage.getSubject())!=null)&&(subject.length()>0))
	                {
	                 subject=decodeHeader(subject);
	                }else{  subject="no subject";
	                     }
	            mailItem.setSubject(subject);
	            }catch(Exception e)
	                   {
	            	    AppSupport.logger.logp(Level.SEVERE,"mailint","loadmes","Mes.getsubject error",e);
	                   }
	        mailItem.setAbsenderDatensatz(absender);
	        try{   
                // Only CC recipients become contacts here; TO recipients are not read. The whole
                // loop shares one try, so a failure on one address stops the remaining CC
                // addresses.
                if((tmp=pMessage.getRecipients(Message.RecipientType.CC))!=null)
                   {
                	for(int i=0;i<tmp.length;i++)
                	    {
	                     ContactEntry cc_empfen=new ContactEntry();
	                     radr=splitAddress(tmp[i]);
	                     cc_empfen.setVorname(radr[0]); 
	                     cc_empfen.setNachname(radr[1]);
	                     cc_empfen.email_setzen(radr[2]);  
	                     cc_empfen.setDate(sentDate);
	                     mailItem.addCc(cc_empfen);
            	        }
                   }
                }catch(Exception e8)
                       {
                	    AppSupport.logger.logp(Level.SEVERE,"mailint","loadmes","Mes.getRecipients error",e8);
                       }
               // typ starts true, so fillPart always runs, and buildItem runs only when fillPart
               // succeeded.
               partHolder=new PartHolder();  
               boolean typ=true;
	           if(typ==true)
	             {
	              typ=fillPart(pMessage,partHolder);
	              if(typ==true)
	                {    
	                 typ=buildItem(partHolder,mailItem);
	                }
	             }
           return (typ);   
          } 

    /**
     * Walks a part tree recursively and sorts leaves into pPh. The first non-HTML text part
     * becomes defaultPart, while other text parts, messages and non-text leaves go into the part
     * list. typ is set true on every branch, so false comes only from an exception, which is
     * logged. Results of nested calls are ignored, so a failing subpart does not fail its parent.
     */
    private boolean fillPart(Part pMess,PartHolder pPh)
       { 
        Part defParts=null;
        Multipart multi_k;
        Part part_m;
        Multipart multi_m;
        Part part_i;
        int count_k;
        int count_m;
        boolean typ=false;
        int hilfsictResMet=0;
        try{
            if(pMess.isMimeType("text/*"))
               {
                typ=true;
                // An HTML part is always listed as a part and never made the default. A second
                // plain text part is listed too, because the default slot is already taken.
                if(!(pPh.defaultPart==null) ||  pMess.isMimeType("text/html"))
                   {
                    pPh.addPart(pMess);
                   }else{
                	     defParts=pMess;  
                	     pPh.defaultPart=defParts;  
                        }
               }else{ if(pMess.isMimeType("message/rfc822"))
                         {  
                          typ=true;
                          pPh.addPart(pMess);
                         }else{ if(pMess.isMimeType("multipart/alternative"))
                                  {
                                   typ=true; 
                                   Part bodyParts=null;
                                   Part htmlParts=null; 
                                   multi_k=(Multipart)pMess.getContent();
                                   count_k=multi_k.getCount();
							// Later parts replace earlier candidates. The last text/plain wins as
							// body, and the last text/html or other text part wins as HTML
							// candidate. A non-text part is taken only while no candidate exists
							// and is replaced by any later text part.
							for(int i=0;i<count_k;i++)
                                               {
								part_i=multi_k.getBodyPart(i);
								if(part_i.isMimeType("text/plain"))
                                  {
                                   bodyParts=part_i;
                                  }else{
									if(part_i.isMimeType("text/html"))
                                     {
                                      htmlParts=part_i;
                                     }else{ if(part_i.isMimeType("text/*"))
                                             {
                                              htmlParts=part_i;
                                             }else{ if(htmlParts==null)
                                                      {
                                                       htmlParts=part_i;
                                                      }
                                                  }
                                           }   
                                  }
							}
                                   // The plain part is recursed into so it becomes defaultPart
                                   // when the slot is free. hilfsictResMet then holds its size in
                                   // bytes and stays 0 when there is no plain part. getSize may
                                   // return -1 when the size is unknown, which counts as short.
                                   if(bodyParts!=null)
                                     {
                                      fillPart(bodyParts,pPh); 
                                      hilfsictResMet=bodyParts.getSize();
                                     }
                                   // a very short or very long plain text is completed by the HTML part as an attachment
                                   if((hilfsictResMet<10||hilfsictResMet>400)&&htmlParts!=null) 
                                     {
                                      // A plain part of 250 bytes keeps the HTML out. One of 5
                                      // bytes, one of 500 bytes, or a missing plain part lets an
                                      // HTML candidate be attached.
                                      typ=true; 
                                      // Only an HTML candidate is attached here. Setting the name
                                      // "message.html" gives saveAttachments and createItem a file
                                      // name for it; it is set on a copy, as a received part may be
                                      // read-only (IMAP).
                                      if(htmlParts.isMimeType("text/html")) 
                                        {
                                         // writeTo serialises headers and content, and the new
                                         // MimeBodyPart parses them back, giving a modifiable part
                                         // with the same content.
                                         ByteArrayOutputStream copy=new ByteArrayOutputStream();
                                         htmlParts.writeTo(copy);
                                         htmlParts=new MimeBodyPart(new ByteArrayInputStream(copy.toByteArray()));
                                         htmlParts.setDisposition(Part.ATTACHMENT); 
                                         htmlParts.setFileName("message.html");
                                         // The copy is recursed into as a text/html part, so it
                                         // lands in the part list.
                                         fillPart(htmlParts,pPh);
                                        }  
                                     }  
                                  }else{ if(pMess.isMimeType("multipart/*"))
                                           {
                                            typ=true; 
                                            // Any other multipart, such as mixed or related, has
                                            // each body part sorted in turn.
                                            multi_m=(Multipart)pMess.getContent();
                                            count_m=multi_m.getCount();
                                            for(int m=0;m<count_m;m++)
                                               {
												part_m=multi_m.getBodyPart(m);
                                                fillPart(part_m,pPh);
                                               } 
                                           }else{  if(pMess.isMimeType("message/*"))
                                                     {
                                                      typ=true;
                                                      pPh.addPart(pMess);
                                                     }else{
                                                           typ=true; 
                                                           pPh.addPart(pMess);
                                                          } 
                                                 }
                                  }
                        }
               }
            }catch(Exception e)
                  {
                   AppSupport.logException(e,"FILLPART","","mailint","fillpart","fillpart error"); 
                   return false;
                  }  
           return typ;  
          } 

    /**
     * Writes each attachment or inline part of pPh into folder. Returns false when there are
     * no parts, on a null part, or when a save fails, and the loop stops at the first failure.
     * Parts with another disposition are skipped. A part whose disposition cannot be read is
     * logged and skipped.
     */
    private boolean saveAttachments(PartHolder pPh,String folder) 
       { 
        Part part;
        int defSize=0;
        int index;
        boolean ok=false;
        // Only the list is saved. defaultPart, the plain body, is never written to the folder.
        defSize=pPh.parts.size();
        if(defSize<=0) return false;
        ok=true; 
        for(index=0;(ok==true&&index<defSize);index++)
            {
             part=pPh.getPart(index);
             if(part!=null)
               {
                try{
                    String disposition=part.getDisposition();
            	    if(disposition.equalsIgnoreCase(Part.ATTACHMENT)
            	       ||
            	       disposition.equalsIgnoreCase(Part.INLINE))	  
                      {
                       ok=importattachedfile(part,folder); 
                      }
                   }catch(Exception e)
                         {
                          AppSupport.logger.logp(Level.SEVERE,
                        		                              "mailint",
                        		                              "importsqlitem",
                        		                              "attach.getdisposition error",e);
                         } 
               }else{
        	         ok=false;
	                 }  
           }  
        return ok; 
     }  

	/**
	 * Saves one attachment or inline part into folder under its own file name, or "attach.txt" when it
	 * has none. Returns false on any error.
	 */
	private static boolean importattachedfile(Part part,String folder)
          {
           String dffolder;
           InputStream in;
            String fn;
            String name;
            try{
                // dffolder first holds the disposition and is later reused for the target path.
                dffolder=part.getDisposition();
                if(!dffolder.equalsIgnoreCase(Part.ATTACHMENT)&&!dffolder.equalsIgnoreCase(Part.INLINE)) return false;
                name=part.getFileName();
                if((name!=null)&&(name.length()>0))
                  {
                   if(name.startsWith("=?"))
                     {
                      // decodeText needs the blanks between encoded words. Only a name it leaves
                      // encoded (blanks inside one word) has its blanks turned into underscores.
                      name=MimeUtility.decodeText(name);
                      if(name.startsWith("=?")) name=MimeUtility.decodeText(StartupUtil.replaceChars(name," ","_".charAt(0)));
                     }
                  }   
                if(name==null || name.length()==0)
                  {
                   fn=("attach.txt");
                  }else{
                	    fn=name; 
                       }
            }catch(Exception e)
                   {
                    AppSupport.logger.logp(Level.SEVERE,"mailint","importattachedfile","at.getdisposition error",e);
                    return false;
                   }
         // Joins folder and name with exactly one separator, whether or not folder already ends in
         // one.
         if((folder.endsWith(AppSupport.fileSeparator)))
            {
             dffolder=folder+fn;
            }else{  
                  dffolder=folder+AppSupport.fileSeparator+fn; 
                 }
         try{
             // The file name comes from the message, so a name containing ".." or a separator
             // could point outside folder. Such parts are refused and not written.
             if(!isInsideFolder(folder,dffolder))
               {
                AppSupport.logger.logp(Level.SEVERE,"mailint","importattachedfile","attachment name outside folder: "+fn);
                return false;
               }
             // Any error while writing returns false without logging.
             in=part.getInputStream();
             AppSettings.saveStream(in,dffolder);
            }catch(Exception e10)
                  {
                   return false;
                  } 
        return true;  
       }  

      // true if pPath resolves to a location below the folder pFolder
      private static boolean isInsideFolder(String pFolder,String pPath) throws IOException
          {
           // Canonical paths resolve .. and symbolic links before the prefix test. The separator
           // added to base keeps a sibling such as maildir2 from passing as inside maildir. It
           // also makes the folder itself fail, since its canonical path lacks the trailing
           // separator.
           String base=new File(pFolder).getCanonicalPath();
           String target=new File(pPath).getCanonicalPath();
           if(!base.endsWith(File.separator))
             {
              base=base+File.separator;
             }
           return target.startsWith(base);
          }

      /**
       * Chooses the item layout from the number of listed parts. None gives one d item from
       * defaultPart, and one gives a single f item holding defaultPart and that part. More give an
       * o item for defaultPart with one f child per part, each without a body. defaultPart may be
       * null when the message had no plain text, and createItem then passes a null body. Any null
       * item returns false.
       */
      private boolean buildItem(PartHolder pPh,MailItem pMi) 
          { 
           Part defH;
           Part attH;
           ImportItem defRoot=null;
           defH=pPh.defaultPart;
           int partCount=pPh.parts.size();
           if(partCount==0)
              {
               defRoot=createItem(defH,null,"d",StartupUtil.rootElement,pMi);
               if(defRoot==null)   
                 {
                  return false;
                 }
              }
          if(partCount==1)
            {
             attH=pPh.getPart(0);
             // A null part falls back to the body-only form.
             if(attH!=null)
               {
                defRoot=createItem(defH,attH,"f",StartupUtil.rootElement,pMi);
               }else{
                     defRoot=createItem(defH,null,"d",StartupUtil.rootElement,pMi); 
                  }
             if(defRoot==null) return false;
            }     
          if(partCount>1)
            {
             defRoot=createItem(defH,null,"o",StartupUtil.rootElement,pMi); 
             int j;
             if(defRoot==null)
               {
                return false;
               }  
             for(j=0;j<partCount;j++)
                {
                 attH=pPh.getPart(j);
                 ImportItem nitm=createItem(null,attH,"f",defRoot,pMi);
                 if(nitm==null) 
                   {
                	return false;
                   }  
               }
            }  
          return true;
         }

	/**
	 * Wraps a body part and/or an attachment into an ImportItem below pParent. Returns null on
	 * any failure.
	 */
	private ImportItem createItem(Part pDefP,
                                 Part pAttP,
                                 String pItemType,
                                 ImportItem pParent,
                                 MailItem pMailItem)
         { 
          String fn=null;
          InputStream defis=null;
          InputStream attis=null;
          String c=null;
          // The file name is set only for attachment or inline parts, with encoded names decoded
          // as in importattachedfile; any other disposition leaves fn null. A part without a
          // Content-Disposition header has a null disposition, so equalsIgnoreCase throws. The
          // catch then names HTML parts message.html and leaves others unnamed. HTML parts that
          // fillPart listed without a disposition take this path.
          try{
              if(pAttP!=null)
                { 
                 String disposition=pAttP.getDisposition();
                 if(disposition.equalsIgnoreCase(Part.ATTACHMENT)||disposition.equalsIgnoreCase(Part.INLINE))
                   {
                    fn=pAttP.getFileName();
                    if((fn!=null)&&(fn.length()>0))
                      {
                       if(fn.startsWith("=?"))
                         {
                          fn=MimeUtility.decodeText(fn);
                          if(fn.startsWith("=?")) fn=MimeUtility.decodeText(StartupUtil.replaceChars(fn," ","_".charAt(0)));
                         }
                      }    
                    if(fn==null||fn.length()==0)
                      {
                       fn=("attach.txt");
                      }   
                   }
                }
              }catch(Exception e)
                    {  
                     try{
                         if(pAttP.isMimeType("text/html"))
                           {
                            fn=("message.html");
                           }else{
                                 fn=null;
                                }
                        }catch(Exception f)
                              {
                               fn=null;
                              } 
                   }
        try {   
             if(pDefP!=null)
               {   
        	    InputStream attis1;
                String charset=null;
		        String enc=null;
		        String ct=null;
		        // Headers are scanned by hand and compared case-insensitively. When a header
		        // repeats, its last value is kept.
		        Enumeration headers=pDefP.getAllHeaders();
		        while(headers.hasMoreElements()) 
                     {
                      Header hdr=(Header)headers.nextElement();
                      int typeCmp=hdr.getName().compareToIgnoreCase("Content-Type");
                      if(typeCmp==0)
                        {
                         ct=hdr.getValue();
                        }
                      int encodingCmp=hdr.getName().compareToIgnoreCase("Content-Transfer-Encoding"); 
                      if(encodingCmp==0)
                        {
                         enc=hdr.getValue(); 
                        }
                     }
                 // getInputStream returns the content with the transfer encoding already removed,
                 // so both branches read the same decoded bytes. The charset step below sets defis
                 // in either case.
                 if(enc!=null)
                   {
                	attis1=pDefP.getInputStream();
                   }else{  attis1=defis=pDefP.getInputStream();  
                        }
                // The charset is cut out of the Content-Type text. For text/plain; charset="UTF-8"
                // it starts 9 characters after the match and ends at the next quote, giving UTF-8.
                // For text/plain; charset=ISO-8859-1; format=flowed it starts 8 after and ends at
                // the semicolon, else at a quote, else at the end. The match is case-sensitive,
                // and without a charset the stream is passed on unconverted.
                if(ct!=null)
                  {
                    int charsetPos=ct.indexOf("charset=\"");
               	    if(charsetPos==-1)
               		  {
               		   charsetPos=ct.indexOf("charset=");
               		   if(charsetPos!=-1)
               			  {
               		       charset=null;
               		       int charsetEnd=ct.indexOf(";",charsetPos+8);
               		       if(charsetEnd!=-1)
               			     {
               		          charset=ct.substring(charsetPos+8,charsetEnd);
               			     }else{  charsetEnd=ct.indexOf("\"",charsetPos+8);
               			            if(charsetEnd!=-1)
               				           {
               				            charset=ct.substring(charsetPos+8,charsetEnd);  
               				           }else{   charset=ct.substring(charsetPos+8); }   
                                       }
               	            }else{ charset=null;
                                  }  	
               		 }else{   		    	  
               		        charset=null;
                            int quoteEnd=ct.indexOf("\"",charsetPos+9);
                            if(quoteEnd!=-1)
                              {
                               charset=ct.substring(charsetPos+9,quoteEnd);
                              }   
                          }  	        
                  // With a charset, the whole body is decoded into c and defis is rebuilt from
                  // that text, so ImportItem receives both the text and a stream over it. An
                  // unknown charset name raises an IOException here, which is logged and returns
                  // null.
                  if(charset!=null)
                    {
                     StringBuffer text=new StringBuffer();
                       try{
                           InputStreamReader reader=new InputStreamReader(attis1,charset);
                           BufferedReader bufferedReader=new BufferedReader(reader);
                           int ch;
                           while((ch=bufferedReader.read())>=0)
                                  {
                                   text.append((char)ch);
                                  }
                           c=text.toString();
                           bufferedReader.close();
                          }catch(IOException ioe)
                                {
                                 AppSupport.logException(ioe,"CREATITEM","","mailint","creatitem","inputstreamreader error");
                                 return null;
                                } 
                           defis=new StringBufferInputStream(c);
                    }else{
                          defis=attis1;
                         }
              }   
            }
         // The attachment stream is opened last. Any exception so far, from headers or streams, is
         // logged and yields null.
         if(pAttP!=null) attis=pAttP.getInputStream();
         return new ImportItem(pItemType,pMailItem.getLinkId(),pMailItem,fn,defis,c,attis,pParent,context);
        }catch(Exception e)
              {
         	   AppSupport.logException(e,"CREATITEM","","mailint","creatitem","getallheader, etc.. error"); 
               return null; 
              }  
       }
         
      /**
       * The vectors go into fields because mailTask is built with nothing but this client.
       * Foxtrot's Worker.post runs the task off the event thread while the caller waits and the
       * GUI keeps repainting. Exceptions from the task are ignored.
       */
      public final void startTask(Vector pSummaries,Vector pStatusCodes)
       { 
        summaries=pSummaries;
        statusCodes=pStatusCodes;
        try
        {
          Worker.post(mailTask);
        }catch(Exception e){}
       }   

      // processes the loaded messages according to their status codes, then disconnects
      static void retrieveMessages(MailClient client,Vector pSummaries,Vector pStatusCodes)
       {
        // Needs loadMessageHeaders to have filled messageTMP and the vectors, which are read at
        // the same index. Codes 2 and 3 import the whole message through readMessage. Codes 4, 5
        // and 6 save its attachments into dir and import that folder, falling back to readMessage
        // when any step fails, for example when the message has no listed parts. Codes 1, 3, 4, 5
        // and 7 are flagged deleted after success. Codes 1 and 7 do nothing else, and 0, 2 and 6
        // are never deleted.
        String dir=StartupUtil.userSettings.getDataDir()+AppSupport.fileSeparator+"maildir";
        StartupUtil.deleteDirectory(dir,false);
            // A failure on one message is logged, and the next messages are still handled.
            for(int i=0;i<client.messageTMP.length;i++)
               {
               try{
                Message mes=client.messageTMP[i];
                boolean ok=true;
                MessageSummary ms=(MessageSummary)pSummaries.elementAt(i);
                String description=ms.getDescription();
                int code=((Integer)pStatusCodes.elementAt(i)).intValue();
                if(code==2||code==3)
                  {
                   ok=client.readMessage(mes);
                  }
                if(code==6||code==5||code==4)
                  {
                   PartHolder partHolder=new PartHolder();
                   boolean saved=client.fillPart(mes,partHolder);
                   if(saved)
                     {
                      saved=client.saveAttachments(partHolder,dir);
                     }
                   ok=saved;
                   if(saved)
                     {
                      ok=StartupUtil.rootElement.importFolder(dir,true);
                     }
                   if(!ok)
                     {
                      ok=client.readMessage(mes);
                     }
                  }
                // The flag is only set here. The deletion takes effect when disconnect closes the
                // folder with expunge.
                if((code==1||code==3||code==7||code==5||code==4)&&ok)
                  {
                   mes.setFlags(new Flags(Flags.Flag.DELETED),true);
                  }
                // A failure shows the summary's description to the user and moves on to the next
                // message.
                if(!ok)
                  {
                   AppSupport.showMessage(null,"PRODUCT","USEREGEMAIL",description,"ERROR");
                  }
                 }catch(Exception e)
                 {
                  AppSupport.logException(e,"DELSERV","","mailint","retmes","loadsubject error");
                 }
               }
            // Runs after the loop even when single messages failed, closing folder and store.
            client.disconnect();
       }
     
      public final void disconnect  ()
          {
           // The finally closes the store even when closing the folder throws, and close(true)
           // expunges messages flagged deleted. Any failure is logged both to the logger and
           // through logException.
           try{
        	   try{
        	       folderTMP.close(true); 
        	      }finally{
                   storeTMP.close(); 
                  }
              }catch(Exception e)
                   { 
                	AppSupport.logger.logp(Level.SEVERE,"mailint","disconnectserver","close error",e);
                    AppSupport.logException(e,"CLOSSERV","","mailint","disconnectserver","close error");
                   }   
          }

     /**
      * Lists store providers when providerType is 0 and transport providers otherwise. It uses the default
      * session from the system properties, not the one configure builds.
      */
     public static void listProviders(Vector m,int providerType) 
       {
        int i;
        Properties properties=System.getProperties();
        Session session=Session.getDefaultInstance(properties,null);
        Type typ=null;
        if(providerType==0)
          {
           typ=Type.STORE;
          }else{ typ=Type.TRANSPORT; 
                } 
         // Appends a ProviderInfo for each provider of the requested type to m, without clearing m
         // first.
         Provider[] pr=session.getProviders();
         for(i=0;i<pr.length;i++)
            {
             if((pr[i].getType()).equals(typ))
               {
                ProviderInfo p;
                p=new ProviderInfo();
                p.setProtocol(pr[i].getProtocol());
                p.setClassName(pr[i].getClassName());
                p.setVersion(pr[i].getVersion());
	            m.add(p);
               }   
            }
        return;
       } 

     /**
      * Keeps the item and a fresh sent date for later stamping, then hands text and item to
      * MailSender and returns its result.
      */
     public final boolean sendMail(String mess,String pAuthor,MailItem pMailItem)
        {
         mailItem=pMailItem;
         mySentDate=new Date();
         return sender.sendMail(mess,pMailItem);
        } 
     
     /**
      * Connects transportTMP and builds a MimeMessage marked for this program: the subject carries
      * the mail tag, a typeParamName header carries pAuthor, and each recipient gets a numbered
      * paramParamName header. Returns the message with the transport still open for sendMessage,
      * or null after logging and closing the transport.
      */
     public final Message createHeader(String mess,String pAuthor,MailItem pMailItem)
        {
         mailItem=pMailItem;
         try{ 
             transportTMP=session.getTransport(sendProtocol);
            }catch(NoSuchProviderException e)
                  {
                   AppSupport.logException(e,"PROVER","","mailint","createheader","Session.getTransport error");
                   return null;
                  }
         try{
        	  // A failed connect is logged and tried once more with the same arguments. Only a
        	  // second failure closes the transport and returns null.
        	  if(sendAuth==true)
        	    {
                 transportTMP.connect(sendUser,sendPassword);
        	    }else{
                       transportTMP.connect();
                     }  
             }catch(MessagingException e)
                   {
                    AppSupport.logger.logp(Level.SEVERE,"mailint","createheader","Trans.connect error",e);
                    try{
                    	if(sendAuth)
                    	   {
                            transportTMP.connect(sendUser,sendPassword);
                    	   }else{ 
                    	 	     transportTMP.connect();
                    	 	    }
                       }catch(MessagingException e2)
                             {
                              AppSupport.logException(e2,"CONEXFAIL","","mailint","createheader","Trans.connect error(retry)");
                              try{ 
                                  transportTMP.close();
                                 }catch(Exception e3)
                                        {
                                         AppSupport.logger.logp(Level.SEVERE,"mailint","createheader","Trans.close error",e3);
                                        }  
                              return null;
                             }
                   }  
         MimeMessage mes=new MimeMessage(session);
         Vector toVec=new Vector();
         int i;
         int af=0;
         String oeffentlicherName=StartupUtil.userSettings.firstName+" "+
                                  StartupUtil.userSettings.lastName;
         try{
             InternetAddress ia=new InternetAddress();
             ia.setPersonal(oeffentlicherName);
             // The sender address comes from the settings. Otherwise it is looked up by first and
             // last name and written back into the settings, so later messages skip the lookup. If
             // there is still none, the user is warned, the address dialog opens, and the message
             // takes the address entered there.
             if(StartupUtil.userSettings.email != null && StartupUtil.userSettings.email.length() > 0)
               { 
                ia.setAddress(StartupUtil.userSettings.email);
               }else{ 
	            	 AddressLookup customer=AddressLookup.forConnection(context);
                     customer.setFirstName(StartupUtil.userSettings.firstName);
	                 customer.setLastName(StartupUtil.userSettings.lastName);
	                 try{
	                     customer.search();
	                    }catch(LookupException le)
	                          {
	                           customer=null;
	                          }
	                 if(customer != null)
	                   {
	                    StartupUtil.userSettings.email = customer.getEmail();
	                   }   
	                 if(StartupUtil.userSettings.email != null && StartupUtil.userSettings.email.length() > 0)
	                   {
	                    ia.setAddress(StartupUtil.userSettings.email);
	                   }else{ 
		            		 AppSupport.showMessage(StartupUtil.mainFrame,"PRODUCT","EMAILADDRESSMISSING",oeffentlicherName,"WARNING");
		            		 EmailAddressDialog daditem  = new EmailAddressDialog(StartupUtil.mainFrame,EmailAddressDialog.EDIT_MODE, customer, context);
		                     daditem.open();
		                     ia.setAddress(StartupUtil.userSettings.email);
		                    }
                    }
             mes.setFrom(ia);
             // mess, a blank and then the tag put the tag at index 1 or later, which the tagPos>0
             // test in classifyMessage requires.
             mes.setSubject(mess+" "+AppSupport.messages.getString("SQLDESKTOPMAILTAG"));
             mes.setHeader("X-Mailer",AppSupport.messages.getMessage("PRODUCT",AppSupport.version)); 
             // Any header with this name makes classifyMessage treat the message as one of this
             // program's.
             mes.setHeader(StartupUtil.typeParamName,pAuthor);
             mySentDate=new Date();
             mes.setSentDate(mySentDate);
             Vector recipients=pMailItem.getRecipients();
             Date setzedatum=new Date();
             // stamp is 14 digits in the form "ddMMyyyyHHmmss" plus "A", 15 characters in all.
             // classifyMessage strips exactly that many characters from each decoded recipient
             // header.
             SimpleDateFormat stampFormat=new SimpleDateFormat("ddMMyyyyHHmmss");
             String stamp=stampFormat.format(setzedatum);
             stamp=stamp+"A";
             int adresszaehler=0;
             int aktpos=0;
             int cb=recipients.size();
             // Only non-null contacts with state 1 are addressed. adresszaehler keeps counting
             // through the CC loop, so two TO contacts and one CC contact get headers numbered 0,
             // 1 and 2. Each value is the encoded stamp followed by the contact's address, and
             // classifyMessage cuts the stamp off again to compare domains.
             while(aktpos<cb)
                   {
                    ContactEntry contact=(ContactEntry)recipients.elementAt(aktpos++);
                    if(contact==null)continue; 
                    if(contact.getState()!=1) continue;   
                    String fullName=contact.getVorname()+" "+contact.getNachname();
                    InternetAddress address=new InternetAddress();
                    address.setPersonal(fullName);
                    address.setAddress(contact.getEmail());
                    String envelope=stamp+contact.getEmail(); 
                    mes.setHeader(StartupUtil.paramParamName+adresszaehler++,HeaderCodec.encode(envelope));
                    toVec.add(address);
                    af++;
                   }  
             // TO is set only when at least one contact qualified. toVec is then emptied so the CC
             // loop can reuse it.
             if(af>0)
               {
                InternetAddress to[] = new InternetAddress[af];
                for(i=0;i<af;i++)
                    {
                    to[i]=(InternetAddress)toVec.elementAt(i);
                    }
                mes.setRecipients(Message.RecipientType.TO,to);
                toVec.removeAllElements();
               }
             af=0; 
             int rac=pMailItem.getCcCount();
             for(i=0;i<rac;i++)
                {
                 ContactEntry ccContact=pMailItem.getCc(i);
                 if(ccContact==null)continue;
                 if(ccContact.getState()!=1)
                  {
                   continue;
                  }   
                 InternetAddress address=new InternetAddress();
                 address.setPersonal(ccContact.getVorname()+" "+ccContact.getNachname()); 
                 address.setAddress(ccContact.getEmail());
                 String envelope=stamp+ccContact.getEmail();   
                 mes.setHeader(StartupUtil.paramParamName+adresszaehler++,HeaderCodec.encode(envelope));
                 toVec.add(address);
                 af++;
                }
             if(af>0)
               {
                InternetAddress cc[] =new InternetAddress[af];
                for(i=0;i<af;i++)
                   {
	                cc[i]=(InternetAddress)toVec.elementAt(i);
                   }
                 mes.setRecipients(Message.RecipientType.CC, cc); 
                }
           }catch(Exception e)
                  {
                   // Any failure while building closes the transport and returns null, so no
                   // transport stays open for a message that will not be sent.
                   AppSupport.logException(e,"CREATINGHEADER","","mailint","createheader","Create header error");
                   try{
                       transportTMP.close();
                      }catch(Exception e3){}  
                   mes=null;
                  }
         return mes; 
        }

     public final boolean sendMailTo(String pSubject,Vector pToVec,Vector pCcVec)
        {
         return sender.sendMailTo(pSubject,pToVec,pCcVec);
        } 
     
     /**
      * Builds a message like createHeader, but without the author header or the recipient headers
      * and with pSubject as given. It therefore carries none of the markers classifyMessage looks
      * for, unless pSubject itself holds the tag at index 1 or later. Addresses arrive as strings,
      * and each is used as both address and display name. A failed connect is not retried. Returns
      * null after closing the transport on failure.
      */
     public final Message createPlainHeader(String pSubject,Vector pToVec,Vector pCcVec)
          {
           String tmp;
           MimeMessage mes=null;
           try{ 
               transportTMP=session.getTransport(sendProtocol);
              }catch(NoSuchProviderException e)
                    {
                     AppSupport.logException(e,"PROVER","","mailint","createheadermes","session.getTransport error");
                     return null;
                    }
           try{
                if(sendAuth)
                  {
                   transportTMP.connect(sendUser,sendPassword);
                  }else{  transportTMP.connect();
                        }   
               }catch(MessagingException e)
                      {
                       AppSupport.logException(e,"CONEXFAIL","","mailint","createheadermes","trans.connect error");
                       try{ 
                           transportTMP.close();
               	          }catch(Exception e2)
                            {
                             AppSupport.logger.logp(Level.SEVERE,"mailint","createheadermes","Trans.close error",e2);
                            }         
                       return null;
                      }  
	    mes=new MimeMessage(session);
	    InternetAddress ia=new InternetAddress();
	    int i;
	    String oeffentlicherName=StartupUtil.userSettings.firstName+" "+
	                             StartupUtil.userSettings.lastName;
        try{
	        ia.setPersonal(oeffentlicherName);
	        // Same sender lookup as in createHeader, including writing a found address back into
	        // the settings.
	        if(StartupUtil.userSettings.email != null && StartupUtil.userSettings.email.length() > 0)
	           {
	            ia.setAddress(StartupUtil.userSettings.email);
	           }else{
	                 AddressLookup customer=AddressLookup.forConnection(context);
	                 customer.setFirstName(StartupUtil.userSettings.firstName);
	                 customer.setLastName(StartupUtil.userSettings.lastName);
	                 try{
	                     customer.search();
	                    }catch(LookupException le)
	                          {
	                           customer=null;
	                          }
	                 if(customer!=null)
	                  { 
	                   StartupUtil.userSettings.email=customer.getEmail();
	                  } 
	                 if(StartupUtil.userSettings.email != null && StartupUtil.userSettings.email.length() > 0)
	                  {
	                          ia.setAddress(StartupUtil.userSettings.email);
	                  } else {
			                  AppSupport.showMessage(StartupUtil.mainFrame,"PRODUCT","EMAILADDRESSMISSING",oeffentlicherName,"WARNING"); 
			                  EmailAddressDialog daditem = new EmailAddressDialog(StartupUtil.mainFrame,
									                                              EmailAddressDialog.EDIT_MODE,
									                                              customer,
									                                              context);
							  daditem.open();  
							  ia.setAddress(StartupUtil.userSettings.email);
							  } 
	                }    // end else 
	        mes.setFrom(ia);
	        mes.setSubject(pSubject);
	        mes.setHeader("X-Mailer",AppSupport.messages.getMessage("PRODUCT",AppSupport.version));
	        mySentDate=new Date();
	        mes.setSentDate(mySentDate);
	        int fzahl=pToVec.size();
	        for(i=0;i<fzahl;i++)
	           {  
	            tmp=(String)pToVec.elementAt(i);
	            mes.addRecipient(Message.RecipientType.TO,new InternetAddress(tmp,tmp));
	           }
	        fzahl=pCcVec.size();
	        for(i=0;i<fzahl;i++)
	           {  
	            tmp=(String)pCcVec.elementAt(i);
	            mes.addRecipient(Message.RecipientType.CC,new InternetAddress(tmp,tmp));
	          }
               }catch(Exception e)
                      {
                       AppSupport.logException(e,"CREATINGHEADER","","mailint","createheadermes","ia.setpersonnal... error");
                       try{
                           transportTMP.close();
                          }catch(Exception e3)
                                {
                                 AppSupport.logger.logp(Level.SEVERE,"mailint","createheadermes","Trans.close error",e3);
                                }  
                       mes=null;
                      }
          return mes;
         } 

     /**
      * Each call adds a new line starting with a blank, and the method always returns true.
      */
     public final boolean appendText(String txt)
       {
        textBuffer.append("\n"+" "+txt); 
        return true;
       }
    
     // always returns a new multipart holding only the text
     public static Multipart addText(Multipart pMulti,String tmp)
         {
          pMulti=new MimeMultipart();
          BodyPart mbp=new MimeBodyPart();
          try{
              // Returns null when the body part cannot be filled or added.
              mbp.setText(tmp);
              pMulti.addBodyPart(mbp);
             }catch(Exception e)
                   {  
                    pMulti=null;   
                    AppSupport.logException(e,"OPFAIL","","mailint","addtext","addBodyPart error");
                   }                 
         return pMulti;
         }
                                           
     public final boolean appendFile(String dort,String txt)
       {
        // When txt is given, the label line is appended before the file is read, so it stays in
        // the buffer even when reading fails and false is returned. The file is read with
        // FileReader in bufferSize chunks, using the platform's default charset.
        if(txt!=null)
          {
	           String tmp=AppSupport.messages.getString("MAILLISTFILE")+txt;
	           textBuffer.append("\n \n \n"+tmp);
          }
        try{	  
	        FileReader in=new FileReader(dort);
	        int charsFound=1;
	        char[] buffer=new char[AppSupport.bufferSize];
	        StringBuffer sb=new StringBuffer();
	        while(charsFound>0)
	          {
	           charsFound=in.read(buffer,0,AppSupport.bufferSize); 
	           if(charsFound > 0)
	             {
	              sb.append(buffer,0,charsFound);
	             }   
	          }     
	        in.close();
	        String result= new String(sb);
	        textBuffer.append("\n"+" "+result);
           }catch(Exception e)
                  {
                   AppSupport.logger.logp(Level.SEVERE,"mailint","addsqldesktopextomes","file reader error",e);
                   return false;
                  }               
        return true;
       }  
  
      /**
       * Adds to pMulti, created when null, an optional label text part and one
       * multipart/alternative part. That part holds first the plain text read from htmlPlainForm,
       * then a related part with the HTML read from strHTML and the file strRelatedResource under
       * Content-ID <sqldesktop>, which the HTML can reference as cid:sqldesktop. Alternative parts
       * run from plainest to richest, so readers that can show HTML take the last. Returns null on
       * failure, though the label may already be in the passed multipart.
       */
      public static Multipart buildHtmlMultipart(Multipart pMulti,
		                                         String htmlPlainForm,
		                                         String strHTML,
		                                         String strRelatedResource,
                                                 String txt)
         {
          if(pMulti==null) pMulti=new MimeMultipart();
          if(txt!=null)
             {
              String tmp=AppSupport.messages.getString("MAILLISTFILE")+txt;
              BodyPart mbp_1=new MimeBodyPart();
              try{
                  mbp_1.setText(tmp);
                  pMulti.addBodyPart(mbp_1);
                 }catch(Exception e)
                      {
                       AppSupport.logger.logp(Level.SEVERE,"mailint","addsqldesktopex","addbodypart",e);
                      }
             }
          MimeMultipart cp=new MimeMultipart("related");
          MimeMultipart alt=new MimeMultipart("alternative");
          BodyPart mbp=new MimeBodyPart();
          try{
              FileReader in=new FileReader(strHTML);
              int charsFound=1;
              char[] buffer=new char[AppSupport.bufferSize];
              StringBuffer sb=new StringBuffer();
              while(charsFound>0)
                  {
                   charsFound=in.read(buffer,0,AppSupport.bufferSize); 
                   if(charsFound > 0)
                    {
                     sb.append(buffer,0,charsFound);
                    }   
                  }     
              in.close();
              String cont = new String(sb);
		      File src=new File(strRelatedResource);
		      mbp.setContent(cont,"text/html");
              cp.addBodyPart(mbp);
              mbp=new MimeBodyPart();
              FileDataSource fds=new FileDataSource(src);
              mbp.setDataHandler(new DataHandler(fds));
              mbp.setHeader("Content-ID","<sqldesktop>");
              cp.addBodyPart(mbp);
              BodyPart bpr=new MimeBodyPart();
              bpr.setContent(cp); 
              in=new FileReader(htmlPlainForm);
              charsFound=1;
              // The buffer is emptied so the plain form is not appended to the HTML text.
              sb.delete(0,sb.length());
              while(charsFound>0)
                   {
                    charsFound=in.read(buffer,0,AppSupport.bufferSize); 
                    if(charsFound > 0)
                      {
                       sb.append(buffer,0,charsFound);
                      }   
                    }     
              in.close();
              cont=new String(sb);
              BodyPart nmbp=new MimeBodyPart();
              nmbp.setText(cont);
              alt.addBodyPart(nmbp);
              alt.addBodyPart(bpr);
              mbp = new MimeBodyPart();
              mbp.setContent(alt);
              pMulti.addBodyPart(mbp);              
             }catch(Exception e)
                   {  
                    pMulti=null;   
                    AppSupport.logException(e,"OPFAIL","","mailint","addsqldesktopex","addbodypart error (2)");
                   }       
             return pMulti;
         }
       
      /**
       * Paths collected here are sent as files by sendCollected. The method always returns true.
       */
      public final boolean addFileName(String dort)
        {
         fileNames.add(dort);
         return true;
        }
    
        /**
         * Adds one attachment part named after the file's last path element, creating pMulti when
         * null. Returns null on failure.
         */
        public static Multipart addFileAttachment(Multipart pMulti,String dort)
         {
          if(pMulti==null) pMulti=new MimeMultipart();     
          MimeBodyPart mbp=new MimeBodyPart();
          FileDataSource fds=new FileDataSource(dort);
          DataHandler dh=new DataHandler(fds);
          try{
              mbp.setDataHandler(dh);
              mbp.setDisposition(Part.ATTACHMENT);
              mbp.setFileName(new File(dort).getName());
              pMulti.addBodyPart(mbp);
             }catch(Exception e)
                   {  
                    pMulti=null;   
                    AppSupport.logException(e,"OPFAIL","","mailint","addfile","addbodypart error");
                   }                 
         return pMulti;
         }

     /**
      * Hands the collected text and files to MailSender, then warns the user; false when nothing
      * was handed over. The item's sent date falls back to the current time when nothing recorded
      * one.
      */
     public final boolean sendCollected(boolean yesNo)
        {
         if(!sender.sendTextMail(textBuffer,fileNames)) return false;
         AppSupport.showMessage(StartupUtil.mainFrame,"PRODUCT","USEREGULAREMAIL","", "WARNING");
         if(mailItem!=null)
            {
             if(mySentDate==null)
               {
                mySentDate=new Date();
               }   
             mailItem.setSentDate(mySentDate); 
            }  
         return true;
        }  

   /**
    * Requires transportTMP from a successful createHeader or createPlainHeader. Sends to all
    * recipients of the message and closes the transport whether or not sending worked, so every
    * message needs its own header call. With yesNo, the sent date kept by the header call is
    * written into mailItem.
    */
   public final boolean sendMessage(Message pMessage,Multipart pMulti,boolean yesNo)
                {
                 try{ 
                     pMessage.setContent(pMulti);
                     transportTMP.sendMessage(pMessage,pMessage.getAllRecipients());
                     if(yesNo)
                       {
                        mailItem.setSentDate(mySentDate);
                       }
                    }catch(Exception e)
                          {
                           AppSupport.logException(e,"OPFAIL","","mailint","sendmulti","trans.sendmessage");
                           try{
                        	   transportTMP.close();
                           }catch(Exception e2)
                                 {
                                  AppSupport.logger.logp(Level.SEVERE,"mailint","sendmulti","trans.close",e2); 
                                 }  
                            return false;
                          }  
                   try{
                       transportTMP.close();
                      }catch(Exception e3)
                            {
                             AppSupport.logger.logp(Level.SEVERE,"mailint","sendmulti","trans.close (2)",e3);
                            }  
                   return true;
                }

	   // decodes the encoded words ("=?...?=") embedded in a header text
	   private static String decodeHeader(String allInfo)
           {
            String acc="";
            String da="";
            int carpos=0;
            // Text outside encoded words is copied unchanged, including blanks between adjacent
            // words, and the rest after the last word is appended. For example, Re:
            // =?ISO-8859-1?Q?a_b?= x gives "Re: ", the decoded "a b", then " x", so "Re: a b x". A
            // decoding failure, or a malformed word that makes substring throw, returns the input
            // unchanged.
            int twobegin=allInfo.indexOf("=?",0);
            int qposi;
            int quicknach=0;
            int ende=allInfo.length();
            try {
            	   while(twobegin!=-1 && carpos<ende)
            	     {
            	      acc=acc+allInfo.substring(quicknach,twobegin);
            	      // The end marker is searched only after the '?' that follows the encoding
            	      // letter, so an encoded text that begins with '=' is not cut at its own
            	      // start.
            	      qposi=allInfo.indexOf("?",allInfo.indexOf("?",twobegin+2)+1);
            	      qposi=allInfo.indexOf("?=",qposi+1);
            	      da = allInfo.substring(twobegin,qposi+2);
            	      // Blanks inside a word are turned into underscores before decoding, as in
            	      // importattachedfile.
            	      acc=acc+MimeUtility.decodeText(StartupUtil.replaceChars(da," ","_".charAt(0)));
            	      quicknach=qposi+2;
            	      carpos=quicknach;
            	      if(quicknach<ende)  
            	        {
            	         twobegin=allInfo.indexOf("=?",carpos);
            	        }   
            	     }
            	   if(carpos<ende) acc=acc+allInfo.substring(quicknach,ende);
            	   return acc;	
               }catch(Exception e)
                     {
                      return allInfo;
                     }
           }  
     
   // -1 or 1 for messages carrying this program's headers or mail tag, 0 otherwise
   private int classifyMessage(Message pMessage)
              {
               Enumeration headers;
               Vector v;
               String name;
               String tmp;
               Header h; 
               String domain;
               String decoded;
               int sta=0;
                // Returns -1 when any header is named typeParamName or starts with paramParamName.
                // It also returns -1 when no such header exists but the subject holds the mail tag
                // at index 1 or later. It returns 1 instead when a recipient domain from those
                // headers occurs in receiveHost. Unreadable headers give 0.
                try {
                     headers=pMessage.getAllHeaders();
                    }catch(Exception e)
                          {
                           return 0;
                          } 
                    v= new Vector();
                    while(headers.hasMoreElements()) 
                       {
                        h=(Header)headers.nextElement();
                        name=h.getName();
                        if(name.equals(StartupUtil.typeParamName)==true)
                          {
                          		tmp=h.getValue();
                          		sta=-1;
                          }  
                        // Each recipient header value is decoded and its first 15 characters, the
                        // stamp createHeader writes, are cut off, leaving the address. Values of
                        // 15 characters or fewer, or values that fail to decode, are replaced by
                        // blanks, which a host name will not contain.
                        if(name.startsWith(StartupUtil.paramParamName)==true)
                          {
                          		tmp=h.getValue();
                          		try{
                          			decoded=HeaderCodec.decode(tmp); 
                          			if(decoded.length()<=15) decoded="                                                               ";
                          		   }catch(Exception fo)
                          			   {              
                          		        decoded="                                                               ";
                          		       }
                          		v.add(decoded.substring(15));
                          	   sta=-1;
                             }
                           
                       }  
                 if(sta==-1)
                   {
                	// Without a configured receive host the domains cannot be compared, so -1 is
                	// kept.
                	if(receiveHost==null)
                        {
                   	    return sta;
                        }  	
              	    int cnt=v.size();
              	    // The loop ends at the first domain found as a substring of receiveHost, so an
              	    // address at domain d matches a host such as mail.d. An address without '@' is
              	    // compared whole.
              	    for(int j=0;sta==-1&&j<cnt;j++)
              	        {
                         domain=(String)v.elementAt(j);
                         int domainStart=domain.indexOf("@")+1;	 
                         domain=domain.substring(domainStart);
                         int pos=receiveHost.indexOf(domain);
                         if(pos!=-1)
              	           {
                        	sta=1;         
               	           }  
               		    }      
                   }  
              if(sta==0)
                {
                 String str;
                 try{
       	             str=pMessage.getSubject(); 
       	            }catch(Exception e)
       	                  {  
                       	   str="";   
       	                  }    
                 if(str==null) str="";
       	         // The tag counts only from index 1 on, so a subject that starts with it is not
       	         // marked. createHeader always puts text and a blank before it.
       	         int tagPos=str.indexOf(AppSupport.messages.getString("SQLDESKTOPMAILTAG"));
       	          if(tagPos>0)
       	             {
       		          sta=-1;
       	             }  
                 }
           return sta;
        }
}
