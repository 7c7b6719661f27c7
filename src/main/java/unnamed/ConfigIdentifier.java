package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data identifier made of a config name and an extension.
 */
public final class ConfigIdentifier extends PODataId implements Serializable, Cloneable {
	// all atributes
	private String configName = null;
	private String extension = null;
	// flags for changed members
	boolean[] modifiedFlags = { false, false };

	public ConfigIdentifier() {
	}

	/**
	 * Getter for configName
	 */
	public final String getConfigName() {
		return configName;
	}

	/**
	 * Setter for configName; fires a property change only while attribute events are being sent.
	 */
	final void setConfigName(final String configName) {
		// Unlike setConfigNameChanged, this sets neither the flag nor the modified state. An event
		// fires only while attribute events are on.
		if (_sendingAttributeEvents) {
			final String oldConfigName = this.configName;
			this.configName = configName;
			this._changes.firePropertyChange("configname", oldConfigName, configName); //$NON-NLS-1$
		} else {
			this.configName = configName;
		}
	}

	/**
	 * Getter for extension
	 */
	public final String getExtension() {
		return extension;
	}

	/**
	 * Setter for extension; fires a property change only while attribute events are being sent.
	 */
	final void setExtension(final String extension) {
		if (_sendingAttributeEvents) {
			final String oldExtension = this.extension;
			this.extension = extension;
			this._changes.firePropertyChange("extension", oldExtension, extension); //$NON-NLS-1$
		} else {
			this.extension = extension;
		}
	}

	/**
	 * Constructs identifier with new contents based on the current one.
	 * @return a new identifier (as an object)
	 */
	@Override
	public final Object clone() {
		final unnamed.ConfigIdentifier dataId = new unnamed.ConfigIdentifier();
		dataId.configName = this.configName;
		dataId.extension = this.extension;
		return dataId;
	}

	/**
	 * Compares identifier with another object
	 * @param otherId object to compare with
	 * @return <code>true</code> if both objects represent the same object, <code>false</code> otherwise
	 */
	@Override
	public final boolean equals(final Object otherId) {
		// Both fields must match. For each field, two nulls count as equal, but a null against a
		// value does not.
		if (otherId instanceof unnamed.ConfigIdentifier) {
			final unnamed.ConfigIdentifier other = (unnamed.ConfigIdentifier) otherId; // handy for the comparison
			if (this.configName != other.configName) {
				if ((this.configName == null) || (other.configName == null)) {
					return false;
				}
				if (!this.configName.equals(other.configName)) {
					return false;
				}
			}
			if (this.extension != other.extension) {
				if ((this.extension == null) || (other.extension == null)) {
					return false;
				}
				if (!this.extension.equals(other.extension)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Retrieves attributes of the identifier as array of objects
	 * @return identifier's attributes as array of objects
	 */
	public final Object[] getAttributes() {
		// The order is configName then extension, matching getAttributeStrings and toString.
		final Object[] obj = new Object[2];
		obj[0] = this.getConfigName();
		obj[1] = this.getExtension();
		return obj;
	}


	/**
	 * Retrieves attributes of the identifier as array of strings
	 * @return identifier's attributes as array of strings
	 */
	public final String[] getAttributeStrings() {
		final String[] obj = new String[2];
		obj[0] = this.getConfigName();
		obj[1] = this.getExtension();
		return obj;
	}


	/**
	 * Sets the modified state; clearing it also resets the per-field change flags.
	 * @param newValue <code>true</code> to set identifier as modified, <code>false</code> to reset it
	 */
	@Override
	public final void setModified(final boolean newValue) {
		// Clearing resets both field flags before the base state is updated. Setting true keeps
		// them.
		if (newValue == false) {
			for (int i = 0; i < this.modifiedFlags.length; i++) {
				this.modifiedFlags[i] = false;
			}
		}
		super.setModified(newValue);
	}

	/**
	 * Flag index 0 belongs to configName and index 1 to extension. The event fires after the value
	 * and the modified state are set.
	 */
	public final void setConfigNameChanged(final String configName) {
		final String oldConfigName = this.configName;
		modifiedFlags[0] = true;
		this.configName = configName;
		setModified(true);
		this._changes.firePropertyChange("configname", oldConfigName, configName); //$NON-NLS-1$
	}

	public final void setExtensionChanged(final String extension) {
		final String oldExtension = this.extension;
		modifiedFlags[1] = true;
		this.extension = extension;
		setModified(true);
		this._changes.firePropertyChange("extension", oldExtension, extension); //$NON-NLS-1$
	}

	/**
	 * Prints out identifier contents in human-readable format, with dot as
	 * a delimeter between fields
	 * @return String that contains identifying information
	 */
	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * Prints out identifier contents in human-readable format, with the given
	 * string as a delimeter between fields
	 * @param del String that fields will be separated by
	 * @return String that contains identifying information
	 */
	public final String toString(final String del) {
		// For example, "app" and "ini" with "." give "app.ini". A null field is appended as the
		// text "null", so a null extension gives "app.null".
		final StringBuilder sb = new StringBuilder();

		sb.append(this.getConfigName()).append(del);
		sb.append(this.getExtension());

		return new String(sb.toString());
	}

}
