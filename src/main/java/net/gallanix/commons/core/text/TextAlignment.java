/*
 * Each constant overrides accept to call the visitor method named for it, so a visitor handles
 * alignments without a switch.
 */
package net.gallanix.commons.core.text;

/** Horizontal alignment of text. */
public enum TextAlignment {
  LEFT {
    @Override
    public void accept(ITextAlignmentVisitor visitor) {
      visitor.visitLeft(this);
    }
  },
  CENTER {
    @Override
    public void accept(ITextAlignmentVisitor visitor) {
      visitor.visitCenter(this);
    }
  },
  RIGHT {
    @Override
    public void accept(ITextAlignmentVisitor visitor) {
      visitor.visitRight(this);
    }
  };

  /**
   * Abstract, so every constant must supply its own dispatch.
   */
  public abstract void accept(ITextAlignmentVisitor visitor);
}
