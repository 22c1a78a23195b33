/*
 * Tests MLSParser.parseData on CSV files whose header row uses the bundle's column names. The
 * helpers header and csv build that header and write lines to a temporary file, and other tests
 * use them too. The tests check that rows sharing a family id become one family, that quoted
 * fields keep commas and doubled quotes, that an empty file gives no families, and how copyMlsData
 * merges an import that has only some columns into a fully loaded family.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;

public class MLSParserTest {

	/**
	 * The keys are looked up with the "MLSImport." prefix, so the header always matches the
	 * parser's column names whatever text the bundle holds.
	 */
	public static final String HEADER = header(new String[] { "MlsId", "Name", "Gender", "Birthdate",
			"MlsFamilyId", "Phone1", "Phone2", "Email", "Street1", "Street2", "City",
			"StateOrProvence", "Postal.Code" });

	/** The header row, made from the bundle's column names. */
	static String header(String[] keys) {
		// A comma goes before every name except the first; for keys A and B the result is
		// "nameA,nameB".
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < keys.length; i++) {
			line.append(i == 0 ? "" : ",").append(Messages.getString("MLSImport." + keys[i]));
		}
		return line.toString();
	}

	/** Writes the lines to a temporary CSV file. */
	public static File csv(String[] lines) throws IOException {
		// The temporary file is deleted when the JVM exits, and each line ends with "\n".
		File file = File.createTempFile("mls", ".csv");
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		for (int i = 0; i < lines.length; i++) {
			out.write(lines[i] + "\n");
		}
		out.close();
		return file;
	}

	@Test
	public void rowsGroupedByFamilyBecomeFamilies() throws IOException {
		// "Smith, John" keeps its comma because it is quoted, and "Bldg ""B""" turns into Bldg
		// "B"; rows 1 and 2 share F1, so three rows give two families.
		Map families = MLSParser.parseData(csv(new String[] { HEADER,
				"1,\"Smith, John\",M,04 Jul 70,F1,555-1000,555-1001,smith@example.org,\"12 Elm St, Apt 3\",\"Bldg \"\"B\"\"\",Wilmington,DE,19801",
				"2,\"Smith, Mary\",F,15 Mar 72,F1,555-1000,555-1001,smith@example.org,\"12 Elm St, Apt 3\",\"Bldg \"\"B\"\"\",Wilmington,DE,19801",
				"3,\"Jones, Ann\",F,01 Jan 80,F2,555-2000,,ann@example.org,4 Oak Ave,,Newark,DE,19711" }));

		assertEquals(2, families.size());
		Family smith = (Family) families.get("F1");
		assertEquals(2, smith.getFamilyMembers().size());
		// The head of household is expected to be the name from the family's first row.
		assertEquals("Smith, John", smith.getHeadOfHousehold(false));
		Person mary = (Person) smith.getFamilyMembers().get(1);
		assertEquals("Mary", mary.getFirstName());
		assertEquals("2", mary.getMlsPersonId());
		// The birthdate is expected to come back as an age band string, not as a number.
		assertEquals("19 - 65", mary.getAge());
		// Street1 and Street2 are expected to be joined with a single space.
		assertEquals("12 Elm St, Apt 3 Bldg \"B\"", smith.getStreetAddress());
		assertEquals("Wilmington", smith.getCity());
		assertEquals("DE", smith.getState());
		assertEquals("19801", smith.getZipCode());
		// Phones and the email address are all read by their bundle key through getPhoneEmail, and
		// the email is returned by getPhoneNumber as well.
		assertEquals("555-1000", smith.getPhoneEmail("MLSImport.Phone1").getPhoneNumber());
		assertEquals("555-1001", smith.getPhoneEmail("MLSImport.Phone2").getPhoneNumber());
		assertEquals("smith@example.org", smith.getPhoneEmail("MLSImport.Email").getPhoneNumber());
		assertEquals("Jones, Ann", ((Family) families.get("F2")).getHeadOfHousehold(false));
	}

	@Test
	public void emptyFileGivesNoFamilies() throws IOException {
		// The file has no lines at all, not even a header row.
		assertTrue(MLSParser.parseData(csv(new String[0])).isEmpty());
	}

	@Test
	public void importWithoutSomePhoneColumnsIsCopiedOntoALoadedFamily() throws IOException {
		Family loaded = (Family) MLSParser.parseData(csv(new String[] { HEADER,
				"1,\"Smith, John\",M,04 Jul 70,F1,555-1000,555-1001,smith@example.org,12 Elm St,,Wilmington,DE,19801" })).get("F1");
		// This import has only five columns, so Phone2, Email and the address fields other than
		// Street1 are absent, and it has two members against the loaded family's one.
		Family imported = (Family) MLSParser.parseData(csv(new String[] {
				header(new String[] { "MlsId", "Name", "MlsFamilyId", "Phone1", "Street1" }),
				"1,\"Smith, John\",F1,555-7777,9 Pine Rd", "2,\"Smith, Mary\",F1,555-7777,9 Pine Rd" })).get("F1");

		// The expected result is that Phone1 takes the imported value, Phone2 and Email keep the
		// loaded values because the import lacks those columns, and the member count becomes 2.
		loaded.copyMlsData(imported);
		assertEquals("555-7777 555-1001 smith@example.org 2", loaded.getPhoneEmail("MLSImport.Phone1").getPhoneNumber() + " "
				+ loaded.getPhoneEmail("MLSImport.Phone2").getPhoneNumber() + " "
				+ loaded.getPhoneEmail("MLSImport.Email").getPhoneNumber() + " " + loaded.getFamilyMembers().size());
	}
}
