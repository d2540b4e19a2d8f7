/*
 * Declares the content model of an execute-CSV configuration as nested interfaces. A configuration
 * holds a list of templates. Each template has a visible-columns-only flag, an icon file name, a
 * command template, a print name and a supported-object-types block. That block holds a list of
 * object-type entries, each with a repository name, a value and a type. Every property has get/set
 * plus isSet/unset, so an absent value can be told apart from a default one. The I-prefixed
 * subinterfaces join a content interface with javax.xml.bind.Element to mark the forms that appear
 * as XML elements, and ObjectFactory maps each of these interfaces to an implementation class.
 */
package de.gallanix.cadenza.executecsv.config.generated;

import java.util.List;

import javax.xml.bind.Element;

public interface ExecuteCsvConfigurationType {

	/**
	 * Raw List: the compiler does not check element types, so callers must cast what they read
	 * from it.
	 */
	public List getTemplates();

	public boolean isSetTemplates();

	public void unsetTemplates();

	// Inner Interfaces

	public interface IExecuteCsvTemplate extends Element, ExecuteCsvTemplateType {
	}

	public interface ExecuteCsvTemplateType {

		/**
		 * A primitive boolean can't be null, so isSetVisibleColumnsOnly is the only way to tell an
		 * omitted flag from false.
		 */
		public boolean isVisibleColumnsOnly();

		public void setVisibleColumnsOnly(boolean value);

		public boolean isSetVisibleColumnsOnly();

		public void unsetVisibleColumnsOnly();

		public java.lang.String getIconFileName();

		public void setIconFileName(java.lang.String value);

		public boolean isSetIconFileName();

		public void unsetIconFileName();

		public ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList getSupportedObjectTypes();

		public void setSupportedObjectTypes(ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList value);

		public boolean isSetSupportedObjectTypes();

		public void unsetSupportedObjectTypes();

		public java.lang.String getCommandTemplate();

		public void setCommandTemplate(java.lang.String value);

		public boolean isSetCommandTemplate();

		public void unsetCommandTemplate();

		public java.lang.String getPrintName();

		public void setPrintName(java.lang.String value);

		public boolean isSetPrintName();

		public void unsetPrintName();

		// Inner Interfaces

		public interface IExecuteCsvCadenzaObjectTypeList
				extends
				Element,
				ExecuteCsvTemplateType.SupportedObjectTypesType {
		}

		public interface SupportedObjectTypesType {

			/**
			 * Also a raw List, so its entries need casting by the reader.
			 */
			public List getCadenzaObjectTypeList();

			public boolean isSetCadenzaObjectTypeList();

			public void unsetCadenzaObjectTypeList();

			// Inner Interfaces

			public interface IExecuteCsvCadenzaObjectType
					extends
					Element,
					SupportedObjectTypesType.CadenzaObjectTypeType {
			}

			public interface CadenzaObjectTypeType {

				public java.lang.String getRepositoryName();

				public void setRepositoryName(java.lang.String value);

				public boolean isSetRepositoryName();

				public void unsetRepositoryName();

				public java.lang.String getValue();

				public void setValue(java.lang.String value);

				public boolean isSetValue();

				public void unsetValue();

				public java.lang.String getType();

				public void setType(java.lang.String value);

				public boolean isSetType();

				public void unsetType();

			}
		}
	}
}
