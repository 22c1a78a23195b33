package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;
import org.xml.sax.InputSource;

/**
 * This is a SAX Parser used to read in a Preparedness database file in an XML Format.
 * 
 */
public class PreparednessXmlParser {
	public static ParsedFile parseFile(String fileName) {
		ParsedFile pf = new ParsedFile();
		PreparednessContentHandler contentHandler;
		java.util.Map families;
		java.util.List zones;
		families = new java.util.HashMap();
		zones = new java.util.ArrayList();
		contentHandler = new PreparednessContentHandler(families, zones);
		// The whole file is read into memory so that the same text can be parsed a second time
		// after conversion.
		String xml = getText(fileName);
		try {
			org.xml.sax.XMLReader reader = org.xml.sax.helpers.XMLReaderFactory
					.createXMLReader("org.apache.xerces.parsers.SAXParser");
			// External entities and external DTDs are turned off, so parsing never fetches outside
			// resources.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			reader.setContentHandler(contentHandler);
			java.io.StringReader sr = new java.io.StringReader(xml);
			reader.parse(new InputSource(sr));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		} catch (org.xml.sax.SAXException e) {
			// Only a file already taken as old format goes on to be converted; any other file
			// that fails to parse is not loaded.
			if (contentHandler.isValidFile())
				throw new IllegalArgumentException(fileName + ": " + e.getMessage(), e);
		}
		// An invalid file is treated as old format. It is converted and parsed again into the same
		// collections, which may already hold entries from the first pass.
		if (!contentHandler.isValidFile()) {
			// version 0 to version 1
			String version1File = FileConverterVersion0_Version1.convert(xml);
			contentHandler = new PreparednessContentHandler(families, zones);

			try {
				org.xml.sax.XMLReader reader = org.xml.sax.helpers.XMLReaderFactory
						.createXMLReader("org.apache.xerces.parsers.SAXParser");
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				reader.setContentHandler(contentHandler);
				java.io.StringReader sr = new java.io.StringReader(version1File);
				reader.parse(new InputSource(sr));
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			} catch (org.xml.sax.SAXException e) {
				throw new IllegalArgumentException(fileName + ": " + e.getMessage(), e);
			}
		}
		// clean up data and set variables
		pf.setFamilies(families);
		java.util.Vector parsedZones = new java.util.Vector();
		// The shared UNASSIGNED zone always comes first. It is emptied here, so after the loop
		// below it holds only this file's in-ward families with no zone.
		while (Zone.UNASSIGNED.getSize() > 0)
			Zone.UNASSIGNED.removeFamily((Family) Zone.UNASSIGNED.getElementAt(0));
		parsedZones.add(Zone.UNASSIGNED);
		for (int i = 0; i < zones.size(); i++) {
			ParsedZone currentParsedZone = (ParsedZone) zones.get(i);
			Zone currentZone = new Zone();
			currentZone.setName(currentParsedZone.getName());
			java.util.List familyIds = currentParsedZone.getFamilyIdList();
			for (int ii = 0; ii < familyIds.size(); ii++) {
				// Each id must exist in the families map, or family is null here.
				Family family = (Family) families.get(familyIds.get(ii));
				// Families outside the ward are left out of every zone.
				if (!family.isInTheWard())
					continue;
				currentZone.addFamily(family);
				family.setZone(currentZone);
			}

			currentZone.sortFamilies();
			parsedZones.add(currentZone);
		}
		java.util.Iterator it = families.values().iterator();
		while (it.hasNext()) {
			Family f = (Family) it.next();
			if (f.getDateAlteredLong() < 0L)
				f.changeDateAltered();
			f.reNumberPhones();
			// Families already in a real zone, or outside the ward, are skipped. Only in-ward
			// families without a zone go to UNASSIGNED.
			if (f.getZone() != null && !f.getZone().equals(Zone.UNASSIGNED)
					|| !f.isInTheWard())
				continue;
			Zone.UNASSIGNED.addFamily(f);
		}
		Zone.UNASSIGNED.sortFamilies();
		pf.setZones(parsedZones);
		return pf;
	}

	public static String getText(String fileName) {
		StringBuffer text = new StringBuffer();
		BufferedReader br = null;
		String line;
		try {
			// Uses the platform default charset.
			br = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(fileName))));
			// Lines are joined with "\n", so original line endings become "\n". A missing file or
			// a read error is thrown on rather than returning the text collected so far.
			for (line = br.readLine(); line != null; line = br.readLine()) {
				text.append(line);
				text.append("\n");
			}
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return text.toString();
	}
}
