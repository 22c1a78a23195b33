// A small stand-in for OpenMap's com.bbn.openmap.layer.OMGraphicHandlerLayer, written for this
// program.
package com.bbn.openmap.layer;

import java.awt.Graphics;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.omGraphics.OMGraphic;
import com.bbn.openmap.omGraphics.OMGraphicList;
import com.bbn.openmap.proj.Projection;

/** A layer that places the graphics of getList() with the map's projection and draws them. */
public class OMGraphicHandlerLayer extends Layer {

    private Projection _projection = null;

    /** The graphics to draw; this one has none, subclasses give theirs. */
    public OMGraphicList getList() {
        return new OMGraphicList();
    }

    /** Places the graphics again with the current projection and repaints. */
    public void doPrepare() {
        // Runs here on the calling thread; OpenMap runs prepare() on a worker thread.
        if (_projection != null) {
            getList().generate(_projection);
        }
        repaint();
    }

    public void projectionChanged(ProjectionEvent evt) {
        _projection = evt.getProjection();
        doPrepare();
    }

    protected void paintComponent(Graphics g) {
        getList().render(g);
    }

    /** Marks the graphic. */
    public void highlight(OMGraphic graphic) {
        graphic.select();
        repaint();
    }

    public void unhighlight(OMGraphic graphic) {
        graphic.deselect();
        repaint();
    }

    /** The selected graphics mark themselves, so nothing is left to do here. */
    public void select(OMGraphicList list) {
    }
}
