package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import org.junit.Test;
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
        assertEquals(4, toolBar.getComponentCount());
        assertEquals(4, cards.getComponentCount());
        assertEquals(4, findTabs(cards.getComponent(0)).getTabCount());

        for (int i = 3; i >= 0; i--) {
            ((JButton) toolBar.getComponent(i)).doClick();
            for (int c = 0; c < 4; c++) {
                assertEquals(c == i, cards.getComponent(c).isVisible());
            }
        }
    }

    private JTabbedPane findTabs(Component component) {
        if (component instanceof JTabbedPane) {
            return (JTabbedPane) component;
        }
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
