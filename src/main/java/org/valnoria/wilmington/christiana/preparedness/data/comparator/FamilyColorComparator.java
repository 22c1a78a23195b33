/*
 * The renderer is fetched from the list on every compare, so the order follows the highlights and
 * fields in force when the sort runs; the list's renderer must be a FamilyListCellRenderer or the
 * cast fails.
 */
package org.valnoria.wilmington.christiana.preparedness.data.comparator;

import java.util.Comparator;

import javax.swing.JList;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.FamilyListCellRenderer;

/**
 * Puts the families that the list's renderer colours or highlights first, then orders by name.
 */
public class FamilyColorComparator implements Comparator {

  private JList _list;

  public FamilyColorComparator(JList list) {
    _list = list;
  }

  public int compare(Object o1, Object o2) {
    FamilyListCellRenderer renderer = (FamilyListCellRenderer) _list.getCellRenderer();
    boolean coloured1 = renderer.getFamilyColor((Family) o1) != null;
    boolean coloured2 = renderer.getFamilyColor((Family) o2) != null;
    // Example: coloured1 true and coloured2 false give -1, so o1 sorts first.
    if (coloured1 != coloured2) {
      return coloured1 ? -1 : 1;
    }
    return ((Family) o1).compareTo(o2);
  }
}
