/*
 * Checks that interval labels imported from a file in the interval-label tab are written into the
 * chart template on save. One label is exported to an XML file first. The file chooser provider is
 * swapped for one that returns that file without showing a dialog. The import button is clicked,
 * and saveDataToModel must then leave exactly that label in the template's options.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.pro.SwingLookup;
import de.gallanix.cadenza.visualizer.chart.generation.model.export.IntervalLabelsExport;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;

import java.awt.Component;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Interval labels imported in the wizard's tab reach the template the chart is made from, as typed ones do. */
public class IntervalLabelsChartOptionsTabPanelTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void importedLabelsAreSavedToTheTemplate() throws Exception {
    final File file = folder.newFile("bezirke.xml");
    // One label, "Nord", covering 0.5 to 3.5, is written in the export format, so the import reads
    // back a known single entry.
    IntervalLabelsExport.exportIntervalLabels(file,
        new IntervalLabelOptions(new IntervalLabel[] { new IntervalLabel(0.5, 3.5, "Nord", 0) }));
    // Every chooser created through SmartFileChooser now answers an open request at once, with the
    // exported file and APPROVE_OPTION. This lets the import run without user input.
    SmartFileChooser.getInstance().setFileChooserProvider(() -> new DefaultFileChooser() {
      @Override
      public int showOpenDialog(Component parent) {
        setSelectedFile(file);
        return JFileChooser.APPROVE_OPTION;
      }
    });
    ISimpleChartTemplate template = new SimpleChartTemplate();
    // The panel is built on the template's own label options, and saveDataToModel afterwards
    // writes the panel's state back into that template.
    IntervalLabelsChartOptionsTabPanel panel = new IntervalLabelsChartOptionsTabPanel(
        template.getChartOptions().getIntervalLabelOptions());

    // The import button is found by its text in the panel's content; only the first match is
    // clicked.
    SwingLookup.find(panel.createContent(), AbstractButton.class, "Bereichsbeschriftungen aus Datei importieren")
        .get(0).doClick();
    panel.saveDataToModel(template);

    IntervalLabel[] labels = template.getChartOptions().getIntervalLabelOptions().getLabels();
    assertEquals(1, labels.length);
    assertEquals("Nord", labels[0].getPrintName());
  }
}
