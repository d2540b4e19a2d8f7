package net.gallanix.commons.swing.filechooser.dialog;

import javax.swing.Action;

import net.gallanix.commons.swing.filechooser.model.FileChooserModel;

/** Creates an additional action of a file manager working on its chosen folder and file. */
public interface IFileModelActionFactory {

  public Action createAction(FileChooserModel model);
}
