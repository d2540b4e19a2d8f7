/*
 * Enum of fill signature kinds, each with a persistence key string, a flag telling whether it
 * fills with an image, and a visitor dispatch. getByPersistenceKey scans the constants and throws
 * for an unknown key.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

public enum FillSignatureType {
  NORMAL("normal", false) { //$NON-NLS-1$
    @Override
    public void accept(IFillSignatureTypeVisitor visitor) {
      visitor.visitNormal(this);
    }
  },
  IMAGE("imaged", true) { //$NON-NLS-1$
    @Override
    public void accept(IFillSignatureTypeVisitor visitor) {
      visitor.visitImage(this);
    }
  };

  private final String persistenceKey;

  private final boolean imaged;

  FillSignatureType(String persistenceKey, boolean imaged) {
    this.persistenceKey = persistenceKey;
    this.imaged = imaged;
  }

  public String getPersistenceKey() {
    return persistenceKey;
  }

  /**
   * "imaged" returns IMAGE. "image" or null match no constant, because equals(null) is false, so
   * both reach the exception.
   */
  public static FillSignatureType getByPersistenceKey(String persistenceKey) {
    for (FillSignatureType signatureType : FillSignatureType.values()) {
      if (signatureType.getPersistenceKey().equals(persistenceKey)) {
        return signatureType;
      }
    }
    throw new IllegalArgumentException("no such signatureType: '" + persistenceKey + "'"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Only IMAGE reports true.
   */
  public boolean isImaged() {
    return imaged;
  }

  public abstract void accept(IFillSignatureTypeVisitor visitor);
}
