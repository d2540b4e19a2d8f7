/*
 * Enum of line signature kinds: plain, image-based and combined. Each has a persistence key, an
 * image flag and a visitor dispatch. IMAGE and COMBINED both report imaged, so code that checks
 * only the flag treats them alike.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

public enum LineSignatureType {

  NORMAL("normal", false) { //$NON-NLS-1$
    @Override
    public void accept(ILineSignatureTypeVisitor visitor) {
      visitor.visitNormal(this);
    }
  },
  IMAGE("imaged", true) { //$NON-NLS-1$
    @Override
    public void accept(ILineSignatureTypeVisitor visitor) {
      visitor.visitImage(this);
    }
  },
  COMBINED("combined", true) { //$NON-NLS-1$
    @Override
    public void accept(ILineSignatureTypeVisitor visitor) {
      visitor.visitCombined(this);
    }
  };

  private final String persistenceKey;

  private final boolean imaged;

  LineSignatureType(String persistenceKey, boolean imaged) {
    this.persistenceKey = persistenceKey;
    this.imaged = imaged;
  }

  public String getPersistenceKey() {
    return persistenceKey;
  }

  /**
   * A linear scan over values(). "combined" returns COMBINED, while an unknown key or null throws
   * IllegalArgumentException.
   */
  public static LineSignatureType getByPersistenceKey(String persistenceKey) {
    for (LineSignatureType signatureType : LineSignatureType.values()) {
      if (signatureType.getPersistenceKey().equals(persistenceKey)) {
        return signatureType;
      }
    }
    throw new IllegalArgumentException("no such signatureType: '" + persistenceKey + "'"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public boolean isImaged() {
    return imaged;
  }

  public abstract void accept(ILineSignatureTypeVisitor visitor);

  /**
   * getAll(false) returns a new one-element array holding NORMAL. getAll(true) returns values(), a
   * fresh array of all three types in declaration order.
   */
  public static LineSignatureType[] getAll(boolean includeImaged) {
    return includeImaged ? values() : new LineSignatureType[] { LineSignatureType.NORMAL };
  }
}
