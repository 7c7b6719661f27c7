package unnamed;

public final class MailAccountAdapter
    extends ElementWrapper
    implements AccountAccess {
  private GenericRecord record;

  public MailAccountAdapter(GenericRecord obj) {
    record = obj;
  }

public final String getAuthorName() {
     
     return record.getAuthorName();
  }

public final String getContentType() {
     
     return record.getContentType();
  }

public final String getItemName() {
     
     return record.getItemName();
  }

public final String getItemNumber() {
     
     return record.getItemNumber();
  }

public final String getItemState() {
     
     return record.getItemState();
  }

public final String getItemType() {
     
     return record.getItemType();
  }

public final String getReference1() {
     
     return record.getReference1();
  }

public final String getReference2() {
     
     return record.getReference2();
  }

public final String getReference3() {
     
     return record.getReference3();
  }
}
