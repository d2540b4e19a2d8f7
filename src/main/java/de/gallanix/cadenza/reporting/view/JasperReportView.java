/*
 * Hosts a Swing viewer for one filled report in a panel that keeps its identity; each
 * setJasperPrint swaps the viewer, and null leaves the panel empty.
 */
package de.gallanix.cadenza.reporting.view;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Shows a filled Jasper report; without a report the view is empty.
 */
public class JasperReportView {

  private final JPanel content = new JPanel(new BorderLayout());

  public JComponent getContent() {
    return content;
  }

  public void setJasperPrint(JasperPrint jasperPrint) {
    content.removeAll();
    if (jasperPrint != null) {
      content.add(new JRViewer(jasperPrint), BorderLayout.CENTER);
    }
    // Needed because children change after the panel may already be on screen.
    content.revalidate();
    content.repaint();
  }
}
