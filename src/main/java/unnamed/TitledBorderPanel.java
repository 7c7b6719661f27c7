/*
 * A TitledBorder that starts with an empty title; callers can change it through setTitle.
 */
package unnamed;

import java.io.Serializable;

import javax.swing.border.TitledBorder;

public final class TitledBorderPanel extends TitledBorder implements Serializable {

    public TitledBorderPanel(){
        super("");
    }
}
