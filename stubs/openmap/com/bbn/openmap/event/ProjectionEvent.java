// A small stand-in for OpenMap's com.bbn.openmap.event.ProjectionEvent, written for this program.
package com.bbn.openmap.event;

import java.util.EventObject;

import com.bbn.openmap.proj.Projection;

/** Tells a layer the map's new projection. */
public class ProjectionEvent extends EventObject {

    private final Projection _projection;

    public ProjectionEvent(Object source, Projection projection) {
        super(source);
        _projection = projection;
    }

    public Projection getProjection() {
        return _projection;
    }
}
