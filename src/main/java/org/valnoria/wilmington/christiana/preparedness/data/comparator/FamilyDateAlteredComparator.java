package org.valnoria.wilmington.christiana.preparedness.data.comparator;

import java.util.Comparator;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Orders families by altered date, the most recently altered first.
 */
public class FamilyDateAlteredComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    // Comparing o2 to o1 reverses the order, so the newest comes first. Long.compare avoids the
    // overflow that subtracting the two longs could give.
    return Long.compare(((Family) o2).getDateAlteredLong(), ((Family) o1).getDateAlteredLong());
  }
}
