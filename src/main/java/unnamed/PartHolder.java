package unnamed;

import java.util.Vector;

import javax.mail.Part;

/**
 * Holds the body parts found in a message.
 */
public final class PartHolder
{

   Vector parts = new Vector();
   Part defaultPart = null;

   /**
    * add a Part
    */
   public void addPart(Part part)
   {
      parts.add(part);
   }

   /**
    * return a part with a given index, or null if the index is past the end
    */
   public Part getPart(int index)
   {
      Part result = null;

      if (index < parts.size())
      {
         result = (Part)parts.elementAt(index);
      }

      return result;
   }
}
