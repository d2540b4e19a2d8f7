package net.gallanix.commons.swing.textfield;

/** A text field for an integer; it takes digits and a leading minus sign only. */
public class IntegerField extends FilteredTextField {

  public IntegerField() {
    this(0);
  }

  public IntegerField(int columns) {
    super(IntegerField::isPartialInt, columns);
  }

  private static boolean isPartialInt(String text) {
    if (text.isEmpty() || text.equals("-")) { //$NON-NLS-1$
      return true;
    }
    try {
      // parseInt refuses values outside the int range, so "2147483648" can't be typed.
      Integer.parseInt(text);
      return true;
    }
    catch (NumberFormatException e) {
      return false;
    }
  }

  public IntegerField(int value, int columns) {
    this(columns);
    // setText goes through the filter as well.
    setText(String.valueOf(value));
  }

  /** @return the entered number; 0 while the text is empty or just "-" */
  public int getInt() {
    String text = getText();
    return text.isEmpty() || text.equals("-") ? 0 : Integer.parseInt(text); //$NON-NLS-1$
  }
}
