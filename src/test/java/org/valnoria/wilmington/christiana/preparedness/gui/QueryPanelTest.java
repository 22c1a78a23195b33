/*
 * Builds families in memory, each with one value for the cooking skill, wraps them in an
 * InputPanel, and works the QueryPanel found inside it. The first test runs find and reads the
 * highlight through the master list's cell renderer, then checks the new order. The second test
 * picks zones in the combo box and reads the summary text. The family helper registers each family
 * with Families under its id, so open must come after every family has been added.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JList;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

public class QueryPanelTest {

	private static final String SKILL = "skills.domestic.cooking";

	/**
	 * JUnit makes a new instance for each test, so each test starts with empty Families.
	 */
	private Families _families = new Families();
	private InputPanel _inputPanel;
	private QueryPanel _queryPanel;
	private JList _masterList;

	/**
	 * Gives the family one person whose last name is the id, and stores skillValue, null included,
	 * under SKILL.
	 */
	private Family family(String id, String skillValue, boolean inTheWard) {
		Family family = new Family();
		family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), id);
		Person person = new Person();
		person.setFirstName("F");
		person.setLastName(id);
		family.addFamilyMember(person);
		family.setSkillOrResource(SKILL, skillValue);
		family.setInTheWard(inTheWard);
		_families.addFamily(id, family);
		return family;
	}

	/** Builds the program's InputPanel around the families and digs out its Search card and list. */
	private void open() {
		_inputPanel = new InputPanel(_families.getZones());
		_inputPanel.setFamilies(_families, Families.SORT_BY_COLOR);
		_inputPanel.resortFamilies(Families.SORT_BY_COLOR); // as Sort > By Color does
		_queryPanel = (QueryPanel) find(_inputPanel, QueryPanel.class);
		_masterList = (JList) find(_inputPanel, JList.class);
	}

	/**
	 * Returns the first match in depth-first component order; the container passed in is not
	 * itself tested. The first JList found is taken to be the master list.
	 */
	private static Component find(Container container, Class type) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				return c;
			if (c instanceof Container) {
				Component found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void findHighlightsInWardFamiliesWithTrueOrPositiveCountAndBringsThemFirst() {
		// Cases: "0" is a zero count, "false" is not true, "e" has moved out, null has no value
		// and "x" is neither true nor a number. Only b ("true") and d ("2") should be hits.
		family("a", "0", true);
		family("b", "true", true);
		family("c", "false", true);
		family("d", "2", true);
		family("e", "true", false); // moved out
		family("f", null, true);
		family("g", "x", true);
		open();

		_queryPanel.find(SKILL);

		FamilyListCellRenderer renderer = (FamilyListCellRenderer) _masterList.getCellRenderer();
		for (String id : new String[] { "a", "c", "e", "f", "g" })
			assertNull(id, renderer.getFamilyColor(_families.getFamily(id)));
		assertNotNull(renderer.getFamilyColor(_families.getFamily("b")));
		assertNotNull(renderer.getFamilyColor(_families.getFamily("d")));
		// The hit list holds exactly the two hits.
		assertEquals(2, _queryPanel._hitList.getModel().getSize());
		// the list was resorted by colour: the hits lead
		assertEquals("b", ((Family) _masterList.getModel().getElementAt(0)).getFamilyId());
		assertEquals("d", ((Family) _masterList.getModel().getElementAt(1)).getFamilyId());
	}

	@Test
	public void summaryOfOneZoneCountsOnlyItsFamilies() {
		// Zone North holds a and b, while c has no zone and only counts under all zones.
		Zone zone = new Zone();
		zone.setName("North");
		_families.addZone(zone);
		zone.addFamily(family("a", "true", true));
		zone.addFamily(family("b", "2", true));
		family("c", "true", true);
		open();

		// Selecting an item is expected to refresh the summary at once, before the text is read.
		_queryPanel._zoneComboBox.setSelectedItem(zone);
		String text = _queryPanel._summaryArea.getText();
		assertTrue(text, text.contains("Number of Families: 2\n"));
		// Worked numbers: in North, a's "true" counts 1 and b's "2" counts 2, which gives 3.
		// Across all zones c's "true" adds 1, which gives 4.
		assertTrue(text, text.contains("\n  Cooking: 3\n"));

		// The all-zones choice is selected as the name string, not as a Zone.
		_queryPanel._zoneComboBox.setSelectedItem(Zone.ALL_ZONES_NAME);
		text = _queryPanel._summaryArea.getText();
		assertTrue(text, text.contains("Number of Families: 3\n"));
		assertTrue(text, text.contains("\n  Cooking: 4\n"));
	}
}
