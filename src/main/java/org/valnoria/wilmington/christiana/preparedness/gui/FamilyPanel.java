package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;

/**
 * The Family tab: a table of the current family's members with their name, gender and age group.
 * The members come from the membership records, so the table is never edited here.
 */
public class FamilyPanel extends JPanel
{
    private DefaultTableModel _tableModel = null;
    private JTable _table = null;

    public FamilyPanel()
    {
        ResourceBundle resource = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
        _tableModel = new DefaultTableModel(new Object[] {
                resource.getString("family.members.name"),
                resource.getString("family.members.gender"),
                resource.getString("family.members.age") }, 0) {
            // No cell can ever be edited; the rows come only from the family's members.
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        _table = new JTable(_tableModel);
        setLayout(new BorderLayout());
        add(new JScrollPane(_table), BorderLayout.CENTER);
    }

    /**
     * The rows are read-only either way; this only enables or greys the table like the other tabs.
     */
    public void setEditable(boolean editable)
    {
        _table.setEnabled(editable);
    }

    public void setCurrentFamily(Family family)
    {
        // The old rows are cleared first; without this the previous family's members would stay in
        // the table.
        _tableModel.setRowCount(0);
        Iterator members = family.getFamilyMembers().iterator();
        while (members.hasNext()) {
            Person person = (Person)members.next();
            _tableModel.addRow(new Object[] {
                    person.getFirstName() + " " + person.getLastName(),
                    person.getGender(),
                    person.getAge() });
        }
    }
}
