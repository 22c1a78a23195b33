/*
 * An OpenMap layer that draws nothing and ignores every change of map projection.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.map;

import com.bbn.openmap.Layer;
import com.bbn.openmap.event.ProjectionEvent;

public class EmptyLayer extends Layer {
    
    public EmptyLayer() { }
    
    public void projectionChanged(ProjectionEvent evt) {
        // Doesn't do anything.
    }
}
