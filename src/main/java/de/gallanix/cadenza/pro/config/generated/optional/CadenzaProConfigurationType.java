package de.gallanix.cadenza.pro.config.generated.optional;

/**
 * Content interface for the cadenzaProConfiguration root element. Both of its child elements are
 * optional, so either getter can return null.
 */
public abstract interface CadenzaProConfigurationType {
	
	// getter of <baseConfiguration>
	// @return
	// may return null
	// 	if the element is not present.
	java.lang.String getBaseConfiguration();
	// setter of <baseConfiguration>
	// @param value
	//	allowed object is
	//	  any java.lang.String
	void setBaseConfiguration( java.lang.String value );
	
	
	/**
	 * Wrapper element that holds any number of fileAssociation entries, including none. An empty
	 * list counts as unset.
	 */
	interface FileAssociationListType {
		
		
		// list property of <fileAssociation>
		// returns a live list
		// if any modification is made on the live list, then that
		// modification will affect the actual content of this
		// Java content object and vice versa.
		java.util.List getFileAssociation();
		// return true if fileAssociation is present
		// getFileAssociation().isEmpty() == false
		boolean isSetFileAssociation();
		// remove the fileAssociation property
		// this operation will unset the fileAssociation property
		// so [isSetFileAssociation] will subsequently return false.
		// This is same as [getFileAssociation().clear()]
		void unsetFileAssociation();
		
		/**
		 * Element form of FileAssociationType; it is registered in the ObjectFactory so the
		 * interface can be created like the others.
		 */
		interface IFileAssociationConfiguration extends javax.xml.bind.Element,FileAssociationType {
			
		}
		/**
		 * One association made of two optional attributes, extension and application. Each
		 * attribute has its own set and unset state, separate from its value.
		 */
		interface FileAssociationType {
			
			// getter of <extension>
			// @return
			// may return null
			// 	if the attribute is not present.
			java.lang.String getExtension();
			// setter of <extension>
			// @param value
			//	allowed object is
			//	  any java.lang.String
			void setExtension( java.lang.String value );
			// check if <extension> is present
			// @return
			// will return false if it is not present.
			boolean isSetExtension();
			// unset <extension> attribute
			// This will effectively remove this attribute
			// and subsequent call to [isSetExtension()] will return false.
			void unsetExtension();
			
			// getter of <application>
			// @return
			// may return null
			// 	if the attribute is not present.
			java.lang.String getApplication();
			// setter of <application>
			// @param value
			//	allowed object is
			//	  any java.lang.String
			void setApplication( java.lang.String value );
			// check if <application> is present
			// @return
			// will return false if it is not present.
			boolean isSetApplication();
			// unset <application> attribute
			// This will effectively remove this attribute
			// and subsequent call to [isSetApplication()] will return false.
			void unsetApplication();
			
		}
		
	}
	// getter of <fileAssociationList>
	// @return
	// may return null
	// 	if the element is not present.
	FileAssociationListType getFileAssociationList();
	// setter of <fileAssociationList>
	// @param value
	//	allowed object is
	//	  de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType$FileAssociationListType
	void setFileAssociationList( FileAssociationListType value );
	// check if this property is present .
	// this operation is meaningful for an optional element which [nillable=false].
	boolean isSetFileAssociationList();
	// unset this property.
	// subsequent call to [isSetFileAssociationList()] will return false.
	void unsetFileAssociationList();
	
}
