// A small stand-in for OpenMap's com.bbn.openmap.omGraphics.OMGraphicList, written for this
// program.
package com.bbn.openmap.omGraphics;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import com.bbn.openmap.proj.Projection;

/** A group of graphics; showing, hiding, selecting, placing and drawing it does so to each one. */
public class OMGraphicList extends OMGraphic {

    private final List<OMGraphic> _graphics = new ArrayList<OMGraphic>();

    public void add(OMGraphic graphic) {
        _graphics.add(graphic);
    }

    public void clear() {
        _graphics.clear();
    }

    public int size() {
        return _graphics.size();
    }

    public OMGraphic getOMGraphicAt(int index) {
        return _graphics.get(index);
    }

    public void setVisible(boolean visible) {
        for (OMGraphic graphic : _graphics) {
            graphic.setVisible(visible);
        }
    }

    public void select() {
        for (OMGraphic graphic : _graphics) {
            graphic.select();
        }
    }

    public void deselectAll() {
        for (OMGraphic graphic : _graphics) {
            graphic.deselect();
        }
    }

    public void generate(Projection projection) {
        for (OMGraphic graphic : _graphics) {
            graphic.generate(projection);
        }
    }

    public void render(Graphics g) {
        for (OMGraphic graphic : _graphics) {
            graphic.render(g);
        }
    }
}
