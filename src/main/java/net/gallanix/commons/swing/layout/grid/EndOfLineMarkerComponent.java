package net.gallanix.commons.swing.layout.grid;

import javax.swing.JComponent;

/** Added to a container with a {@link GridDialogLayout}, it ends the current row early. */
public class EndOfLineMarkerComponent extends JComponent {
}
