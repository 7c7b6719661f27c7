package unnamed;

import com.vellator.dialog.ElementLevel;
import com.vellator.dialog.ImportItem;

/**
 * A page file assigned in a level of the main window: a program or page file by its name, its
 * installation folder and a description text.
 */
public final class BaseRecord {
	/** the container element the file is assigned in */
	public final ImportItem level;
	private String text;
	private String fileName;
	private String installDir;

	private BaseRecord(ImportItem level) {
		this.level = level;
	}

	/** A new, empty page file for that level. */
	public static BaseRecord forLevel(ElementLevel level) {
		return new BaseRecord(level.element);
	}

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getInstallDir() { return installDir; }
	public void setInstallDir(String installDir) { this.installDir = installDir; }
}
