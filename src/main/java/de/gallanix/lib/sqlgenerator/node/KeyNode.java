/*
 * Wraps one or more attributes as a single, possibly composite, key. It renders as one attribute
 * alone or as a parenthesised, comma-separated list. The string form is built once and cached, and
 * hashCode derives from it, while equals compares attributes position by position.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public class KeyNode implements Node {

  private String stringRepresentation = null;
  private final AttributeNode[] attributes;

  public KeyNode(final AttributeNode attribute) {
    this(
        new AttributeNode[] {
          attribute
        });
  }

  public KeyNode(final AttributeNode[] keys) {
    // The array is kept as passed, so changes made to it after toString has run are not reflected
    // in the cached string.
    attributes = keys;
  }

  /**
   * Produces one single-attribute key per attribute in order, so a key (a,b) yields the keys a and
   * b.
   */
  public KeyNode[] split() {
    final int count = getAttributeCount();
    final KeyNode[] keys = new KeyNode[count];
    for (int i = 0; i < count; i++) {
      keys[i] = new KeyNode(getAttribute(i));
    }
    return keys;
  }

  public int getAttributeCount() {
    return attributes.length;
  }

  public AttributeNode getAttribute(final int index) {
    return attributes[index];
  }

  public AttributeNode[] getAttributes() {
    return attributes;
  }

  @Override
  public Node accept(final NodeVisitor visitor) {
    return visitor.visitKeyNode(this);
  }

  @Override
  public boolean getIsCompound() {
    return false;
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof KeyNode)) {
      return false;
    }
    final KeyNode key = (KeyNode) o;
    if (attributes.length != key.attributes.length) {
      return false;
    } else {
      for (int i = 0; i < attributes.length; i++) {
        if (!attributes[i].equals(key.attributes[i])) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public String toString() {
    if (stringRepresentation == null) {
      if (getAttributeCount() == 1) {
        stringRepresentation = attributes[0].toString();
      } else {
        final StringBuffer sb = new StringBuffer();
        sb.append('(');
        final int maxIndex = getAttributeCount() - 1;
        // An empty key has maxIndex -1 and renders as "()"; for (a,b,c) the loop writes "a,b," and
        // the last attribute closes it as "(a,b,c)".
        if (maxIndex > -1) {
          for (int i = 0; i < maxIndex; i++) {
            sb.append(getAttribute(i));
            sb.append(',');
          }
          sb.append(getAttribute(maxIndex));
        }
        sb.append(')');
        stringRepresentation = sb.toString();
      }
    }
    return stringRepresentation;
  }
}
