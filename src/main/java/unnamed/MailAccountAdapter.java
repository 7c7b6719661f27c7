package unnamed;

public final class MailAccountAdapter
    extends ElementWrapper
    implements AccountAccess {
  private GenericRecord record;

  public MailAccountAdapter(GenericRecord obj) {
    record = obj;
  }

public final String getAccountName() {
     
     return record.getAccountName();
  }

public final String getDisplayName() {
     
     return record.getDisplayName();
  }

public final String getServerHost() {
     
     return record.getServerHost();
  }

public final String getServerPort() {
     
     return record.getServerPort();
  }

public final String getUserName() {
     
     return record.getUserName();
  }

public final String getPassword() {
     
     return record.getPassword();
  }

public final String getFolderName() {
     
     return record.getFolderName();
  }

public final String getSignature() {
     
     return record.getSignature();
  }

public final String getReplyAddress() {
     
     return record.getReplyAddress();
  }
}
