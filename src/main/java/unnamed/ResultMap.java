/*
 * Copies columns 1 to 8 of the current result-set row, by position, into a QueryRecord2: query
 * name, name and first name go through the plain setters, and display and four query strings go
 * through the Raw setters. The column order must match the query that produced the result set,
 * because nothing here checks column names. After each read, a wasNull check sets that field to
 * null again. An SQLException escapes unchecked through rethrowUnchecked.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps result set columns onto a query record
 *
 */
final class ResultMap implements DAMap
{
   public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch)
   {
      final QueryRecord2 result = (QueryRecord2) dataObject;
      try
      {
         result.setQueryname(rs.getString(1));
         if (rs.wasNull())
         {
            result.setQueryname(null);
         }

         result.setName(rs.getString(2));
         if (rs.wasNull())
         {
            result.setName(null);
         }

         result.setFirstname(rs.getString(3));
         if (rs.wasNull())
         {
            result.setFirstname(null);
         }

         // From column 4 onward the Raw setter variants are used rather than the plain setters
         // used for the first three columns.
         result.setDisplayRaw(rs.getString(4));
         if (rs.wasNull())
         {
            result.setDisplayRaw(null);
         }

         result.setQuerystring1Raw(rs.getString(5));
         if (rs.wasNull())
         {
            result.setQuerystring1Raw(null);
         }

         result.setQuerystring2Raw(rs.getString(6));
         if (rs.wasNull())
         {
            result.setQuerystring2Raw(null);
         }

         result.setQuerystring3Raw(rs.getString(7));
         if (rs.wasNull())
         {
            result.setQuerystring3Raw(null);
         }

         result.setQuerystring4Raw(rs.getString(8));
         if (rs.wasNull())
         {
            result.setQuerystring4Raw(null);
         }
      }
      catch (SQLException sqle)
      {
         // rethrow the original exception without declaring it
         throw ResultMap.<RuntimeException>rethrowUnchecked(sqle);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
   {
      // The generic cast is erased, so the SQLException is thrown unchanged, and the
      // RuntimeException return type lets the caller write throw.
      throw (T) thrown;
   }
}
