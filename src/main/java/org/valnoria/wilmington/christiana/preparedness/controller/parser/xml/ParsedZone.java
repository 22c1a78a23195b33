/*
 * Holds one zone's name and the family id strings added for it, in order; the parser resolves each
 * id through the family map after parsing.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

/**
 * A class used by the Preparedness Parser for holding zones.
 * 
 */
class ParsedZone {
	private String _name;

	private java.util.List _familyIdList;

	ParsedZone(String name) {
		_name = "";
		_familyIdList = new java.util.ArrayList();
		_name = name;
	}

	String getName() {
		return _name;
	}

	void setName(String name) {
		_name = name;
	}

	void addFamilyId(String familyId) {
		_familyIdList.add(familyId);
	}

	java.util.List getFamilyIdList() {
		return _familyIdList;
	}
}
