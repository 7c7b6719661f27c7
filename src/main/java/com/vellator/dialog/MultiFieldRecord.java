/*
 * Handles mouse input on a RecordPanel and turns it into editor changes, selection changes, record
 * activation and drag-and-drop. The panel's editing flag switches between two modes: editor
 * hit-testing and normal record handling. The drag state lives in StartupUtil.mainWindow and is
 * shared by every panel. mousePressed records a press on the handle, mouseDragged starts the drag
 * (state 1) and gives cursor feedback, mouseReleased drops onto a DropTarget (state 2), and the
 * next mouseMoved runs the follow-up command and resets the state to 0.
 */
package com.vellator.dialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPopupMenu;

final class MultiFieldRecord implements MouseListener, MouseMotionListener
{
	private RecordPanel panel;
	/**
	 * Holds a press that landed in the drag handle; mouseDragged compares later positions with it
	 * to decide when a drag starts. It is cleared on release and when a drag begins.
	 */
	private MouseEvent pressEvent;

	private MultiFieldRecord(RecordPanel p)
	{
		panel = p;
	}


	/**
	 * Called from both press and release, because platforms differ on which of the two events is
	 * the popup trigger.
	 */
	private void showPopupIfTriggered(MouseEvent evt)
	{
		if (evt.isPopupTrigger())
			panel.popupMenu.show(evt.getComponent(),evt.getX(),evt.getY());
	}


