// A small stand-in for OpenMap's com.bbn.openmap.event.CoordMouseMode, written for this program.
package com.bbn.openmap.event;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;

/**
 * A mouse mode: it gets the map's mouse events and may paint over the map. The methods here do
 * nothing; a subclass takes the events it needs.
 */
public class CoordMouseMode implements MouseListener, MouseMotionListener {

    /** No map mouse listeners exist here, so the events it is given are never taken. */
    public static class MouseSupport {
        public boolean fireMapMousePressed(MouseEvent evt) { return false; }
        public boolean fireMapMouseClicked(MouseEvent evt) { return false; }
        public boolean fireMapMouseReleased(MouseEvent evt) { return false; }
    }

    protected MouseSupport mouseSupport = new MouseSupport();

    private String _id;
    private Cursor _modeCursor = Cursor.getDefaultCursor();

    /**
     * @param id the mode's id
     * @param consumeEvents unused: the mode is the map's only mouse listener
     */
    public CoordMouseMode(String id, boolean consumeEvents) {
        _id = id;
    }

    public String getID() {
        return _id;
    }

    public void setID(String id) {
        _id = id;
    }

    /** Unused: no chooser of mouse modes is shown. */
    public void setGUIIcon(Icon icon) {
    }

    /** Unused: no chooser of mouse modes is shown. */
    public void setPrettyName(String name) {
    }

    public Cursor getModeCursor() {
        return _modeCursor;
    }

    /** The map shows this cursor while the mode is active. */
    public void setModeCursor(Cursor cursor) {
        _modeCursor = cursor;
    }

    public void findAndInit(Object someObj) {
    }

    public void findAndUndo(Object someObj) {
    }

    /** Called by the map after it has painted itself. */
    public void listenerPaint(Graphics g) {
    }

    public void mouseClicked(MouseEvent evt) { }
    public void mousePressed(MouseEvent evt) { }
    public void mouseReleased(MouseEvent evt) { }
    public void mouseEntered(MouseEvent evt) { }
    public void mouseExited(MouseEvent evt) { }
    public void mouseDragged(MouseEvent evt) { }
    public void mouseMoved(MouseEvent evt) { }
}
