/*
 * Gets one call per alignment, chosen by TextAlignment.accept instead of a switch.
 */
package net.gallanix.commons.core.text;

public interface ITextAlignmentVisitor {

  void visitLeft(TextAlignment alignment);

  void visitCenter(TextAlignment alignment);

  void visitRight(TextAlignment alignment);
}
