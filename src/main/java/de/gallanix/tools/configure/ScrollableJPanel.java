/*
 * A panel meant as the view of a scroll pane: it asks for a viewport as large as its preferred
 * size. It scrolls 10 pixels per unit step and 100 per block step in both orientations. It always
 * follows the viewport's width but keeps its own height, so the content scrolls only vertically.
 */
package de.gallanix.tools.configure;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;

/**
* ScrollableJPanel is a JPanel that implements Scrollable.
*/
class ScrollableJPanel extends JPanel implements Scrollable
{
 public Dimension getPreferredScrollableViewportSize()
 {
  Dimension viewportsize;
  
  viewportsize=getPreferredSize();
  
  return viewportsize;
 }
  
 public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
 {
  int unitincrement;

  // Diese Methode is nicht gerade intelligent
  unitincrement=10;
  
  return unitincrement;
 }

 public int getScrollableBlockIncrement( Rectangle visibleRect , int orientation , int direction )
 {
  int blockincrement;

  // Diese Methode ist nicht gerade intelligent
  blockincrement=100;
  
  return blockincrement;
 }

 public boolean getScrollableTracksViewportWidth()
 {
  boolean tracksviewportwidth;

  tracksviewportwidth=true;
  
  return tracksviewportwidth;
 }

 public boolean getScrollableTracksViewportHeight()
 {
  boolean tracksviewportheight;
  
  tracksviewportheight=false;
  
  return tracksviewportheight;
 }
}
