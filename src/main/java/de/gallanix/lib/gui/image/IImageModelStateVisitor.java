/*
 * Callback per image model state, one method for each ImageModelStateType constant.
 */
package de.gallanix.lib.gui.image;

public interface IImageModelStateVisitor {

  public void visitEmpty();
  
  public void visitFailed();
  
  public void visitLoading();
  
  public void visitLoaded();

  public void visitCanceled();
  
}