	@Override
	public final void mouseClicked(MouseEvent evt)
	{
		int i;
		int a;
		int j;
		int m;
		ContentView v;
		RecordList list;
		Rectangle r;
		String lkind;

		// In editing mode the regions are tested in a fixed order, and only the first match acts.
		// Each match updates the editor, recomputes editRect from the panel offsets and repaints.
		// A click that misses every region does nothing.
		if (this.panel.editing == true)
		{
			Rectangle editRect;
			editRect = this.panel.editRect;
			i = evt.getX();
			a = evt.getY();

			// While the editor is editing, editorRect switches editing off; with editing off,
			// toggleRect switches it on. The other branches repeat the same pattern.
			if(panel.editor.isEditing())
				{
				if(StartupUtil.editorRect.contains(i,a))
					{
					panel.editor.setEditing(false);
					panel.editor.reset();
					panel.editor.refresh();
					panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
					panel.repaint();
					return;
					}
				// Only the box for the opposite mode is tested, so a click on the box of the mode
				// already active falls through to the later checks.
				if(panel.editor.upperMode==true)
					{
					if(panel.editor.lowerBox.contains(i,a))
						{
						panel.editor.upperMode=false;
						panel.editor.ascending=false;
						// The offset is x relative to the shared origin. Example: a click at x=130
						// with origin.x=100 gives an offset of 30.
						m=(i-StartupUtil.origin.x);
						panel.editor.offset=m;
						panel.editor.reset();
						panel.editor.refresh();
						panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
						panel.repaint();
						return;
						}
					}
				else
					{
					if(panel.editor.upperBox.contains(i,a))
						{
						panel.editor.upperMode=true;
						panel.editor.ascending=false;
						m=(i - StartupUtil.origin.x);
						panel.editor.offset=m;
						panel.editor.reset();
						panel.editor.refresh();
						panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
						panel.repaint();
						return;
						}
					}
				if(panel.editor.removeBox.contains(i,a))
					{
					m= (i-StartupUtil.origin.x);
					panel.editor.offset=m;
					panel.editor.ascending=false;
					panel.editor.reset();
					panel.editor.refresh();
					panel.editRect = panel.editor.computeBounds(panel.offsetX,panel.offsetY);
					panel.repaint();
					return;
					}
				} // if (panel.editor.isEditing()==true)

			if(panel.editor.isEditing()!=true)
				{
				if(StartupUtil.toggleRect.contains(i,a))
					{
					panel.editor.setEditing(true);
					panel.editor.reset();
					panel.editor.refresh();
					panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
					panel.repaint();
					return;
					}
				if(panel.editor.upperMode==true)
					{
					if(panel.editor.lowerBox.contains(i,a))
						{
						panel.editor.upperMode=false;
						m=i - StartupUtil.origin.x;
						panel.editor.offset=m;
						panel.editor.ascending=false;
						panel.editor.reset();
						panel.editor.refresh();
						panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
						panel.repaint();
						return;
						}
					}
				else
					{
					if(panel.editor.upperBox.contains(i,a))
						{
						panel.editor.upperMode=true;
						panel.editor.offset=i - StartupUtil.origin.x;
						panel.editor.ascending=false;
						panel.editor.reset();
						panel.editor.refresh();
						panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
						panel.repaint();
						return;
						}
					}
				if(panel.editor.removeBox.contains(i,a))
					{
					panel.editor.offset=i - StartupUtil.origin.x;
					panel.editor.ascending=false;
					panel.editor.reset();
					panel.editor.refresh();
					panel.editRect = panel.editor.computeBounds(panel.offsetX,panel.offsetY);
					panel.repaint();
					return;
					}
				} // if (panel.editor.isEditing()!=true)


			// This uses the rectangle captured before any branch above ran, not the one they may
			// have recomputed.
			if(editRect.contains(i,a))
				{
					panel.editor.ascending=true;
					panel.editor.reset();
					panel.editor.refresh();
					panel.editRect=panel.editor.computeBounds(panel.offsetX,panel.offsetY);
					panel.repaint();
					return;
				}

			r = StartupUtil.removeRect;
			if (r.contains(i,a))
				{
				// The row comes from y relative to origin.y.
				panel.editor.setRow(a - StartupUtil.origin.y);
				panel.editor.reset();
				panel.editor.refresh();
				panel.editRect =  panel.editor.computeBounds(panel.offsetX,panel.offsetY);
				panel.repaint();
				return;
				}
			return;
			} // if (this.panel.editing==true)

		// j picks the activation target: 1 primary, 2 secondary, 3 handle; -1 means no region was
		// hit.
		j = -1;
		lkind = this.panel.kind;
		// Kind "Z" activates on any single click, with target 3 and without alt.
		if (lkind.equals("Z"))
			{
			StartupUtil.mainWindow.activate(this.panel.kind,this.panel.index,3,false);
			v = StartupUtil.mainWindow;
			v.recordList.refresh();
			return;
			}
		// A click while a drag is pending (state 1) ends the drag through the source panel's own
		// release handler.
		if (StartupUtil.mainWindow.dragState == 1)
			{
			if (StartupUtil.mainWindow.dragSource!=null)
				StartupUtil.mainWindow.dragSource.mouseHandler.mouseReleased(evt);
			return;
			}

		// When selectOnly is false, ctrl-click adds this record to the selection. Otherwise it
		// removes the first entry with the same index and field, deselects the panel and stops
		// searching.
		if (evt.isControlDown() == true)
			{
			boolean c;
			c = this.panel.selectOnly;
			if (c == false)
				{
				StartupUtil.mainWindow.selectRecord(this.panel.index,this.panel.field);
				return;
				}
			else
				{
				// remove this record from the selection
				list = StartupUtil.mainWindow.recordList;
				int size = list.entries.size();
				boolean searching = true;
				for (int n = 0; n < size && searching; n++)
					{
					SelectionEntry entry = list.entries.elementAt(n);
					if (entry.getIndex() == this.panel.index && entry.getField() == this.panel.field)
						{
						searching = false;
						StartupUtil.mainWindow.panels.panelAt(this.panel.index).deselect();
						list.entries.removeElementAt(n);
						}
					}
				return;
				}
			}
		// Double-click handling
		long now;
		// A double click is counted by the panel's own counter, within 1000 ms of the first click,
		// or by AWT's click count. Example: clicks at t=0 and t=600 make clickCount 2; a click at
		// t=1500 instead resets the count to 1 and lastClick to 1500.
		now = System.currentTimeMillis();
		if (this.panel.lastClick == 0L)
			this.panel.lastClick = now;
		long diff = now - this.panel.lastClick;
		if (diff < 1000L)
			this.panel.clickCount++;
		else
		{
			this.panel.clickCount = 1;
			this.panel.lastClick = now;
		}
		if ((this.panel.clickCount >= 2)||(evt.getClickCount()>=2))
		{
			// busy is set before each activation below and is not cleared in this class, so clicks
			// are ignored while it stays true.
			if (StartupUtil.mainWindow.busy)
			{
				return;
			}
			i = evt.getX();
			a = evt.getY();
			boolean alt = evt.isAltDown();
			Rectangle primaryRect = StartupUtil.primaryRect;
			Rectangle dialRect = StartupUtil.handleRect;
			// kind "e" uses the panel's own rectangles
			String kind = this.panel.kind;
			// Kind "e" replaces both the primary and the handle rectangles with the panel's own.
			if (kind.equals("e"))
			{
				primaryRect = this.panel.editRect;
				dialRect = this.panel.altRect;
			}
			if (alt)
			{
				Toolkit tk = Toolkit.getDefaultToolkit();
				tk.beep();
			}
			// Checks in order: primary gives 1, secondary gives 2, handle gives 3. Kind "T" gets 3
			// anywhere outside primary and secondary.
			if (primaryRect.contains(i,a))
				j = 1;
			else
			{
				r = StartupUtil.secondaryRect;
				if (r.contains(i,a))
					j = 2;
				else
				{
					if (!dialRect.contains(i,a))
					{
						if (this.panel.kind.equals("T"))
							j = 3;
					}
					else
						j = 3;
				}
			}
			// When mode is nonzero, target 3 is always activated whatever j is, with a wait cursor
			// around the call.
			if (this.panel.mode != 0)
			{
				StartupUtil.mainWindow.busy = true;
				this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				StartupUtil.mainWindow.activate(this.panel.kind,this.panel.index,3,alt);
				this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				this.panel.clickCount = 0;
				this.panel.lastClick = 0L;
			}
			else
			{
				// In mode 0 activation happens only after a region hit. Both branches reset the
				// counters, so the next click starts a new sequence.
				if (j >= 0)
				{
					StartupUtil.mainWindow.busy = true;
					StartupUtil.mainFrame.repaint();
					StartupUtil.mainWindow.activate(this.panel.kind,this.panel.index,j,alt);
				}
				this.panel.clickCount = 0;
				this.panel.lastClick = 0L;
			}
		}
		else
		{
			// simple click
			if (evt.isControlDown() == true)
				return;
			v = StartupUtil.mainWindow;
			v.recordList.refresh();
		}
	}


