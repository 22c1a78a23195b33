/*
 * Drives the whole application on the Swing event thread through the menus, then checks what it
 * shows and what it wrote. The first test opens the sample file, picks the zip-code sort, toggles
 * the moved-out view and exports a summary, then checks the master and zone list models and the
 * exported text. The second test sends save and export into a directory that does not exist and
 * checks that one message is collected for each. The static helpers search the menu bar and the
 * component tree recursively.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.PreparednessXmlParser;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.PreparednessXmlParserTest;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

/**
 * File > Open, a sort order kept across View > "Families Which Moved Out.", and File > Export
 * Summary, run as the menus do; each file chooser is answered at once with the next queued file.
 */
public class OpenSortExportTest {

	private FileChooserAnswerer _answerer;
	private PreparednessApp _app;

	@After
	public void tearDown() {
		// The answerer is stopped first; _app stays null if building it on the event thread threw.
		_answerer.stop();
		if (_app != null) {
			_app.dispose();
		}
	}

	/**
	 * Depth-first: each element is matched on its exact text before its own sub-elements are
	 * searched, so a menu can match as well as a leaf item. Returns null when nothing matches, and
	 * callers click the result directly.
	 */
	static JMenuItem menuItem(MenuElement parent, String text) {
		for (MenuElement e : parent.getSubElements()) {
			if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
				return (JMenuItem) e;
			}
			JMenuItem found = menuItem(e, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Because of the else-if, a JList's own children are never searched; every other container is
	 * searched.
	 */
	static void lists(Container container, List<JList> found) {
		for (Component c : container.getComponents()) {
			if (c instanceof JList) {
				found.add((JList) c);
			} else if (c instanceof Container) {
				lists((Container) c, found);
			}
		}
	}

	/**
	 * Each element's string form is followed by ";", so an empty model gives "" and two entries
	 * give "a;b;".
	 */
	static String contents(JList list) {
		String text = "";
		for (int i = 0; i < list.getModel().getSize(); i++) {
			text += list.getModel().getElementAt(i) + ";";
		}
		return text;
	}

	@Test
	public void openShowsZonesSortSurvivesMovedOutToggleAndSummaryIsExported() throws Exception {
		// The temporary file's path gives a unique base name; the export is expected to add
		// ".xls", which is why the file read back is "written".
		File summary = new File(PreparednessXmlParserTest.write("").getPath() + "summary");
		File written = new File(summary.getPath() + ".xls");
		written.deleteOnExit();
		// Answers are handed out in the order the choosers open: Open gets the sample file and
		// Export gets the summary path.
		_answerer = new FileChooserAnswerer(PreparednessXmlParserTest.write(PreparednessXmlParserTest.SAMPLE), summary);

		// All steps run in one invokeAndWait, in this order and on the event thread, and finish
		// before the assertions read the components.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				_app = new PreparednessApp();
				_app.open();
				// The sort is chosen before the moved-out toggle so the assertions show it
				// survived the toggle.
				menuItem(_app.getJMenuBar(), "By Zip Code").doClick();
				menuItem(_app.getJMenuBar(), "Families Which Moved Out.").doClick();
				_app.exportSummary();
			}
		});

		List<JList> lists = new ArrayList<JList>();
		lists(_app.getContentPane(), lists);
		String zones = "";
		// The master list is recognised by its name and the zone lists by having a Zone as their
		// model; zone texts are joined in component order.
		for (JList list : lists) {
			if (InputPanel.MASTER_FAMILY_LIST.equals(list.getName())) {
				assertEquals("m-Brown, Bob;Jones, Ann;Smith, John;", contents(list));
			} else if (list.getModel() instanceof Zone) {
				zones += list.getModel() + ":" + contents(list);
			}
		}
		assertEquals("Unassigned:Smith, John;North & South:Jones, Ann;", zones);

		String text = PreparednessXmlParser.getText(written.getPath());
		ResourceBundle labels = ResourceBundle
				.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
		assertTrue(text.startsWith("\"Number of Families\"\t2\n"));
		// Labels come from the bundle so the check follows the bundle's wording.
		assertTrue(text.contains("\"" + labels.getString("resources.bedding.cots") + "\"\t5\n"));
		assertTrue(text.contains("\"" + labels.getString("skills.medical.nurse") + "\"\t1\n"));
		assertTrue(text.contains("\"North & South\"\t1\n\"Jones, Ann\"\t"));
	}

	@Test
	public void aSaveOrExportThatCannotBeWrittenIsReported() throws Exception {
		// Nothing here creates this directory, so both files inside it cannot be written.
		File missing = new File(PreparednessXmlParserTest.write("").getPath() + "-missing");
		_answerer = new FileChooserAnswerer(PreparednessXmlParserTest.write(PreparednessXmlParserTest.SAMPLE),
				new File(missing, "ward.emg"), new File(missing, "summary.xls"));

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				_app = new PreparednessApp();
				_app.open();
				_app.save();
				_app.exportSummary();
			}
		});

		// Two messages: one for the failed save and one for the failed export.
		assertEquals(2, _answerer.messages.size());
	}
}
