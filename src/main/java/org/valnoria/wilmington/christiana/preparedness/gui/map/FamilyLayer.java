package org.valnoria.wilmington.christiana.preparedness.gui.map;

import com.bbn.openmap.layer.OMGraphicHandlerLayer;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.omGraphics.OMPoint;

import java.awt.Color;
import java.awt.Component;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

/** 
 * This class supplies the icons that show up on the map.
 *
 */
public class FamilyLayer extends OMGraphicHandlerLayer {
   
	/** 
	 * list of currently selected families 
	 */
	private OMGraphicList _selectedFamilies = null;

    /** 
     * list of graphics for OpenMap to draw
     */
    private OMGraphicList _graphics = new OMGraphicList();

    private JDialog _peopleDialog = new JDialog();
    
    /** the families to display */
    private Families _families = null;
    
    private JLabel peopleLabel = null;
    
    /**
     * display the properties of the layer
     */
    private JPanel _propertiesPanel = null;

	public FamilyLayer() { init(); }

	private void init() {
		this.setName("Families");
		this.peopleLabel = new JLabel("Test");
	}

	/**
	 * Rebuilds every point from the current families, so families must be set first; families
	 * outside the ward get no point.
	 */
	public void refreshFamilies() {
    	Iterator iterator = this._families.getFamilyCollection().iterator();
    	// Clearing first keeps a rebuild from duplicating points already shown.
    	_graphics.clear();
    	while (iterator.hasNext()) {
    		Family family = (Family)iterator.next();
    		if (family.isInTheWard()) {
	    		try {
					// Latitude and longitude are narrowed to float for OMPoint; a point that fails
					// to build is skipped and the rest still load.
					OMPoint place = new OMPoint((float)family.getLatitude(),(float)family.getLongitude(), 8);
			    	// Zone leaders get a yellow oval of radius 4; other families get a white point
			    	// of radius 3.
			    	if (family.isZoneLeader()) {
			    		place.setOval(true);
			    		place.setFillPaint(Color.yellow);
			    		place.setRadius(4);
			    	}
			    	else {
			    		place.setFillPaint(Color.white);
			    		place.setRadius(3);
			    	}
					// These attribute keys are read back by highlight, showZone and the tooltip
					// methods, so renaming one breaks its readers.
					place.putAttribute("familyId", family.getFamilyId());
					place.putAttribute("Zone", family.getZone().toString());
					place.putAttribute("tooltip", family.getHeadOfHousehold(false));
					place.putAttribute("zoneLeader", family.isZoneLeader());
					_graphics.add(place);
				} catch (Exception e) {
					e.printStackTrace();
				} 
    		}
	   	}
	}

	/** 
	 * Highlight a specific family and unhighlight all others
	 * @param familyId
	 */
	public void highlight(String familyId) {
		OMPoint graphic;
		// Every point is cast to OMPoint, which holds only while refreshFamilies is the sole
		// source of graphics.
		for (int i = 0; i < _graphics.size(); i++) {
			graphic = (OMPoint)_graphics.getOMGraphicAt(i);
			// familyId must not be null; at most the matching point is highlighted and all others
			// are unhighlighted.
			if (familyId.equals(graphic.getAttribute("familyId"))) {
				System.out.println("highlight " + familyId);
				highlight(graphic);
			}
			else {
				unhighlight(graphic);
			}
		}
	}
    
	/** return the list of families to be displayed */
	public OMGraphicList getList() {
		return _graphics;
	}

	/**
	 * Each graphic is expected to carry a "tooltip" attribute.
	 */
	public String getInfoText (OMGraphic graphic) { 
		return graphic.getAttribute("tooltip").toString();
	}

	/**
	 * get the tooltip information
	 */
	public String getToolTipTextFor(OMGraphic graphic) {
	    return graphic.getAttribute("tooltip").toString();
	}

	/**
	 * Whether the OMGraphic can be highlighted by the mouse
	 * passing over it. Always true.
	 */
	public boolean isHighlightable(OMGraphic obj) {
		return true;
	}
	/**
	 * Whether the OMGraphic can be selected by clicking on it.
	 * Always true.
	 */
	public boolean isSelectable(OMGraphic obj) {
		return true;
    }
    
    /**
	 * Returns the properties panel of this layer, creating it on first use.
	 */
	public java.awt.Component getGUI() {
		if (this._propertiesPanel == null) {
			this._propertiesPanel = new JPanel();
			this._propertiesPanel.setLayout(new BoxLayout(this._propertiesPanel, BoxLayout.Y_AXIS));
			this._propertiesPanel.add(new JSeparator());
		}
		return this._propertiesPanel;
	}
	
	/** 
	 * Tells whether this layer provides a GUI.
	 */
	boolean hasGui() {
	    return true;
	}
    
	/** 
	 * selects the given list, deselecting the previously selected one
	 */
	public void select(OMGraphicList list) {
		// Only one list stays selected: the previous one is deselected before the new one is
		// recorded.
		if (_selectedFamilies != null) {
			_selectedFamilies.deselectAll();
		}
		list.select();
		_selectedFamilies = list;
		super.select(list);
		this.repaint();
	}
    
	/** return the families */
	public Families getFamilies() {
		return this._families;
	}
    
	/**
	 * @param families set the families displayed to this
	 */
	public void setFamilies(Families families) {
		this._families = families;
		refreshFamilies();
	}

	/**
	 * Set the zone to display, or Zone.ALL_ZONES_NAME to
	 * show all of them.
	 * @param zoneName the zone to display
	 */
	public void showZone(String zoneName) {
		OMGraphic graphic = null;
		// Showing all zones makes every point of the list visible again.
		if (Zone.ALL_ZONES_NAME.equals(zoneName)) {
			_graphics.setVisible(true);
		}
		else {
			for (int i = 0; i < this._graphics.size(); i++) {
				graphic = _graphics.getOMGraphicAt(i);
				// Points are compared by the zone's string form as stored in refreshFamilies.
				if (zoneName.equals(graphic.getAttribute("Zone"))) {
					graphic.setVisible(true);
				}
				else {
					graphic.setVisible(false);
				}
			}
		}
		// Asks the layer to redraw with the new visibility.
		this.doPrepare();
	}
}
