/*
 * Holds one string key as a data-access identifier, marks it changed in a one-slot modified array,
 * and fires a "primkey" property change with the old and new values on every setKey.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final  class ItemKey extends PODataId implements Serializable, Cloneable 
{

	private String key = null;
	boolean[] modified = {false};

@Override
public final Object clone() {
	ItemKey cp = new ItemKey();
	cp.key = this.key;
	return cp;
}
@Override
public final boolean equals(Object obj) {
	if (!(obj instanceof ItemKey)) return false;
	ItemKey key1 = (ItemKey) obj;
	// The reference check comes first, so two null keys count as equal; after it, a null on one
	// side alone means unequal.
	if (key != key1.key) {
		if (key == null || key1.key == null) return false;
		if (!key.equals(key1.key)) return false;
	}
	return true;
}
public final Object[] getAttributes() {
	Object[] _values = { key };
	return _values;
}
public final String[] getAttributeStrings() {
	String[] _values = { key };
	return _values;
}
public final String getKey() {
	return key;
}



@Override
public final void setModified(boolean b) {
	// Only false clears the flags; true leaves modified[0] as setKey set it.
	if (b == false) {
		for (int i=0; i<modified.length; i++) {
			modified[i] = false;
		}
	}
	super.setModified(b);
}
public final void setKey(String str) {
	String oldValue = key;
	modified[0] = true;
	key = str;
	setModified(true);
	_changes.firePropertyChange("primkey",oldValue,key);
}
@Override
public final String toString() {
	return toString(".");
}
public final String toString(String separator) {
	return String.valueOf(key);
}
}
