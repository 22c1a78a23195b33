/*
 * Holds families keyed by id, plus an ordered vector of zones, and turns them into sorted list
 * views, XML and counted summaries. Zone index 0 is the unassigned zone, put there by the
 * constructor and by clearFamilies, and toXml relies on that by writing zones from index 1.
 * getSummary walks either every family or one zone's families and skips families not in the ward.
 * It passes each remaining family to summarizeFamily, which adds its values into resource, skill,
 * need and map-grid count maps through addToMap.
 */
package org.valnoria.wilmington.christiana.preparedness.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JList;

import org.valnoria.wilmington.christiana.preparedness.data.comparator.FamilyColorComparator;
import org.valnoria.wilmington.christiana.preparedness.data.comparator.FamilyComparator;
import org.valnoria.wilmington.christiana.preparedness.data.comparator.FamilyDateAlteredComparator;
import org.valnoria.wilmington.christiana.preparedness.data.comparator.FamilyZipCodeComparator;
import org.valnoria.wilmington.christiana.preparedness.data.comparator.FamilyZoneComparator;

/**
 * Container for the families and their zones.
 */
public class Families
{
  public final static int SORT_ALPHABETICAL = 0; 
  public final static int SORT_BY_COLOR = 1; 
  public final static int SORT_BY_ZONE = 2; 
  public final static int SORT_BY_DATE_ALTERED = 3; 
  public final static int SORT_BY_ZIP_CODE = 4; 

  /**
   * Keys are whatever ids addFamily was given, while deleteFamily removes by getFamilyId(), so the
   * two must match for a delete to take effect.
   */
  private Map _families;
  /**
   * Holds "" when setCurrentFamily ran with no families loaded; getCurrentFamily treats that like
   * null.
   */
  private String _currentFamilyNum = null;
  private Vector _zones = null;
  private boolean _displayMovedOutFamilies = false;
  
  public Families()
  {
    _families = new HashMap();
    _zones = new Vector();
    _zones.add(Zone.UNASSIGNED); // always add the unassigned zone
  }

  public void setFamilies(Map families)
  {
    // The map is used as given; a null map makes getNumFamilies report 0 and the getFamily lookups
    // return null.
    this._families = families;
  }

  public void setFamilies(Families families)
  {
    // Takes the other container's family map and zone vector by reference, so later changes made
    // through either instance show in both.
    this._families = families._families;
    this._zones = families.getZones();
    this._displayMovedOutFamilies = families._displayMovedOutFamilies;
    setDisplayMovedOutFamilies(families.isDisplayMovedOutFamilies());
  }

  public void clearFamilies()
  {
    _families.clear();
    // The unassigned zone is put back first, since toXml skips the zone at index 0.
    _zones.clear();
    _zones.add(Zone.UNASSIGNED);
  }

  public void setJListFamilies(JList familyList, int sortOrder)
  {
    Iterator iter = _families.values().iterator();

    List familyArray = new ArrayList();
    while (iter.hasNext())
    {
      Family family = (Family) iter.next();
      // Families that are not in the ward are left out unless the moved-out display flag is set.
      if (_displayMovedOutFamilies
          || family.isInTheWard())
        familyArray.add(family);
    }

    sort(familyArray, sortOrder, familyList);

    // The array is built from the sorted list, so the JList shows the families in the chosen
    // order.
    familyList.setListData(familyArray.toArray());
  }

  public List getFamilyList()
  {
    // Includes every family, whether in the ward or not, in the natural order of Family.
    List familyList = new ArrayList();
    
    for (Family f : (Collection<Family>) _families.values())
    {
      familyList.add(f);
    }
    
    Collections.sort(familyList);
    
    return familyList;
  }
  
  public void addFamily(Object id, Family family)
  {
    _families.put(id, family);
  }

  /** 
   * Converts the families data structure to an xml structure
   */
  public String toXml()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("<Families version=\"1.0\">\n");

    Iterator iter = _families.values().iterator();

    List familyList = new ArrayList();
    
    while (iter.hasNext())
    {
      familyList.add(iter.next());
    }
    
    // Families are written in FamilyComparator order rather than in HashMap iteration order.
    Collections.sort(familyList, new FamilyComparator());
    
    for (Family f : (List<Family>) familyList) 
    {
      buffer.append(f.toXml());
    }
    
    // add the zones (except the unassigned zone)
    for (int i = 1; i < _zones.size(); i++)
    {
      Zone zone = (Zone) _zones.get(i);
      buffer.append(zone.toXml());
    }
    
