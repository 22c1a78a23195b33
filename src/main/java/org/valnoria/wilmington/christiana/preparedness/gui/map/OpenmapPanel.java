/*
 * A BasicMapPanel built from the properties in "resource/openmap.properties", with a drawn legend
 * on its east side. OpenMap hands it objects through findAndInit. It keeps the FamilyLayer and
 * SelectZoneTool it is given, and it registers itself with that tool so the tool's combo box can
 * call showZone. setFamilies, setCurrentFamily and showZone pass work on to the family layer, so a
 * FamilyLayer must have arrived through findAndInit before any of them is called. selectFamilies
 * takes two latitude/longitude corners and marks the families inside that box in the family list's
 * cell renderer. It then asks the parent panel to resort and repaints the list.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.map;

import com.bbn.openmap.LatLonPoint;
import com.bbn.openmap.PropertyHandler;
import com.bbn.openmap.gui.BasicMapPanel;
import com.bbn.openmap.util.Debug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.FamilyListCellRenderer;
import org.valnoria.wilmington.christiana.preparedness.gui.InputPanel;

public class OpenmapPanel extends BasicMapPanel {

	/** The layer that has information for drawing in the map */
	private FamilyLayer _familyLayer;

	/** the list of families to look at selected their tool highlighted*/
	private JList _familyList = null;
	
	/** the parent panel */
	private InputPanel _parentPanel;

	/** the tool for selecting a zone */
	private SelectZoneTool _selectZoneTool;

	/**
	 * The list and the parent panel are kept for selectFamilies, which marks entries through the
	 * list's cell renderer and then asks the parent to resort.
	 */
	public OpenmapPanel(JList familyList, InputPanel parentPanel) {
        super(getMapProperties());
		_familyList = familyList;
		_parentPanel = parentPanel;
		add(getLegend(), java.awt.BorderLayout.EAST);
	}

	/**
	 * Get the default OpenMap properties
	 * @return the properties
	 */
	public static PropertyHandler getMapProperties() {
		// Starts as null so that a failed load returns null instead of a handler.
		PropertyHandler ph = null;

		String filename = "resource/openmap.properties";
		if (filename != null) {
			try {
                                // Either kind of failure is reported through Debug and printed,
                                // and the method then returns null instead of throwing.
                                ph = new PropertyHandler(filename);
                        } catch (MalformedURLException mue) {
				Debug.error(mue.getMessage());
				mue.printStackTrace();
				ph = null;
			} catch (IOException e) {
				Debug.error(e.getMessage());
				e.printStackTrace();
				ph = null;
			}
		}
		return ph;
	}

	/**
	 * Set up the panel to show the family and layer
	 * @param families the families to display
	 */
	public void setFamilies(Families families) {
		// The layer rebuilds every map point from these families, so _familyLayer must already
		// have been set by findAndInit.
		_familyLayer.setFamilies(families);
		// The points were rebuilt unmarked, so the current family is marked again.
		if (families.getCurrentFamily() != null) setCurrentFamily(families.getCurrentFamily());
		// The zone tool is optional; when it is present, its combo box is refilled with the
		// all-zones entry followed by these families' zones, and the first entry is selected.
		if (_selectZoneTool != null) {
			this._selectZoneTool.setZones(families.getZones());
		}
	}

	/**
	 * set the family that is currently selected
	 * @param currentFamily
	 */
	public void setCurrentFamily(Family currentFamily) {
        // Only the family id is used to highlight.
        this._familyLayer.highlight(currentFamily.getFamilyId());
	}

    /**
     * Draws a fixed 180 by 100 legend image of four rows spaced 20 pixels apart: a black square, a
     * yellow circle, a red triangle and a blue cross. Each label is drawn at x 20, on baselines
     * 15, 35, 55 and 75.
     */
    protected JPanel getLegend() {
    	JPanel iconPanel = new JPanel();
    	
		// The panel has not been shown yet, so it may have no graphics configuration; in that case
		// the default screen's configuration is used.
		GraphicsConfiguration gc = iconPanel.getGraphicsConfiguration();
		if(gc == null) {
			gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		}
		// delta is the x position of the labels, and y shifts every row down by the same amount;
		// here it is zero.
		int delta = 20;
		int y = 0;
		int width = 180;
		int height = 100;
		BufferedImage legend = gc.createCompatibleImage(width, height, Transparency.OPAQUE);
		Graphics2D g2d = legend.createGraphics();
		g2d.setBackground(Color.white);
		g2d.clearRect(0, 0, 200, 200);
		g2d.setColor(Color.black);
		g2d.drawRect(5, 5 + y, 10, 10);
		g2d.fillRect(5, 5 + y, 10, 10);
    	g2d.drawString("Family", delta, 15 + y) ;
		
		g2d.drawOval(5, 25 +y, 10, 10);
    	g2d.setColor(Color.yellow); 
		g2d.fillOval(5, 25 + y, 10, 10);
		g2d.setColor(Color.black);
    	g2d.drawString("Family with group leader", delta , 35 + y) ;

		// The triangle has its apex at (10, 45) and its base from (5, 55) to (15, 55). The outline
		// is drawn in black before the red fill.
		GeneralPath path = new GeneralPath();
		path.moveTo(10, 45 + y);
		path.lineTo( 5, 55 + y);
		path.lineTo(15, 55 + y);
		path.closePath();
		g2d.draw(path);
    	g2d.drawString("Family with sector leader", delta, 55 + y);
		g2d.setColor(Color.red);
		g2d.fill(path);
		g2d.setColor(Color.blue);
		// Two overlapping bars make the cross: a vertical one 2 wide and 10 tall at x 9 to 11, and
		// a horizontal one 10 wide and 2 tall at y 69 to 71. They meet around (10, 70).
		g2d.fillRect(9 ,65 + y, 2, 10);
		g2d.fillRect(5 ,69 + y, 10, 2);
		g2d.setColor(Color.black);
    	g2d.drawString("Church Buildings", delta, 75 + y ) ;

		g2d.dispose();
		
		// The label's preferred size is set to the image size, so the layout gives it room for the
		// whole legend.
		ImageIcon icon = new ImageIcon(legend);
		JLabel jLabel = new JLabel(icon);
		jLabel.setPreferredSize(new Dimension(width,height));
		iconPanel.add(jLabel);
		return iconPanel;
    }

    /**
     * The renderer's highlights are cleared first, so only families inside the new box remain
     * marked. The list's renderer must be a FamilyListCellRenderer for the casts to succeed.
     */
    public void selectFamilies(LatLonPoint upperLeft, LatLonPoint lowerRight) {
    	// clear existing highlights
        ((FamilyListCellRenderer)_familyList.getCellRenderer()).clearHighlightedFamilies();
        
    	// loop through all the families
        for (Family family : _familyLayer.getFamilies().getFamilyCollection()) {
        	// if you find one that is in the box
        	if (isInBoundingBox(family, upperLeft, lowerRight)) {
        		// highlight it
        		highlightFamily(family.getFamilyId());
        	}
        }
        // The resort and repaint run once, after all the families in the box have been marked.
        _parentPanel.resortFamilies();
        _familyList.repaint();
	}

	/** test if this is in the bounding box given */
	private boolean isInBoundingBox(Family family, LatLonPoint upperLeft, LatLonPoint lowerRight) {
		// The corners may arrive in either order, so min and max give the bounds. For example,
		// corners at latitude 39.7 and 39.6 give the range 39.6 to 39.7 whichever comes first.
		// Each bound is inclusive, and the first failing side returns false.
		float latitudeStart = Math.min(upperLeft.getLatitude(), lowerRight.getLatitude());
		if (family.getLatitude() < latitudeStart) return false;
		
		float latitudeEnd = Math.max(upperLeft.getLatitude(), lowerRight.getLatitude());
		if (family.getLatitude() > latitudeEnd) return false;
		
		float longitudeStart = Math.min(upperLeft.getLongitude(), lowerRight.getLongitude());
		if (family.getLongitude() < longitudeStart) return false;
		
		float longitudeEnd = Math.max(upperLeft.getLongitude(), lowerRight.getLongitude());
		if (family.getLongitude() > longitudeEnd) return false;
		return true;
	}

	/**
	 * Marks the family by id in the list renderer only; the map points are not changed here.
	 */
	private void highlightFamily(String familyId) {
		((FamilyListCellRenderer)_familyList.getCellRenderer()).highlightFamily(familyId);
	}
	
   /**
    * After the superclass has handled the object, a FamilyLayer is kept as the layer to draw on. A
    * SelectZoneTool is kept and given this panel, so that its selections reach showZone.
    */
   public void findAndInit(Object someObj) {
        super.findAndInit(someObj);
        if (someObj instanceof FamilyLayer) {
        	_familyLayer = (FamilyLayer)someObj;
        } else if (someObj instanceof SelectZoneTool) {
        	_selectZoneTool = (SelectZoneTool)someObj;
        	_selectZoneTool.setOpenMapPanel(this);
        }
    }

   /**
    * Only the family layer reference is dropped; a zone tool that was kept stays referenced.
    */
   public void findAndUndo(Object someObj) {
        super.findAndUndo(someObj);
        if (someObj instanceof FamilyLayer) {
        	_familyLayer = null;
        }
    }

	/**
	 * show just a single zone.
	 * @param zoneName
	 */
	public void showZone(String zoneName) {
		// The layer sets each point's visibility by its "Zone" attribute and then prepares itself
		// again.
		this._familyLayer.showZone(zoneName);
	}

    
}
