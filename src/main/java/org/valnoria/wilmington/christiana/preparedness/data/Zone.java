package org.valnoria.wilmington.christiana.preparedness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A named group of families. It is also the list model of the zone's list on the Zones card, so
 * adding or removing a family shows in that list at once.
 */
public class Zone extends AbstractListModel {

  /**
   * The zone of families not placed in any other zone. Families keeps it at index 0 and never
   * writes it to XML.
   */
  public static final Zone UNASSIGNED = new Zone("Unassigned");

  /**
   * The "all zones" choice of the map and the summary; it is not the name of a real zone.
   */
  public static final String ALL_ZONES_NAME = "All Zones";

  private String _name = "";

  private List _families = new ArrayList(); // holds Family objects

  public Zone() {
  }

  /**
   * Used only for UNASSIGNED. The public constructor leaves the name "" until setName is called.
   */
  private Zone(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  /**
   * The name, by which the map and its zone chooser match zones.
   */
  public String toString() {
    return _name;
  }

  public int getSize() {
    return _families.size();
  }

  public Object getElementAt(int index) {
    return _families.get(index);
  }

  /**
   * The live list, not a copy.
   */
  public List getFamilies() {
    return _families;
  }

  public void addFamily(Family family) {
    _families.add(family);
    // The event is fired after the add, so listeners see the new size; the new family's index is
    // the last one.
    fireIntervalAdded(this, _families.size() - 1, _families.size() - 1);
  }

  /**
   * Families are matched by family id (Family.equals); a family not in the zone is ignored.
   */
  public void removeFamily(Family family) {
    // indexOf uses Family.equals, so a different Family object with the same id is found and
    // removed.
    int index = _families.indexOf(family);
    if (index >= 0) {
      _families.remove(index);
      // The event is fired only when a family was really removed, and after the removal.
      fireIntervalRemoved(this, index, index);
    }
  }

  public boolean contains(Family family) {
    return _families.contains(family);
  }

  /**
   * Sorts the families in their natural (name) order.
   */
  public void sortFamilies() {
    // Family's natural order is used; the whole range is reported changed because every row may
    // have moved.
    Collections.sort(_families);
    fireContentsChanged(this, 0, _families.size() - 1);
  }

  /**
   * Writes the zone as a Zone element with one ZoneFamily element per family id, as
   * PreparednessContentHandler reads it back.
   */
  public StringBuffer toXml() {
    StringBuffer xmlData = new StringBuffer();
    xmlData.append("\n\t<Zone name=\"");
    xmlData.append(makeSafeForXml(_name));
    xmlData.append("\">\n");
    for (Iterator iter = _families.iterator(); iter.hasNext();) {
      xmlData.append("\t\t<ZoneFamily id=\"");
      // Only each family's id is written, escaped the same way as the zone name.
      xmlData.append(makeSafeForXml(((Family) iter.next()).getFamilyId()));
      xmlData.append("\"/>\n");
    }
    xmlData.append("\t</Zone>\n");
    return xmlData;
  }

  /**
   * The same escapes as Family.makeSafeForXml, ampersand first.
   */
  private static String makeSafeForXml(String text) {
    // Ampersand is replaced first, so the & of the later entities is not escaped again: "<"
    // becomes "&lt;", not "&amp;lt;".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;");
  }
}
