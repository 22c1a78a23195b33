/*
 * Builds the main window of a family preparedness database: a Swing frame holding an InputPanel,
 * with a menu bar whose items call methods that open and save the family file, import MLS data,
 * export a summary, show reports and geocode families. A single Families object, created in the
 * constructor, is shared by every handler and passed to the InputPanel. Each open or import
 * replaces or merges its contents and then calls setFamilies on the panel, using the sort type
 * read from the Sort menu. File work runs on the event thread under a wait cursor, while geocoding
 * runs on a worker thread that posts progress and the final map refresh back with
 * SwingUtilities.invokeLater.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.valnoria.wilmington.christiana.preparedness.controller.fileFilter.CSVFileFilter;
import org.valnoria.wilmington.christiana.preparedness.controller.fileFilter.EmergencyFileFilter;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.YahooGeocoder;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener.FamilyGeocodeEvent;
import org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener.FamilyGeocodeListener;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.MLSParser;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.ParsedFile;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.xml.PreparednessXmlParser;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Phone;
import org.valnoria.wilmington.christiana.preparedness.data.Summary;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

/**
 * The frame is its own WindowListener so that closing the window goes through exit(); the other
 * window callbacks do nothing.
 */
public class PreparednessApp extends JFrame implements WindowListener {

    private JMenuBar _menuBar = new JMenuBar();

    private JMenu _fileMenu = new JMenu("File");
    private JMenu _editMenu = new JMenu("Edit");
    private JMenu _sortMenu = new JMenu("Sort Families");
    private JMenu _helpMenu = new JMenu("Help");

    private JMenuItem _openMenuItem = new JMenuItem("Open");
    private JMenuItem _saveMenuItem = new JMenuItem("Save");
    private JMenuItem _printMenuItem = new JMenuItem("Print");
    private JMenuItem _importMenuItem = new JMenuItem("Import MLS Data");
    private JMenuItem _exportMenuItem = new JMenuItem("Export Summary");
    private JMenuItem _reportsMenuItem = new JMenuItem("Reports");

    private JMenu _viewMenu = new JMenu("View");
    /**
     * Check box items whose item listeners toggle whether moved-out families are listed and
     * whether new families are highlighted.
     */
    private JMenuItem _viewMovedOutMenuItem = new JCheckBoxMenuItem("Families Which Moved Out.");
    private JMenuItem _viewNewMenuItem = new JCheckBoxMenuItem("Highlight New Families.");
    /**
     * Makes the five sort items mutually exclusive, so getSortType() finds at most one of them
     * selected; setupMenus preselects Alphabetical.
     */
    private ButtonGroup _sortButtonGroup = new ButtonGroup();
    private JMenuItem _sortAlphabetical = new JRadioButtonMenuItem("Alphabetical");
    private JMenuItem _sortColor = new JRadioButtonMenuItem("By Color");
    private JMenuItem _sortZone = new JRadioButtonMenuItem("By Zone");
    private JMenuItem _sortDateAltered = new JRadioButtonMenuItem("By Date Altered");
    private JMenuItem _sortZipCode = new JRadioButtonMenuItem("By Zip Code");


    private JMenu _mapMenu = new JMenu("Map");
    private JMenuItem _updateLatLongMenuItem = new JMenuItem("Update Latitude/Longitude");
    private JMenuItem _clearLatLongMenuItem = new JMenuItem("Clear Latitude/Longitude");

    private JMenuItem _cutMenuItem = new JMenuItem("Cut");
    private JMenuItem _copyMenuItem = new JMenuItem("Copy");
    private JMenuItem _pasteMenuItem = new JMenuItem("Paste");
    private JMenuItem _findMenuItem = new JMenuItem("Find");

    private JMenuItem _exitMenuItem = new JMenuItem("Exit");

    private JMenuItem _aboutMenuItem = new JMenuItem("About");
    private JMenuItem _helpMenuItem = new JMenuItem("Help");

