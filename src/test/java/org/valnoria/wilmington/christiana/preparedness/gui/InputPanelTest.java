/*
 * Tests the main InputPanel and ZonesPanel. The tests check that each toolbar button shows only
 * its own card, that setting the families again keeps the family list's selection, and that zone
 * columns set while the panel is on screen get laid out. Components are reached through their
 * BorderLayout positions: the toolbar at PAGE_START, the cards at CENTER and the family list at
 * WEST. The helper findTabs returns the first JTabbedPane found depth first.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.PreparednessXmlParserTest;
import org.valnoria.wilmington.christiana.preparedness.data.Families;

/**
 * Builds the main panel from a new model, as PreparednessApp does, and walks its toolbar.
 */
public class InputPanelTest {

    @Test
    public void eachToolbarButtonShowsItsCard() {
        InputPanel panel = new InputPanel(new Families().getZones());
        BorderLayout layout = (BorderLayout) panel.getLayout();
        JToolBar toolBar = (JToolBar) layout.getLayoutComponent(BorderLayout.PAGE_START);
        Container cards = (Container) layout.getLayoutComponent(BorderLayout.CENTER);
        // The panel has four buttons and four cards, and the first card holds four tabs.
        assertEquals(4, toolBar.getComponentCount());
        assertEquals(4, cards.getComponentCount());
        assertEquals(4, findTabs(cards.getComponent(0)).getTabCount());

        // Buttons are clicked from last to first, so each click has to hide the card shown before
        // it; after each click, only the card with the same index may be visible.
        for (int i = 3; i >= 0; i--) {
            ((JButton) toolBar.getComponent(i)).doClick();
            for (int c = 0; c < 4; c++) {
                assertEquals(c == i, cards.getComponent(c).isVisible());
            }
        }
    }

    @Test
    public void reloadingKeepsTheSelectedFamily() throws Exception {
        Families families = PreparednessXmlParserTest.open(
                PreparednessXmlParserTest.write(PreparednessXmlParserTest.SAMPLE));
        InputPanel panel = new InputPanel(families.getZones());
        panel.setFamilies(families, 0);
        JScrollPane west = (JScrollPane) ((BorderLayout) panel.getLayout())
                .getLayoutComponent(BorderLayout.WEST);
        JList list = (JList) west.getViewport().getView();
        // Index 1 is selected before the reload, so the selection has to survive the second
        // setFamilies call.
        list.setSelectedIndex(1);

        panel.setFamilies(families, 0);

        assertEquals(1, list.getSelectedIndex());
    }

    @Test
    public void zonesSetWhileShownAreLaidOut() throws Exception {
        final Families families = PreparednessXmlParserTest.open(
                PreparednessXmlParserTest.write(PreparednessXmlParserTest.SAMPLE));
        final ZonesPanel zones = new ZonesPanel();
        final JFrame frame = new JFrame();
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame.add(zones);
                    frame.setSize(900, 300);
                    frame.setVisible(true);
                }
            });
            // let the window settle first, so nothing but setFamilies lays it out again
            Thread.sleep(500);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    zones.setFamilies(families);
                }
            });
            // The empty Runnable makes the test wait until events queued by setFamilies, such as a
            // new layout pass, have run.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            JScrollPane center = (JScrollPane) ((BorderLayout) zones.getLayout())
                    .getLayoutComponent(BorderLayout.CENTER);
            Container columns = (Container) center.getViewport().getView();
            // There are two columns: the unassigned zone plus the sample's named zone.
            assertEquals(2, columns.getComponentCount());
            // A width above 0 shows that the column added while the panel was on screen was laid
            // out.
            assertTrue(columns.getComponent(1).getWidth() > 0);
        } finally {
            // Disposing the frame in finally releases the window even when an assertion fails.
            frame.dispose();
        }
    }

    private JTabbedPane findTabs(Component component) {
        if (component instanceof JTabbedPane) {
            return (JTabbedPane) component;
        }
        // Recurses only into children that are containers, returning null if no tabbed pane is
        // found.
        for (Component child : ((Container) component).getComponents()) {
            if (child instanceof Container) {
                JTabbedPane tabs = findTabs(child);
                if (tabs != null) {
                    return tabs;
                }
            }
        }
        return null;
    }
}
