/*
 * Holds the text of one geocoding match as plain Strings, each read and replaced through its own
 * getter and setter; nothing here parses or converts, so latitude and longitude stay text until a
 * caller turns them into numbers.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.results;

/**
 * One match of a geocoding request. The text fields start as "" because YahooContentHandler
 * appends each piece of element text to them.
 */
public class Result {
	private String _latitude = "";
	private String _longitude = "";
	private String _address = "";
	private String _city = "";
	private String _state = "";
	private String _zipCode = "";
	private String _country = "";
	/**
	 * Unlike the fields above, precision and warning start as null, so their getters return null
	 * until set; each setter replaces the whole value rather than adding to it.
	 */
	private String _precision = null;
	private String _warning = null;

	public String getLatitude() {
		return _latitude;
	}

	public void setLatitude(String latitude) {
		_latitude = latitude;
	}

	public String getLongitude() {
		return _longitude;
	}

	public void setLongitude(String longitude) {
		_longitude = longitude;
	}

	public String getAddress() {
		return _address;
	}

	public void setAddress(String address) {
		_address = address;
	}

	public String getCity() {
		return _city;
	}

	public void setCity(String city) {
		_city = city;
	}

	public String getState() {
		return _state;
	}

	public void setState(String state) {
		_state = state;
	}

	public String getZipCode() {
		return _zipCode;
	}

	public void setZipCode(String zipCode) {
		_zipCode = zipCode;
	}

	public String getCountry() {
		return _country;
	}

	public void setCountry(String country) {
		_country = country;
	}

	public String getPrecision() {
		return _precision;
	}

	public void setPrecision(String precision) {
		_precision = precision;
	}

	public String getWarning() {
		return _warning;
	}

	public void setWarning(String warning) {
		_warning = warning;
	}
}
