// A small stand-in for OpenMap's com.bbn.openmap.gui.BasicMapPanel, written for this program.
package com.bbn.openmap.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.JToolBar;

import com.bbn.openmap.Layer;
import com.bbn.openmap.MapBean;
import com.bbn.openmap.PropertyHandler;
import com.bbn.openmap.event.CoordMouseMode;

/**
 * A map with a tool bar above it, built from properties:
 * <ul>
 * <li>openmap.Latitude, openmap.Longitude: the map's centre, in degrees</li>
 * <li>openmap.Scale: the map scale, 1:scale</li>
 * <li>openmap.components, openmap.layers: class names, separated by spaces, of the objects to make</li>
 * </ul>
 * Each object made is given every other one and this panel through findAndInit, and this panel is
 * given each of them.
 */
public class BasicMapPanel extends JPanel {

    private final MapBean _mapBean;
    private final JToolBar _toolBar = new JToolBar();

    /**
     * @param propertyHandler the map's properties; null makes an empty map at 0, 0
     */
    public BasicMapPanel(PropertyHandler propertyHandler) {
        super(new BorderLayout());
        Properties properties = propertyHandler == null ? new Properties() : propertyHandler.getProperties();
        _mapBean = new MapBean(Float.parseFloat(properties.getProperty("openmap.Latitude", "0")),
                               Float.parseFloat(properties.getProperty("openmap.Longitude", "0")),
                               Float.parseFloat(properties.getProperty("openmap.Scale", "1000000")));
        add(_toolBar, BorderLayout.NORTH);
        add(_mapBean, BorderLayout.CENTER);

        List<Object> made = new ArrayList<Object>();
        String names = properties.getProperty("openmap.components", "") + " "
                + properties.getProperty("openmap.layers", "");
        for (String name : names.trim().split("\\s+")) {
            if (name.length() > 0) {
                try {
                    made.add(Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
        for (Object obj : made) {
            if (obj instanceof CoordMouseMode) {
                for (Object other : made) {
                    if (other != obj) {
                        ((CoordMouseMode) obj).findAndInit(other);
                    }
                }
                ((CoordMouseMode) obj).findAndInit(this);
            }
            findAndInit(obj);
        }
    }

    /** Puts a layer on the map, a tool's face in the tool bar, or a mouse mode on the map. */
    public void findAndInit(Object someObj) {
        if (someObj instanceof Layer) {
            _mapBean.addLayer((Layer) someObj);
        }
        if (someObj instanceof Tool) {
            _toolBar.add(((Tool) someObj).getFace());
        }
        if (someObj instanceof CoordMouseMode) {
            _mapBean.setMouseMode((CoordMouseMode) someObj);
        }
    }

    /** Nothing made here is ever taken away, so there is nothing to undo. */
    public void findAndUndo(Object someObj) {
    }
}
