/*
 * Tests the family PDF report and the report dialog. The first test gives two families some skills
 * and resources, writes the report through FamilyReport.createReport, and reads each page's text
 * back with PdfReader and PdfTextExtractor. The second test opens ReportDialog on the event thread
 * while FileChooserAnswerer answers its file chooser with a path whose directory doesn't exist,
 * and the one message box that appears is recorded. The helper family gives each family an id and
 * one member, and registers it under that id.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;
import org.valnoria.wilmington.christiana.preparedness.gui.FileChooserAnswerer;
import org.valnoria.wilmington.christiana.preparedness.gui.ReportDialog;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * The compiled design (resource/reports/FamilyResources.jasper, made by the build) filled with
 * families gives one page per family with its head of household and its marks.
 */
public class FamilyReportTest {

    @Test
    public void writesOnePageWithMarksPerFamily() throws Exception {
        Families families = new Families();
        // Smith gets two "true" marks, while Jones gets a count and a "false".
        Family smith = family(families, "1", "Smith", "John");
        smith.setSkillOrResource("resources.transportation.atv", "true");
        smith.setSkillOrResource("needs.potential.needs.home.hazard.zone", "true");
        Family jones = family(families, "2", "Jones", "Mary");
        jones.setSkillOrResource("resources.bedding.cots", "3");
        jones.setSkillOrResource("skills.medical.nurse", "false");

        File pdf = File.createTempFile("report", ".pdf");
        pdf.deleteOnExit();
        FamilyReport.createReport(families, pdf.getPath());

        PdfReader reader = new PdfReader(pdf.getPath());
        // One page per family, so two families give two pages.
        assertEquals(2, reader.getNumberOfPages());
        String page1 = new PdfTextExtractor(reader).getTextFromPage(1);
        String page2 = new PdfTextExtractor(reader).getTextFromPage(2);
        reader.close();
        // The test does not assume page order; whichever page contains Smith's name is taken as
        // his.
        String smithPage = page1.contains("Smith, John") ? page1 : page2;
        String jonesPage = page1.contains("Smith, John") ? page2 : page1;

        assertTrue(jonesPage.contains("Jones, Mary"));
        // "true" prints as an X (the first and the last resource field), "false" as nothing,
        // and a count as itself; no label holds an X
        assertEquals("XX", smithPage.replaceAll("[^X]", ""));
        // Jones has only a "false" and a count, so his page must hold no X.
        assertEquals("", jonesPage.replaceAll("[^X]", ""));
        // (?s) lets .* run across line breaks, and the whitespace required after 3 keeps a value
        // such as 30 from matching.
        assertTrue(jonesPage.matches("(?s).*Cots\\s*3\\s.*"));
    }

    @Test
    public void reportDialogOpensFilteredAndTellsOfAReportNotWritten() throws Exception {
        final Families families = new Families();
        family(families, "1", "Smith", "John");
        // Brown is marked as moved out while the model is set to display moved-out families.
        family(families, "2", "Brown", "Bob").setInTheWard(false);
        families.setDisplayMovedOutFamilies(true);
        // createTempFile makes a real file; adding "-missing" names a directory that doesn't
        // exist, so r.pdf inside it can't be written.
        File missing = new File(File.createTempFile("report", "").getPath() + "-missing", "r.pdf");
        FileChooserAnswerer answerer = new FileChooserAnswerer(missing);
        // A one-element array lets the anonymous Runnable hand the count back to the test.
        final int[] choices = new int[1];
        try {
            // invokeAndWait runs the dialog on the event thread and waits for it; the answerer
            // approves the chooser and closes the message box, so the call returns without anyone
            // clicking.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ReportDialog dialog = new ReportDialog(null, families);
                    choices[0] = dialog.getChoiceList().getElementCount();
                    dialog.showReportsFileDialog(families);
                }
            });
        } finally {
            // Removing the listener in finally stops it from answering windows opened by later
            // tests.
            answerer.stop();
        }
        // "All members" is shown chosen, so the moved-out family is not offered
        assertEquals(1, choices[0]);
        // The single message is the notice that the report could not be written to the missing
        // directory.
        assertEquals(1, answerer.messages.size());
    }

    private Family family(Families families, String id, String lastName, String firstName) {
        Family family = new Family();
        family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"), id);
        Person person = new Person();
        person.setLastName(lastName);
        person.setFirstName(firstName);
        family.addFamilyMember(person);
        families.addFamily(id, family);
        return family;
    }
}
