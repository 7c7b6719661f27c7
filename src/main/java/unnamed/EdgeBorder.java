package unnamed;

import javax.swing.border.EtchedBorder;

/**
 * An etched edge whose style (EtchedBorder.RAISED or LOWERED) is set after construction.
 */
public final class EdgeBorder extends EtchedBorder {

	public EdgeBorder() {
		super();
	}

	public void setStyle(int style) {
		etchType = style;
	}
}
