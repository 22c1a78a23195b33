// A small stand-in for OpenMap's com.bbn.openmap.omGraphics.OMGraphic, written for this program.
package com.bbn.openmap.omGraphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;
import java.util.HashMap;
import java.util.Map;

import com.bbn.openmap.proj.Projection;

/**
 * Something drawn on the map at a latitude and longitude: generate() places it with a projection,
 * render() draws it. It carries attributes, can be hidden, and is marked when selected.
 */
public abstract class OMGraphic {

    private final Map _attributes = new HashMap();
    private boolean _visible = true;
    private boolean _selected = false;
    /**
     * Black by default here; OpenMap's graphics default to a clear fill.
     */
    private Paint _fillPaint = Color.black;

    public void putAttribute(Object key, Object value) {
        _attributes.put(key, value);
    }

    public Object getAttribute(Object key) {
        return _attributes.get(key);
    }

    public boolean isVisible() {
        return _visible;
    }

    public void setVisible(boolean visible) {
        _visible = visible;
    }

    public boolean isSelected() {
        return _selected;
    }

    public void select() {
        _selected = true;
    }

    public void deselect() {
        _selected = false;
    }

    public Paint getFillPaint() {
        return _fillPaint;
    }

    public void setFillPaint(Paint fillPaint) {
        _fillPaint = fillPaint;
    }

    /** Places the graphic in pixels with the given projection. */
    public abstract void generate(Projection projection);

    /** Draws the graphic where generate placed it, if visible. */
    public abstract void render(Graphics g);
}
