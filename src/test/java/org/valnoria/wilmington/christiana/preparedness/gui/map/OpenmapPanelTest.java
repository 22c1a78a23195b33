/*
 * Places an InputPanel in a sized JFrame, finds its MapBean, projects two families' coordinates to
 * screen points, and sends a press, drag and release that box them. Highlights are then read
 * through the family list's cell renderer. The second test checks that the zone combo box on the
 * map card widens after setFamilies brings in a zone with a long name. Its find helper tests the
 * component itself before its children, so it can be nested on its own result.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bbn.openmap.MapBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;
import org.valnoria.wilmington.christiana.preparedness.gui.FamilyListCellRenderer;
import org.valnoria.wilmington.christiana.preparedness.gui.InputPanel;

/**
 * A box dragged on the Map card highlights in the family list exactly the families inside it.
 */
public class OpenmapPanelTest {

    @Test
    public void draggedBoxHighlightsExactlyTheFamiliesInside() {
        Families families = new Families();
        // East (-75.640) lies east of B (-75.655), and north (39.690) lies above B (39.683), so
        // both fall outside the box. The family with infinite coordinates must not match either.
        Family a = family(families, "A", 39.680, -75.660), b = family(families, "B", 39.683, -75.655);
        family(families, "east", 39.681, -75.640);
        family(families, "north", 39.690, -75.658);
        family(families, "noCoordinates", Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
        // An empty Vector: the panel starts with no zones.
        InputPanel input = new InputPanel(new Vector());
        input.setFamilies(families, Families.SORT_ALPHABETICAL);
        JFrame frame = new JFrame();
        frame.add(input);
        frame.pack();
        // The frame is packed, sized and validated so MapBean.doLayout builds a projection for the
        // map's real size before any point is projected; before layout the projection has size 0
        // by 0.
        frame.setSize(1200, 800);
        frame.validate();
        MapBean map = (MapBean) find(input, MapBean.class);

        // from below left of A to above right of B, where the map draws them
        Point2D pa = map.getProjection().forward((float) a.getLatitude(), (float) a.getLongitude());
        Point2D pb = map.getProjection().forward((float) b.getLatitude(), (float) b.getLongitude());
        // Screen y grows downward. A point below left of A is therefore x - 10, y + 10, and a
        // point above right of B is x + 10, y - 10.
        mouse(map, MouseEvent.MOUSE_PRESSED, pa.getX() - 10, pa.getY() + 10);
        mouse(map, MouseEvent.MOUSE_DRAGGED, pb.getX() + 10, pb.getY() - 10);
        mouse(map, MouseEvent.MOUSE_RELEASED, pb.getX() + 10, pb.getY() - 10);

        JList list = (JList) find(input, JList.class);
        FamilyListCellRenderer renderer = (FamilyListCellRenderer) list.getCellRenderer();
        List highlighted = new ArrayList();
        for (Family family : families.getFamilyCollection()) {
            if (renderer.getFamilyColor(family) != null) {
                highlighted.add(family.getFamilyId());
            }
        }
        // Sorted so the check does not depend on the order of getFamilyCollection.
        java.util.Collections.sort(highlighted);
        assertEquals(java.util.Arrays.asList("A", "B"), highlighted);
        frame.dispose();
    }

    @Test
    public void zoneChooserWidensForTheZonesOfAnOpenedFile() {
        Families families = new Families();
        family(families, "A", 39.680, -75.660);
        Zone zone = new Zone();
        zone.setName("A zone with a much longer name");
        families.addZone(zone);
        InputPanel input = new InputPanel(new Vector());
        // The combo box is looked for inside the OpenmapPanel, not as the first one anywhere in
        // the InputPanel.
        JComboBox chooser = (JComboBox) find(find(input, OpenmapPanel.class), JComboBox.class);
        // The width is measured before any families or zones are set.
        int width = chooser.getPreferredSize().width;

        input.setFamilies(families, Families.SORT_ALPHABETICAL);

        assertTrue(chooser.getPreferredSize().width > width);
    }

    private Family family(Families families, String id, double latitude, double longitude) {
        Family family = new Family();
        family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), id);
        family.setLatitude(latitude);
        family.setLongitude(longitude);
        families.addFamily(id, family);
        return family;
    }

    /**
     * Each event has button 1 pressed and a click count of 1, with coordinates cut to int.
     * dispatchEvent hands it to the map's listeners at once instead of going through the event
     * queue.
     */
    private void mouse(MapBean map, int id, double x, double y) {
        map.dispatchEvent(new MouseEvent(map, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) x, (int) y, 1,
                false, MouseEvent.BUTTON1));
    }

    /**
     * Tests the component itself first, then its children depth-first; returns null when nothing
     * matches.
     */
    private Component find(Component component, Class type) {
        if (type.isInstance(component)) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
