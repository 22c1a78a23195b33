/*
 * Holds one household's records: members as Person objects, contact entries as Phone objects keyed
 * by import slot or generated name, text info properties, skill and resource values, membership
 * flags, zone and map coordinates. Address and id fields live in the info map under keys read from
 * Messages, so the getters, copyMlsData and toXml must all use the same keys. toXml writes the
 * whole family, with each member's own element, and copyMlsData refreshes the imported fields from
 * another Family. The setters never stamp the change date; callers must call changeDateAltered,
 * which stamps the time and notifies FamilyAlteredListener objects unless ignoring is on.
 */
package org.valnoria.wilmington.christiana.preparedness.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.event.EventListenerList;

import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.listener.FamilyAlteredEvent;
import org.valnoria.wilmington.christiana.preparedness.data.listener.FamilyAlteredListener;

/**
 * Holds family data
 * 
 */
public class Family implements Comparable, Transferable, Serializable {

  private static final Pattern _spacePattern = Pattern.compile("\\s");
  private static final Pattern _tabPattern = Pattern.compile("\\t");
  private static final Pattern _newLinePattern = Pattern.compile("[\\n\\r\\f]");

  /**
   * Null until set; getDateAlteredString then gives "" and getDateAlteredLong gives -1.
   */
  private Date _dateAltered;

  /**
   * The first entry is taken as head of household by getSurname, getHeadOfHousehold and
   * getLastName, so insertion order matters.
   */
  private List _familyMembers = new ArrayList(); // holds Person objects

  /**
   * Keys are the import slots "MLSImport.Phone1", "MLSImport.Phone2" and "MLSImport.Email", or
   * "phone" plus a number from reNumberPhones; a slot can map to null after reNumberPhones.
   */
  private Map _phones = new HashMap(); // String key / Phone value

  // String key / String value info properties
  private HashMap _infoMap = new HashMap();

  // String key / String value skill and resource properties
  private HashMap _skillOrResourceMap = new HashMap();

  // listeners for family changes
  private EventListenerList _familyChangeListeners = new EventListenerList();

  // membership info
  private boolean _inTheWard = true;
  /**
   * A new family is shown with a trailing "*" by toString, ahead of the in-ward check.
   */
  private boolean _newFamily = false;
  private String _familyNotes = "";
  private String _resourceNotes = "";

  private Zone _zone = Zone.UNASSIGNED;

  /**
   * When true, changeDateAltered neither stamps the date nor notifies listeners.
   */
  private boolean _ignoreDateAlteredEvents = false;

  /**
   * NEGATIVE_INFINITY marks an unset coordinate; the text getters turn it into "".
   */
  private double _latitude = Double.NEGATIVE_INFINITY;
  private double _longitude = Double.NEGATIVE_INFINITY;

  private boolean _isZoneLeader = false;

  public double getLatitude() {
    return _latitude;
  }

  /**
   * Unset gives "", otherwise Double.toString, so 39.7 gives "39.7"; toXml writes this text.
   */
  public String getLatitudeText() {
    if (_latitude == Double.NEGATIVE_INFINITY) {
      return "";
    } else {
      return Double.toString(_latitude);
    }
  }

  public void setLatitude(double latitude) {
    _latitude = latitude;
  }

  public double getLongitude() {
    return _longitude;
  }

  public String getLongitudeText() {
    if (_longitude == Double.NEGATIVE_INFINITY) {
      return "";
    } else {
      return Double.toString(_longitude);
    }
  }

  public void setLongitude(double longitude) {
    _longitude = longitude;
  }

  public void setIgnoreDateAlteredEvent(boolean ignore) {
    _ignoreDateAlteredEvents = ignore;
  }

  /**
   * A new formatter is built on each call; the pattern puts two spaces between the year and the
   * hour.
   */
  public String getDateAlteredString() {
    SimpleDateFormat dateFormat = (java.text.SimpleDateFormat) java.text.SimpleDateFormat.getDateTimeInstance();
    dateFormat.applyPattern("MMM dd, yyyy  h:mm a");
    if (_dateAltered != null) {
      return dateFormat.format(_dateAltered);
    } else {
      return "";
    }
  }

