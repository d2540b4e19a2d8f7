/*
 * Lists the supported image color spaces. Each constant dispatches to its own visitor method, so a
 * new constant must implement the abstract accept.
 */
package de.gallanix.tools.imaging.colorspace;

public enum ImageColorSpace {

  RGB {
    @Override
    public <E extends Exception> void accept(IImageColorSpaceVisitor<E> visitor) throws E {
      visitor.visitRGB();
    }
  },

  CMYK {
    @Override
    public <E extends Exception> void accept(IImageColorSpaceVisitor<E> visitor) throws E {
      visitor.visitCMYK();
    }
  };

  public abstract <E extends Exception> void accept(IImageColorSpaceVisitor<E> visitor) throws E;
}
