/*
 * Builds families and zones from SAX events of a version 1.0 Preparedness file, filling a map and
 * a list owned by the caller. startElement records each element's local name and, by that name,
 * either creates a Family, Person or ParsedZone or copies the element's "value" attribute into the
 * current family or person; any other name inside a family becomes a skill or resource keyed by
 * that name. characters appends text only for the two notes elements. Elements must come in
 * document order: a Family before its fields and persons, a Person before its name fields, and a
 * Zone before its ZoneFamily entries.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;
import org.valnoria.wilmington.christiana.preparedness.data.Phone;
import org.xml.sax.SAXException;

/**
 * A SAX content handler for a Preparedness XML file.
 * 
 * 
 */
public class PreparednessContentHandler implements org.xml.sax.ContentHandler {
	/**
	 * Starts true and is changed only by the root Families element; once false, startElement and
	 * characters ignore the rest of the document, and the parser reads it to decide whether to
	 * convert the text and parse again.
	 */
	private boolean _validFile;

	/**
	 * Both collections belong to the caller and are filled in place; the parser passes the same
	 * ones to a second handler after conversion.
	 */
	private java.util.Map _families;

	private java.util.List _zones;

	/**
	 * The current family and person stay set until the next Family or Person element replaces
	 * them, so fields are applied to the most recent one.
	 */
	private Family _currentFamily;

	private Person _currentPerson;

	/**
	 * Local name of the last started element; null before the first one and "" after any closing
	 * tag.
	 */
	private String _currentElement;

	private ParsedZone _currentZone;

	public PreparednessContentHandler(java.util.Map families, java.util.List zones) {
		_validFile = true;
		_families = null;
		_zones = null;
		_currentFamily = null;
		_currentPerson = null;
		_currentElement = null;
		_currentZone = null;

		_families = families;
		_zones = zones;
	}

	public void endDocument() throws SAXException {
	}

