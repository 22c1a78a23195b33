/*
 * Tests that the panels of the Edit card write user edits into the current family and set its
 * altered date. It also tests that showing a family writes nothing into it, and that FormLayout
 * measures only the components it holds now without moving any it has laid out. The helper find
 * walks the component tree depth first and returns the first component with the given name and
 * type. The panels name their check boxes and fields after the skill, resource and phone keys,
 * which is how the tests reach them.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormConstraints;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormLayout;

/**
 * Edits made through the components of the Edit card's tabs reach the family and mark it altered.
 */
public class EditTabsTest {

    @Test
    public void tickingAResourceReachesTheFamily() {
        ResourcePanel panel = new ResourcePanel();
        Family family = new Family();
        panel.setCurrentFamily(family);
        // Editing is switched on after the family is set, because doClick on a disabled check box
        // has no effect.
        panel.setEditable(true);

        ((JCheckBox) find(panel, "resources.transportation.pickup", JCheckBox.class)).doClick();

        assertEquals("true", family.getSkillOrResource("resources.transportation.pickup"));
        // -1 means the family has never been marked altered, as the next test shows right after
        // loading.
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

    /** The tabs' forms use FormLayout: asked again, it measures only the components it has now. */
    @Test
    public void formSizesShrinkWhenARowIsRemoved() {
        JPanel form = new JPanel(new FormLayout(1, 0, 0));
        form.setSize(400, 300);
        JLabel wide = new JLabel("a label much wider than the other one");
        form.add(new JLabel("short"), new FormConstraints(8));
        form.add(wide, new FormConstraints(8));
        // The sizes are measured with both labels present; the wide label sets the minimum width,
        // and each label adds height.
        Dimension preferred = form.getPreferredSize();
        Dimension minimum = form.getMinimumSize();

        form.remove(wide);

        // Removing the wide label drops one row's height and the widest width, so both sizes must
        // shrink.
        assertTrue(form.getPreferredSize().height < preferred.height);
        assertTrue(form.getMinimumSize().width < minimum.width);
    }

    @Test
    public void formSizeQueriesLeaveTheComponentsWhereLaidOut() {
        JPanel form = new JPanel(new FormLayout(2, 0, 0));
        form.setSize(400, 100);
        JTextField field = new JTextField(10);
        form.add(new JLabel("Name:"), new FormConstraints(8));
        form.add(field, new FormConstraints(10));
        // doLayout sets the field's bounds, and the minimum and maximum size queries that follow
        // must leave those bounds unchanged.
        form.doLayout();
        Rectangle laidOut = field.getBounds();

        form.getMinimumSize();
        form.getMaximumSize();

        assertEquals(laidOut, field.getBounds());
    }

    @Test
    public void showingFamiliesOneAfterAnotherWritesNothingIntoThem() {
        ContactInfoPanel contact = new ContactInfoPanel(new Vector());
        SkillsNeedsPanel skills = new SkillsNeedsPanel();
        Family first = new Family(), second = new Family();
        // The first family has a zone, a phone and a cot count, while the second has none of
        // these.
        first.setZone(new Zone());
        first.setPhoneNumber("phone6", "555-0100");
        first.setSkillOrResource("resources.bedding.cots", "2");
        second.setZone(null);

        // Showing the first family and then the second must not carry the first family's values
        // into the second or mark either family as altered.
        contact.setCurrentFamily(first);
        skills.setCurrentFamily(first);
        contact.setCurrentFamily(second);
        skills.setCurrentFamily(second);

        assertNull(second.getZone());
        assertNull(second.getPhoneEmail("phone6"));
        assertNull(second.getSkillOrResource("resources.bedding.cots"));
        assertEquals(-1, first.getDateAlteredLong());
        assertEquals(-1, second.getDateAlteredLong());
    }

    /**
     * Checks the component itself first and then each child in order, returning null when nothing
     * matches.
     */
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
