package unnamed;

import java.awt.Color;
import java.io.Serializable;

/**
 * Raised bevel border whose color getters return the stored colors directly.
 */
public final class ColorBevelBorder extends javax.swing.border.BevelBorder implements Serializable {


	public ColorBevelBorder() {
		// No colors are passed, so the stored colors stay null. The getters below therefore return
		// null.
		super(javax.swing.border.BevelBorder.RAISED);
	}


	/**
	 *
	 * Return the outer bevel highlight color of the border.
	 *
	 * @return the outer highlight <code>Color</code>
	 */
	@Override
	public final Color getHighlightOuterColor() {
		return this.highlightOuter;
	}
	/**
	 * Returns the inner bevel highlight color of the border.
	 *
	 * @return the inner highlight <code>Color</code>
	 */
	@Override
	public final Color getHighlightInnerColor() {
		return this.highlightInner;
	}
	/**
	 * Returns the inner bevel shadow color of the border.
	 *
	 * @return the shadow <code>Color</code> of the border
	 */
	@Override
	public final Color getShadowInnerColor() {
		return this.shadowInner;
	}
	/**
	 * Returns the outer bevel shadow color of the border.
	 *
	 * @return the outer shadow <code>Color</code> of the border
	 */
	@Override
	public final Color getShadowOuterColor() {
		return this.shadowOuter;
	}
}
