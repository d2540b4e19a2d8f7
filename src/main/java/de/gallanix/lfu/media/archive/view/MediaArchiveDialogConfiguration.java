/*
 * Dialog configuration that shows a MediaArchiveDialogPage built from the given model and
 * overrides the button setup: the cancel button is reported unavailable and the okay button gets a
 * custom label.
 */
package de.gallanix.lfu.media.archive.view;

import de.gallanix.lfu.media.archive.MediaArchiveModel;

import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.buttons.AbstractDialogButtonConfiguration;

public class MediaArchiveDialogConfiguration extends AbstractDialogConfiguration {
  public MediaArchiveDialogConfiguration(final MediaArchiveModel model) {
    super(new MediaArchiveDialogPage(model), new AbstractDialogButtonConfiguration() {
      public boolean isCancelButtonAvailable() {
        return false;
      }

      public String getOkayButtonText() {
        return "Schlie\u00dfen"; //$NON-NLS-1$
      }
    });
  }
}
