/*
 * Builds a saved ward file from a first MLS CSV, after adding a note and a skill that exist only
 * locally for F2. It then drives the app on the event thread through open, import of a second CSV,
 * and save. FileChooserAnswerer supplies the three files in the order those calls show their
 * choosers. The test parses the saved file to check the merge: families missing from the new
 * import are moved out, new ones are marked new, and families present in both keep local data
 * while taking the new address and phone.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.MLSParser;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.MLSParserTest;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.PreparednessXmlParser;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Runs File > Open, Import MLS Data and Save as the menu does. importMLSData, open and save each
 * show a modal file chooser, which FileChooserAnswerer answers at once.
 */
public class ImportMLSDataTest {

	private FileChooserAnswerer _answerer;
	private PreparednessApp _app;

	@After
	public void tearDown() {
		// Stopping the answerer first keeps its listener from reacting to windows opened by later
		// tests, even if the app was never created.
		_answerer.stop();
		if (_app != null) {
			_app.dispose();
		}
	}

	@Test
	public void importMarksMovedOutAndNewAndKeepsLocalData() throws Exception {
		String h = MLSParserTest.HEADER;
		// The first import has F1, F2 and F3.
		Map loaded = MLSParser.parseData(MLSParserTest.csv(new String[] { h,
				"1,\"Smith, John\",M,04 Jul 70,F1,555-1000,,smith@example.org,12 Elm St,,Wilmington,DE,19801",
				"3,\"Jones, Ann\",F,01 Jan 80,F2,555-2000,,ann@example.org,4 Oak Ave,,Newark,DE,19711",
				"4,\"Brown, Bob\",M,02 Feb 60,F3,555-3000,,bob@example.org,7 Ash Ct,,Newark,DE,19711" }));
		Family jones = (Family) loaded.get("F2");
		// Neither the note nor the skill is in any CSV, so the import must keep them.
		jones.setFamilyNotes("has a generator");
		jones.setSkillOrResource("skills.medical.firstAid", "true");
		Families families = new Families();
		families.setFamilies(loaded);
		File emg = File.createTempFile("ward", ".emg");
		emg.deleteOnExit();
		FileWriter out = new FileWriter(emg);
		out.write(families.toXml());
		out.close();
		// The second CSV drops F1, changes F2's phone and address, keeps F3 as it was, and adds
		// F4.
		File secondCsv = MLSParserTest.csv(new String[] { h,
				"3,\"Jones, Ann\",F,01 Jan 80,F2,555-2222,,ann@example.org,9 Pine Rd,,Dover,DE,19901",
				"4,\"Brown, Bob\",M,02 Feb 60,F3,555-3000,,bob@example.org,7 Ash Ct,,Newark,DE,19711",
				"5,\"Green, Eve\",F,03 Mar 90,F4,555-4000,,eve@example.org,1 Bay St,,Newark,DE,19711" });
		File saved = new File(emg.getPath() + ".saved.emg");
		saved.deleteOnExit();
		// The order must match the calls below: open reads emg, importMLSData reads secondCsv, and
		// save writes saved.
		_answerer = new FileChooserAnswerer(emg, secondCsv, saved);

		// Each of the three calls shows a modal chooser; invokeAndWait returns only after the
		// answerer has approved all of them.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				_app = new PreparednessApp();
				_app.open();
				_app.importMLSData();
				_app.save();
			}
		});

		Map result = PreparednessXmlParser.parseFile(saved.getPath()).getFamilies();
		// F1 is kept, not removed, even though the new import no longer lists it, which makes four
		// families.
		assertEquals(4, result.size());
		Family smith = (Family) result.get("F1");
		assertFalse(smith.isInTheWard());
		Family green = (Family) result.get("F4");
		assertTrue(green.isNewFamily() && green.isInTheWard());
		// The expected name shows a new family with a trailing "*".
		assertEquals("Green, Eve*", green.toString());
		Family brown = (Family) result.get("F3");
		assertTrue(brown.isInTheWard());
		assertFalse(brown.isNewFamily());
		Family moved = (Family) result.get("F2");
		assertEquals("9 Pine Rd", moved.getStreetAddress().trim());
		assertEquals("Dover", moved.getCity());
		assertEquals("555-2222", moved.getPhoneEmail("MLSImport.Phone1").getPhoneNumber());
		assertEquals("has a generator", moved.getFamilyNotes());
		assertEquals("true", moved.getSkillOrResource("skills.medical.firstAid"));
	}
}