    /**
     * Both are assigned in the constructor before setup() runs; the listeners still guard against
     * null before using them.
     */
    private InputPanel _inputPanel = null;
    private Families _families = null;
    /**
     * Inserted into the About dialog text.
     */
    private String _version = "1.7.5";
    /**
     * Turns the summary's resource, skill and need keys into the labels that exportSummary writes;
     * ResourceBundle.getString throws MissingResourceException for a key that is not in the
     * bundle.
     */
    private ResourceBundle _resourceBundle = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
    private Properties _layerProperties = new Properties();

    public PreparednessApp() throws HeadlessException {
        // Uses the default window title.
        this("Emergency Preparedness Database (For Church Use Only)");
    }

    /**
     * The order is required: Families must exist before InputPanel can take its zones, and setup()
     * needs the panel before it lays out, shows and sizes the frame. The icon is applied last,
     * after the frame is already visible.
     */
    public PreparednessApp(String title) throws HeadlessException {
        super(title);
        // Asks Swing for antialiased text; it is set before the panel and menus create their text
        // components.
        System.setProperty("swing.aatext", "true");
        _families = new Families();
        _inputPanel = new InputPanel(_families.getZones());
        setup();
        // Resolves the window icon from the root of the classpath.
        URL url = this.getClass().getResource("/images/thunder_lightning_tornado.jpg");
        java.awt.Image iconImg = java.awt.Toolkit.getDefaultToolkit().getImage(url);
        this.setIconImage(iconImg);

    }

    public static void main(String[] args) {
        // The frame shows itself because setup() calls setVisible, so main does not keep a
        // reference to it.
        new PreparednessApp();
    }

