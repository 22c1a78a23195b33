/*
 * Shows the zones of a Families collection as a grid of columns, six to a row. Each column has a
 * name field and a draggable list of that zone's members, and the button appends new zones.
 * setFamilies must run before the button does anything. The first zone is treated as the
 * unassigned one, and its name cannot be edited. _numZones counts the columns built so far; it
 * serves both as the index given to each transfer handler and as the number in default zone names.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;
import org.valnoria.wilmington.christiana.preparedness.gui.dnd.FamilyTransferHandler;

public class ZonesPanel extends JPanel
{
	// *******************************************************
	//                   Attributes (Private)
	// *******************************************************

    private JTextField _numZonesTextField;
    private JLabel _numZonesLabel = new JLabel("Number of Zones To Add: ");
    private JButton _button = new JButton("Add Zones");

    /**
     * This count must match each zone's position in the zone vector, since handlers and default
     * names are taken from it as each column is built.
     */
    private int _numZones = 0;
    
    private JPanel _zonesPanel = null;
    /**
     * Stays null until setFamilies runs; until then, the add button does nothing.
     */
    private Families _families = null;
    
	// *******************************************************
	//                   Constructor
	// *******************************************************
    
    public ZonesPanel()
    {
        initialize();
    }
    
	// *******************************************************
	//                   Public
	// *******************************************************

    public void initialize()
    {
        this.setLayout(new BorderLayout());
        Font titleFont = new Font("Times Roman", Font.BOLD, 16);

        _numZonesTextField = new JTextField();

        JPanel northPanel = new JPanel();
        northPanel.add(_numZonesLabel);
        northPanel.add(_numZonesTextField);
        northPanel.add(_button);

        _button.addActionListener(new ButtonActionListener());
        _numZonesTextField.setColumns(4);

        this.add(northPanel, BorderLayout.NORTH);

        _zonesPanel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(_zonesPanel);

        // Zero rows with six columns means rows are added as needed; for example, eight zones fill
        // one row of six and put two in a second row.
        _zonesPanel.setLayout(new GridLayout(0,6));
        
        this.add(scrollPane, BorderLayout.CENTER);
        
        _numZonesTextField.setText("1");
    }
    
    public void setFamilies(Families families)
    {
        _families = families;
        // The old columns are dropped before rebuilding, so repeated calls show only the zones of
        // the new families.
        _zonesPanel.removeAll();

        Vector zones = families.getZones();
        JPanel zonePanel;
        // Counted up as panels are built, so an unnamed zone loaded here is named from its index,
        // as the add button names its zones: the third zone, index 2, becomes "Zone 2".
        _numZones = 0;

        for(int i=0; i<zones.size(); i++)
        {
            Zone thisZone = (Zone)zones.get(i);
            zonePanel = null;
            
            // Index 0 is the unassigned zone, so its name field is read-only.
            if(i == 0)
                zonePanel = createNewZonePanel(thisZone, true);
            else
                zonePanel = createNewZonePanel(thisZone, false);
            
            _zonesPanel.add(zonePanel);
            // The count goes up even for a null zone, which gets an empty panel, so the indexes of
            // later zones stay aligned with their positions.
            _numZones++;
        }
        // The columns may be swapped while the panel is shown, so it is laid out and drawn again.
        _zonesPanel.revalidate();
        _zonesPanel.repaint();
    }
    
	// *******************************************************
	//                   Private
	// *******************************************************
    
    private JPanel createNewZonePanel(Zone thisZone, boolean isUnassignedZone)
    {
        JPanel zonePanel = new JPanel();
        // A null zone gets an empty placeholder, which still takes up its place in the grid.
        if(thisZone == null)
            return zonePanel;

		if((thisZone.getName() == null) || (thisZone.getName().equals("")))
        {	
			thisZone.setName("Zone " + Integer.toString(_numZones));
        }
		
        JTextField zoneTextField = new JTextField();
        
        zonePanel.setLayout(new BorderLayout());
        
        zoneTextField.setEditable(!isUnassignedZone);
        
        // The listener is attached before the text is set, so setting the text here writes the
        // same name back. Each later keystroke renames the zone immediately.
        zoneTextField.getDocument().addDocumentListener(
            new TextFieldChangeListener(thisZone, zoneTextField));
        
        zoneTextField.setText(thisZone.getName());
        
        zonePanel.add(zoneTextField, BorderLayout.NORTH);
        
        // The zone itself is handed to the list as its data.
        JList zoneList = new JList(thisZone);
        JScrollPane zoneListScrollPane = new JScrollPane(zoneList);
        zoneListScrollPane.setMinimumSize(new Dimension(100,80));
        zoneListScrollPane.setPreferredSize(new Dimension(152,100));
        
        zonePanel.add(zoneListScrollPane, BorderLayout.CENTER);
        zoneList.setDragEnabled(true);
        // The handler receives the current count, which the caller raises only after this method
        // returns.
        zoneList.setTransferHandler(new FamilyTransferHandler(_families, _numZones));
        zoneList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
        return zonePanel;
    }

	// *******************************************************
	//                   Nested Classes
	// *******************************************************
    
    class TextFieldChangeListener implements DocumentListener
    {
        Zone _thisZone = null;
        JTextField _textField = null;

        TextFieldChangeListener(Zone zone, JTextField zoneTextField)
        {
            _thisZone = zone;
            _textField = zoneTextField;
        }

      	public void changedUpdate(DocumentEvent e)
		{
		}

		public void insertUpdate(DocumentEvent e)
		{
			textChanged();
		}

		public void removeUpdate(DocumentEvent e)
		{
			textChanged();
		}

		/**
		 * Deleting all the text leaves an empty name, which the next call to setFamilies replaces
		 * with "Zone" followed by the index.
		 */
		private void textChanged()
		{
			_thisZone.setName(_textField.getText());
		}

    }
    
    class ButtonActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                if(_families != null)
                {
                    // A non-numeric entry throws NumberFormatException, which is caught below, and
                    // nothing is added. A zero or negative count also adds nothing.
                    int numZones = Integer.parseInt(_numZonesTextField.getText());
                    
                    for(int i=0; i<numZones; i++)
                    {
                        Zone thisZone = new Zone();
                        _families.addZone(thisZone);
                        // The count has already been read, so resetting the field on each pass
                        // does not cut the loop short.
                        _numZonesTextField.setText("1");
                        JPanel zonePanel = createNewZonePanel(thisZone, false);
                        // For example, with five zones shown and "3" entered, the new zones get
                        // indexes 5, 6 and 7, and any that are unnamed are called "Zone 5" through
                        // "Zone 7".
                        _numZones++;

                        _zonesPanel.add(zonePanel);
                        _zonesPanel.revalidate();
                    }
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
