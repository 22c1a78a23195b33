/*
 * A CoordMouseMode that lets the user drag a rectangle on the map and select the families inside
 * it. A press on the MapBean records the first corner. Each drag then erases the last outline and
 * draws a new one in XOR mode. On release, the two pixel corners are turned into latitude and
 * longitude through the map's projection and handed to OpenmapPanel.selectFamilies, and then both
 * corners are cleared. The panel arrives through findAndInit and must be set before a release can
 * select anything, while the drawRectangle flag set on entering and leaving the map decides
 * whether drags draw.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.map;

import com.bbn.openmap.LatLonPoint;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.event.CoordMouseMode;
import com.bbn.openmap.proj.Projection;
import com.bbn.openmap.util.Debug;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * MouseMode class that lets you drag a rectangle on the map and
 * highlights the families inside it.
 */
public class SelectFamiliesTool extends CoordMouseMode {
    /**
     * Used both as the mode ID given to the superclass and in setID.
     */
    public final static String modeID = "selectFamily";

    /**
     * The pixel where the press started; it is null when no rectangle is in progress.
     */
    protected Point point1;
    /**
     * The latest drag position; it stays null until the first drag after a press.
     */
    protected Point point2;
    /**
     * Set on a press and on entering the map, cleared on leaving it; while it is false, drags draw
     * nothing.
     */
    protected boolean drawRectangle = false;
    /**
     * True from a press until the next release or click; on leaving the map it decides whether an
     * outline must be erased.
     */
    protected boolean mousePressed = false;

    /** the panel that families can be highlighted and selected on */
    private OpenmapPanel _mapPanel = null;

    /**
     * The icon is loaded from the classpath, and any failure is only printed, so the mode still
     * works without an icon.
     */
    public SelectFamiliesTool() {
        this(true);
        try {
        	this.setGUIIcon(new ImageIcon(this.getClass().getResource("/icons/Select20.gif")));
        } catch (Exception e) {
        	e.printStackTrace();
        }
        this.setPrettyName("Select Families");
        this.setID(modeID);
    }

