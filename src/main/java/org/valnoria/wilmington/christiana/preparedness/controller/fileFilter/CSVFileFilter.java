package org.valnoria.wilmington.christiana.preparedness.controller.fileFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the import chooser show folders and CSV files.
 */
public class CSVFileFilter extends FileFilter {

	public boolean accept(File file) {
		// Directories must pass so the user can browse into folders; the extension match ignores
		// case, so "DATA.CSV" is shown too.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".csv");
	}

	public String getDescription() {
		return "MLS data (*.csv)";
	}
}
