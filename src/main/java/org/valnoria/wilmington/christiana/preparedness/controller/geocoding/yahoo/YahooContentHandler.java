package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo;

import java.util.List;

import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.results.Result;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * SAX handler that fills the given list with one Result per Result element, copying the text of
 * its known child elements into the matching fields.
 */
public class YahooContentHandler implements ContentHandler {
	// The current element we are parsing
	String _currentElement = "";
	// The list to store the results in
	List				_resultSet		= null;
	// The result we are currently parsing
	Result			_currentResult	= null;

	/**
	 * The caller owns the list and reads it after parsing; results are added to it, never removed.
	 */
	public YahooContentHandler(List resultSet) {
		_resultSet = resultSet;
	}

	/**
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	public void endDocument() throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	public void startDocument() throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may split one element's text across several calls, so each piece is appended to the
		// field rather than replacing it.
		String newText = new String(ch, start, length);

		// Text arriving outside a known field is dropped, because endElement clears the current
		// element name.
		if (newText != null && !newText.equals("")) {
			// Add it to the correct field
			if (_currentElement.equals("Latitude")) {
				// Assumes a Result element has already started; a field element before any Result
				// would throw a NullPointerException here.
				_currentResult.setLatitude(_currentResult.getLatitude() + newText);
			} else if (_currentElement.equals("Longitude")) {
				_currentResult.setLongitude(_currentResult.getLongitude() + newText);
			} else if (_currentElement.equals("Address")) {
				_currentResult.setAddress(_currentResult.getAddress() + newText);
			} else if (_currentElement.equals("City")) {
				_currentResult.setCity(_currentResult.getCity() + newText);
			} else if (_currentElement.equals("State")) {
				_currentResult.setState(_currentResult.getState() + newText);
			} else if (_currentElement.equals("Zip")) {
				_currentResult.setZipCode(_currentResult.getZipCode() + newText);
			} else if (_currentElement.equals("Country")) {
				_currentResult.setCountry(_currentResult.getCountry() + newText);
			}
		}
	}

	/**
	 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
	 */
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
	 */
	public void endPrefixMapping(String prefix) throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
	 */
	public void skippedEntity(String name) throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	public void setDocumentLocator(Locator locator) {
	}

	/**
	 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	public void processingInstruction(String target, String data) throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
	 */
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}

	/**
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		// Clearing the name stops whitespace between elements from being appended to the last
		// field.
		_currentElement = "";

	}

	/**
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		// Matching uses the local name, so this relies on the parser reporting namespaces; without
		// namespace support localName may be empty.
		_currentElement = localName;
		if (localName.equals("ResultSet")) {
			// Do nothing
		} else if (localName.equals("Result")) {
			// Each Result element starts a new entry, so several matches produce several list
			// entries.
			_currentResult = new Result();
			_resultSet.add(_currentResult);
			// Attribute lookup is by exact name and case-sensitive, and the response names them in
			// lowercase; if the attribute is absent, getValue returns null.
			_currentResult.setPrecision(atts.getValue("precision"));
			_currentResult.setWarning(atts.getValue("warning"));
		} else {
			// Ignore since these are the sub-fields of result
		}
	}
}
