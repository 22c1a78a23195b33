package org.valnoria.wilmington.christiana.preparedness.data.comparator;

import java.util.Comparator;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Orders families by family id, the order in which Families.toXml writes them.
 */
public class FamilyComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    // The ids are compared as text, so "10" sorts before "9".
    return ((Family) o1).getFamilyId().compareTo(((Family) o2).getFamilyId());
  }
}
