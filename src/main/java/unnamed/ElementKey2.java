/*
 * Holds a three-part key (elemkey, name, firstname) as a PODataId and tracks per field whether it
 * changed. The public setters mark the field's flag, flag the whole key as modified and fire a
 * property change. The package-private assign methods only store the value, firing an event only
 * when _sendingAttributeEvents is on. setModified(false) resets all three flags, and equals, clone
 * and toString cover the same three fields.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ElementKey2
    extends PODataId
    implements Serializable, Cloneable
{
    private String elemkey = null;
    private String name = null;
    private String firstname = null;
    /**
     * Index 0 is elemkey, 1 is name and 2 is firstname; package visibility lets code in this
     * package read which fields changed.
     */
    boolean[] modified = {false,false,false};
    
    /**
     * Stores the value without touching the modified flags; the old and new value are fired as an
     * event only when attribute events are on.
     */
    final void assignElemkey( String s )
    {
        if( _sendingAttributeEvents )
        {
            String tmp = elemkey;
            elemkey = s;
            _changes.firePropertyChange( "elemkey" , tmp , elemkey );
            return;
        }
        elemkey = s;
    }
    
    final void assignFirstname( String s )
    {
        if( _sendingAttributeEvents )
        {
            String tmp = firstname;
            firstname = s;
            _changes.firePropertyChange( "firstname" , tmp , firstname );
            return;
        }
        firstname = s;
    }
    
    final void assignName( String s )
    {
        if( _sendingAttributeEvents )
        {
            String tmp = name;
            name = s;
            _changes.firePropertyChange( "name" , tmp , name );
            return;
        }
        name = s;
    }
    
    public final Object clone()
    {
        // Copies the three values into a new key; the flags are not copied, so the clone starts
        // with all three false.
        ElementKey2 tmp = new ElementKey2();
        tmp.elemkey = elemkey;
        tmp.name = name;
        tmp.firstname = firstname;
        return tmp;
    }
        
    public final boolean equals( Object obj )
    {
        if( !(obj instanceof ElementKey2) )
        {
            return false;
        }
        ElementKey2 tmp = (ElementKey2)obj;
        // Compares each field allowing nulls. The reference test lets identical values pass,
        // including two nulls, and only then is a single null rejected or equals used. For example
        // ("K1", null, "A") equals ("K1", null, "A") but not ("K1", "", "A").
        if( elemkey != tmp.elemkey )
        {
            if( elemkey == null || tmp.elemkey == null )
            {
                return false;
            }
            if( !(elemkey.equals(tmp.elemkey)) )
            {
                return false;
            }
        }
        if( name != tmp.name )
        {
            if( name == null || tmp.name == null )
            {
                return false;
            }
            if( !(name.equals(tmp.name)) )
            {
                return false;
            }
        }
        if( firstname != tmp.firstname )
        {
            if( firstname == null || tmp.firstname == null )
            {
                return false;
            }
            if( !(firstname.equals(tmp.firstname)) )
            {
                return false;
            }
        }
        return true;
    }
    
    public final java.lang.Object[] getAttributes()
    {
        // Both attribute arrays list the fields in the same order as the modified flags.
        return new Object[] { elemkey , name , firstname };
    }
    
    public final String[] getAttributeStrings()
    {
        return new String[] { elemkey , name , firstname };
    }
    
    public final String getElemkey()
    {
        return elemkey;
    }
    
    public final String getFirstname()
    {
        return firstname;
    }
    
    public final String getName()
    {
        return name;
    }
        
    public final void setElemkey( String arg1 )
    {
        String tmp = elemkey;
        // The flag is set before setModified(true), and the event fires here whatever
        // _sendingAttributeEvents is.
        modified[0] = true;
        elemkey = arg1;
        setModified(true);
        _changes.firePropertyChange( "elemkey" , tmp , arg1 );
    }
    
    public final void setFirstname( String arg1 )
    {
        String tmp = firstname;
        modified[2] = true;
        firstname = arg1;
        setModified(true);
        _changes.firePropertyChange( "firstname" , tmp , arg1 );
    }
    
    public final void setModified( boolean b )
    {
        // Only false clears the per-field flags; true leaves them as the setters left them.
        if( !b )
        {
            for( int i = 0; i < modified.length; i++ )
            {
                modified[i] = false;
            }
        }
        super.setModified(b);
    }
    
    public final void setName( String arg1 )
    {
        String tmp = name;
        modified[1] = true;
        name = arg1;
        setModified(true);
        _changes.firePropertyChange( "name" , tmp , arg1 );
    }
    
    public final String toString()
    {
        return toString(".");
    }
    
    public final String toString( String delim )
    {
        // Joins the fields with delim, and a null field appears as the text null. For example,
        // "K1", "Doe" and null give "K1.Doe.null" with the default dot.
        StringBuilder sb = new StringBuilder();
        sb.append(elemkey);
        sb.append(delim);
        sb.append(name);
        sb.append(delim);
        sb.append(firstname);
        return new String( sb.toString() );
    }
}
