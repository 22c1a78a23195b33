/*
 * Lets the user pick families for a report and save that report as a PDF file. The left list shows
 * families filtered by the selected radio button, and the right list shows the chosen ones. The
 * arrow buttons move families between the two lists and keep _resultFamilies in step with the
 * right list's data. Save To File closes the dialog, asks for a file through a save chooser and
 * passes the chosen families and path to FamilyReport.createReport. Each panel is built lazily by
 * its getter and cached in a field, so repeated calls return the same panel.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXList;
import org.jdesktop.swingx.decorator.Filter;
import org.jdesktop.swingx.decorator.FilterPipeline;
import org.valnoria.wilmington.christiana.preparedness.controller.report.FamilyReport;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.filter.FamilyInWardFilter;
import org.valnoria.wilmington.christiana.preparedness.gui.filter.HasInfoFilter;
import org.valnoria.wilmington.christiana.preparedness.gui.filter.NewFamilyFilter;

public class ReportDialog extends JDialog
{
   /**
    * Left list; each radio button listener replaces its filter pipeline with a new one.
    */
   private JXList _choiceList = null;
   private JList _resultsList = null;
   private JPanel _buttonPanel = null;
   private JPanel _okButtonPanel = null;
   private JPanel _northPanel = null;
   /**
    * Chosen families, empty at first; every arrow button changes this set and then resets the
    * right list's data from it, so the right list shows exactly these families.
    */
   private Families _resultFamilies = new Families();
   /**
    * Passed to every filter that the radio button listeners create.
    */
   private Families _allFamilies = null;

   private JPanel _resultFamiliesPanel;
   private JPanel _familyChoicesPanel;

   /**
    * Assigns _allFamilies before init builds the panels, because the radio button listeners read
    * it, and the "All members" one already runs while getNorthPanel is built.
    */
   public ReportDialog(Frame owner, Families families)
   {
      super(owner, "Reports");
      // Selecting "All members" in getNorthPanel fires its action listener, so the choice list
      // opens with the filter of the choice it shows.
      _allFamilies = families;
      init(families);
   }

   /**
    * Creates the choice list and fills it alphabetically before any panel is built, so
    * getChoiceList returns this list rather than making its own. The north panel is added last
    * because building it clicks "All members", and that filter then applies to a list that is
    * already filled. BorderLayout places the choices west, the arrows in the center and the chosen
    * families east.
    */
   public void init(Families families)
   {
      this.setLayout(new BorderLayout());
      _choiceList = new JXList();
      families.setJListFamilies(_choiceList, Families.SORT_ALPHABETICAL);
      this.getContentPane().add(getFamiliesChoicesPanel(), BorderLayout.WEST);
      this.getContentPane().add(getArrowsButtonPanel(), BorderLayout.CENTER);
      this.getContentPane().add(getResultFamiliesPanel(), BorderLayout.EAST);
      this.getContentPane().add(getOkButtonPanel(), BorderLayout.SOUTH);
      this.getContentPane().add(getNorthPanel(), BorderLayout.NORTH);
   }

   protected JPanel getOkButtonPanel()
   {
      if (_okButtonPanel == null)
      {
         _okButtonPanel = new JPanel();
         JButton saveToFileB = new JButton("Save To File");
         saveToFileB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               // Reads the field into a local before dispose; the same Families object is passed
               // on, holding whatever was chosen when the button was pressed.
               Families resultFamilies = _resultFamilies;
               // The dialog is closed first, and the save chooser then opens under its own
               // temporary parent frame.
               ReportDialog.this.dispose();
               showReportsFileDialog(resultFamilies);
            }
         });
         JButton printB = new JButton("Print");
         printB.setEnabled(false);
         printB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
            }
         });
         JButton cancelB = new JButton("Cancel");
         cancelB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               ReportDialog.this.dispose();
            }
         });
         _okButtonPanel.add(cancelB);
         _okButtonPanel.add(printB);
         _okButtonPanel.add(saveToFileB);
      }

      return _okButtonPanel;
   }

   protected JPanel getResultFamiliesPanel()
   {
      if (_resultFamiliesPanel == null)
      {
         _resultFamiliesPanel = new JPanel();
         JScrollPane scrollPane = new JScrollPane(getResultList());
         // Same 200 by 300 preferred size as the choices pane, so the two lists have equal width
         // on either side of the arrows.
         scrollPane.setPreferredSize(new Dimension(200,300));
         _resultFamiliesPanel.add(scrollPane);
      }
      return _resultFamiliesPanel;
   }

   protected JPanel getFamiliesChoicesPanel()
   {
      if (_familyChoicesPanel == null)
      {
         _familyChoicesPanel = new JPanel();
         JScrollPane chooseScrollPane = new JScrollPane(getChoiceList());
         chooseScrollPane.setPreferredSize(new Dimension(200,300));
         _familyChoicesPanel.add(chooseScrollPane);
      }
      return _familyChoicesPanel;
   }

   protected JPanel getNorthPanel()
   {
      if (_northPanel == null)
      {
         _northPanel = new JPanel();
         // One row with two equal cells: the radio buttons on the left and the prompt label on the
         // right.
         _northPanel.setLayout(new GridLayout(1,2));

         JPanel whichMembersPanel = new JPanel();
         // The 30-pixel right gap here and the 30-pixel left gap on the label panel keep the two
         // halves apart.
         whichMembersPanel.setBorder(
               BorderFactory.createCompoundBorder(
               BorderFactory.createEmptyBorder(2,2,2,30)
               , BorderFactory.createEtchedBorder()));
         whichMembersPanel.setLayout(new BoxLayout(whichMembersPanel, BoxLayout.Y_AXIS));
         JRadioButton allMembs = new JRadioButton("All members");
         allMembs.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               // Each click builds a fresh pipeline that replaces the previous one, so filters
               // from earlier choices never stack; this choice keeps only the families that
               // FamilyInWardFilter accepts.
               Filter[] filters = new Filter[1];
               filters[0] = new FamilyInWardFilter(_allFamilies);
               FilterPipeline pipeline = new FilterPipeline(filters);
               getChoiceList().setFilterEnabled(true);
               getChoiceList().setFilters(pipeline);
            }
         });

         JRadioButton newMembs = new JRadioButton("Only New members");
         newMembs.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               Filter[] filters = new Filter[1];
               // Uses NewFamilyFilter on its own, with no ward filter in the pipeline.
               filters[0] = new NewFamilyFilter(_allFamilies);
               FilterPipeline pipeline = new FilterPipeline(filters);
               getChoiceList().setFilterEnabled(true);
               getChoiceList().setFilters(pipeline);
            }
         });

         JRadioButton infoMembs = new JRadioButton("Only Members with information");
         infoMembs.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               // A FilterPipeline chains its filters, each one getting the rows the previous one
               // kept, so a family is shown only if it passes both the ward filter and
               // HasInfoFilter.
               Filter[] filters = new Filter[2];
               filters[0] = new FamilyInWardFilter(_allFamilies);
               filters[1] = new HasInfoFilter(_allFamilies);
               FilterPipeline pipeline = new FilterPipeline(filters);
               getChoiceList().setFilterEnabled(true);
               getChoiceList().setFilters(pipeline);
            }
         });

         // The group allows only one of the three choices to be selected at a time.
         ButtonGroup buttonGroup = new ButtonGroup();

         buttonGroup.add(allMembs);
         buttonGroup.add(newMembs);
         buttonGroup.add(infoMembs);

         JPanel labelPanel = new JPanel();
         labelPanel.setBorder(
               BorderFactory.createCompoundBorder(
               BorderFactory.createEmptyBorder(2,30,2,2)
               , BorderFactory.createEtchedBorder()));
         labelPanel.add(new JLabel("<html>Who do you want <br>to make reports for:</html>"));

         _northPanel.add(whichMembersPanel);
         _northPanel.add(labelPanel);

         whichMembersPanel.add(allMembs);
         whichMembersPanel.add(newMembs);
         whichMembersPanel.add(infoMembs);

         // doClick with a zero press time both selects the button and runs its listener without a
         // visible delay; because the panel is cached, this runs only once.
         allMembs.doClick(0);
      }

      return _northPanel;
   }

   protected JPanel getArrowsButtonPanel()
   {
      if (_buttonPanel == null)
      {
         _buttonPanel = new JPanel();
         _buttonPanel.setLayout(new BoxLayout(_buttonPanel, BoxLayout.Y_AXIS));
         _buttonPanel.setAlignmentY(0.5f);
         _buttonPanel.setAlignmentX(0.5f);

         JButton deleteAllB = new JButton("<<");
         deleteAllB.addActionListener(new ActionListener()
         {

            public void actionPerformed(ActionEvent evt)
            {
               // Empties both the chosen set and the right list; the choice list is not touched.
               _resultFamilies.clearFamilies();
               Family[] familyArray = new Family[0];
               getResultList().setListData(familyArray);
            }

         });

         JButton deleteB = new JButton("<");
         deleteB.addActionListener(new ActionListener()
         {

            public void actionPerformed(ActionEvent evt)
            {
               // The array is sized from the count taken before deleting: with 5 chosen and 2
               // selected, it holds 3. This depends on each selected value being in
               // _resultFamilies exactly once, which holds while the right list mirrors that set.
               Object[] families = getResultList().getSelectedValues();
               Family[] familyArray = new Family[_resultFamilies
                     .getNumFamilies()
                     - families.length];
               for (int i = 0; i < families.length; i++)
               {
                  Family family = (Family) families[i];
                  _resultFamilies.deleteFamily(family);
               }

               // Fills the array from the families that remain, in the collection's iteration
               // order.
               Iterator iter = _resultFamilies.getFamilyCollection().iterator();
               int index = 0;
               while (iter.hasNext())
               {
                  familyArray[index] = (Family) iter.next();
                  index++;
               }

               getResultList().setListData(familyArray);
            }

         });

         JButton addB = new JButton(">");
         addB.addActionListener(new ActionListener()
         {

            public void actionPerformed(ActionEvent evt)
            {
               Object[] families = getChoiceList().getSelectedValues();
               // A snapshot of the current choices, used both to skip duplicates through
               // List.contains (that is, equals) and as the new list data.
               List familyList = new ArrayList();

               for (Iterator iter = _resultFamilies.getFamilyCollection().iterator(); iter
                     .hasNext();)
               {
                  Family family = (Family) iter.next();
                  familyList.add(family);
               }

               // Example: with A and B chosen, selecting B and C adds only C, and the right list
               // becomes A, B, C.
               for (int i = 0; i < families.length; i++)
               {
                  Family family = (Family) families[i];
                  if (!familyList.contains(family))
                  {                    
                     _resultFamilies.addFamily(family.getFamilyId(), family);
                     familyList.add(family);
                  }
               }

               getResultList().setListData(familyList.toArray());
            }

         });

         JButton addAllB = new JButton(">>");
         addAllB.addActionListener(new ActionListener()
         {

            public void actionPerformed(ActionEvent evt)
            {
               List familyList = new ArrayList();

               for (Iterator iter = _resultFamilies.getFamilyCollection().iterator(); iter
                     .hasNext();)
               {
                  Family family = (Family) iter.next();
                  familyList.add(family);
               }

               // Takes every entry of the choice list's model, not only the selected ones, and
               // skips families already chosen in the same way as ">".
               for (int i = 0; i < getChoiceList().getModel().getSize(); i++)
               {
                  Family family = (Family) getChoiceList().getModel().
                     getElementAt(i);
                  if (!familyList.contains(family))
                  {                    
                     _resultFamilies.addFamily(family.getFamilyId(), family);
                     familyList.add(family);
                  }
               }

               getResultList().setListData(familyList.toArray());
            }

         });

         deleteAllB.setMinimumSize(new Dimension(60, 20));
         deleteB.setMinimumSize(new Dimension(60, 20));
         addB.setMinimumSize(new Dimension(60, 20));
         addAllB.setMinimumSize(new Dimension(60, 20));

         deleteAllB.setMinimumSize(new Dimension(60, 20));
         deleteB.setMinimumSize(new Dimension(60, 20));
         addB.setMinimumSize(new Dimension(60, 20));
         addAllB.setMinimumSize(new Dimension(60, 20));

         // BoxLayout lets a child grow up to its maximum size, so raising the maximum to 200 by 60
         // lets the arrow buttons widen past their text width.
         deleteAllB.setMaximumSize(new Dimension(200,60));
         deleteB.setMaximumSize(new Dimension(200,60));
         addB.setMaximumSize(new Dimension(200,60));
         addAllB.setMaximumSize(new Dimension(200,60));

         _buttonPanel.add(deleteAllB);
         _buttonPanel.add(deleteB);
         _buttonPanel.add(addB);
         _buttonPanel.add(addAllB);
      }

      return _buttonPanel;
   }

   /**
    * Asks for a save location and writes the report there. A throwaway JFrame serves as the
    * chooser's parent and is disposed at the end on every path, including cancel. Nothing is
    * written when the chooser is cancelled, returns no file or points at a directory.
    */
   public void showReportsFileDialog(Families families)
   {
      JFrame parent = new JFrame("Export To.");

      JFileChooser fileChooser = new JFileChooser();

      fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
      if (fileChooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION)
      {
         // The wait cursor stays up while the path is resolved and the report is written.
         this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         File selectedFile = fileChooser.getSelectedFile();
         if (selectedFile != null && !selectedFile.isDirectory())
         {
            try
            {
               // The check is case-sensitive: "report" becomes its canonical path plus ".pdf", and
               // "report.PDF" becomes "report.PDF.pdf". A name already ending in ".pdf" keeps the
               // path as chosen rather than its canonical form.
               if (!selectedFile.getCanonicalPath().endsWith(".pdf"))
               {
                  String canonPath = selectedFile.getCanonicalPath();
                  selectedFile = new File(canonPath + ".pdf");
               }

               // Any failure while resolving the path or writing the report is printed and
               // shown to the user.
               FamilyReport.createReport(families, selectedFile.getPath());
            }
            catch (Exception ee)
            {
               ee.printStackTrace();
               JOptionPane.showMessageDialog(getOwner(), "The report could not be written: " + ee.getMessage(),
                     "Reports", JOptionPane.ERROR_MESSAGE);
            }
         }
      }

      // Reached on every path, because exceptions are caught above, so the wait cursor is always
      // reset.
      this.setCursor(Cursor.getDefaultCursor());
      parent.dispose();
   }

   /**
    * Creates a filter-enabled list only if init has not already set _choiceList; the listeners and
    * arrow buttons all reach the list through this getter.
    */
   public JXList getChoiceList()
   {
      if (_choiceList == null)
      {
         _choiceList = new JXList();
         _choiceList.setFilterEnabled(true);
         _choiceList.setEnabled(true);
      }
      return _choiceList;
   }

   /**
    * Created as a JXList but returned as a JList; callers use only plain JList methods such as
    * setListData and getSelectedValues.
    */
   public JList getResultList()
   {
      if (_resultsList == null)
      {
         _resultsList = new JXList();
      }
      return _resultsList;
   }

   /**
    * Builds a new Families from the right list's current model in display order, keyed by each
    * family's id, so it reflects what the list shows and is a separate object from
    * _resultFamilies.
    */
   public Families getResults()
   {
      Families results = new Families();

      for (int i = 0; i < getResultList().getModel().getSize(); i++)
      {
         Family family = (Family) getResultList().getModel().getElementAt(i);
         results.addFamily(family.getFamilyId(), family);
      }
      return results;
   }



}
