package de.gallanix.lib.tools.exception.example;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.gallanix.commons.core.exception.CentralExceptionHandling;
import net.gallanix.commons.core.exception.IExceptionHandler;

/**
 * Demonstrates which exceptions reach the handler registered at
 * {@link CentralExceptionHandling}: exceptions in the event dispatching thread,
 * in threads of a thread group created with
 * {@link CentralExceptionHandling#createThreadGroup()}, in
 * {@link SwingUtilities#invokeLater(Runnable)}, in a plain thread and in the main thread.
 */
public class ExceptionHandlingExample {
  public ExceptionHandlingExample() {
    super();
  }

  public static void main(String[] args) {
    // The handler must be registered before any of the threads below start, or their exceptions
    // could be missed.
    CentralExceptionHandling.setHandler(new IExceptionHandler() {
      public void handle(Throwable exception) {
        System.out.println("TOP-level exception caught: "+exception); //$NON-NLS-1$
      }
    });

    JButton jb = new JButton("TEST");
    jb.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // Case A1: thrown on the event dispatching thread when the button is pressed.
        throw new RuntimeException("A1. Exception in event dispatching thread"); //$NON-NLS-1$
      }
    });
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(jb, BorderLayout.CENTER);
    frame.pack();
    frame.show();

    // Starting another Thread with delegating ThreadGroup
    (new Thread(CentralExceptionHandling.createThreadGroup(), new Runnable() {
      public void run() {
        throw new RuntimeException("A2. Exception in own thread with delegating threadgroup"); //$NON-NLS-1$
      }
    })).start();

    // Case A3: the runnable runs on the event dispatching thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        throw new RuntimeException("A3. Exception in SwingUtilities.invokeLater() thread."); //$NON-NLS-1$
      }
    });

    // Starting another Thread with COMMON ThreadGroup
    (new Thread(new Runnable() {
      public void run() {
        throw new RuntimeException("B1. Exception in own thread without delegating threadgroup"); //$NON-NLS-1$
      }
    })).start();

    // Case B2: the exception leaves main; the frame keeps the program running until it is closed.
    throw new RuntimeException("B2. Exception in main thread"); //$NON-NLS-1$
  }

}
