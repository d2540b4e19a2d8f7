/*
 * Swing window titled "Memory Monitor" that holds a MemoryMonitor component in its centre area, is
 * sized by pack and is disposed when closed.
 */
package de.gallanix.cadenza.core.debug.memory;

import javax.swing.JFrame;

public class MemoryMonitorFrame extends JFrame {

  public MemoryMonitorFrame() {
    // The no-argument form shows the frame at once.
    this(true);
  }
  
  public MemoryMonitorFrame(boolean show) {
    super("Memory Monitor");    
    getContentPane().add("Center", new MemoryMonitor());
    pack();
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setVisible(show);
  }

}