  /**
   * toXml writes this value, so a family never stamped is saved with -1.
   */
  public long getDateAlteredLong() {
    if (_dateAltered != null) {
      return _dateAltered.getTime();
    } else {
      return -1;
    }
  }

  public void setDateAltered(Date date) {
    _dateAltered = date;
  }

  /**
   * Emergency, grid and neighborhood fields use fixed key strings, not Messages keys, so they stay
   * the same under any message bundle.
   */
  public String getEmergencyName() {
    return getInfoProperty("EmergencyName");
  }

  public void setEmergencyName(String emergencyName) {
    setInfoProperty("EmergencyName", emergencyName);
  }

  public String getEmergencyNumber() {
    return getInfoProperty("EmergencyNumber");
  }

  public void setEmergencyNumber(String emergencyNumber) {
    setInfoProperty("EmergencyNumber", emergencyNumber);
  }

  /**
   * equals compares this value, which is "" when no id has been imported.
   */
  public String getFamilyId() {
    return getInfoProperty(Messages.getString("MLSImport.MlsFamilyId"));
  }

  public String getGridNumber() {
    return getInfoProperty("GridNumber");
  }

  public void setGridNumber(String gridNumber) {
    setInfoProperty("GridNumber", gridNumber);
  }

  public String getFamilyNotes() {
    return _familyNotes;
  }

  public void setFamilyNotes(String familyNotes) {
    _familyNotes = familyNotes;
  }

  /**
   * Street2 is appended after a space when it is not empty; getInfoProperty never returns null.
   */
  public String getStreetAddress() {
    String streetAddress = getInfoProperty(Messages.getString("MLSImport.Street1"));
    if (!getInfoProperty(Messages.getString("MLSImport.Street2")).equals("")) {
      streetAddress += " " + getInfoProperty(Messages.getString("MLSImport.Street2"));
    }
    return streetAddress;
  }

  public int getNumPhoneEmail() {
    return _phones.size();
  }

  /**
   * Returns null both for an unknown key and for a slot left mapped to null by reNumberPhones.
   */
  public Phone getPhoneEmail(String key) {
    return (Phone) _phones.get(key);
  }

  /**
   * A null key is ignored, but a null phone is stored.
   */
  public void addPhone(String key, Phone phone) {
    if (key != null) {
      _phones.put(key, phone);
    }
  }

  /**
   * A missing entry is created here, so its number keeps the Phone default of "".
   */
  public void setPhoneType(String identifier, String type) {
    if (identifier != null) {
      Phone phone = (Phone) _phones.get(identifier);

      if (phone == null) {
        phone = new Phone();
        phone.setPhoneType(type);
        addPhone(identifier, phone);
      } else {
        phone.setPhoneType(type);
      }
    }
  }

  public Set getPhoneKeys() {
    return _phones.keySet();
  }

  /**
   * Keeps the three import slots under their keys, storing null for any that are absent, then
   * re-adds every other phone as "phone" plus the current map size. The size starts at 3, so e.g.
   * {Phone1:A, phone7:B, phone9:C} becomes {Phone1:A, Phone2:null, Email:null, phone3:B,
   * phone4:C}, with B and C in HashMap order. containsValue uses Phone's inherited equals, so only
   * the same object under two keys is dropped as a duplicate.
   */
  public void reNumberPhones() {
    Object[] phones = _phones.values().toArray();
    Map tempPhones = new HashMap();
    tempPhones.put("MLSImport.Phone1", _phones.get("MLSImport.Phone1"));
    tempPhones.put("MLSImport.Phone2", _phones.get("MLSImport.Phone2"));
    tempPhones.put("MLSImport.Email", _phones.get("MLSImport.Email"));
    _phones.clear();
    _phones.putAll(tempPhones);

    for (int i = 0; i < phones.length; i++) {
      if (!_phones.containsValue(phones[i])) {
        _phones.put("phone" + _phones.size(), phones[i]);
      }
    }
  }

