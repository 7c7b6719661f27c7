/*
 * Holds the single string key of a data object and reports changes to it as "primkey" property
 * events. Only updatePrimaryKey marks the key as modified. setModified(false) clears the per-field
 * flag together with the superclass state.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimaryKeyId3 extends PODataId implements Serializable, Cloneable{
  private String primaryKey=null;
  /**
   * One flag per key field. updatePrimaryKey sets it and setModified(false) clears it.
   */
  boolean[] fieldModified = new boolean[1];

  /**
   * Does not mark the key as modified. It fires an event only while attribute events are enabled.
   */
  final void setPrimaryKey(String primaryKey){
    if (_sendingAttributeEvents){
      String oldPrimaryKey = this.primaryKey;
      this.primaryKey = primaryKey;
      _changes.firePropertyChange("primkey", oldPrimaryKey, primaryKey);
    }
    else{
      this.primaryKey = primaryKey;
    }
  }
  /**
   * Copies only the key. Modified flags start false in the copy.
   */
  public final Object clone(){
    PrimaryKeyId3 id = new PrimaryKeyId3();
    id.primaryKey = primaryKey;
    return id;
  }
  public final boolean equals(Object obj){
    if(obj instanceof PrimaryKeyId3){
        PrimaryKeyId3 pk = (PrimaryKeyId3) obj;
        // The reference check covers both keys being null or the same object. Otherwise a single
        // null gives false.
        if (this.primaryKey != pk.primaryKey){
              if (this.primaryKey == null || pk.primaryKey == null)return false;
              else if (!this.primaryKey.equals(pk.primaryKey))return false;
        }
      return true;}
    else{return false;
    }
  }
  public final Object[] getAttributes(){
    return new Object[]{primaryKey};
  }
  public final String[] getAttributeStrings(){
    return new String[]{primaryKey};
  }
  public final String getPrimaryKey(){
      return primaryKey;
    }
  public final void setModified(boolean modified){
    if (!modified){
      for (int i=0; i<fieldModified.length; i++)fieldModified[i]=false;
    }
    super.setModified(modified);
   }
  /**
   * Always marks the key as modified and fires the event, whatever the event setting.
   */
  public final void updatePrimaryKey(String primaryKey){
    String oldPrimaryKey = this.primaryKey;
    fieldModified[0] = true;
    this.primaryKey = primaryKey;
    setModified(true);
    _changes.firePropertyChange("primkey", oldPrimaryKey, primaryKey);
  }
  public final String toString(){
    return toString(".");
  }
  public final String toString(String delimeter){
    // A null key gives "null". The delimiter has no effect, since there is one field.
    return String.valueOf(primaryKey);
  }
}
