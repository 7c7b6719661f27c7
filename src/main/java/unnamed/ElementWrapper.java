/*
 * Replaces each element of a Vector, in place, with a wrapper object that is chosen by the
 * database type. Each type check is a separate if rather than an else-if, so every check that
 * matches runs its own pass over the current contents of the Vector. DB2 and Cloudscape share one
 * wrapper. An empty Vector passes through unchanged.
 */
package unnamed;

import java.util.Vector;

public abstract class ElementWrapper implements AccountAccess {
   /**
    * Each branch casts every element to its own record class, so a ClassCastException is thrown if
    * any element is of another type.
    */
   public static void wrapElementsByType(Vector elements, DatabaseType type) {
      int size;
      int index;
      if(type.supports(DatabaseType.HSQL)) {
         // The start index size - size is always 0, so each pass visits indices 0 to size-1 and
         // overwrites each slot with its wrapper.
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new AccessRightView((ItemRecord3)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.INSTANT_DB)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ColumnWrapper((ColumnRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.POSTGRESQL)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ForwardingAccessor((HierarSource)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.MYSQL)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new IndexWrapper((ItemRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.SQL_SERVER)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ViewWrapper((AuditRecord)elements.elementAt(index)), index);
         }
      }

      if(type.supports(DatabaseType.ORACLE)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new ProcedureWrapper((ItemObject)elements.elementAt(index)), index);
         }
      }

      // This is the only branch that accepts two types, and both get MailAccountAdapter.
      if(type.supports(DatabaseType.DB2) || type.supports(DatabaseType.CLOUDSCAPE)) {
         for(index = (size = elements.size()) - size; index < size; ++index) {
            elements.setElementAt(new MailAccountAdapter((GenericRecord)elements.elementAt(index)), index);
         }
      }

   }
}