    buffer.append("\n\n</Families>\n");
    return buffer.toString();
  }

  public Family getCurrentFamily()
  {
    // Both null and "" mean there is no current family.
    if (_currentFamilyNum == null || _currentFamilyNum.equals(""))
      return null;

    return (Family) _families.get(_currentFamilyNum);
  }

  public void setCurrentFamily(String currentFamily)
  {
    // With no families the stored id becomes "", so getCurrentFamily returns null whatever id was
    // passed.
    if (getNumFamilies() > 0)
      _currentFamilyNum = currentFamily;
    else
      _currentFamilyNum = "";
  }

  public Family getFamily(String familyNum)
  {
    if (getNumFamilies() > 0)
      return (Family) _families.get(familyNum);

    return null;
  }

  public Family getFamily(Object familyNum)
  {
    if (getNumFamilies() > 0)
      return (Family) _families.get(familyNum);
    
    return null;
  }

  public int getNumFamilies()
  {
    if (_families != null)
      return _families.size();
    else
      return 0;
  }

  public Collection<Family> getFamilyCollection()
  {
    //return a collection of all the families
    return _families.values();
  }

  public Summary getSummary()
  {
    return getSummary(Zone.ALL_ZONES_NAME);
  }
  
  public Summary getSummary(String zoneName)
  {
    Map familyResources = new TreeMap();
    Map familySkills = new TreeMap();
    Map familyNeeds = new TreeMap();
    Map gridAssignments = new TreeMap();
    int numFamilies = 0;

    
    // get the proper zone
    Zone zone = getZone(zoneName);
    
    // determine if we are dealing with a zone or all families.
    Iterator iter = null;
    // getZone returns null for a null name, for Zone.ALL_ZONES_NAME or for a name no zone has; any
    // of these summarizes every family instead of one zone's.
    if (zone == null)
      iter = _families.values().iterator();
    else 
      iter = zone.getFamilies().iterator();
      
    // make room in the grid assignments map
    List gridList = Summary.getGridKeys();
    // Every grid key and UNKNOWN_MAP_GRID start at 0 before any family is counted. summarizeFamily
    // uses containsKey on this map to decide whether a family's grid number is known, so without
    // this seeding every family would land under UNKNOWN_MAP_GRID.
    for (int g = 0; g < gridList.size(); g++)
      gridAssignments.put(gridList.get(g), new Integer(0));
    gridAssignments.put(Summary.UNKNOWN_MAP_GRID, new Integer(0));
    
    
    while (iter.hasNext())
    {
      Family family = (Family) iter.next();
      
      //don't count inactive families
      if (!family.isInTheWard())
        continue;

      // numFamilies counts only the families that reach this call, that is, those in the ward.
      summarizeFamily(family, familyResources, familySkills, familyNeeds, gridAssignments);
      
      numFamilies++;
    }

    
    Summary summary = new Summary();
    summary.setResources(familyResources);
    summary.setSkills(familySkills);
    summary.setNeeds(familyNeeds);
    summary.setGrid(gridAssignments);
    summary.setNumFamilies(numFamilies);

    return summary;
  }

  public Zone getZone(String zoneName)
  {
    // determine the proper families to use
    // if they selected all zones, use all of the families
    // otherwise get the selected zone object
    Zone zone = null;
    if (zoneName == null)
      zone = null;
    else 
    if (zoneName == Zone.ALL_ZONES_NAME)
      zone = null;
    else {
      // The first zone whose name equals zoneName wins; the loop includes the unassigned zone at
      // index 0.
      for (int i = 0; i < _zones.size(); i++)
      {
        Zone z = (Zone) _zones.get(i);
        if (zoneName.equals(z.getName()))
        {
          zone = z;
          break;
        }
      }
    }
    
    return zone;
  }
  
  /**
   * Adds one family's values into the four maps passed in by getSummary. A family whose grid
   * number is not among the seeded keys adds 1 to UNKNOWN_MAP_GRID.
   */
  private void summarizeFamily(Family family
                               , Map resources
                               , Map skills
                               , Map needs
                               , Map gridAssignments
                              )
  {
    // get all of the resources for the family (including skills and needs)
    // and add them to the respective summary lists
    Map resourcesSkills = family.getSkillsResources();
    // Keys come from Summary's list, not from the family's own map. Each listed key with a
    // resources., skills. or needs. prefix gets an entry of at least 0 even when the family lacks
    // it; family entries outside the list are not counted, and listed keys with other prefixes are
    // skipped.
    Iterator iterator = Summary.getResourceKeys().iterator();
    while (iterator.hasNext())
    {
      String attributeName = (String) iterator.next();

      String value = (String) resourcesSkills.get(attributeName);
      if (attributeName.startsWith("resources."))
      {
        addToMap(resources, attributeName, value);
      }
      else if (attributeName.startsWith("skills."))
      {
        addToMap(skills, attributeName, value);
      }
      else if (attributeName.startsWith("needs."))
      {
        addToMap(needs, attributeName, value);
      }

    }

    // check for the grid assignments
    if (gridAssignments.containsKey(family.getGridNumber()))
      addToMap(gridAssignments,family.getGridNumber(), "true");
    else
      addToMap(gridAssignments,Summary.UNKNOWN_MAP_GRID, "true");

  }

  public boolean hasResource(Family family, String resourceName)
  {
    // A resource counts as present when its value is "true" or parses to an integer above 0. "0",
    // a non-numeric string or a missing value give false; for a missing value parseInt throws on
    // null and the catch returns false.
    String value = family.getSkillOrResource(resourceName);
    // try to get the numeric value
    if (value != null && value.equals("true"))
      return true;
    else
    {
      try
      {
        int val = Integer.parseInt(value);
        if (val > 0)
          return true;
      }
      catch (Exception e)
      {
        return false;
      }
    }
    
    return false;
  }
  /**
   * Adds one value to a summary map. "true" adds 1, and an integer string adds its value (previous
   * 3 plus "2" gives 5). Null, "", "null" and "false" only make sure the key exists with 0. Any
   * other string is dropped by the catch and creates no entry.
   */
  private void addToMap(Map map, String attributeName, String value)
  {
    if (value == null
       || value.equals("")
       || value.equals("null")
       || value.equals("false")
       )
    {
      // initialize to zero
      if (map.get(attributeName) == null)
        map.put(attributeName, new Integer(0));
    }
    else
    {
      Integer previousValue = (Integer) map.get(attributeName);

      if (value.equals("true"))
      {
        // increment the row count
        if (previousValue == null)
          map.put(attributeName, new Integer(1));
        else
          map.put(attributeName, new Integer(previousValue.intValue() + 1));
      }
      else
      try
      {
        int val = Integer.parseInt(value);
        if (previousValue == null)
          map.put(attributeName, new Integer(val));
        else
          map.put(attributeName, new Integer(previousValue.intValue() + val));
      }
      catch (Exception e)
      {
      }

    }
  }

  public void sort(List list, int sortOrder, JList jlist)
  {
    switch (sortOrder)
    {
      case SORT_ALPHABETICAL:
        Collections.sort(list); //sort alphabetical
        break;
      case SORT_BY_COLOR:
        // array, comparator
        Collections.sort(list, new FamilyColorComparator(jlist));
        break;
      case SORT_BY_ZONE:
        Collections.sort(list, new FamilyZoneComparator());
        break;
      case SORT_BY_DATE_ALTERED:
        Collections.sort(list, new FamilyDateAlteredComparator());
        break;
      case SORT_BY_ZIP_CODE:
        Collections.sort(list, new FamilyZipCodeComparator());
        break;
      // Unknown sort orders fall back to the natural Family order, the same as SORT_ALPHABETICAL.
      default:
        Collections.sort(list);
        break;
    }
  }

  public void addZone(Zone zone)
  {
    _zones.add(zone);
  }

  public void removeZone(Zone zone)
  {
    _zones.remove(zone);
  }

  public  Zone getZone(int index)
  {
    return (Zone) _zones.get(index);
  }

  public Vector getZones()
  {
    return _zones;
  }

  public void setZones(Vector zones)
  {
    // The argument is copied before the clear, so a caller may pass in the current zone vector,
    // or one shared with another instance, and still end with the same contents.
    Vector newZones = new Vector(zones);
    _zones.clear();
    _zones.addAll(newZones);
  }

  public boolean isDisplayMovedOutFamilies()
  {
    return _displayMovedOutFamilies;
  }

  public void setDisplayMovedOutFamilies(boolean displayMovedOutFamilies)
  {
    this._displayMovedOutFamilies = displayMovedOutFamilies;
  }

  public void deleteFamily(Family family)
  {
    // A null family is ignored.
    if (family == null)
      return;
    
    // remove the family from the zone collection
    Iterator zoneItr = _zones.iterator();
    // The family is taken out of every zone that holds it before it leaves the map, so no zone
    // keeps a family that the map no longer has.
    while (zoneItr.hasNext())
    {
      Zone zone = (Zone) zoneItr.next();
      if (zone.contains(family))
        zone.removeFamily(family);
    }

    if (family.getFamilyId().equals(_currentFamilyNum))
    {
    }
    
    // remove the family from the family collection
    _families.remove(family.getFamilyId());
  }

}
