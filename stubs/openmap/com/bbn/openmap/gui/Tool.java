// A small stand-in for OpenMap's com.bbn.openmap.gui.Tool, written for this program.
package com.bbn.openmap.gui;

import java.awt.Container;

/** Something with a face that BasicMapPanel shows in the map's tool bar. */
public interface Tool {

    Container getFace();

    String getKey();

    void setKey(String key);
}