	/**
	 * A press is recorded only when not editing and in mode 0, and only inside the handle. Kinds
	 * "T" and "e" use altRect as their handle.
	 */
	@Override
	public final void mousePressed(MouseEvent evt)
	{
		if (this.panel.editing == true)
		{
			return;
		}
		if (!panel.kind.equals("V") && !panel.kind.equals("Z"))
			{
			showPopupIfTriggered(evt);
			}
		if (this.panel.mode != 0)
		{
			return;
		}
		int i = evt.getX();
		int a = evt.getY();
		Rectangle dialRect = StartupUtil.handleRect;
		String kind = this.panel.kind;
		if (kind.equals("T"))
			dialRect = this.panel.altRect;
		else
		if (kind.equals("e"))
			dialRect = this.panel.altRect;
		if (dialRect.contains(i,a))
			pressEvent = evt;
	}


	@Override
	public final void mouseReleased(MouseEvent evt)
	{
		Component comp;

		if (this.panel.editing == true)
		{
			return;
		}
		// Kinds "V" and "Z" never show the popup.
		if (!panel.kind.equals("V") && !panel.kind.equals("Z"))
			{
			showPopupIfTriggered(evt);
			}
		pressEvent = null;
		int i = evt.getX();
		int a = evt.getY();
		// In the panel's own coordinates, getComponentAt returns the panel itself while the
		// pointer is still over it and not over a child.
		comp = this.panel.getComponentAt(i,a);
		if (comp== panel)
		{
			// Releasing over the source panel cancels the pending drag.
			if (StartupUtil.mainWindow.dragState == 1)
			{
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				StartupUtil.mainWindow.dragState = 0;
				StartupUtil.mainWindow.dragSource = null;
				StartupUtil.mainWindow.recordList.refresh();
			}
		}
		else
		if (StartupUtil.mainWindow.dragState == 1)
		{
			// State 2 marks a completed drop. If no target is found the state goes back to 0.
			StartupUtil.mainWindow.dragState = 2;
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// Adding dragOffsetX/Y turns panel coordinates into mainWindow coordinates, so the
			// window can locate the drop target.
			i = panel.dragOffsetX + evt.getX();
			a = panel.dragOffsetY + evt.getY();
			DropTarget target = (DropTarget)StartupUtil.mainWindow.getComponentAt(i,a);
			if (target != null)
				target.drop(i,a);
			else
				StartupUtil.mainWindow.dragState = 0;
			StartupUtil.mainWindow.dragSource = null;
			StartupUtil.mainWindow.recordList.refresh();
		}
	}


