/*
 * Checks the geocoder's lookup of families against a local stub HTTP server, and the parsing of
 * one XML result element. The first test writes tab-separated address rows to a temporary file and
 * starts the stub server on a free port. It points the geocoder.url system property at that
 * server, runs geocode over four families and checks which ones gained coordinates. The second
 * test runs a SAX parser with YahooContentHandler over an inline XML string, and the handler
 * appends a Result to the list it was given.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.results.Result;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

import com.sun.net.httpserver.HttpServer;

import stubs.geocoder.GeocodingServer;

public class YahooGeocoderTest {
	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	/**
	 * Builds a family from the four address info properties, keyed by the bundle's column names,
	 * and registers it under street+city+state, for example "12 Maple Ave #3NewarkDE"; each call
	 * in this test gives a different key, so no family replaces another.
	 */
	private Family family(Families families, String street, String city, String state, String zip) {
		Family family = new Family();
		family.setInfoProperty(Messages.getString("MLSImport.Street1"), street);
		family.setInfoProperty(Messages.getString("MLSImport.City"), city);
		family.setInfoProperty(Messages.getString("MLSImport.StateOrProvence"), state);
		family.setInfoProperty(Messages.getString("MLSImport.Postal.Code"), zip);
		families.addFamily(street + city + state, family);
		return family;
	}

	@Test
	public void geocodesOnlyKnownUnambiguousFamiliesWithoutCoordinates() throws Exception {
		File addresses = _folder.newFile("addresses.txt");
		// Each row is street, city, state, zip, latitude and longitude, separated by tabs; "100
		// Main St" in Newark appears once in DE and once in NJ, so a query without a state or zip
		// matches two rows.
		Files.writeString(addresses.toPath(), "12 Maple Ave\tNewark\tDE\t19711\t39.6837\t-75.7497\n"
				+ "100 Main St\tNewark\tDE\t19711\t39.683\t-75.751\n100 Main St\tNewark\tNJ\t07102\t40.7357\t-74.1724\n");
		// Port 0 lets the system pick a free port, which is then read back through
		// getAddress().getPort() to build the URL.
		HttpServer server = GeocodingServer.start(0, addresses.getPath());
		System.setProperty("geocoder.url", "http://localhost:" + server.getAddress().getPort() + "/geocode?");
		try {
			Families families = new Families();
			// The unit suffix "#3" is not in the address file, yet the test expects this family to
			// get the Maple Ave coordinates.
			Family known = family(families, "12 Maple Ave #3", "Newark", "DE", "19711");
			Family unknown = family(families, "9 Nowhere Ln", "Newark", "DE", "19711");
			// With no state or zip, this address matches both Main St rows, and the test expects
			// it to stay without coordinates.
			Family ambiguous = family(families, "100 Main St", "Newark", "", "");
			Family located = family(families, "12 Maple Ave", "Newark", "", "");
			// This family's address matches a known row, but it already has coordinates, so the
			// test expects them to stay unchanged.
			located.setLatitude(1.5);
			located.setLongitude(-2.5);

			new YahooGeocoder().geocode(families);

			assertEquals("39.6837 -75.7497", known.getLatitudeText() + " " + known.getLongitudeText());
			// An empty string for both texts means no coordinates were set.
			assertEquals("", unknown.getLatitudeText() + unknown.getLongitudeText());
			assertEquals("", ambiguous.getLatitudeText() + ambiguous.getLongitudeText());
			assertEquals("1.5 -2.5", located.getLatitudeText() + " " + located.getLongitudeText());
		} finally {
			// Clearing the property and stopping the server in finally keeps later tests from
			// reaching a server that is no longer running.
			System.clearProperty("geocoder.url");
			server.stop(0);
		}
	}

	@Test
	public void resultKeepsItsPrecisionAndWarning() throws Exception {
		List results = new ArrayList();
		// Naming the Xerces parser class makes the test depend on that parser being on the
		// classpath.
		XMLReader parser = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
		parser.setContentHandler(new YahooContentHandler(results));
		parser.parse(new InputSource(new StringReader("<ResultSet xmlns=\"urn:yahoo:maps\">"
				+ "<Result precision=\"address\" warning=\"closest match\"><Latitude>1</Latitude></Result></ResultSet>")));

		// The list is raw, so the element must be cast; the precision and warning attributes are
		// expected to come through unchanged.
		Result result = (Result) results.get(0);
		assertEquals("address, closest match", result.getPrecision() + ", " + result.getWarning());
	}
}
