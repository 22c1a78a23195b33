package org.valnoria.wilmington.christiana.preparedness.controller.report;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.valnoria.wilmington.christiana.preparedness.data.Families;

public class FamilyReport
{
  /**
   * Fills the compiled report with every family and writes it out as a PDF to fileName.
   */
  public static void createReport(Families families, String fileName) throws JRException
  {
    // empty parameter map
    Map parameters = new HashMap();

    try
    {
      // load the compiled family resources report
      JasperReport jasperReport = (JasperReport) JRLoader.loadObjectFromFile(
        "resource/reports/FamilyResources.jasper");

      // fill the report
      JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new FamiliesDataSource(families));

      // export to a file
      JasperExportManager.exportReportToPdfFile(jasperPrint, fileName);
    }
    catch (JRException e)
    {
      // Failures are printed and passed on, so the caller can tell the user.
      e.printStackTrace();
      throw e;
    }
  }
}