	@Override
	public final void mouseEntered(MouseEvent evt)
	{}


	@Override
	public final void mouseExited(MouseEvent evt)
	{
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}


	/**
	 * After a drop (state 2), the next move runs the command "kind index vk", where vk is 1 inside
	 * the handle and 2 elsewhere. Example: kind "T", index 4, inside altRect gives "T 4 1". Every
	 * move that is not made in editing mode then resets the state to 0.
	 */
	@Override
	public final void mouseMoved(MouseEvent evt)
	{
		int vk = 0;

		if (this.panel.editing == true)
		{
			return;
		}
		// A move event with state 1 means the button is already up, so the drag is finished
		// through the source's release handler.
		if (StartupUtil.mainWindow.dragState == 1 && StartupUtil.mainWindow.dragSource!=null)
			StartupUtil.mainWindow.dragSource.mouseHandler.mouseReleased(evt);
		if (StartupUtil.mainWindow.dragState == 2)
		{
			this.panel.requestFocus();
			vk = 2;
			int i = evt.getX();
			int j = evt.getY();
			Rectangle dialRect = StartupUtil.handleRect;
			String k = this.panel.kind;
			if (k.equals("T"))
				dialRect = this.panel.altRect;
			if (dialRect.contains(i,j))
				vk = 1;
			else
				vk = 2;
			k = this.panel.kind;
			k = k+ " " +this.panel.index+" "+vk;
			this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			StartupUtil.mainWindow.runCommand(k);
			this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		StartupUtil.mainWindow.dragState = 0;
	}


	/**
	 * A drag starts once the pointer moves more than 5 px on either axis from the recorded press.
	 * Example: a press at (10,10) and a drag to (16,10) give dx=6, which starts it. The drag
	 * string is "kind field 0". The record is selected unless selectOnly is set.
	 */
	@Override
	public final void mouseDragged(MouseEvent evt)
	{
		int i;
		int a;
		int d;
		Component source;
		RecordPanel dest;

		if (this.panel.editing == true)
		{
			return;
		}
		else
		if (this.panel.mode != 0)
			return;
		else
		if (this.panel.kind.equals("V"))
			return;
		i = evt.getX();
		a = evt.getY();
		if (pressEvent != null
				&& (Math.abs(pressEvent.getX() - i) > 5 || Math.abs(pressEvent.getY() - a) > 5))
		{
			// the mouse moved far enough from the press point: start dragging
			if (this.panel.editing != true)
			{
				String s = this.panel.kind;
				s = s+ " "+ this.panel.field + " " + "0";
				StartupUtil.mainWindow.dragState = 1;
				StartupUtil.mainWindow.beginDrag(s);
				this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
				StartupUtil.mainWindow.dragSource = this.panel;
				boolean selectonly;
				selectonly = this.panel.selectOnly;
				if (selectonly == false)
					StartupUtil.mainWindow.selectRecord(this.panel.index,this.panel.field);
				pressEvent = null;
			}
			return;
		}
		else
		if (StartupUtil.mainWindow.dragState == 1)
		{
			source = this.panel.getComponentAt(i,a);
			dest = this.panel;
			if (source== dest)
			{
				dest.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
				return;
			}
			else
			{
				i = dest.dragOffsetX + i;
				a = dest.dragOffsetY + a;
				DropTarget target = (DropTarget)StartupUtil.mainWindow.getComponentAt(i,a);
				source = StartupUtil.mainWindow.getComponentAt(i,a);
				if (target != null)
				{
					String targetName = target.name();
					d = StartupUtil.compatibilityCode(StartupUtil.mainWindow.dragKind,targetName);
					if (d == 0)
					{
						this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
						source.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
						return;
					}
					if (d == 1)
					{
						this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
						source.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
						return;
					}
					else
					if (d == 2)
					{
						if (target.canAccept(i,a))
						{
							this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							source.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
							return;
						}
						else
						{
							this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
							source.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
							return;
						}
					}
					else
					if (d == 3)
					{
						this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
						source.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
						return;
					}
				}
				this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
				return;
			}
		}
	}


	MultiFieldRecord(RecordPanel recordpanel, JPopupMenu jpopupmenu)
	{
		this(recordpanel);
	}
}
