package unnamed;

import java.util.Vector;

public abstract class ElementWrapper implements AccountAccess {
   public static void wrapElementsByType(Vector elements, DatabaseType type) {
      int size;
      int index;
      if(type.supports(DatabaseType.ACCESS_RIGHT)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new AccessRightView((ItemRecord3)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.COLUMN)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ColumnWrapper((ColumnRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.HIERARCHY)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ForwardingAccessor((HierarSource)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.INDEX)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new IndexWrapper((ItemRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.VIEW)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ViewWrapper((AuditRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.PROCEDURE)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ProcedureWrapper((ItemObject)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.MAIL_ACCOUNT) || type.supports(DatabaseType.MAIL_SERVER)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new MailAccountAdapter((GenericRecord)elements.elementAt(index)), index);
         }
      }

   }
}
