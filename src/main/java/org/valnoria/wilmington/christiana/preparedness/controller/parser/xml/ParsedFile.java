package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

/**
 * A small class used by the Preparedness Parser. Used to hold the zones and families.
 * 
 */
public class ParsedFile {
	/**
	 * Stays null until setZones is called. After parsing it holds Zone objects, with the
	 * unassigned zone first.
	 */
	private java.util.Vector _parsedZones;

	/**
	 * Maps family id text to Family, as filled by the content handler.
	 */
	private java.util.Map _families;

	public ParsedFile() {
		_parsedZones = null;
		_families = null;
	}

	public java.util.Map getFamilies() {
		return _families;
	}

	public void setFamilies(java.util.Map families) {
		_families = families;
	}

	public java.util.Vector getZones() {
		return _parsedZones;
	}

	public void setZones(java.util.Vector parsedZones) {
		_parsedZones = parsedZones;
	}
}
