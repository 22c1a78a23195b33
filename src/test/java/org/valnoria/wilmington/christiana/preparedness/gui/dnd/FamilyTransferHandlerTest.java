/*
 * Sends drops straight to FamilyTransferHandler.importData and checks the zone models, each
 * family's zone link and the JLists that show them. Each Zone serves directly as a JList model.
 * The first test drops a separate Family object that carries the same id. The second test drops a
 * family onto its own zone and follows the drop with exportDone MOVE, as Swing does at the end of
 * a move.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JList;
import javax.swing.TransferHandler;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

public class FamilyTransferHandlerTest {

	@Test
	public void dropMovesFamilyIntoTheZoneAndItsListShowsIt() {
		Families families = new Families();
		Family family = new Family();
		family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), "F1");
		families.addFamily("F1", family);
		// Zone membership and the family's own zone link are set separately, so the setup sets
		// both.
		Zone from = new Zone(), to = new Zone();
		from.addFamily(family);
		family.setZone(from);
		JList fromList = new JList(from), toList = new JList(to);
		// The height is measured before the drop so growth shows the list was told of the new row.
		int toHeight = toList.getPreferredSize().height;
		fromList.setSelectedIndex(0);
		// a dragged copy: the handler must move the instance Families holds
		Family dragged = new Family();
		dragged.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), "F1");

		assertTrue(new FamilyTransferHandler(families, 2).importData(toList,
				new TransferableFamily(dragged)));

		// The zone must hold the instance registered in Families, not the dragged copy.
		assertSame(family, to.getElementAt(0));
		assertFalse(from.contains(family));
		assertSame(to, family.getZone());
		// both lists were told: the new row is laid out, the dragged row no longer selected
		assertTrue(toList.getPreferredSize().height > toHeight);
		assertTrue(fromList.isSelectionEmpty());
	}

	@Test
	public void movingFamilyOntoItsOwnZoneKeepsIt() {
		Families families = new Families();
		Family family = new Family();
		family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), "F1");
		families.addFamily("F1", family);
		Zone zone = new Zone();
		zone.addFamily(family);
		family.setZone(zone);
		JList list = new JList(zone);
		FamilyTransferHandler handler = new FamilyTransferHandler(families, 1);
		TransferableFamily data = new TransferableFamily(family);

		assertTrue(handler.importData(list, data));
		// The drop's source and target are the same zone, so after this the family must still be
		// there once and only once.
		handler.exportDone(list, data, TransferHandler.MOVE);

		assertEquals(1, zone.getSize());
		assertSame(zone, family.getZone());
	}
}
