/*
 * Keeps a component's height at 2 except when the mode is 2 or 3 and a height of 1 is requested;
 * width and position pass through unchanged.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

public final class SizedComponent extends BaseComponent {
	public SizedComponent() {
		super();
		height = 2;
	}



	@Override

	public final void setMode(int mode) throws PropertyVetoException {

		// An unchanged mode skips the reshape and validate.
		if(this.mode != mode) {

			super.setMode(mode);

			Rectangle bounds = getBounds();

			// Reapplies the height rule for the new mode, so a height of 1 is raised to 2 outside
			// modes 2 and 3.
			reshape(bounds.x, bounds.y, bounds.width, bounds.height == 1 ? 1 : 2);

			validate();

		}

	}



	@Override

	public final void reshape(int x, int y, int width, int height) {

		this.width = width;

		// a height of 1 is only kept in modes 2 and 3
		if(height != 1 || mode != 2 && mode != 3)

			this.height = 2;

		else

			this.height = 1;

		super.reshape(x, y, width, this.height);

	}



	@Override

	public final Dimension getMinimumSize() {

		return new Dimension(2, 1);

	}



	@Override

	public final Dimension getPreferredSize() {

		Dimension size = getSize();

		Dimension min = getMinimumSize();

		// The result is never smaller than 2x1; for example, a 0x0 size yields 2x1.
		return new Dimension(Math.max(size.width, min.width), Math.max(size.height, min.height));

	}
}
