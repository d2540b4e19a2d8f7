/*
 * Opens a chart in a Swing window of its own, built on the event dispatch thread. The window has a
 * toolbar and a context menu on the chart component. The toolbar saves the chart as an image or a
 * chart file through the map client's chart service. Charts made from a chart generation model can
 * also be saved as a chart template. The toolbar and the menu share one properties action, and the
 * menu's radio items switch the chart's interaction mode.
 */
package de.gallanix.cadenza.visualizer.chart.generation.module;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.extension.IBusinessChartViewerExtension;
import de.gallanix.cadenza.diag.pro.BusinessChartLabellingMenuFactory;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.pro.persistence.IOutputStreamPersister;
import de.gallanix.cadenza.pro.persistence.TemplateSaveInteraction;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.xml.SimpleChartTemplateWriter;

import gis.gisterm.GisTerm;
import gis.services.ServiceUtilities;
import gis.services.diagx.MapChartService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.gallanix.commons.core.util.Ensure;

/**
 * Shows a business chart in a window of its own, with saving as image and as chart file, for a
 * chart made from a chart template model saving as chart template, and the chart's properties
 * dialog; the chart's context menu sets the interaction mode and the data labels.
 */
public class BusinessChartViewerExtension implements IBusinessChartViewerExtension {

  /**
   * The window is built asynchronously, so this method returns before the frame exists, and all
   * Swing work happens on the event dispatch thread.
   */
  @Override
  public void showBusinessChart(final String name, final DChart chart) {
    // The chart is checked here, on the caller's thread, so a null chart fails at the call and not
    // later inside the queued task.
    Ensure.ensureArgumentNotNull(chart);
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        // The frame is final because every toolbar action and the template persister use it as the
        // parent of their dialogs.
        final JFrame frame = new JFrame(name);
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(new AbstractAction("Als Bild speichern...") {
          @Override
          public void actionPerformed(ActionEvent e) {
            ((MapChartService) ServiceUtilities.getGisTerm().getMapChartService()).saveChartAsGIF(frame, chart);
          }
        });
        toolBar.add(new AbstractAction("Diagramm speichern...") {
          @Override
          public void actionPerformed(ActionEvent e) {
            ((MapChartService) ServiceUtilities.getGisTerm().getMapChartService()).saveChart(frame, chart);
          }
        });
        // The template action is added only for a chart whose template model is a chart generation
        // model; for any other chart the toolbar has just the image, chart file and properties
        // buttons.
        if (chart.getTemplateModel() instanceof SimpleChartGenerationModel) {
          final SimpleChartGenerationModel model = (SimpleChartGenerationModel) chart.getTemplateModel();
          // The object type is read once, when the window opens, from the root result of the
          // model's table result map, and it is the type the template is saved under.
          final ICadenzaObjectType type = model.getTableResultMap().getRootResult().getCadenzaObjectType();
          // The action is disabled when the root result has no object type, so a template is never
          // saved without a type.
          toolBar.add(new AbstractAction("Als Vorlage speichern...") {
            @Override
            public void actionPerformed(ActionEvent e) {
              new TemplateSaveInteraction(frame, type, TemplateType.SIMPLE_CHART,
                  GisTerm.getModel(), new IOutputStreamPersister() {
                    @Override
                    public void write(OutputStream stream) throws IOException {
                      // The template is written as UTF-8 text.
                      Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
                      new SimpleChartTemplateWriter(model.getTemplate(), model.getRelevantDataSetKeys()).write(writer);
                      // The writer is flushed but not closed, so the buffered characters reach the
                      // stream while the stream itself stays open for the save interaction.
                      writer.flush();
                    }

                    // Nothing happens after saving, because the chart in the window is not tied to
                    // the saved template.
                    @Override
                    public void postSave(ITemplateDescription savedTemplateDescription) {
                      // the chart stays as shown
                    }
                  }, "Diagrammvorlage speichern", "Diagrammvorlage").performSaveTemplate();
            }
          }).setEnabled(type != null);
        }
        // A single action instance serves both the toolbar button and the last context menu entry,
        // so both open the same dialog with the frame as parent.
        final AbstractAction propertiesAction = new AbstractAction("Eigenschaften...") {
          @Override
          public void actionPerformed(ActionEvent e) {
            chart.showUserDialog(frame);
          }
        };
        toolBar.add(propertiesAction);
        final JPopupMenu popupMenu = new JPopupMenu();
        // All mode items share one button group, so at most one of them is checked at a time.
        ButtonGroup modeGroup = new ButtonGroup();
        addModeItem(popupMenu, modeGroup, chart, "Keine Interaktion", DBusinessChart.MODE_NONE);
        addModeItem(popupMenu, modeGroup, chart, "Auswählen", DBusinessChart.MODE_SELECT);
        addModeItem(popupMenu, modeGroup, chart, "Werte ändern", DBusinessChart.MODE_EDIT);
        addModeItem(popupMenu, modeGroup, chart, "Zoomen", DBusinessChart.MODE_ZOOM);
        addModeItem(popupMenu, modeGroup, chart, "Attribute ändern", DBusinessChart.MODE_CHANGE_ATTRIBUTES);
        popupMenu.addSeparator();
        // The labelling submenu comes from the chart itself and sits between the mode items and
        // the properties entry.
        popupMenu.add(new BusinessChartLabellingMenuFactory().createMenuItem(chart));
        popupMenu.addSeparator();
        popupMenu.add(propertiesAction);
        // Both press and release are checked because the popup trigger arrives on press on some
        // platforms and on release on others.
        chart.getBusinessChart().addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent e) {
            showPopupMenu(e);
          }

          @Override
          public void mouseReleased(MouseEvent e) {
            showPopupMenu(e);
          }

          private void showPopupMenu(MouseEvent e) {
            if (e.isPopupTrigger()) {
              popupMenu.show(e.getComponent(), e.getX(), e.getY());
            }
          }
        });
        frame.getContentPane().add(toolBar, BorderLayout.NORTH);
        // The chart's content component fills the centre and the toolbar sits above it.
        frame.getContentPane().add(chart.getBusinessChart().getContent(), BorderLayout.CENTER);
        // The window opens at 600 by 450 pixels, at a position the platform chooses.
        frame.setSize(600, 450);
        frame.setLocationByPlatform(true);
        frame.setVisible(true);
      }
    });
  }

  /**
   * Adds one radio item whose action switches the chart to the given mode. Its initial check mark
   * reflects the mode at the time the menu is built: if the chart is in MODE_SELECT, only
   * "Auswählen" starts checked.
   */
  private static void addModeItem(JPopupMenu menu, ButtonGroup group, final DChart chart, String text, final int mode) {
    JRadioButtonMenuItem item = new JRadioButtonMenuItem(new AbstractAction(text) {
      @Override
      public void actionPerformed(ActionEvent e) {
        chart.getBusinessChart().setMode(mode);
      }
    });
    item.setSelected(chart.getBusinessChart().getMode() == mode);
    group.add(item);
    menu.add(item);
  }
}
