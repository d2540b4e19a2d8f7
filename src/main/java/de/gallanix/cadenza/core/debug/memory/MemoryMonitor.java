/*
 * A panel whose progress bar shows the heap in use against the JVM's maximum heap, both in whole
 * megabytes. A Swing timer and the GC button both call update.
 */
package de.gallanix.cadenza.core.debug.memory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Shows the heap in use against the maximum heap of the JVM, refreshed every second, with a
 * button that runs the garbage collector.
 */
public class MemoryMonitor extends JPanel {

  private static final long MEGABYTE = 1024 * 1024;
  private final JProgressBar bar = new JProgressBar();

  public MemoryMonitor() {
    super(new BorderLayout(4, 4));
    bar.setStringPainted(true);
    add(bar, BorderLayout.CENTER);
    JButton gcButton = new JButton("GC"); //$NON-NLS-1$
    gcButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        System.gc();
        update();
      }
    });
    add(gcButton, BorderLayout.EAST);
    // A Swing timer fires on the event dispatch thread, so update changes the bar there.
    Timer timer = new Timer(1000, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        update();
      }
    });
    timer.start();
    // First reading, so the bar is filled before the timer's first tick.
    update();
  }

  private void update() {
    Runtime runtime = Runtime.getRuntime();
    long max = runtime.maxMemory() / MEGABYTE;
    // Integer division truncates, e.g. 1,572,864 bytes in use shows as 1 MB.
    long used = (runtime.totalMemory() - runtime.freeMemory()) / MEGABYTE;
    bar.setMaximum((int) max);
    bar.setValue((int) used);
    bar.setString(used + " MB / " + max + " MB"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
