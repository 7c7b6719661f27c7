/*
 * Two-part key, config name plus extension, built on PODataId. The public setters mark the
 * matching slot in changed, flag the key as modified and fire a property-change event. The
 * package-level Internal setters skip both flags and fire an event only while
 * _sendingAttributeEvents is on. setModified(false) clears every slot, so changed records which
 * parts were set since the last reset.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ConfigIdentity extends PODataId implements Serializable, Cloneable {
	private String configName = null;
	private String extension = null;
	/**
	 * Slot 0 tracks configName and slot 1 tracks extension, the same order getAttributes uses.
	 */
	boolean[] changed = { false, false };

	/**
	 * Stores a value without marking it changed or the key modified.
	 */
	final void setConfigNameInternal(String value) {
		if (_sendingAttributeEvents) {
			String tempOld = this.configName;
			this.configName = value;
			_changes.firePropertyChange("configname", tempOld, value);
		} else {
			this.configName = value;
		}
	}

	final void setExtensionInternal(String value) {
		if (_sendingAttributeEvents) {
			String tempOld = this.extension;
			this.extension = value;
			_changes.firePropertyChange("extension", tempOld, value);
		} else {
			this.extension = value;
		}
	}

	@Override
	public final Object clone() {
		// Only the two values are copied; the clone gets its own changed array, which starts all
		// false.
		var cloned = new ConfigIdentity();
		cloned.configName = this.configName;
		cloned.extension = this.extension;
		return cloned;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ConfigIdentity)) {
			return false;
		} else {
			ConfigIdentity other = (ConfigIdentity) obj;
			// The reference check lets two nulls or the same string pass. A null on one side only
			// fails, and otherwise the strings are compared with equals.
			if (this.configName != other.configName) {
				if (this.configName == null || other.configName == null) {
					return false;
				}

				if (!this.configName.equals(other.configName)) {
					return false;
				}
			}

			if (this.extension != other.extension) {
				if (this.extension == null || other.extension == null) {
					return false;
				}

				if (!this.extension.equals(other.extension)) {
					return false;
				}
			}

			return true;
		}
	}

	public final Object[] getAttributes() {
		return new Object[] { this.configName, this.extension };
	}

	public final String[] getAttributeStrings() {
		return new String[] { this.configName, this.extension };
	}

	public final String getConfigName() {
		return this.configName;
	}

	public final String getExtension() {
		return this.extension;
	}

	public final void setConfigName(String value) {
		String tempOld = this.configName;
		this.changed[0] = true;
		this.configName = value;
		// Passing true leaves changed untouched; only a false value clears the flags.
		this.setModified(true);
		_changes.firePropertyChange("configname", tempOld, value);
	}

	public final void setExtension(String value) {
		String tempOld = this.extension;
		this.changed[1] = true;
		this.extension = value;
		this.setModified(true);
		_changes.firePropertyChange("extension", tempOld, value);
	}

	@Override
	public final void setModified(boolean value) {
		if (!value) {
			for(int ctr = 0; ctr < this.changed.length; ++ctr) {
				this.changed[ctr] = false;
			}
		}

		super.setModified(value);
	}

	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * A null part prints as "null", so configName "app" with no extension gives "app.null".
	 */
	public final String toString(String delim) {
		StringBuilder tempval = new StringBuilder();
		tempval.append(this.configName).append(delim);
		tempval.append(this.extension).toString();
		return new String(tempval.toString());
	}
}
