package org.valnoria.wilmington.christiana.preparedness.gui.map;

import com.bbn.openmap.gui.Tool;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.valnoria.wilmington.christiana.preparedness.data.Zone;

/** a combo box to hold the zones that the user can select */
public class SelectZoneTool implements Tool {
    private JPanel _selectZonesPanel = null;

    private Vector _zoneVector = null;
    
    private JComboBox _zoneComboBox = null;
    
    private OpenmapPanel _openmapPanel = null;

	/* (non-Javadoc)
	 * @see com.bbn.openmap.gui.Tool#getFace()
	 */
	public Container getFace() {
        // The panel and combo box are built on first call only; setZones throws if it runs before
        // that.
        if(_selectZonesPanel == null) {
            _selectZonesPanel = new JPanel();
            _zoneVector = new Vector();
            _zoneVector.add(Zone.ALL_ZONES_NAME);
            _zoneComboBox = new JComboBox(_zoneVector);
            _zoneComboBox.setEditable(false);
            _zoneComboBox.setEnabled(true);
            _zoneComboBox.addItemListener(new ZoneComboBoxListener());
            _zoneComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Needs the map panel set through setOpenMapPanel, or a selection throws.
					_openmapPanel.showZone(_zoneComboBox.getSelectedItem().toString());
				}
            });
            _selectZonesPanel.add(_zoneComboBox);
        }
        return _selectZonesPanel;
	}

	/* (non-Javadoc)
	 * @see com.bbn.openmap.gui.Tool#getKey()
	 */
	public String getKey() {
		return "selectZone";
	}

	/* (non-Javadoc)
	 * @see com.bbn.openmap.gui.Tool#setKey(java.lang.String)
	 */
	public void setKey(String key) {
	}
    
	/**
	 * @param map - Map that we can use to display the zones
	 */
	public void setOpenMapPanel(OpenmapPanel map) {
		this._openmapPanel = map;
	}

	/**
	 * Put a collection of zones in the tool's list of
	 * zones the user can select.
	 * @param zones
	 */
	public void setZones(Vector<Zone> zones) {
        // The combo box gets a new model of this vector, so its list and size show the new zones.
        _zoneVector.clear();
		_zoneVector.add(Zone.ALL_ZONES_NAME);
	    for (int i = 0; i < zones.size(); i++) {
	    	_zoneVector.add(zones.get(i));
	    }
	    _zoneComboBox.setModel(new DefaultComboBoxModel(_zoneVector));
	    _zoneComboBox.revalidate();
	    _zoneComboBox.repaint();
	    // Choosing entry 0 fires the action listener, which goes back to showing all zones.
	    _zoneComboBox.setSelectedIndex(0);
	}
	
    class ZoneComboBoxListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
    		// Selection events are ignored here; zone changes are handled by the action listener.
    		if (e.getStateChange() == ItemEvent.SELECTED) {
    		}
        }
    }

    
}
