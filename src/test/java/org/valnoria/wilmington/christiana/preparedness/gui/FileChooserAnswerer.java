/*
 * Watches window events through the AWT toolkit from the time it is constructed until stop is
 * called. Each time a window opens, it searches that window's components for a JFileChooser and
 * then for a JOptionPane. A chooser takes the next queued answer and is approved on a later turn
 * of the event queue; a pane's message is recorded and the pane is answered with OK.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers each file chooser, as soon as its dialog opens, with the next of the given files, so the
 * menu actions that show one run without a person; each message box is noted and closed.
 */
public class FileChooserAnswerer implements AWTEventListener {

	/**
	 * The answers are used first in, first out, one per chooser; removeFirst throws
	 * NoSuchElementException if more choosers open than answers were given.
	 */
	private final LinkedList<File> _answers = new LinkedList<File>();
	/**
	 * Tests read this list after their event-thread work has finished; the messages are stored in
	 * the order the boxes appeared.
	 */
	public final List<Object> messages = new ArrayList<Object>();

	public FileChooserAnswerer(File... answers) {
		_answers.addAll(Arrays.asList(answers));
		// The mask limits the listener to window events, which include WINDOW_OPENED.
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
	}

	public void stop() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
	}

	public void eventDispatched(AWTEvent event) {
		// Reacting only to WINDOW_OPENED handles each dialog once, not once for every window event
		// it sends.
		if (event.getID() == WindowEvent.WINDOW_OPENED) {
			final JFileChooser chooser = find((Container) event.getSource(), JFileChooser.class);
			final JOptionPane pane = find((Container) event.getSource(), JOptionPane.class);
			if (chooser != null) {
				// The selected file is set right away, but approval is posted to the event queue
				// so that it runs after the open event has been handled.
				chooser.setSelectedFile(_answers.removeFirst());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						chooser.approveSelection();
					}
				});
			} else if (pane != null) {
				messages.add(pane.getMessage());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Setting the pane's value closes its dialog as if OK had been pressed.
						pane.setValue(JOptionPane.OK_OPTION);
					}
				});
			}
		}
	}

	/**
	 * Searches depth first through nested containers and returns the first match, or null.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			T found = type.isInstance(c) ? type.cast(c)
					: c instanceof Container ? find((Container) c, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
