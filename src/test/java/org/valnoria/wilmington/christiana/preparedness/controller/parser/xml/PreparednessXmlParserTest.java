/*
 * Tests opening and saving the XML ward file through PreparednessXmlParser.parseFile and
 * Families.toXml. The helper write puts XML into a temporary file. The helper open parses that
 * file and copies its zones and then its families into a new Families. The tests cover a
 * save-and-reopen round trip, the conversion of an unversioned old format, resetting the shared
 * Zone.UNASSIGNED between opens, escaping of quotes, ampersands and angle brackets, and the
 * exceptions thrown for missing or malformed files.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

public class PreparednessXmlParserTest {

	/** A version 1.0 file: F1 unzoned, F2 in a zone, F3 moved out. */
	public static final String SAMPLE = "<Families version=\"1.0\">\n"
			+ "<Family InTheWard=\"true\" NewFamily=\"false\" IsZoneLeader=\"true\">\n"
			+ " <MLSFamilyId value=\"F1\"/>\n"
			+ " <Person><FirstName value=\"John\"/><LastName value=\"Smith\"/><MlsPersonId value=\"1\"/></Person>\n"
			+ " <Person><FirstName value=\"Mary\"/><LastName value=\"Smith\"/><MlsPersonId value=\"2\"/></Person>\n"
			+ " <DateAltered value=\"1000\"/><PostalCode value=\"19802\"/>\n"
			+ " <PhoneOrEmail value=\"555-1000\" type=\"Home\" source=\"MLSImport.Phone1\"/>\n"
			+ " <PhoneOrEmail value=\"555-9999\" type=\"Cell\"/>\n"
			+ " <Latitude value=\"39.5\"/><Longitude value=\"-75.5\"/><Grid value=\"3\"/>\n"
			+ " <FamilyNotes>has a generator</FamilyNotes>\n"
			+ " <skills.medical.nurse value=\"true\"/><resources.bedding.cots value=\"2\"/>\n"
			+ "</Family>\n"
			+ "<Family InTheWard=\"true\"><MLSFamilyId value=\"F2\"/>\n"
			+ " <Person><FirstName value=\"Ann\"/><LastName value=\"Jones\"/></Person><PostalCode value=\"19801\"/>\n"
			+ " <resources.bedding.cots value=\"3\"/>\n"
			+ "</Family>\n"
			+ "<Family InTheWard=\"false\"><MLSFamilyId value=\"F3\"/>\n"
			+ " <Person><FirstName value=\"Bob\"/><LastName value=\"Brown\"/></Person><PostalCode value=\"19800\"/>\n"
			+ "</Family>\n"
			+ "<Zone name=\"North &amp; South\"><ZoneFamily id=\"F2\"/></Zone>\n"
			+ "</Families>\n";

	public static File write(String xml) throws IOException {
		// The temporary file is deleted when the JVM exits, and FileWriter writes it in the
		// platform's default charset.
		File file = File.createTempFile("ward", ".emg");
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		out.write(xml);
		out.close();
		return file;
	}

	/** As PreparednessApp.open loads a parsed file. */
	public static Families open(File file) {
		// Per the last test, parseFile throws UncheckedIOException for a file that can't be read
		// and IllegalArgumentException for XML that can't be parsed.
		ParsedFile parsed = PreparednessXmlParser.parseFile(file.getPath());
		Families families = new Families();
		families.setZones(parsed.getZones());
		families.setFamilies(parsed.getFamilies());
		return families;
	}

	@Test
	public void savedFileOpensToTheSameFamiliesAndZones() throws IOException {
		// The sample is saved once and then reopened, and that reopened model is saved again;
		// comparing the two saved strings shows that the format is stable after one pass, however
		// the hand-written sample was laid out.
		String saved = open(write(SAMPLE)).toXml();
		Families reopened = open(write(saved));

		assertEquals(saved, reopened.toXml());
		assertEquals(3, reopened.getNumFamilies());
		Family smith = reopened.getFamily("F1");
		assertEquals("Mary", ((Person) smith.getFamilyMembers().get(1)).getFirstName());
		assertEquals("555-1000", smith.getPhoneEmail("MLSImport.Phone1").getPhoneNumber());
		// The phone with no source attribute is expected to come back under the key "phone3".
		assertEquals("555-9999", smith.getPhoneEmail("phone3").getPhoneNumber());
		assertEquals("true", smith.getSkillOrResource("skills.medical.nurse"));
		assertEquals("has a generator", smith.getFamilyNotes());
		assertEquals(39.5, smith.getLatitude(), 0.0);
		// There are two zones: the unassigned zone at index 0 and "North & South" at index 1,
		// which is why getZone(1) is the named zone.
		assertEquals(2, reopened.getZones().size());
		Zone zone = reopened.getZone(1);
		// The name "North &amp; South" in the sample is expected to be decoded to a plain
		// ampersand.
		assertEquals("North & South", zone.getName());
		assertEquals(reopened.getFamily("F2"), zone.getElementAt(0));
		assertEquals(zone, reopened.getFamily("F2").getZone());
		// Zone.UNASSIGNED is static and shared by all models, so its size shows what the latest
		// open put into it.
		assertEquals(1, Zone.UNASSIGNED.getSize()); // F1; moved-out F3 is in no zone
	}

	@Test
	public void oldFormatFileIsConverted() throws IOException {
		// The file has no version attribute and uses the key "skills.medical.3.nurse", which the
		// test expects to be read as "skills.medical.nurse".
		Families families = open(write("<Families>\n<Family><MLSFamilyId value=\"F9\"/>\n"
				+ "<Person><FirstName value=\"Al\"/><LastName value=\"Old\"/></Person>\n"
				+ "<skills.medical.3.nurse value=\"true\"/></Family>\n</Families>\n"));

		// A family's toString is expected to be "Last, First" of its member.
		assertEquals("Old, Al", families.getFamily("F9").toString());
		assertEquals("true", families.getFamily("F9").getSkillOrResource("skills.medical.nurse"));
	}

	@Test
	public void openingAnotherFileLeavesOnlyItsFamiliesUnassigned() throws IOException {
		// Opening the sample first puts F1 into the shared unassigned zone; the second open must
		// drop F1, leaving G1 as its only member.
		open(write(SAMPLE));
		open(write("<Families version=\"1.0\"><Family><MLSFamilyId value=\"G1\"/>"
				+ "<Person><FirstName value=\"Eve\"/><LastName value=\"Green\"/></Person></Family></Families>"));

		assertEquals(1, Zone.UNASSIGNED.getSize());
		assertEquals("G1", ((Family) Zone.UNASSIGNED.getElementAt(0)).getFamilyId());
	}

	@Test
	public void namesAndIdsWithQuotesAndAmpersandsAreSavedAndOpenedAgain() throws IOException {
		Families families = open(write(SAMPLE));
		Person john = (Person) families.getFamily("F1").getFamilyMembers().get(0);
		// These values need escaping both in an attribute and in text, and they must come back
		// unchanged after saving and reopening.
		john.setFirstName("John \"Jack\" & <Co>");
		john.setMlsPersonId("1&2");

		john = (Person) open(write(families.toXml())).getFamily("F1").getFamilyMembers().get(0);
		assertEquals("John \"Jack\" & <Co> 1&2", john.getFirstName() + " " + john.getMlsPersonId());
	}

	@Test
	public void fileThatCannotBeReadOrParsedIsNotLoaded() throws IOException {
		// Appending "missing" to the temporary file's path names a file that doesn't exist.
		assertThrows(UncheckedIOException.class, () -> PreparednessXmlParser.parseFile(write("").getPath() + "missing"));
		// an old-format file fails again once converted, a current one at once
		assertThrows(IllegalArgumentException.class, () -> open(write("<Families><Family><MLSFamilyId value=\"F9\"/>")));
		// Removing the closing root tag makes the current-format sample malformed.
		assertThrows(IllegalArgumentException.class, () -> open(write(SAMPLE.replace("</Families>", ""))));
	}
}
