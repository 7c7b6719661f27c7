package unnamed;

import javax.swing.border.Border;

/**
 * A compound border whose outer and inner borders are set after construction.
 */
public final class CompoundBorder extends javax.swing.border.CompoundBorder {

	public CompoundBorder() {
		super();
	}

	public void setOuter(Border outer) {
		outsideBorder = outer;
	}

	public void setInner(Border inner) {
		insideBorder = inner;
	}
}
