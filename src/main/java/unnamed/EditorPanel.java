/*
 * Declares what an editing panel offers: adding, removing and drop-checking components, layout and
 * refresh, saving or cancelling, and reporting editable, new, dirty, valid and read-only state.
 */
package unnamed;

import java.awt.Component;

public interface EditorPanel {
	
	void clear() ;

	void addComponent(final Component c, final int position) ;

	void removeComponent(Component c) ;

	boolean canDrop(final Component c, final Component prev, final int index) ;

	void refresh() ;

	void save() ;

	void cancel() ;

	boolean isEditable() ;

	boolean isNew() ;

	boolean isDirty() ;

	boolean isValid() ;

	boolean isReadOnly() ;
	
	Component  getPrimaryComponent();
	Component  getSecondaryComponent();

	void setEditable(boolean editable) ;
	
	void layoutComponents();
}
