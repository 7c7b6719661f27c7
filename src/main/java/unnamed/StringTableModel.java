/*
 * Swing table model whose rows are parsed from delimited strings. Each row is a Vector of tokens
 * with a parallel Vector of per-cell edit flags at the same indexes. The column count grows to the
 * widest row inserted. Header names are padded with single spaces, so a name exists for every
 * column.
 */
package unnamed;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public final class StringTableModel extends AbstractTableModel implements Serializable{
	/**
	 * Only grows. Removing or clearing rows never lowers it.
	 */
	private int columnCount=0;
	private Vector rows=new Vector();
	private Vector editFlags=new Vector();
	private Vector columnNames=new Vector();
	
	public final int getRowCount()
	{
		return rows.size();
	}
	public final int getColumnCount()
	{
		return columnCount;
	}
	public final String getColumnName(int columnIndex)
	{
		// An index beyond the header list throws ArrayIndexOutOfBoundsException.
		return (String)(columnNames.elementAt(columnIndex));
	}
	public final Class getColumnClass(int columnIndex)
	{
		return String.class;
	}
	public final Object getValueAt(int rowIndex,int columnIndex)
	{
		// Rows can hold fewer tokens than columnCount, so a short row shows
		// an empty string for its missing cells.
		Vector row=(Vector)rows.elementAt(rowIndex);
		if(columnIndex>=row.size()){
			return "";}
		return (String)row.elementAt(columnIndex);
	}
	/**
	 * A short row has no element at its missing cells, so setting one throws rather than extending
	 * the row.
	 */
	public final void setValueAt(Object newValue,int rowIndex,int columnIndex)
	{
		((Vector)rows.elementAt(rowIndex)).setElementAt(newValue,columnIndex);
		((Vector)editFlags.elementAt(rowIndex)).setElementAt(Boolean.TRUE,columnIndex);
		fireTableCellUpdated(rowIndex,columnIndex);
	}
	public final boolean isCellEditable(int rowIndex,int columnIndex)
	{
		// Every inserted token gets TRUE, so every cell that exists is editable. A missing cell of
		// a short row throws here.
		return ((Boolean)((Vector)editFlags.elementAt(rowIndex)).elementAt(columnIndex)).booleanValue();
	}
	public final void insertRow(String rowString,int rowIndex,boolean fireTableDataChangedForAll)
	{
		// Always splits on commas and passes false, so the flag given here has no effect.
		insertTokenizedRow(rowString,rowIndex, false, ",");
	}
	public final void insertTokenizedRow(String str,int rowIndex,boolean fireTableDataChangedForAll,String delimeter)
	{
		rows.insertElementAt(new Vector(),rowIndex);
		editFlags.insertElementAt(new Vector(),rowIndex);
		// StringTokenizer drops empty fields. For example, "a,,b" gives two cells, a and b, so
		// later values move left a column.
		StringTokenizer tokenizer=new StringTokenizer(str,delimeter);
		columnCount=Math.max(columnCount,tokenizer.countTokens());
		while(tokenizer.hasMoreTokens()){
			String theString=tokenizer.nextToken();
			((Vector)rows.elementAt(rowIndex)).addElement(theString);
			((Vector)editFlags.elementAt(rowIndex)).addElement(Boolean.TRUE);
			int countcheck;
			// Adds a blank header whenever this row is longer than the header list.
			if((countcheck=((Vector)rows.elementAt(rowIndex)).size())>columnNames.size()){
				columnNames.addElement(" ");}
		}
		if(fireTableDataChangedForAll){
			fireTableDataChanged();}
	}
	public final void setColumnHeaders(String rowString,String delimeter)
	{
		columnNames=new Vector();
		StringTokenizer tokenizer=new StringTokenizer(rowString, delimeter);
		int headerCount=tokenizer.countTokens();
		// Pads to the widest row. Extra header tokens beyond that are still added.
		for(int i=0;i<Math.max(headerCount, columnCount);i++){
			if(tokenizer.hasMoreTokens()){
				columnNames.addElement(tokenizer.nextToken());
			}
			else{
				columnNames.addElement(" ");}
		}
		fireTableStructureChanged();
		fireTableDataChanged();
	}
	public final void appendRow(String newRow)
	{
		int currentSize=rows.size();
		insertRow(newRow, currentSize, false);
		// The insert itself fires nothing, so this event is the only notice.
		fireTableRowsInserted(currentSize,currentSize);
		return;
	}
	public final void removeRow(int rowIndex){
		rows.removeElementAt(rowIndex);
		editFlags.removeElementAt(rowIndex);
		fireTableRowsDeleted(rowIndex,rowIndex);
	}
	public final void clearRows(){
		int currentSize=rows.size();
		rows.removeAllElements();
		editFlags.removeAllElements();
		// For an already empty model this reports rows 0 to -1.
		fireTableRowsDeleted(0, currentSize-1);
	}
	public final int rowCount(){
		return rows.size();
	}
}
