package org.valnoria.wilmington.christiana.preparedness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * The counts of Families.getSummary: each resource, skill and need key with its count, the number
 * of in-ward families per map grid, and the number of in-ward families.
 */
public class Summary {

  /**
   * The grid bucket of families whose grid number is empty or not one of getGridKeys().
   */
  public static final String UNKNOWN_MAP_GRID = "Unknown";

  /**
   * The number of grids of the ward map; a family's grid number is the text "1" up to this.
   */
  private static final int NUM_MAP_GRIDS = 20;

  private Map _resources;
  private Map _skills;
  private Map _needs;
  private Map _grid;
  /**
   * Counts only the in-ward families, like the grid counts.
   */
  private int _numFamilies = 0;

  /**
   * Every key of the GUI bundle that starts with "resources.", "skills." or "needs.", sorted. These
   * are the keys a family's skills and resources are stored under.
   */
  public static List getResourceKeys() {
    // Throws MissingResourceException if the bundle cannot be found.
    ResourceBundle bundle = ResourceBundle
        .getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
    List keys = new ArrayList();
    Enumeration e = bundle.getKeys();
    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      if (key.startsWith("resources.") || key.startsWith("skills.") || key.startsWith("needs.")) {
        keys.add(key);
      }
    }
    // The sort is by text, so all "needs." keys come before "resources." keys, and those before
    // "skills." keys.
    Collections.sort(keys);
    return keys;
  }

  /**
   * The grid numbers "1" to "20" of the ward map, as typed in a family's Grid field.
   */
  public static List getGridKeys() {
    List keys = new ArrayList();
    // Built in numeric order on purpose: sorted as text, the keys would run "1", "10", "11", ...
    // "2".
    for (int i = 1; i <= NUM_MAP_GRIDS; i++) {
      keys.add(Integer.toString(i));
    }
    return keys;
  }

  public Map getResources() {
    return _resources;
  }

  public void setResources(Map resources) {
    _resources = resources;
  }

  public Map getSkills() {
    return _skills;
  }

  public void setSkills(Map skills) {
    _skills = skills;
  }

  public Map getNeeds() {
    return _needs;
  }

  public void setNeeds(Map needs) {
    _needs = needs;
  }

  /**
   * Grid number (or UNKNOWN_MAP_GRID) to Integer count of in-ward families.
   */
  public Map getGrid() {
    return _grid;
  }

  public void setGrid(Map grid) {
    _grid = grid;
  }

  public int getNumFamilies() {
    return _numFamilies;
  }

  public void setNumFamilies(int numFamilies) {
    _numFamilies = numFamilies;
  }
}
