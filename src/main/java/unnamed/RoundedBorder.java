package unnamed;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.border.LineBorder;

public final class RoundedBorder extends LineBorder implements Serializable {

	/**
	 * RoundedBorder constructor.
	 */
	public RoundedBorder() {
		super(Color.black, 1, true);
	}
	/**
	 * Return the lineColor.
	 * @return java.awt.Color
	 * @see LineBorder#getLineColor
	 */
	public java.awt.Color getLineColor() {
		return lineColor;
	}
	/**
	 * Return the roundedCorners flag.
	 * @return boolean
	 * @see LineBorder#getRoundedCorners
	 */
	public boolean getRoundedCorners() {
		return roundedCorners;
	}
}
