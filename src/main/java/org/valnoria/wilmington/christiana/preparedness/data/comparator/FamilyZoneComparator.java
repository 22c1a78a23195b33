package org.valnoria.wilmington.christiana.preparedness.data.comparator;

import java.util.Comparator;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Orders families by zone name, then by name.
 */
public class FamilyZoneComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    Family f1 = (Family) o1;
    Family f2 = (Family) o2;
    // Names compare as text and case-sensitively, so "Zone B" precedes "zone a"; each family needs
    // a non-null zone here.
    int result = f1.getZone().getName().compareTo(f2.getZone().getName());
    if (result == 0) {
      result = f1.compareTo(f2);
    }
    return result;
  }
}