  /**
   * A new entry made here has a null type, so toXml omits its type attribute.
   */
  public void setPhoneNumber(String identifier, String value) {
    if (identifier != null) {
      Phone phone = (Phone) _phones.get(identifier);

      if (phone == null) {
        phone = new Phone();
        phone.setPhoneNumber(value);
        addPhone(identifier, phone);
      } else {
        phone.setPhoneNumber(value);
      }
    }
  }

  public String getZipCode() {
    return getInfoProperty(Messages.getString("MLSImport.Postal.Code"));
  }

  public String getNeighborhood() {
    return getInfoProperty("Neighborhood");
  }

  public void setNeighborhood(String neighborhood) {
    setInfoProperty("Neighborhood", neighborhood);
  }

  public void setAbleToHousePeople(boolean ableToHousePeople) {
    // Stored as the text "true" or "false" in the info map.
    setInfoProperty("IsAbleToHousePeople", Boolean.toString(ableToHousePeople));
  }

  public boolean isAbleToHousePeople() {
    // Anything but the exact text "true", including a missing entry, counts as false.
    if (Boolean.toString(true).equals(getInfoProperty("IsAbleToHousePeople"))) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Kept as free text; nothing here checks that it is a number.
   */
  public String getNumAdultsCanHouse() {
    return getInfoProperty("NumAdultsCanHouse");
  }

  public String getNumChildrenCanHouse() {
    return getInfoProperty("NumChildrenCanHouse");
  }

  public void setNumAdultsCanHouse(String numAdults) {
    setInfoProperty("NumAdultsCanHouse", numAdults);
  }

  public void setNumChildrenCanHouse(String numChildren) {
    setInfoProperty("NumChildrenCanHouse", numChildren);
  }

  /**
   * Returns the live list, so changes by the caller change this family.
   */
  public List getFamilyMembers() {
    return _familyMembers;
  }

  /**
   * Keeps the caller's list itself; a later copyMlsData clears and refills that same list.
   */
  public void setFamilyMembers(List familyMembers) {
    _familyMembers = familyMembers;
  }

  /**
   * The person's own family link is not set here; see Person.setFamily.
   */
  public void addFamilyMember(Person person) {
    _familyMembers.add(person);
  }

  public String getCity() {
    return getInfoProperty(Messages.getString("MLSImport.City"));
  }

  public String getState() {
    return getInfoProperty(Messages.getString("MLSImport.StateOrProvence"));
  }

  public boolean isZoneLeader() {
    return _isZoneLeader;
  }

  public void setZoneLeader(boolean isZoneLeader) {
    _isZoneLeader = isZoneLeader;
  }

  public void setInfoProperty(String infoType, String infoProperty) {
    // A null value is ignored and the old value stays; other values are trimmed, so "  12 " is
    // stored as "12".
    if (infoProperty != null) {
      _infoMap.put(infoType, infoProperty.trim());
    }
  }

  public String getInfoProperty(String infoType) {
    // A missing key gives "", never null, which lets callers call equals on the result.
    if (_infoMap.get(infoType) == null) {
      return "";
    }
    return (String) _infoMap.get(infoType);
  }

  /**
   * Unlike the info map, values are stored untrimmed and null is allowed, and the getter returns
   * null for a missing skill.
   */
  public void setSkillOrResource(String skill, String value) {
    _skillOrResourceMap.put(skill, value);
  }

  public String getSkillOrResource(String skill) {
    return (String) _skillOrResourceMap.get(skill);
  }

  public String getSurname() {
    if (_familyMembers.size() > 0) {
      return ((Person) _familyMembers.get(0)).getLastName();
    }

    return "";
  }

  /**
   * With initials true only the text before the first space of the first name is kept: first name
   * "A B" and last name "C" give "C, A". A leading space (index 0) leaves the name whole.
   */
  public String getHeadOfHousehold(boolean initials) {

    if (_familyMembers.size() > 0) {
      Person person = (Person) _familyMembers.get(0);
      String firstName = person.getFirstName();

      if (initials) {
        int index = firstName.indexOf(" ");
        if (index > 0) {
          firstName = firstName.substring(0, index);
        }
      }
      return person.getLastName() + ", " + firstName;
    }

    return "";
  }

  public String getLastName() {
    if (_familyMembers.size() > 0) {
      return ((Person) _familyMembers.get(0)).getLastName();
    }

    return "";
  }

  public String getWardGeoCode() {
    return getInfoProperty(Messages.getString("MLSImport.WardGeoCode"));
  }

  public String getStakeGeoCode() {
    return getInfoProperty(Messages.getString("MLSImport.StakeGeoCode"));
  }

  public String getResourceNotes() {
    return _resourceNotes;
  }

  public void setResourceNotes(String resourceNotes) {
    _resourceNotes = resourceNotes;
  }

  /**
   * compareTo sorts by this text, so new families ("*" suffix) and those outside the ward ("m-"
   * prefix) sort by these marks too.
   */
  public String toString() {
    if (isNewFamily()) {
      return getHeadOfHousehold(true) + "*";
    } else if (isInTheWard()) {
      return getHeadOfHousehold(true);
    }
    return ("m-" + getHeadOfHousehold(true));
  }

  /**
   * Builds the Family element; the zone and the notes on resources are not written.
   */
  public StringBuffer toXml() {

    StringBuffer xmlData = new StringBuffer();

    xmlData.append("\n\t<Family InTheWard=\"");
    xmlData.append(_inTheWard);
    xmlData.append("\" NewFamily=\"");
    xmlData.append(isNewFamily());
    xmlData.append("\" IsZoneLeader=\"");
    xmlData.append(isZoneLeader());
    xmlData.append("\">\n");

    xmlData.append("\t\t<MLSFamilyId value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.MlsFamilyId"))));
    xmlData.append("\"/>\n");

    Person person;
    for (Iterator iter = _familyMembers.iterator(); iter.hasNext();) {
      person = (Person) iter.next();

      xmlData.append(person.toXml());
    }

    xmlData.append("\t\t<DateAltered value=\"");
    // -1 here means no change date was ever set.
    xmlData.append(getDateAlteredLong());
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<Address1 value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.Street1"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<Address2 value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.Street2"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<City value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.City"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<State value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.StateOrProvence"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<PostalCode value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.Postal.Code"))));
    xmlData.append("\"/>\n");

    Phone phoneEmail;
    // Phones come out in HashMap order, not a fixed order.
    for (Iterator iter = _phones.keySet().iterator(); iter.hasNext();) {
      String phoneEmailType = (String) iter.next();

      phoneEmail = (Phone) _phones.get(phoneEmailType);
      // Skips the null slots that reNumberPhones may leave.
      if (phoneEmail != null) {

        xmlData.append("\t\t<PhoneOrEmail");
        xmlData.append(" value=\"");
        xmlData.append(makeSafeForXml(phoneEmail.getPhoneNumber()));

        if (phoneEmail.getType() != null) {
          xmlData.append("\" type=\"");
          xmlData.append(makeSafeForXml(phoneEmail.getType()));
        }

        // Only the three import slots get a source attribute naming their key; generated "phoneN"
        // entries do not.
        if (phoneEmailType.equals("MLSImport.Phone1") || phoneEmailType.equals("MLSImport.Phone2")
            || phoneEmailType.equals("MLSImport.Email")) {
          xmlData.append("\" source=\"");
          xmlData.append(phoneEmailType);
        }

        xmlData.append("\"/>\n");
      }
    }

    xmlData.append("\t\t<Neighborhood value=\"");
    xmlData.append(makeSafeForXml(getNeighborhood()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<Grid value=\"");
    xmlData.append(makeSafeForXml(getGridNumber()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<WardGeoCode value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.WardGeoCode"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<StakeGeoCode value=\"");
    xmlData.append(makeSafeForXml(getInfoProperty(Messages.getString("MLSImport.StakeGeoCode"))));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<Latitude value=\"");
    // An unset coordinate is written as an empty value.
    xmlData.append(getLatitudeText());
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<Longitude value=\"");
    xmlData.append(getLongitudeText());
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<EmergencyContactName value=\"");
    xmlData.append(makeSafeForXml(getEmergencyName()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<EmergencyContactNumber value=\"");
    xmlData.append(makeSafeForXml(getEmergencyNumber()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<AbleToHouseOthers value=\"");
    xmlData.append(isAbleToHousePeople());
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<NumberOfAdultsCanHouse value=\"");
    xmlData.append(makeSafeForXml(getNumAdultsCanHouse()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<NumberOfChildrenCanHouse value=\"");
    xmlData.append(makeSafeForXml(getNumChildrenCanHouse()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t<FamilyNotes>");
    if (getFamilyNotes() != null) {
      xmlData.append(makeSafeForXml(getFamilyNotes()));
    }
    xmlData.append("</FamilyNotes>\n");

    // Each skill or resource becomes an element named by its key, with the key text escaped.
    Map skillsResources = getSkillsResources();
    for (Iterator iter = skillsResources.keySet().iterator(); iter.hasNext();) {
      Object propertyName = iter.next();

      Object value = skillsResources.get(propertyName);
      // Skips both null and the literal text "null".
      if (value != null && !"null".equals(value)) {
        xmlData.append("\t\t<");
        xmlData.append(makeSafeForXml(propertyName));
        xmlData.append(" value=\"");
        xmlData.append(makeSafeForXml(skillsResources.get(propertyName)));
        xmlData.append("\"/>\n");
      }
    }

    xmlData.append("\t</Family>\n");

    return xmlData;

  }

  /**
   * Orders families by toString text; null or a non-Family compares as equal (0).
   */
  public int compareTo(Object obj) {
    if (obj != null && obj instanceof Family) {
      Family family = (Family) obj;
      return this.toString().compareTo(family.toString());
    } else {
      return 0;
    }
  }

  /**
   * Refreshes the imported fields from another Family. Since getInfoProperty returns "" for a
   * missing entry, an address field absent in the source becomes "" here rather than keeping its
   * old value.
   */
  public void copyMlsData(Family family) {
    setInfoProperty(Messages.getString("MLSImport.Street1"), family
        .getInfoProperty(Messages.getString("MLSImport.Street1")));
    setInfoProperty(Messages.getString("MLSImport.Street2"), family
        .getInfoProperty(Messages.getString("MLSImport.Street2")));
    setInfoProperty(Messages.getString("MLSImport.City"), family.getInfoProperty(Messages.getString("MLSImport.City")));
    setInfoProperty(Messages.getString("MLSImport.StateOrProvence"), family
        .getInfoProperty(Messages.getString("MLSImport.StateOrProvence")));
    setInfoProperty(Messages.getString("MLSImport.Postal.Code"), family
        .getInfoProperty(Messages.getString("MLSImport.Postal.Code")));
    setInfoProperty(Messages.getString("MLSImport.WardGeoCode"), family
        .getInfoProperty(Messages.getString("MLSImport.WardGeoCode")));
    setInfoProperty(Messages.getString("MLSImport.StakeGeoCode"), family
        .getInfoProperty(Messages.getString("MLSImport.StakeGeoCode")));

    // An import slot missing from the source family, as when the export has no such column,
    // leaves this family's entry as it was.
    if (family.getPhoneEmail("MLSImport.Phone1") != null)
      setPhoneNumber("MLSImport.Phone1", family.getPhoneEmail("MLSImport.Phone1").getPhoneNumber());
    if (family.getPhoneEmail("MLSImport.Phone2") != null)
      setPhoneNumber("MLSImport.Phone2", family.getPhoneEmail("MLSImport.Phone2").getPhoneNumber());
    if (family.getPhoneEmail("MLSImport.Email") != null)
      setPhoneNumber("MLSImport.Email", family.getPhoneEmail("MLSImport.Email").getPhoneNumber());

    Person person;
    Iterator iter = family.getFamilyMembers().iterator();
    // Members are replaced by the same Person objects as the source, not copies, and their family
    // links are left as they were.
    _familyMembers.clear();
    while (iter.hasNext()) {
      person = (Person) iter.next();

      _familyMembers.add(person);
    }
  }

  public boolean isInTheWard() {
    return _inTheWard;
  }

  public void setInTheWard(boolean inTheWard) {
    _inTheWard = inTheWard;
  }

  public Map getSkillsResources() {
    return _skillOrResourceMap;
  }

  /**
   * Reports no flavors and supports none, while getTransferData hands back this object for any
   * flavor.
   */
  public DataFlavor[] getTransferDataFlavors() {
    return null;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return false;
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    return this;
  }

  public Zone getZone() {
    return _zone;
  }

  public void setZone(Zone zone) {
    _zone = zone;
  }

  public boolean equals(Object obj) {
    // A null or non-Family argument ends in the catch and gives false. Two families without an id
    // both have "" and count as equal.
    try {
      Family f = (Family) obj;
      return getFamilyId().equals(f.getFamilyId());

    } catch (Exception e) {
      return false;
    }
  }

  public boolean isNewFamily() {
    return _newFamily;
  }

  public void setNewFamily(boolean newFamily) {
    _newFamily = newFamily;
  }

  /**
   * Non-String values, such as skill keys typed as Object in toXml, are returned unchanged.
   */
  public Object makeSafeForXml(Object obj) {
    if (obj instanceof String) {
      return makeSafeForXml((String) obj);
    } else {
      return obj;
    }
  }

  public String makeSafeForXml(String obj) {
    String ret = obj;

    // "&" is replaced first so the "&" in later entities is not escaped again: "a<b & c" becomes
    // "a&lt;b &amp; c".
    if (obj.indexOf("&") > -1) {
      ret = ret.replaceAll("&", "&amp;");
    }

    if (obj.indexOf("<") > -1) {
      ret = ret.replaceAll("<", "&lt;");
    }

    if (obj.indexOf(">") > -1) {
      ret = ret.replaceAll(">", "&gt;");
    }

    if (obj.indexOf("\"") > -1) {
      ret = ret.replaceAll("\"", "&quot;");
    }

    if (obj.indexOf("'") > -1) {
      ret = ret.replaceAll("'", "&apos;");
    }

    return ret;
  }

  public void changeDateAltered() {
    if (!_ignoreDateAlteredEvents) {
      // The date is stamped before listeners run, so they see the new time.
      setDateAltered(new Date()); // if something changed about Family, change
      // date

      // notify listeners that the family changed
      EventListener[] listeners = _familyChangeListeners.getListeners(FamilyAlteredListener.class);
      FamilyAlteredEvent event = new FamilyAlteredEvent(this);
      for (int i = 0; i < listeners.length; i++) {
        ((FamilyAlteredListener) listeners[i]).familyAltered(event);
      }
    }
  }

  public void addFamilyAlteredListener(FamilyAlteredListener familyAlteredListener) {
    // Listeners are held by EventListenerList under FamilyAlteredListener.class; removal uses the
    // same key.
    _familyChangeListeners.add(FamilyAlteredListener.class, familyAlteredListener);
  }

  public void removeFamilyAlteredListener(FamilyAlteredListener familyAlteredListener) {
    _familyChangeListeners.remove(FamilyAlteredListener.class, familyAlteredListener);
  }
}
