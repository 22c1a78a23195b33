package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormConstraints;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormLayout;

/**
 * The Resources tab: a checkbox for each key of each resources category except bedding (which the
 * Skills/Needs tab shows), under its title.resources heading. It is a SkillsNeedsPanel whose main
 * panel holds these checkboxes instead of the skills, so a click goes through the same listener
 * into the current family and marks it altered.
 */
public class ResourcePanel extends SkillsNeedsPanel
{
    /**
     * Most checkboxes stacked in one column before the next category starts a new column.
     */
    private static final int MAX_ROWS = 16;

    // No initializers: SkillsNeedsPanel's constructor calls getMainPanel, which sets these, before
    // initializers of this class would run and reset them.
    private JPanel _resourcesPanel;
    private List _checkboxes;

    public JPanel getMainPanel()
    {
        // The panel is built only once. The first call comes from SkillsNeedsPanel's constructor,
        // and later calls return the same panel.
        if (_resourcesPanel == null) {
            ResourceBundle bundle = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
            _checkboxes = new ArrayList();
            _resourcesPanel = new JPanel();
            _resourcesPanel.setLayout(new BoxLayout(_resourcesPanel, BoxLayout.X_AXIS));
            JPanel column = null;
            int rows = 0;
            Iterator titles = getKeys("title.resources.").iterator();
            while (titles.hasNext()) {
                String title = (String)titles.next();
                // For example, "title.resources.food" gives the prefix "resources.food.", whose
                // keys are that category's checkboxes.
                String prefix = title.substring("title.".length()) + ".";
                // Bedding is left out here because the Skills/Needs tab shows it.
                if (prefix.equals("resources.bedding.")) {
                    continue;
                }
                List keys = getKeys(prefix);
                // A category that would overflow the column starts a new one: 10 rows plus a
                // category of 8 makes 18, which is more than 16. A category of more than 16 keys
                // still gets a column to itself.
                if (column == null || rows + keys.size() > MAX_ROWS) {
                    column = new JPanel();
                    column.setLayout(new BoxLayout(column, BoxLayout.Y_AXIS));
                    _resourcesPanel.add(column);
                    rows = 0;
                }
                rows += keys.size();

                JPanel categoryPanel = new JPanel(new FormLayout(1, 0, 0));
                categoryPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(), bundle.getString(title),
                        TitledBorder.CENTER, TitledBorder.BELOW_TOP, new Font("Times Roman", Font.BOLD, 12)));
                for (int i = 0; i < keys.size(); i++) {
                    String key = (String)keys.get(i);
                    JCheckBox checkbox = new JCheckBox(bundle.getString(key));
                    // The key is kept as the checkbox name; setCurrentFamily and the listener read
                    // it back to find the family's value.
                    checkbox.setName(key);
                    checkbox.addActionListener(new UpdateBooleanFieldActionListener());
                    _checkboxes.add(checkbox);
                    categoryPanel.add(checkbox, new FormConstraints(11));
                }
                column.add(new JScrollPane(categoryPanel));
            }
        }
        return _resourcesPanel;
    }

    public void setEditable(boolean b)
    {
        for (int i = 0; i < _checkboxes.size(); i++) {
            ((JCheckBox)_checkboxes.get(i)).setEnabled(b);
        }
    }

    /**
     * A box is ticked when the family's value for its key is "true", ignoring case.
     */
    public void setCurrentFamily(Family family)
    {
        // super goes first so the Skills/Needs state is set before these boxes.
        super.setCurrentFamily(family);
        for (int i = 0; i < _checkboxes.size(); i++) {
            JCheckBox checkbox = (JCheckBox)_checkboxes.get(i);
            // Boolean.valueOf gives false for null and for anything other than "true" (in any
            // case), so a missing value leaves the box unticked.
            checkbox.setSelected(Boolean.valueOf(family.getSkillOrResource(checkbox.getName())).booleanValue());
        }
    }
}