    /**
     * Lays out the panel and builds the menus, then shows and sizes the frame. The panel starts
     * read-only, and open() is the only method here that makes it editable.
     */
    public void setup() {
        addWindowListener(this);
        _inputPanel.setVisible(true);
        _inputPanel.setEditable(false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(_inputPanel, BorderLayout.CENTER);
        // An empty label takes the SOUTH region of the BorderLayout.
        getContentPane().add(new JLabel(""), BorderLayout.SOUTH);

        setupMenus();

        setVisible(true);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The height is checked exactly: only a screen of exactly 800x600 gets the 800x580 frame
        // so that it fits, and every other screen size, larger or smaller, gets 1024x740.
        if (screenSize.getHeight() == 600 && screenSize.getWidth() == 800) {
            setSize(800, 580);
        }
        else {
            setSize(new Dimension(1024, 740));
        }
        // Lays the frame out again after the resize.
        validate();
    }

    /**
     * Adds the menus and items in display order, then joins the sort radio items into one group
     * and attaches each item's listener.
     */
    public void setupMenus() {
        setJMenuBar(_menuBar);

        _menuBar.add(_fileMenu);
        _fileMenu.add(_openMenuItem);
        _fileMenu.add(_saveMenuItem);
        _fileMenu.add(_importMenuItem);
        _fileMenu.add(_exportMenuItem);
        _fileMenu.add(_reportsMenuItem);
        _fileMenu.add(_exitMenuItem);
        _menuBar.add(_editMenu);
        _editMenu.add(_cutMenuItem);
        _editMenu.add(_copyMenuItem);
        _editMenu.add(_pasteMenuItem);
        _menuBar.add(_viewMenu);
        _viewMenu.add(_viewMovedOutMenuItem);
        _viewMenu.add(_viewNewMenuItem);
        _viewMenu.add(_sortMenu);
        _sortMenu.add(_sortAlphabetical);
        _sortMenu.add(_sortColor);
        _sortMenu.add(_sortZone);
        _sortMenu.add(_sortDateAltered);
        _sortMenu.add(_sortZipCode);

        _menuBar.add(_mapMenu);
        _mapMenu.add(_updateLatLongMenuItem);
        _mapMenu.add(_clearLatLongMenuItem);

        _menuBar.add(_helpMenu);
        _helpMenu.add(_helpMenuItem);
        _helpMenu.add(_aboutMenuItem);

        _sortButtonGroup.add(_sortAlphabetical);
        _sortButtonGroup.add(_sortColor);
        _sortButtonGroup.add(_sortZone);
        _sortButtonGroup.add(_sortDateAltered);
        _sortButtonGroup.add(_sortZipCode);
        // Alphabetical is selected before any sort listener is attached, so setting this default
        // does not trigger a resort at startup.
        _sortAlphabetical.setSelected(true);

        _updateLatLongMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateLatLong();
            }
        });

        _clearLatLongMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearLatLong();
            }
        });

        _openMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                open();
            }
        });

        _aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showAboutMessage();
            }
        });

        // Ctrl+S triggers save() through the menu item.
        _saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));

        _saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });

        _printMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });

        _importMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                importMLSData();
            }
        });

        _exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportSummary();
            }
        });

        _reportsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createReports();
            }
        });

        _exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                exit();
            }
        });

        // Switches Families between listing and hiding moved-out families, then rebuilds the panel
        // list with the current sort. The two branches differ only in the flag they pass.
        _viewMovedOutMenuItem.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_viewMovedOutMenuItem.isSelected()) {
                        _families.setDisplayMovedOutFamilies(true);
                        _inputPanel.setFamilies(_families, getSortType());
                    }
                    else {
                        _families.setDisplayMovedOutFamilies(false);
                        _inputPanel.setFamilies(_families, getSortType());
                    }
                }
            }
        });

        // Passes the menu item itself and its new state to the panel; the call is skipped if the
        // panel is not built yet.
        _viewNewMenuItem.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_inputPanel != null) {
                    _inputPanel.highlightNewFamilies(_viewNewMenuItem,
                                                     _viewNewMenuItem.isSelected());
                }
            }
        });

        // Each sort item passes its Families sort constant to resortFamilies; getSortType() must
        // map the items to the same constants.
        _sortAlphabetical.addItemListener(new java.awt.event.ItemListener() {
            // Changing a radio selection fires an event for the item that was deselected as well
            // as the one now selected. The isSelected check lets only the newly selected item
            // resort, so each change causes one resort.
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_sortAlphabetical.isSelected()) {
                        _inputPanel.resortFamilies(Families.SORT_ALPHABETICAL);
                    }
                }
            }
        });

        _sortColor.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_sortColor.isSelected()) {
                        _inputPanel.resortFamilies(Families.SORT_BY_COLOR);
                    }
                }
            }
        });

        _sortZone.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_sortZone.isSelected()) {
                        _inputPanel.resortFamilies(Families.SORT_BY_ZONE);
                    }
                }
            }
        });

        _sortDateAltered.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_sortDateAltered.isSelected()) {
                        _inputPanel.resortFamilies(Families.SORT_BY_DATE_ALTERED);
                    }
                }
            }
        });

        _sortZipCode.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                if (_families != null && _inputPanel != null) {
                    if (_sortZipCode.isSelected()) {
                        _inputPanel.resortFamilies(Families.SORT_BY_ZIP_CODE);
                    }
                }
            }
        });

        // DefaultEditorKit actions work on whichever text component has focus, so Cut, Copy and
        // Paste apply to any text field in the panel without extra wiring.
        _cutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK));
        _cutMenuItem.addActionListener(new DefaultEditorKit.CutAction());

        _copyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
        _copyMenuItem.addActionListener(new DefaultEditorKit.CopyAction());

        _pasteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK));
        _pasteMenuItem.addActionListener(new DefaultEditorKit.PasteAction());

        _findMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
        _findMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                find();
            }
        });
        // The item is disabled, and a disabled menu item ignores its accelerator, so Ctrl+F does
        // not reach find().
        _findMenuItem.setEnabled(false);

        _helpMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                help();
            }
        });

    }

    /**
     * Opens a ReportDialog over this frame for the shared families; pack sizes the dialog to its
     * contents before it is shown.
     */
    public void createReports() {
        JFrame frame = new JFrame("Reports.");
        JDialog dlg = new ReportDialog(this, _families);
        dlg.pack();
        dlg.setVisible(true);


    }

    public void importOther() {

    }


    /**
     * Writes a tab-separated text file made of blocks with blank lines between them: the number of
     * families, then the resource, skill and need counts sorted by key and labelled through the
     * resource bundle, then each zone with its size and, for each of its families where
     * isInTheWard is true, the name, street, city, state and Phone1 number. Text values are
     * wrapped in double quotes.
     */
    public void exportSummary() {
        // This temporary frame only parents the chooser and is disposed as soon as the dialog
        // returns.
        JFrame frame = new JFrame("Export To.");
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        int result = fileChooser.showSaveDialog(frame);
        frame.dispose();
        if (result == JFileChooser.APPROVE_OPTION) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            File selected = fileChooser.getSelectedFile();
            // If the choice is a directory, nothing is written, but the cursor is still reset
            // below.
            if (selected != null && !selected.isDirectory()) {
                StringBuffer buffer = new StringBuffer();
                BufferedWriter out = null;
                try {
                    // A name ending in neither .csv nor .xls gets .xls added: "summary" becomes
                    // "summary.xls", while "summary.csv" is kept. The content is tab-separated in
                    // both cases.
                    if (!selected.getCanonicalPath().endsWith(".csv") &&
                        !selected.getCanonicalPath().endsWith(".xls")) {
                        String name = selected.getCanonicalPath();
                        selected = new File(name + ".xls");
                    }

                    Summary summary = _families.getSummary();
                    {
                        buffer.append("\"");
                        buffer.append("Number of Families");
                        buffer.append("\"\t");
                        buffer.append(summary.getNumFamilies());
                        buffer.append("\n");
                        buffer.append("\n");
                    }
                    // Copying the keys into a list and sorting them writes the rows in key order
                    // rather than map order; the sort and the casts below expect String keys and
                    // Integer counts.
                    Map resources = summary.getResources();
                    List resourceKeys = new ArrayList(resources.keySet());
                    Collections.sort(resourceKeys);
                    for (int i = 0; i < resourceKeys.size(); i++) {
                        String resourceKey = (String)resourceKeys.get(i);
                        Integer count = (Integer)resources.get(resourceKey);
                        buffer.append("\"");
                        // The key is looked up in the bundle so that the row shows its label, not
                        // the raw key.
                        buffer.append(_resourceBundle.getString(resourceKey));
                        buffer.append("\"\t");
                        buffer.append(count);
                        buffer.append("\n");
                    }
                    {
                        buffer.append("\n");
                    }
                    Map skills = summary.getSkills();
                    List skillsKeys = new ArrayList(skills.keySet());
                    Collections.sort(skillsKeys);
                    for (int i = 0; i < skillsKeys.size(); i++) {
                        String skillsKey = (String)skillsKeys.get(i);
                        Integer count = (Integer)skills.get(skillsKey);
                        buffer.append("\"");
                        buffer.append(_resourceBundle.getString(skillsKey));
                        buffer.append("\"\t");
                        buffer.append(count);
                        buffer.append("\n");
                    }
                    {
                        buffer.append("\n");
                    }
                    Map needs = summary.getNeeds();
                    List needsKeys = new ArrayList(needs.keySet());
                    Collections.sort(needsKeys);
                    for (int i = 0; i < needsKeys.size(); i++) {
                        String needsKey = (String)needsKeys.get(i);
                        Integer count = (Integer)needs.get(needsKey);
                        buffer.append("\"");
                        buffer.append(_resourceBundle.getString(needsKey));
                        buffer.append("\"\t");
                        buffer.append(count);
                        buffer.append("\n");
                    }


                    // The zone rows follow the need counts after two blank lines; each zone block
                    // ends with one more blank line.
                    Vector zones = _families.getZones();
                    {
                        buffer.append("\n");
                        buffer.append("\n");
                    }
                    for (int zoneNum = 0; zoneNum < zones.size(); zoneNum++) {
                        Zone zone = (Zone)zones.get(zoneNum);
                        buffer.append("\"");
                        buffer.append(zone.getName());
                        buffer.append("\"\t");
                        buffer.append(zone.getSize());
                        buffer.append("\n");
                        List families = zone.getFamilies();
                        for (int familyNum = 0; familyNum < families.size(); familyNum++) {
                            Family family = (Family)families.get(familyNum);
                            // Only families where isInTheWard is true are listed, but the zone row
                            // still shows the size reported by getSize().
                            if (family.isInTheWard()) {
                                String headOfHousehold = family.getHeadOfHousehold(false);
                                buffer.append("\"");
                                buffer.append(headOfHousehold);
                                buffer.append("\"\t");
                                buffer.append("\"");
                                buffer.append(family.getStreetAddress());
                                buffer.append("\"\t");
                                buffer.append("\"");
                                buffer.append(family.getCity());
                                buffer.append("\"\t");
                                buffer.append("\"");
                                buffer.append(family.getState());
                                // The phone column is written only when the family has an entry
                                // under this key, so those rows have one column fewer. With a
                                // phone the row ends "state"\t"number"\t, and without one it ends
                                // "state"\t.
                                Phone phone = family.getPhoneEmail("MLSImport.Phone1");
                                if (phone != null) {
                                    buffer.append("\"\t");
                                    buffer.append("\"");
                                    buffer.append(phone.getPhoneNumber());
                                }
                                // Closes whichever quoted field came last, either the state or the
                                // phone, and ends the row.
                                buffer.append("\"\t");
                                buffer.append("\n");
                            }
                        }
                        buffer.append("\n");
                    }

                    // The whole text is built in memory first and written in one call, so an
                    // IOException raised while building happens before the file is opened for
                    // writing. FileWriter encodes with the platform default charset.
                    out = new BufferedWriter(new FileWriter(selected));
                    out.write(buffer.toString());
                    out.flush();


                }
                catch (IOException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this, "The summary could not be exported: " + e.getMessage(),
                                                  "Export Summary", JOptionPane.ERROR_MESSAGE);
                }
                finally {
                    // The writer is closed even when writing fails; a failure to close is only
                    // printed.
                    if (out != null)
                        try {
                            out.close();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
            setCursor(Cursor.getDefaultCursor());
        }
    }


    public void print() {

    }

    /**
     * Reads an MLS CSV file with MLSParser into a map keyed by family id, then either loads it as
     * the full set of families or merges it into the families already loaded, and refreshes the
     * panel.
     */
    public void importMLSData() {
        JFrame frame = new JFrame("Select the MLS file.");
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        fileChooser.setFileFilter(new CSVFileFilter());
        int result = fileChooser.showOpenDialog(frame);
        frame.dispose();
        Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
        if (result == JFileChooser.APPROVE_OPTION) {
            setCursor(cursor);
            File selected = fileChooser.getSelectedFile();
            if (selected != null && !selected.isDirectory()) {
                // The merge below looks families up both ways with these keys, from each loaded
                // family's getFamilyId into this map and from each map key into
                // Families.getFamily, so both sides must use the same ids.
                Map familiesMap = MLSParser.parseData(selected);
                // Nothing loaded yet, so the imported families are taken as they are
                if (_families.getNumFamilies() == 0) {
                    _families.setFamilies(familiesMap);
                    _inputPanel.setFamilies(_families, getSortType());
                }
                else {
                    // Mark the loaded families missing from the MLS data as moved out
                    Collection<Family> emgFamilies = _families.getFamilyCollection();
                    // For example, with A and B loaded and MLS data holding B and C: A is marked
                    // with setInTheWard(false), B takes copyMlsData from the MLS B, and C is added
                    // with setNewFamily(true).
                    for (Family emgFamily : emgFamilies) {
                        Family mlsFamily = (Family)familiesMap.get(emgFamily.getFamilyId());
                        if (mlsFamily == null) {
                            emgFamily.setInTheWard(false);
                        }
                    }
                    Set familyNumbers = familiesMap.keySet();
                    // The second pass goes over the MLS ids, adding those not yet loaded and
                    // updating those that are; the first pass has already marked the loaded
                    // families that are absent from the MLS data.
                    for (Object familyNumber : familyNumbers) {
                        Family emgFamily = _families.getFamily(familyNumber);
                        if (emgFamily == null) {
                            Family mlsFamily = (Family)familiesMap.get(familyNumber);
                            mlsFamily.setNewFamily(true);
                            _families.addFamily(familyNumber, mlsFamily);

                        }
                        else {
                            Family mlsFamily = (Family)familiesMap.get(familyNumber);
                            emgFamily.copyMlsData(mlsFamily);
                        }
                    }


                    // The panel is rebuilt once after the merge, using the current sort.
                    _inputPanel.setFamilies(_families, getSortType());

                }
            }
            // The wait cursor is reset whenever the dialog was approved, even when a directory was
            // chosen and nothing was imported.
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Loads a saved file through PreparednessXmlParser, replacing both the zones and the families,
     * and then makes the panel editable.
     */
    public void open() {
        JFrame frame = new JFrame("Open a file file.");
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileFilter(new EmergencyFileFilter());
        int result = fileChooser.showOpenDialog(frame);
        frame.dispose();
        // The wait cursor is set before the result is checked, so it also appears briefly when the
        // dialog is cancelled; it is reset at the end in every case.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        if (result == JFileChooser.APPROVE_OPTION) {
            File selected = fileChooser.getSelectedFile();
            if (selected != null && !selected.isDirectory()) {
                // A file that cannot be read or parsed leaves the loaded families as they were.
                try {
                    ParsedFile parsedFile = PreparednessXmlParser.parseFile(selected.getPath());
                    Map families = parsedFile.getFamilies();
                    Vector zones = parsedFile.getZones();
                    // The zones and families from the parsed file replace the shared Families
                    // contents before the panel is rebuilt from them.
                    _families.setZones(zones);
                    _families.setFamilies(families);
                    _inputPanel.setFamilies(_families, getSortType());
                } catch (UncheckedIOException | IllegalArgumentException e) {
                    JOptionPane.showMessageDialog(this, "The file could not be opened: " + e.getMessage(),
                                                  "Open", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        // Editing is enabled after any Open, including one that was cancelled or failed to parse,
        // because this call sits outside both checks.
        _inputPanel.setEditable(true);

        setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Writes the XML from Families.toXml() to a file chosen in a save dialog that is filtered by
     * EmergencyFileFilter.
     */
    public void save() {
        // Called before the chooser opens, so whatever the panel does in fireSaving is done before
        // toXml() is read below.
        _inputPanel.fireSaving();
        JFrame frame = new JFrame("Save as.");
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        fileChooser.setFileFilter(new EmergencyFileFilter());
        int result = fileChooser.showSaveDialog(frame);
        frame.dispose();
        if (result == JFileChooser.APPROVE_OPTION) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            File selected = fileChooser.getSelectedFile();
            // A name that contains no dot gets .emg added: "ward" becomes "ward.emg". Any dot, as
            // in "ward.v2", leaves the name as typed.
            if (selected.getName().indexOf(".") < 0) {
                String name = selected.getAbsolutePath();
                selected = new File(name + ".emg");
            }
            if (selected != null && !selected.isDirectory()) {
                BufferedWriter out = null;
                try {
                    // FileWriter replaces the contents of an existing file, and there is no prompt
                    // before overwriting.
                    out = new BufferedWriter(new FileWriter(selected));
                    out.write(_families.toXml());
                    out.flush();


                }
                catch (IOException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(this, "The file could not be saved: " + e.getMessage(),
                                                  "Save", JOptionPane.ERROR_MESSAGE);
                }
                finally {
                    if (out != null)
                        try {
                            out.close();
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Sets the latitude and longitude of every family to NEGATIVE_INFINITY and then redraws the
     * map so the change shows.
     */
    public void clearLatLong() {
        if (_families != null) {
            Collection<Family> families = _families.getFamilyCollection();
            for (Family family : families) {
                family.setLatitude(Double.NEGATIVE_INFINITY);
                family.setLongitude(Double.NEGATIVE_INFINITY);
            }
            _inputPanel.refreshMap();
        }
    }

    public void updateLatLong() {
        if (_families != null) {
            final YahooGeocoder geocoder = new YahooGeocoder();
            // The range runs from 0 to the number of families minus one, so a family number of n-1
            // fills the bar. With 10 families the maximum is 9.
            final ProgressMonitor progressMonitor = new ProgressMonitor(this,
                                                                        "Geocoding Families",
                                                                        "", 0,
                                                                        _families.getNumFamilies() - 1);
            progressMonitor.setProgress(0);
            // The monitor pops up only if the work is still running after 100 ms.
            progressMonitor.setMillisToPopup(100);

            // The geocoder calls this listener on its own thread, so the monitor is updated on the
            // event thread.
            geocoder.addGeocodeListener(new FamilyGeocodeListener() {
                public void familyGeocoded(final FamilyGeocodeEvent e) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressMonitor.setNote(e.getFamily().toString());
                            progressMonitor.setProgress(e.getFamilyNum());
                        }
                    });
                }
            });
            // The wait cursor stays on until the worker thread posts the reset below.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // Geocoding runs on its own thread; the window and the map are updated back on the
            // event thread once it is done.
            Runnable runnable = new Runnable() {
                public void run() {
                    // This call blocks the worker thread, not the event thread, until every family
                    // has been handled; the listener above reports progress while it runs.
                    geocoder.geocode(_families);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            setCursor(Cursor.getDefaultCursor());
                            _inputPanel.refreshMap();
                        }
                    });
                }
            };
            // The window stays responsive because this thread does the geocoding.
            new Thread(runnable).start();
        }
    }

    /**
     * Shows a fixed information message that includes the version from _version.
     */
    public void showAboutMessage() {
        JOptionPane.showMessageDialog(this,
                                      "Emergency Response Database(ERDB) Version " + _version + " \n\n" +
                                      "Originally developed by Sam Rivers for the Christiana Ward of the Wilmington  \n" +
                                      "Delaware Stake of the Church of Jesus Christ of Latter-day Saints. " +
                                      "\n\nCopyright 2005-2007", "About ERDB",
                                      JOptionPane.INFORMATION_MESSAGE);
    }

    public void exportData() {
    }

    /**
     * Shows the help page, read through the class loader from help/help.html, in a dialog.
     */
    public void help() {
        ClassLoader loader = getClass().getClassLoader();
        try {
            JEditorPane page = new JEditorPane(loader.getResource("help/help.html"));
            page.setEditable(false);
            JScrollPane scrollPane = new JScrollPane(page);
            // The help page scrolls inside a fixed 500x400 viewport.
            scrollPane.setPreferredSize(new Dimension(500, 400));
            JOptionPane.showMessageDialog(this, scrollPane, "ERDB Help", JOptionPane.PLAIN_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "The help page could not be read: " + e.getMessage(),
                                          "ERDB Help", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Ends the JVM at once with status 0 and does not ask to save; closing the window also comes
     * here.
     */
    public void exit() {
        System.exit(0);
    }

    public void find() {
        // Only prints a line to standard output.
        System.out.println("Find");
    }

    /**
     * Maps the selected sort item to its Families sort constant, the one resortFamilies is given.
     */
    private int getSortType() {
        // Alphabetical is the default and stays the result when none of the other sort items is
        // selected.
        int sortType = Families.SORT_ALPHABETICAL;
        if (_sortColor.isSelected()) {
            sortType = Families.SORT_BY_COLOR;
        }
        else if (_sortZone.isSelected()) {
            sortType = Families.SORT_BY_ZONE;
        }
        else if (_sortDateAltered.isSelected()) {
            sortType = Families.SORT_BY_DATE_ALTERED;
        }
        else if (_sortZipCode.isSelected()) {
            sortType = Families.SORT_BY_ZIP_CODE;
        }
        return sortType;
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
    }

    /**
     * Closing the window exits the whole application through exit().
     */
    public void windowClosing(java.awt.event.WindowEvent e) {
        exit();
    }

    public void windowClosed(java.awt.event.WindowEvent e) {
    }

    public void windowIconified(java.awt.event.WindowEvent e) {
    }

    public void windowDeiconified(java.awt.event.WindowEvent e) {
    }

    public void windowActivated(java.awt.event.WindowEvent e) {
    }

    public void windowDeactivated(java.awt.event.WindowEvent e) {
    }

}
