package org.valnoria.wilmington.christiana.preparedness.gui.map;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.DisplayFamilyPanel;

/**
 * This class displays a sample map in place of the OpenMapPanel when the
 * OpenMap JAI files are not installed. It does nothing.
 *
 */
public class SampleMapPanel extends JPanel implements DisplayFamilyPanel {

	private Image _sampleImage = null;
	private String _warningMessage = "Warning: You probably do not have Java Advanced Imaging installed correctly.  Go to http://java.sun.com to download and install it.";
	private String _sampleMessage = "Here's a sample of what is up and coming in future versions of this database.";

	/**
	 * This panel tells the user that they are missing the JAI libraries
	 * that OpenMap needs
	 */
	public SampleMapPanel() {
		this.setLayout(new BorderLayout());
		JLabel label = new JLabel (_warningMessage);
		// getResource gives null when the image is absent from the classpath.
		URL imageURL = this.getClass().getResource("/images/ChristianaWardMap.jpg");
		this._sampleImage = Toolkit.getDefaultToolkit().getImage(imageURL);
		this.add(label, BorderLayout.NORTH);
	}
	
	public void paint(Graphics g) {
		super.paint(g);
		// The image starts at y 20, below the warning label at the top of the panel.
		g.drawImage(_sampleImage,0,20,this);
	}

	
	public void setFamilies(Families families) {
	}
	
	public void setFamily(Family family) {
	}
	
	public void addMapLayer(String layerName, File bnsFile, File bndFile, int position, boolean activate) {
		
	}
	public void removeMapLayer(String layerName) {
	}

}
