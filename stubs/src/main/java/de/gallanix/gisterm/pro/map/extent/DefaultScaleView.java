// Stand-in for the map engine (GISterm): shows the scale of a map view.
package de.gallanix.gisterm.pro.map.extent;

import gis.gisterm.gcore.IDisplayScaleListenable;
import gis.gisterm.map.IGisView;

import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DefaultScaleView extends JLabel {

  public DefaultScaleView() {
    super(" ");
  }

  public void setModel(IGisView gisView) {
    final IDisplayScaleListenable display = gisView.getDisplay();
    display.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        showScale(display);
      }
    });
    showScale(display);
  }

  private void showScale(IDisplayScaleListenable display) {
    setText("1 : " + Math.round(display.getScale()));
  }
}
