// A small stand-in for OpenMap's com.bbn.openmap.Layer, written for this program.
package com.bbn.openmap;

import javax.swing.JComponent;

import com.bbn.openmap.event.ProjectionEvent;

/** A see-through component laid over the whole MapBean, told of each new projection. */
public abstract class Layer extends JComponent {

    public abstract void projectionChanged(ProjectionEvent evt);
}