	public void startDocument() throws SAXException {
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		if (!isValidFile())
			return;
		String str = new String(ch, start, length);
		if (str == null || str.equals(""))
			return;
		// SAX may split one text run into several calls, so notes are appended to what is already
		// there rather than replaced.
		if (_currentElement.equals("FamilyNotes")) {
			String familyNotes = _currentFamily.getFamilyNotes();
			if (familyNotes == null)
				_currentFamily.setFamilyNotes(str);
			else
				_currentFamily.setFamilyNotes(familyNotes + str);
		} else if (_currentElement.equals("ResourceNotes")) {
			String resourceNotes = _currentFamily.getResourceNotes();
			if (resourceNotes == null)
				_currentFamily.setResourceNotes(str);
			else
				_currentFamily.setResourceNotes(resourceNotes + str);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		// Whitespace is passed on only between a start tag and the next end tag; characters
		// repeats the validity check.
		if (_currentElement == null || _currentElement.equals(""))
			return;
		characters(ch, start, length);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
	}

	public void skippedEntity(String name) throws SAXException {
	}

	public void setDocumentLocator(org.xml.sax.Locator locator) {
	}

	public void processingInstruction(String target, String data) throws SAXException {
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// Blanking the name stops text between tags, such as indentation after a closing notes
		// tag, from being added to the notes.
		_currentElement = "";
	}

	public void startElement(String namespaceURI, String localName, String qName,
			org.xml.sax.Attributes atts) throws SAXException {
		if (!isValidFile())
			return;
		_currentElement = localName;
		if (localName.equals("Families")) {
			// A missing, empty or non-numeric version marks the file invalid; "1" and "1.0" both
			// parse to 1.0, and any other number leaves the flag unchanged.
			String fileVersion = atts.getValue("version");
			if (fileVersion == null || fileVersion.equals(""))
				_validFile = false;
			else
				try {
					if (Double.parseDouble(fileVersion) == 1.0)
						_validFile = true;
				} catch (Exception e) {
					_validFile = false;
				}
		} else if (localName.equals("Family")) {
			_currentFamily = new Family();
			String inTheWard = atts.getValue("InTheWard");
			// Boolean.valueOf gives true only for "true" in any case; without the attribute the
			// family keeps its default, while NewFamily below falls back to false.
			if (inTheWard != null)
				_currentFamily.setInTheWard(Boolean.valueOf(inTheWard).booleanValue());
			String newFamily = atts.getValue("NewFamily");
			if (newFamily == null) {
				_currentFamily.setNewFamily(false);
			} else {
				_currentFamily.setNewFamily(Boolean.valueOf(newFamily).booleanValue());
			}
			// Each of the three attributes, when exactly "true", sets the same zone-leader flag.
			if ("true".equals(atts.getValue("IsGroupLeader")))
				_currentFamily.setZoneLeader(true);
			if ("true".equals(atts.getValue("IsSectorLeader")))
				_currentFamily.setZoneLeader(true);
			if ("true".equals(atts.getValue("IsZoneLeader")))
				_currentFamily.setZoneLeader(true);
		} else if (localName.equals("Person")) {
			_currentPerson = new Person();
			_currentFamily.addFamilyMember(_currentPerson);
		} else if (localName.equals("DateAltered")) {
			// A missing or non-numeric value gives -1; the parser later calls changeDateAltered
			// for families whose altered time is negative.
			long time = -1L;
			String dateStr = atts.getValue("value");
			try {
				time = Long.parseLong(dateStr);
			} catch (Exception e) {
				time = -1L;
			}
			_currentFamily.setDateAltered(new java.util.Date(time));
		} else if (localName.equals("Address1"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.Street1"), atts.getValue("value"));
		else if (localName.equals("Address2"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.Street2"), atts.getValue("value"));
		else if (localName.equals("FirstName"))
			_currentPerson.setFirstName(atts.getValue("value"));
		else if (_currentElement.equals("LastName"))
			_currentPerson.setLastName(atts.getValue("value"));
		else if (_currentElement.equals("MlsPersonId"))
			_currentPerson.setMlsPersonId(atts.getValue("value"));
		else if (_currentElement.equals("Birthdate")) {
			// A missing or unparseable birthdate is skipped, and the person keeps its prior value.
			try {
				long timeInMillis = Long.parseLong(atts.getValue("value"));
				_currentPerson.setBirthDate(timeInMillis);
			} catch (Exception e) {
			}
		} else if (_currentElement.equals("MLSFamilyId")) {
			// The id is both stored on the family and used as its key in the shared map, where
			// ZoneFamily ids are later looked up; a repeated id replaces the earlier family in the
			// map.
			_currentFamily
					.setInfoProperty(
							org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
									.getString("MLSImport.MlsFamilyId"), atts.getValue("value"));
			_families.put(atts.getValue("value"), _currentFamily);
		} else if (_currentElement.equals("City"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.City"), atts.getValue("value"));
		else if (_currentElement.equals("State"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.StateOrProvence"), atts.getValue("value"));
		else if (_currentElement.equals("PostalCode"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.Postal.Code"), atts.getValue("value"));
		else if (_currentElement.equals("PhoneOrEmail")) {
			Phone p = new Phone();
			// Attributes that are missing or hold the text "null" are skipped. Without a source
			// the key is numbered: if getNumPhoneEmail returns 2, the key is "phone2".
			if (atts.getValue("value") != null && !"null".equals(atts.getValue("value")))
				p.setPhoneNumber(atts.getValue("value"));
			if (atts.getValue("type") != null && !"null".equals(atts.getValue("type")))
				p.setPhoneType(atts.getValue("type"));
			String phoneKey = "";
			if (atts.getValue("source") != null && !"null".equals(atts.getValue("source")))
				phoneKey = atts.getValue("source");
			else
				phoneKey = "phone"
						+ Integer.toString(_currentFamily.getNumPhoneEmail());
			_currentFamily.addPhone(phoneKey, p);
		} else if (_currentElement.equals("Neighborhood"))
			_currentFamily.setInfoProperty("Neighborhood", atts.getValue("value"));
		else if (_currentElement.equals("Grid"))
			_currentFamily.setGridNumber(atts.getValue("value"));
		else if (_currentElement.equals("WardGeoCode"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.WardGeoCode"), atts.getValue("value"));
		else if (_currentElement.equals("StakeGeoCode"))
			_currentFamily.setInfoProperty(
					org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages
							.getString("MLSImport.StakeGeoCode"), atts.getValue("value"));
		else if (_currentElement.equals("Latitude")) {
			// A bad latitude or longitude is ignored, leaving the family's coordinate unchanged.
			try {
				double val = Double.parseDouble(atts.getValue("value"));
				_currentFamily.setLatitude(val);
			} catch (Exception e) {
			}
		} else if (_currentElement.equals("Longitude")) {
			try {
				double val = Double.parseDouble(atts.getValue("value"));
				_currentFamily.setLongitude(val);
			} catch (Exception e) {
			}
		} else if (_currentElement.equals("EmergencyContactName"))
			_currentFamily.setEmergencyName(atts.getValue("value"));
		else if (_currentElement.equals("EmergencyContactNumber"))
			_currentFamily.setEmergencyNumber(atts.getValue("value"));
		else if (_currentElement.equals("AbleToHouseOthers")) {
			try {
				// Boolean.valueOf does not throw; anything but "true" in any case, including a
				// missing value, gives false.
				boolean val = Boolean.valueOf(atts.getValue("value")).booleanValue();
				_currentFamily.setAbleToHousePeople(val);
			} catch (Exception e) {
				_currentFamily.setAbleToHousePeople(false);
			}
		} else if (_currentElement.equals("NumberOfAdultsCanHouse"))
			_currentFamily.setNumAdultsCanHouse(atts.getValue("value"));
		else if (_currentElement.equals("NumberOfChildrenCanHouse"))
			_currentFamily.setNumChildrenCanHouse(atts.getValue("value"));
		else if (_currentElement.equals("Gender"))
			_currentPerson.setGender(atts.getValue("value"));
		else if (localName.equals("Zone")) {
			// Zone ids are kept as strings and resolved only after the whole document is parsed,
			// so a zone may name families defined anywhere in the file.
			_currentZone = new ParsedZone(atts.getValue("name"));
			_zones.add(_currentZone);
		} else if (localName.equals("ZoneFamily"))
			_currentZone.addFamilyId(atts.getValue("id"));
		else if (_currentFamily != null && _currentElement != null && atts != null)
			_currentFamily.setSkillOrResource(_currentElement, atts.getValue("value"));
	}

	public java.util.Map getFamilies() {
		return _families;
	}

	public boolean isValidFile() {
		return _validFile;
	}

	private String replaceWithSpaces(String in) {
		String ret = in;
		ret = in.replaceAll("\\\\t", "\t");
		ret = ret.replaceAll("\\\\n", "\n");
		ret = ret.replaceAll("\\\\#", " ");
		return ret;
	}

	/**
	 * Prints the names of all system properties.
	 */
	public static void main(String[] args) {
		java.util.Enumeration keys = System.getProperties().keys();
		while (keys.hasMoreElements()) {
			System.out.println(keys.nextElement());
		}
	}

}
