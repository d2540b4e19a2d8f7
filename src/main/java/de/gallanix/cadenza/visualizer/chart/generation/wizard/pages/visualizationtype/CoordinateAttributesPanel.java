/*
 * Builds a titled form for choosing the attributes that place rows on a map: an east coordinate, a
 * north coordinate and an optional description. The two coordinate selectors offer only numeric
 * attributes, while the description selector offers every attribute plus a placeholder meaning "no
 * description". Each selector is preselected from default name patterns at construction.
 * setGeoData and getGeoData move GeoData into and out of the selectors by attribute name. Any
 * selection action fires a ChangeEvent to the registered listeners, and setEnabled switches
 * labels, selectors and the title panel together.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.visualizationtype;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.core.util.DefaultAttributeNamePatterns;
import de.gallanix.cadenza.pro.util.TableAttributeSelectionComponent;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.util.SimpleChartGenerationWizardUtilities;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.border.TitledPanel;

public class CoordinateAttributesPanel {

  /**
   * Placeholder entry offered in the description selector. setDescriptionAttributeName selects it
   * when the GeoData has no description name. Its display text comes from the resource bundle.
   */
  private static final ITableAttributeDescription NO_DESCRIPTION_ATTRIBUTE = SimpleChartGenerationWizardUtilities
      .createNullAttribute(SimpleChartGenerationResources
          .getInstance()
          .getString(
              "CoordinateAttributesPanel.noDescriptionAttribute")); //$NON-NLS-1$
  private TableAttributeSelectionComponent descriptionAttributeSelector;
  private JLabel descriptionLabel;
  /**
   * Full attribute list given to the constructor. It is used for the description selector and for
   * description lookups by name.
   */
  private final ITableAttributeDescription[] allAttributes;
  /**
   * Numeric subset of the attributes. It is shared by both coordinate selectors and by the east
   * and north lookups, so a name is only found if the attribute is numeric.
   */
  private final ITableAttributeDescription[] numericAttributes;
  private JLabel eastLabel;
  private JLabel northLabel;

  /**
   * Raw list of ChangeListener instances. It is only read and changed inside the synchronized
   * methods below.
   */
  private final List listeners = new ArrayList();
  private final TableAttributeSelectionComponent eastAttributeSelector;
  private final TableAttributeSelectionComponent northAttributeSelector;
  private final JComponent content;

  public CoordinateAttributesPanel(ITableAttributeDescription[] attributes) {
    this.allAttributes = attributes;
    this.numericAttributes = TableAttributeDescriptionUtilities.getNumericAttributes(attributes);
    JPanel panel = new JPanel();

    this.northLabel = new JLabel(SimpleChartGenerationResources.getInstance().getString(
        "CoordinateAttributesPanel.geoNorthValueAttribute")); //$NON-NLS-1$
    this.eastLabel = new JLabel(SimpleChartGenerationResources.getInstance().getString(
        "CoordinateAttributesPanel.geoEastValueAttribute")); //$NON-NLS-1$
    this.descriptionLabel = new JLabel(SimpleChartGenerationResources.getInstance().getString(
        "CoordinateAttributesPanel.geoDescriptionAttribute")); //$NON-NLS-1$

    // Kept in the same order as the controls array below (east, north, description) because the
    // two arrays are passed side by side to the form layout.
    Component[] labels = {
        eastLabel, northLabel, descriptionLabel };

    this.eastAttributeSelector = new TableAttributeSelectionComponent(numericAttributes);
    // Preselects an attribute whose name fits the east coordinate patterns, so a fresh panel often
    // needs no user choice.
    this.eastAttributeSelector.selectBestFittingAttribute(DefaultAttributeNamePatterns
        .getEastCoordinateAttributeNamePatterns());
    this.northAttributeSelector = new TableAttributeSelectionComponent(numericAttributes);
    this.northAttributeSelector.selectBestFittingAttribute(DefaultAttributeNamePatterns
        .getNorthCoordinateAttributeNamePatterns());
    // Adds the placeholder to the full attribute list so the description can be left empty.
    this.descriptionAttributeSelector = new TableAttributeSelectionComponent(
        TableAttributeDescriptionUtilities.concat(
            NO_DESCRIPTION_ATTRIBUTE,
            allAttributes));
    descriptionAttributeSelector.selectBestFittingAttribute(DefaultAttributeNamePatterns
        .getGeoReferenceAttributeNamePatterns());

    Component[] controls = {
        eastAttributeSelector.getContent(),
        northAttributeSelector.getContent(),
        descriptionAttributeSelector.getContent() };

    panel.add(LayoutUtilities.buildFormColumnLayoutPanel(labels, controls));

    // One listener is shared by all three selectors, so any of them changing produces the same
    // ChangeEvent.
    ActionListener changeListener = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Inside the anonymous class, this is the listener itself, so the event's source is the
        // listener rather than the panel.
        fire(new ChangeEvent(this));
      }
    };

    eastAttributeSelector.addActionListener(changeListener);
    northAttributeSelector.addActionListener(changeListener);
    descriptionAttributeSelector.addActionListener(changeListener);

    // The titled panel returned by getContent wraps the form, and it is what callers add to their
    // layout.
    this.content = new TitledPanel(SimpleChartGenerationResources
        .getInstance()
        .getString("CoordinateAttributesPanel.geoDataTitle"), panel); //$NON-NLS-1$

  }

  public void setEnabled(boolean enabled) {
    // Besides the title panel, each label and selector is switched individually, so the whole form
    // changes state together.
    content.setEnabled(enabled);
    eastLabel.setEnabled(enabled);
    northLabel.setEnabled(enabled);
    descriptionLabel.setEnabled(enabled);
    eastAttributeSelector.setEnabled(enabled);
    northAttributeSelector.setEnabled(enabled);
    descriptionAttributeSelector.setEnabled(enabled);
  }

  public boolean isEnabled() {
    // eastLabel is switched by every setEnabled call, so its state mirrors the last value passed
    // there.
    return eastLabel.isEnabled();
  }

  public JComponent getContent() {
    return this.content;
  }

  private void setEastAttributeName(String eastAttributeName) {
    // The name is looked up among numeric attributes only, the same list the east selector offers.
    ITableAttributeDescription attribute = TableAttributeDescriptionUtilities
        .getAttributeDescriptionByName(numericAttributes, eastAttributeName);
    this.eastAttributeSelector.setSelectedAttribute(attribute);
  }

  private void setNorthAttributeName(String northAttributeName) {
    ITableAttributeDescription attribute = TableAttributeDescriptionUtilities
        .getAttributeDescriptionByName(numericAttributes, northAttributeName);
    this.northAttributeSelector.setSelectedAttribute(attribute);
  }

  private void setDescriptionAttributeName(String attributeName) {
    // A null description name selects the placeholder instead of looking anything up.
    if (attributeName == null) {
      this.descriptionAttributeSelector.setSelectedAttribute(NO_DESCRIPTION_ATTRIBUTE);
    }
    else {
      // The name is searched in the plain attribute list, which does not include the placeholder.
      ITableAttributeDescription attribute = TableAttributeDescriptionUtilities
          .getAttributeDescriptionByName(allAttributes, attributeName);
      this.descriptionAttributeSelector.setSelectedAttribute(attribute);
    }
  }

  private String getEastAttributeName() {
    return eastAttributeSelector.getSelectedAttributeName();
  }

  private String getNorthAttributeName() {
    return northAttributeSelector.getSelectedAttributeName();
  }

  private String getDescriptionAttributeName() {
    return descriptionAttributeSelector.getSelectedAttributeName();
  }

  /**
   * geoData must not be null because its getters are called directly. Only its description name
   * may be null.
   */
  public void setGeoData(GeoData geoData) {
    setEastAttributeName(geoData.getEastAttributeName());
    setNorthAttributeName(geoData.getNorthAttributeName());
    setDescriptionAttributeName(geoData.getDescriptionAttributeName());
  }

  /**
   * Builds a new GeoData from the three current selections on every call. Later selection changes
   * do not affect an earlier result.
   */
  public GeoData getGeoData() {
    return new GeoData(
        getEastAttributeName(),
        getNorthAttributeName(),
        getDescriptionAttributeName());
  }

  /**
   * Synchronized on the panel, like removeChangeListener and fire, so list changes and iteration
   * do not interleave across threads.
   */
  public synchronized void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Listeners are called in registration order while the panel's lock is held.
   */
  public synchronized void fire(ChangeEvent event) {
    for (int i = 0; i < listeners.size(); i++) {
      ((ChangeListener) listeners.get(i)).stateChanged(event);
    }
  }

}
