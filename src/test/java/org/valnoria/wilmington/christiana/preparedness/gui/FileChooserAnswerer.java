package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Answers each file chooser, as soon as its dialog opens, with the next of the given files, so the
 * menu actions that show one run without a person.
 */
class FileChooserAnswerer implements AWTEventListener {

	private final LinkedList<File> _answers = new LinkedList<File>();

	FileChooserAnswerer(File... answers) {
		_answers.addAll(Arrays.asList(answers));
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
	}

	void stop() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
	}

	public void eventDispatched(AWTEvent event) {
		if (event.getID() == WindowEvent.WINDOW_OPENED) {
			final JFileChooser chooser = findChooser((Container) event.getSource());
			if (chooser != null) {
				chooser.setSelectedFile(_answers.removeFirst());
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						chooser.approveSelection();
					}
				});
			}
		}
	}

	private static JFileChooser findChooser(Container container) {
		for (Component c : container.getComponents()) {
			JFileChooser found = c instanceof JFileChooser ? (JFileChooser) c
					: c instanceof Container ? findChooser((Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