    public SelectFamiliesTool(boolean consumeEvents) {
    	super(modeID, consumeEvents);
    	this.setModeCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    public void mousePressed(MouseEvent evt) {
        mousePressed = true;
    	// Focus goes to the pressed component so that it receives the key events that follow.
    	evt.getComponent().requestFocus();

        // Map mouse listeners see the press first. A new rectangle starts at the press point only
        // if none of them consumed it and the source is the map.
        if (!mouseSupport.fireMapMousePressed(evt)) {
           if (evt.getSource() instanceof MapBean) {
               point1 = evt.getPoint();
               point2 = null;
               drawRectangle = true;
            }
        }
    }

    /**
     * A plain click drops both corners without selecting, so nothing is carried into the next
     * press.
     */
    public void mouseClicked(MouseEvent evt) {
    	mousePressed = false;
        Object obj = evt.getSource();

        mouseSupport.fireMapMouseClicked(evt);

        // a plain click discards the rectangle
        if (obj instanceof MapBean && point1 != null) {
        	point1 = null;
        	point2 = null;
        }
    }

    public void mouseReleased(MouseEvent evt) {
    	mousePressed = false;
        if (Debug.debugging("mousemode")) {
            Debug.output(getID() + "|NavMouseMode.mouseReleased()");
        }

        Object obj = evt.getSource();

        // Always call the mouseSupport to give any MapMouseListeners a
        // chance to grab the event.
        mouseSupport.fireMapMouseReleased(evt);

        	// Both corners are non-null only after a press and at least one drag on the map, and
        	// leaving the map clears point2. So a release selects only for a drag that ended on
        	// the map.
        	if (obj instanceof MapBean && drawRectangle && this.point1 != null && point2 != null) {
        		MapBean map = (MapBean) obj;
        		Projection p = map.getProjection();
                // Drawing the same rectangle again in XOR mode erases it; this must happen before
                // point2 moves to the release point.
                paintRectangle((MapBean) evt.getSource(), point1, point2);
                point2 = evt.getPoint();
                
                // inverse turns screen pixels into latitude and longitude under the current
                // projection. The order of the corners does not matter, because the bounding-box
                // test takes the min and max of each axis.
                LatLonPoint upperLeft = p.inverse(point1);
                LatLonPoint lowerRight = p.inverse(point2);
                
                 // select the families in the rectangle
        		_mapPanel.selectFamilies(upperLeft, lowerRight);
        		// The corners are dropped, so later repaints and releases do not reuse them.
        		point1 = null;
        		point2 = null;
        	}            
    }

    /**
     * Re-entering the map lets drags draw again. If the button is still held, point1 is kept and
     * the next drag starts a new outline from it.
     */
    public void mouseEntered(MouseEvent evt) {
        if (Debug.debugging("mousemodedetail")) {
            Debug.output(getID() + "|NavMouseMode.mouseEntered()");
        }

        super.mouseEntered(evt);
        drawRectangle = true;
    }


    /**
     * While the button is held, the outline is drawn once more to erase it. point2 is then
     * cleared, so a release outside the map does not select.
     */
    public void mouseExited(MouseEvent evt) {
        if (Debug.debugging("mousemodedetail")) {
            Debug.output(getID() + "|NavMouseMode.mouseExited()");
        }
        super.mouseExited(evt);
        if (evt.getSource() instanceof MapBean) {
            drawRectangle = false;
            if (mousePressed) {
                paintRectangle((MapBean) evt.getSource(), point1, point2);
            }
            point2 = null;
        }
    }

    /**
     * The old outline is drawn again to erase it before point2 moves, and then the new outline is
     * drawn. On the first drag point2 is null, so only the new outline appears.
     */
    public void mouseDragged(MouseEvent evt) {
        if (Debug.debugging("mousemodedetail")) {
            Debug.output(getID() + "|NavMouseMode.mouseDragged()");
        }

        super.mouseDragged(evt);
        if (evt.getSource() instanceof MapBean) {
            if (!drawRectangle) {
                return;
            }

            paintRectangle((MapBean) evt.getSource(), point1, point2);
            point2 = evt.getPoint();
            paintRectangle((MapBean) evt.getSource(), point1, point2);
        }
    }

    /**
     * A new Graphics context is taken from the map and released after drawing; the method does
     * nothing when the map is null.
     */
    protected void paintRectangle(MapBean map, Point pt1, Point pt2) {
        if (map != null) {
            Graphics g = map.getGraphics();
            paintRectangle(g, pt1, pt2);
            g.dispose();
        }
    }

    /**
     * In XOR mode, drawing the same shape twice restores the pixels underneath, which is how
     * outlines are erased. The corners are normalized, so (50,40) and (30,60) give a rectangle at
     * (30,40) of 20 by 20. A zero width or height becomes 1 so that a line still shows.
     */
    protected void paintRectangle(Graphics g, Point pt1, Point pt2) {
        g.setXORMode(Color.lightGray);
        g.setColor(Color.darkGray);
        if (pt1 != null && pt2 != null) {
            int width = Math.abs(pt2.x - pt1.x);
            int height = Math.abs(pt2.y - pt1.y);
            if (width == 0)
                width++;
            if (height == 0)
                height++;
            g.drawRect((pt1.x < pt2.x ? pt1.x : pt2.x),
                       (pt1.y < pt2.y ? pt1.y : pt2.y), width, height);
        }
    }

    /**
     * Redraws the current outline with the given Graphics; it draws nothing while either corner is
     * null.
     */
    public void listenerPaint(Graphics g) {
        paintRectangle(g, point1, point2);
    }


    /**
     * Find and initialize the openmapPanel.
     * @param someObj openmap panel.
     */
    public void findAndInit(Object someObj) {
        // After the superclass has handled the object, an OpenmapPanel is kept as the target of
        // selectFamilies.
        super.findAndInit(someObj);
        if (someObj instanceof OpenmapPanel) {
            _mapPanel = (OpenmapPanel)someObj;
        }
    }

    /**
     * Find and remove the openmapPanel.
     */
    public void findAndUndo(Object someObj) {
        // The panel reference is dropped when the OpenmapPanel is removed.
        super.findAndUndo(someObj);
        if (someObj instanceof OpenmapPanel) {
            _mapPanel = null;
        }
    }
}
