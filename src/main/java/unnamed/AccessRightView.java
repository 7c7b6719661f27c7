package unnamed;

/**
 * The <code>AccessRightView</code> implements the <code>AccountAccess</code> interface
 * by delegating each call to an <code>ItemRecord3</code> object.
 */
public final class AccessRightView extends ElementWrapper implements AccountAccess
{

   private ItemRecord3 source;

   /**
    * Constructs a <code>AccessRightView</code> object over an <code>ItemRecord3</code>.
    *
    * @param source the <code>ItemRecord3</code> object the calls are delegated to
    */
   public AccessRightView(ItemRecord3 source)
   {
      this.source = source;
   }

   /**
    * Returns the author name of the source record.
    */
   @Override
   public final String getAuthorName()
   {
      return source.getAuthorName();
   }

   /**
    * Returns the content type of the source record.
    */
   @Override
   public final String getContentType()
   {
      return source.getContentType();
   }

   /**
    * Returns the item name of the source record.
    */
   @Override
   public final String getItemName()
   {
      return source.getItemName();
   }

   /**
    * Returns the item number of the source record.
    */
   @Override
   public final String getItemNumber()
   {
      return source.getItemNumber();
   }

   /**
    * Returns the item state of the source record.
    */
   @Override
   public final String getItemState()
   {
      return source.getItemState();
   }

   /**
    * Returns the item type of the source record.
    */
   @Override
   public final String getItemType()
   {
      return source.getItemType();
   }

   /**
    * Returns the first reference of the source record.
    */
   @Override
   public final String getReference1()
   {
      return source.getReference1();
   }

   /**
    * Returns the second reference of the source record.
    */
   @Override
   public final String getReference2()
   {
      return source.getReference2();
   }

   /**
    * Returns the third reference of the source record.
    */
   @Override
   public final String getReference3()
   {
      return source.getReference3();
   }

}
