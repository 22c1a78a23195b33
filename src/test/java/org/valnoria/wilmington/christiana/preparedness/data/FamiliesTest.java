/*
 * Tests sorting a family list, the summary counts and the zone list of Families. The helper family
 * builds a family with the given id and one member named "A" with the given last name. The sort
 * test sorts the same three families with each order and compares the ids joined in the resulting
 * order. The color order uses a JList whose FamilyListCellRenderer highlights family "c".
 */
package org.valnoria.wilmington.christiana.preparedness.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.gui.FamilyListCellRenderer;

public class FamiliesTest {

	static Family family(String id, String lastName) {
		Family family = new Family();
		family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), id);
		Person person = new Person();
		person.setFirstName("A");
		person.setLastName(lastName);
		family.addFamilyMember(person);
		return family;
	}

	@Test
	public void eachSortOrderOrdersAsItsNameSays() {
		Family a = family("a", "Adams"), b = family("b", "Baker"), c = family("c", "Clark");
		// a and c are in zone Y and b is in zone X, so zone order expects b first, then a and c
		// alphabetically ("bac").
		Zone x = new Zone(), y = new Zone();
		x.setName("X");
		y.setName("Y");
		a.setZone(y);
		b.setZone(x);
		c.setZone(y);
		// Dates rise from a to c, and the expected date order "cba" puts the most recently altered
		// family first.
		a.setDateAltered(new Date(100));
		b.setDateAltered(new Date(200));
		c.setDateAltered(new Date(300));
		// b and c share 19801 and a has 19802, so zip order expects "bca", with ties broken by
		// name.
		a.setInfoProperty(Messages.getString("MLSImport.Postal.Code"), "19802");
		b.setInfoProperty(Messages.getString("MLSImport.Postal.Code"), "19801");
		c.setInfoProperty(Messages.getString("MLSImport.Postal.Code"), "19801");
		JList jlist = new JList();
		FamilyListCellRenderer renderer = new FamilyListCellRenderer();
		renderer.highlightFamily("c");
		jlist.setCellRenderer(renderer);

		int[] orders = { Families.SORT_ALPHABETICAL, Families.SORT_BY_COLOR, Families.SORT_BY_ZONE,
				Families.SORT_BY_DATE_ALTERED, Families.SORT_BY_ZIP_CODE };
		String[] expected = { "abc", "cab", "bac", "cba", "bca" };
		for (int i = 0; i < orders.length; i++) {
			// Each order sorts a fresh list that starts as c, b, a, so an order that does nothing
			// can't pass "abc", and no sort feeds the next.
			List list = new ArrayList(Arrays.asList(new Family[] { c, b, a }));
			new Families().sort(list, orders[i], jlist);
			String ids = "";
			for (Object f : list) {
				ids += ((Family) f).getFamilyId();
			}
			assertEquals(expected[i], ids);
		}
	}

	@Test
	public void summaryCountsInWardFamiliesByKeyAndGrid() {
		Families families = new Families();
		// Each row is id, in ward, cots, nurse and grid; c is out of the ward, so it is expected
		// to be left out of every count.
		String[][] data = { { "a", "true", "2", "true", "3" }, { "b", "true", "3", null, "" },
				{ "c", "false", "7", "true", "3" } };
		for (String[] d : data) {
			Family f = family(d[0], d[0]);
			f.setInTheWard(Boolean.parseBoolean(d[1]));
			f.setSkillOrResource("resources.bedding.cots", d[2]);
			f.setSkillOrResource("skills.medical.nurse", d[3]);
			f.setGridNumber(d[4]);
			families.addFamily(d[0], f);
		}

		Summary summary = families.getSummary();
		assertEquals(2, summary.getNumFamilies());
		// Cots are 2 from a plus 3 from b, which gives 5; c's 7 is not counted.
		assertEquals(5, summary.getResources().get("resources.bedding.cots"));
		// Only a has nurse set to "true"; b's null is not counted.
		assertEquals(1, summary.getSkills().get("skills.medical.nurse"));
		assertEquals(0, summary.getNeeds().get("needs.potential.needs.live.alone"));
		// The sum of the three maps' sizes checks that every key is present, including keys with a
		// zero count, as the live.alone need shows.
		assertEquals(116, summary.getResources().size() + summary.getSkills().size()
				+ summary.getNeeds().size());
		assertEquals(1, summary.getGrid().get("3"));
		// b's empty grid is counted under Summary.UNKNOWN_MAP_GRID, and a's grid "3" is counted
		// under its own value.
		assertEquals(1, summary.getGrid().get(Summary.UNKNOWN_MAP_GRID));
	}

	@Test
	public void unassignedZoneStaysFirstThroughClearAndSetZonesAndOthersAreSaved() {
		Families families = new Families();
		Zone north = new Zone();
		north.setName("North");
		// Clearing, adding a zone, and then setting the zones from the model's own list must keep
		// the unassigned zone first and must not add it a second time.
		families.clearFamilies();
		families.addZone(north);
		families.setZones(families.getZones());

		assertEquals(Arrays.asList(Zone.UNASSIGNED, north), families.getZones());
		// A named zone must be written to the saved XML.
		assertTrue(families.toXml().contains("<Zone name=\"North\">"));
	}
}
