package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Edits made through the components of the Edit card's tabs reach the family and mark it altered.
 */
public class EditTabsTest {

    @Test
    public void tickingAResourceReachesTheFamily() {
        ResourcePanel panel = new ResourcePanel();
        Family family = new Family();
        panel.setCurrentFamily(family);
        panel.setEditable(true);

        ((JCheckBox) find(panel, "resources.transportation.pickup", JCheckBox.class)).doClick();

        assertEquals("true", family.getSkillOrResource("resources.transportation.pickup"));
        assertTrue(family.getDateAlteredLong() != -1);
        // bedding counts are typed on the Skills/Needs tab, not ticked here
        assertNull(find(panel, "resources.bedding.cots", Component.class));
    }

    @Test
    public void typingAPhoneNumberReachesTheFamily() {
        ContactInfoPanel panel = new ContactInfoPanel(new Vector());
        Family family = new Family();
        // loading is not an edit, as in InputPanel.setFamily
        family.setIgnoreDateAlteredEvent(true);
        panel.setCurrentFamily(family);
        family.setIgnoreDateAlteredEvent(false);
        assertEquals(-1, family.getDateAlteredLong());

        ((JTextField) find(panel, "phone6", JTextField.class)).setText("555-0100");

        assertEquals("555-0100", family.getPhoneEmail("phone6").getPhoneNumber());
        assertTrue(family.getDateAlteredLong() != -1);
    }

    private Component find(Component component, String name, Class type) {
        if (name.equals(component.getName()) && type.isInstance(component)) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
