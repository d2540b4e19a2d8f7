package de.gallanix.cadenza.pro.config.generated;

import java.util.List;

import javax.xml.bind.Element;

/**
 * Root configuration content: an optional list of file associations.
 */
public interface CadenzaProConfigurationType {

  /** 
   * Gets the value of the fileAssociationList property.
   */
  FileAssociationListType getFileAssociationList();

  /**
   * Sets the value of fileAssociationList property.
   * 
   */
  void setFileAssociationList(FileAssociationListType value);

  /**
   * Checks whether fileAssociationList property is present.
   */
  boolean isSetFileAssociationList();

  /**
   * Drops fileAssociationList property.
   * Note that this method might not work if the get method returns a read-only reference.
   */
  void unsetFileAssociationList();

  /**
   * Java content class for anonymous complex type.
   */
  public interface FileAssociationListType {

    /** 
     * Gets the value of the fileAssociation property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileAssociation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <PRE>
     * getFileAssociation().add(newItem);
     * </PRE>
     */
    List getFileAssociation();

    /**
     * Whether the fileAssociation list property is present.
     */
    boolean isSetFileAssociation();

    /**
     * Drops the fileAssociation list property.
     */
    void unsetFileAssociation();

    /**
     * Java content class for element declaration.
     */
    public interface IFileAssociationConfiguration extends Element, FileAssociationType {
    }

    /**
     * Java content class for anonymous complex type.
     */
    public interface FileAssociationType {

      /**
       * Gets the value of the extension property.
       */
      String getExtension();

      /**
       * Sets the value of extension property.
       */
      void setExtension(String value);

      /**
       * Whether the extension property is present.
       */
      boolean isSetExtension();

      /**
       * Drops the extension property.
       */
      void unsetExtension();

      /**
       * Gets the value of the application property.
       */
      String getApplication();

      /**
       * Sets the value of application property.
       */
      void setApplication(String value);

      /**
       * Whether the application property is present.
       */
      boolean isSetApplication();

      /**
       * Drops the application property.
       */
      void unsetApplication();
    }
  }
}
