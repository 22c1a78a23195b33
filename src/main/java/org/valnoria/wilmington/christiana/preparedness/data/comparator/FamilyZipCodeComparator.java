/*
 * Zip codes compare as text, so "19703" sorts before "9801"; ties fall back to Family.compareTo.
 */
package org.valnoria.wilmington.christiana.preparedness.data.comparator;

import java.util.Comparator;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Orders families by zip code, then by name.
 */
public class FamilyZipCodeComparator implements Comparator {

  public int compare(Object o1, Object o2) {
    Family f1 = (Family) o1;
    Family f2 = (Family) o2;
    int result = f1.getZipCode().compareTo(f2.getZipCode());
    if (result == 0) {
      result = f1.compareTo(f2);
    }
    return result;
  }
}
