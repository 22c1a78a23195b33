/*
 * Geocodes a collection of families, one HTTP request per family, and writes the returned
 * coordinates back onto each Family. For every family it first notifies the registered
 * FamilyGeocodeListeners, then builds a query URL from the street, city, state and zip, reads the
 * whole response into a string and parses it with a YahooContentHandler that fills a list of
 * Result objects. The number of results decides the outcome, and four counters plus the elapsed
 * time are printed once every family has been visited.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener.FamilyGeocodeEvent;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener.FamilyGeocodeListener;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.results.Result;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class YahooGeocoder {
	private String _exampleXml = "<ResultSet xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"urn:yahoo:maps\" xsi:schemaLocation=\"urn:yahoo:maps http://api.local.yahoo.com/MapsService/"
															+ "V1/GeocodeResponse.xsd\"><Result precision=\"address\"" + " warning=\"The exact location could not be found, here is the closest match: "
															+ "701 First Ave, Sunnyvale, 94089\"><Latitude>37.416384</Latitude><Longitude>-122.024853</Longitude>" + "<Address>701 FIRST AVE</Address><City>SUNNYVALE</City><State></State><Zip>"
															+ "94089-1019</Zip><Country>US</Country></Result></ResultSet>";

	private EventListenerList _eventListenerList = new EventListenerList();

	public YahooGeocoder() {

	}

	/**
	 * Families that already have latitude or longitude text, or lack a street or city, are skipped
	 * and counted as not checked, so running this again only retries the families still without
	 * coordinates.
	 */
	public void geocode(Families families) {
		Iterator iFamilies = families.getFamilyCollection().iterator();
		Family family = null;
		String returnValue = "";
		long startTime = System.currentTimeMillis();
		int geocoded = 0;
		int noAddress = 0;
		int multipleAddress = 0;
		int notChecked = 0;
		int familyNum = 0;
		while (iFamilies.hasNext()) {
			family = (Family) iFamilies.next();
			// The event carries the zero-based position of the family in iteration order. It is
			// fired before the family is checked or geocoded, so listeners see every family,
			// including skipped ones.
			FamilyGeocodeEvent familyGeocodeEvent = new FamilyGeocodeEvent(this, family, familyNum);
			// Notify every listener:
			FamilyGeocodeListener[] listeners = _eventListenerList.getListeners(FamilyGeocodeListener.class);
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].familyGeocoded(familyGeocodeEvent);
			}
			String url = "";
			if ("".equals(family.getLatitudeText()) && "".equals(family.getLongitudeText()) && family.getStreetAddress() != null && family.getCity() != null
																&& !family.getStreetAddress().trim().equals("") && !family.getCity().trim().equals("")) {
				// Example: "12 Oak St #4" is cut to "12 Oak St ", then trimmed and encoded as
				// "12+Oak+St".
				String streetAddress = family.getStreetAddress();
				// Drop any apartment/unit part after '#'
				int aptIndex = streetAddress.indexOf("#");
				if (aptIndex >= 0) {
					streetAddress = streetAddress.substring(0, aptIndex);
				}
				// Apostrophes are removed, and each value is URL-encoded (spaces become '+').
				String address = URLEncoder.encode(streetAddress.trim().replaceAll("'", ""), StandardCharsets.UTF_8);
				String city = URLEncoder.encode(family.getCity(), StandardCharsets.UTF_8);
				String state = URLEncoder.encode(family.getState(), StandardCharsets.UTF_8);
				String zipCode = URLEncoder.encode(family.getZipCode(), StandardCharsets.UTF_8);				
				// The system property geocoder.url points the requests at another service.
				String baseUrl = System.getProperty("geocoder.url", "http://api.local.yahoo.com/MapsService/V1/geocode?appid=YOUR_APP_ID&");
				// The default base URL already ends in '&', so the street parameter can be
				// appended directly. A replacement base URL must end in '?' or '&' in the same
				// way.
				url = baseUrl + "street=" + address + "&city=" + city + "&state=" + state + "&zip=" + zipCode;

				// This is reset for each family so a failed request cannot reuse the previous
				// family's response.
				returnValue = "";
				try {
					// Send the request to Yahoo Maps
					URL yahooUrl = new URL(url);
					String returnLine = "";
					BufferedReader in = new BufferedReader(new InputStreamReader(yahooUrl.openStream()));
					try {
						// readLine strips line terminators, so the lines are joined with no
						// separator. This is harmless for the single-line XML response.
						while ((returnLine = in.readLine()) != null) {
							returnValue += returnLine;
						}
					} finally {
						in.close();
					}
				} catch (MalformedURLException ex) {
					ex.printStackTrace();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				// If the request failed, returnValue is empty and parsing it throws a
				// SAXException, which is caught. The list stays empty and the family is counted
				// under noAddress.
				List resultSet = new ArrayList();
				YahooContentHandler ych = new YahooContentHandler(resultSet);

				// used to read the results
				StringReader reader = new StringReader(returnValue);
				InputSource inputSource = new InputSource(reader);

				XMLReader parser;

				try {
					// A specific Xerces parser is requested by class name. External general and
					// parameter entities are turned off so the response cannot pull in outside
					// content.
					parser = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
					parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
					parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					parser.setContentHandler(ych);
					parser.parse(inputSource);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				}

				// Only an unambiguous single match updates the family. With two or more results,
				// nothing is written back and the family is only logged.
				switch (resultSet.size()) {
					case 0:
						// Unsuccessful
						noAddress++;
						break;
					case 1:
						// Successful
						Result result = (Result) resultSet.get(0);
						try {
							// geocoded counts a successful latitude parse only. A longitude that
							// fails to parse is printed but does not change any counter.
							family.setLatitude(Double.parseDouble(result.getLatitude()));
							geocoded++;
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						try {
							family.setLongitude(Double.parseDouble(result.getLongitude()));												
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						break;
					default:
						multipleAddress++;
						System.out.println("" + resultSet.size()+" results found for: "+family);
				}
			} else {
				notChecked++;
			}
			familyNum++;
		}
		long stopTime = System.currentTimeMillis();
		// Whole seconds come from integer division. For example, 125,400 ms gives 125 s, which
		// prints as 2 minutes, 5 seconds.
		long duration = (stopTime - startTime) / 1000;
		long minutes = duration / 60;
		long seconds = duration % 60;
		System.out.println("Geocoding time: " + minutes + " minutes, " + seconds + " seconds");
		System.out.println("" + geocoded + " families geocoded correctly.");
		System.out.println("" + noAddress + " families with no address found.");
		System.out.println("" + multipleAddress + " families with multiple addresses found.");
		System.out.println("" + notChecked + " families not checked.");
	}

	/**
	 * Listeners added here are notified for every later family, including during a geocode call
	 * that is already running.
	 */
	public void addGeocodeListener(FamilyGeocodeListener listener) {
		_eventListenerList.add(FamilyGeocodeListener.class, listener);
	}
}
