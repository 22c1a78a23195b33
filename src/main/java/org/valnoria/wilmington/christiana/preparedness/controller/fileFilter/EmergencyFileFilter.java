package org.valnoria.wilmington.christiana.preparedness.controller.fileFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the open and save choosers show folders and preparedness (.emg) files.
 */
public class EmergencyFileFilter extends FileFilter {

	public boolean accept(File file) {
		// Directories must pass so the user can browse into folders; the extension match ignores
		// case, so "plan.EMG" is shown too.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".emg");
	}

	public String getDescription() {
		return "Emergency preparedness files (*.emg)";
	}
}
