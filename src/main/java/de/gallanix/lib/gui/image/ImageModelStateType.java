/*
 * Lists the five load states of an image model. Each constant calls its own visitor method, so
 * callers can branch on the state without a switch.
 */
package de.gallanix.lib.gui.image;

public enum ImageModelStateType {

  EMPTY {
    @Override
    public void accept(IImageModelStateVisitor visitor) {
      visitor.visitEmpty();
    }
  },
  
  FAILED {
    @Override
    public void accept(IImageModelStateVisitor visitor) {
      visitor.visitFailed();
    }
  },

  LOADING {
    @Override
    public void accept(IImageModelStateVisitor visitor) {
      visitor.visitLoading();
    }
  },
  
  LOADED {
    @Override
    public void accept(IImageModelStateVisitor visitor) {
      visitor.visitLoaded();
    }

  },
  
  CANCELED {
    @Override
    public void accept(IImageModelStateVisitor visitor) {
      visitor.visitCanceled();
    }
  };

  /**
   * Every constant overrides this to call exactly one visitor method.
   */
  public abstract void accept(IImageModelStateVisitor visitor);
  
}
