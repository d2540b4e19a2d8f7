package de.gallanix.cadenza.executecsv.config.generated.optional;

import java.util.List;

import javax.xml.bind.Element;

public interface ExecuteCsvConfigurationType {

    /**
     *
     * @return
     *     possible object is
     *     {@link String}
     *
     */
    String getBaseConfiguration();

    /**
     *
     * @param value
     *     allowed object is
     *     {@link String}
     *
     */
    void setBaseConfiguration(String value);

    /**
     * Gets the value of the template property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the template property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTemplates().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExecuteCsvConfigurationType.IExecuteCsvTemplate}
     * {@link ExecuteCsvConfigurationType.ExecuteCsvTemplateType}
     *
     *
     */
    List getTemplates();

    boolean isSetTemplates();

    void unsetTemplates();

    interface IExecuteCsvTemplate
        extends Element, ExecuteCsvConfigurationType.ExecuteCsvTemplateType
    {


    }


    interface ExecuteCsvTemplateType {


        interface IExecuteCsvCadenzaObjectTypeList
            extends Element, ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType
        {


        }


        interface SupportedObjectTypesType {


            /**
             * Gets the value of the cadenzaObjectType property.
             *
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the cadenzaObjectType property.
             *
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getCadenzaObjectTypeList().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType}
             * {@link ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType}
             *
             *
             */
            List getCadenzaObjectTypeList();

            boolean isSetCadenzaObjectTypeList();

            void unsetCadenzaObjectTypeList();

            interface IExecuteCsvCadenzaObjectType
                extends Element, ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType
            {


            }


            interface CadenzaObjectTypeType {


                /**
                 *
                 * @return
                 *     possible object is
                 *     {@link String}
                 *
                 */
                String getRepositoryName();

                /**
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String}
                 *
                 */
                void setRepositoryName(String value);

                boolean isSetRepositoryName();

                void unsetRepositoryName();

                /**
                 *
                 * @return
                 *     possible object is
                 *     {@link String}
                 *
                 */
                String getValue();

                /**
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String}
                 *
                 */
                void setValue(String value);

                boolean isSetValue();

                void unsetValue();

                /**
                 *
                 * @return
                 *     possible object is
                 *     {@link String}
                 *
                 */
                String getType();

                /**
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String}
                 *
                 */
                void setType(String value);

                boolean isSetType();

                void unsetType();
            }
        }


        /**
         *
         * @return
         *     possible object is
         *     {@link Boolean}
         *
         */
        boolean isVisibleColumnsOnly();

        /**
         *
         * @param value
         *     allowed object is
         *     {@link Boolean}
         *
         */
        void setVisibleColumnsOnly(boolean value);

        boolean isSetVisibleColumnsOnly();

        void unsetVisibleColumnsOnly();

        /**
         *
         * @return
         *     possible object is
         *     {@link String}
         *
         */
        String getIconFileName();

        /**
         *
         * @param value
         *     allowed object is
         *     {@link String}
         *
         */
        void setIconFileName(String value);

        boolean isSetIconFileName();

        void unsetIconFileName();

        /**
         *
         * @return
         *     possible object is
         *     {@link ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList}
         *
         */
        ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList getSupportedObjectTypes();

        /**
         *
         * @param value
         *     allowed object is
         *     {@link ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList}
         *
         */
        void setSupportedObjectTypes(ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList value);

        boolean isSetSupportedObjectTypes();

        void unsetSupportedObjectTypes();

        /**
         *
         * @return
         *     possible object is
         *     {@link String}
         *
         */
        String getCommandTemplate();

        /**
         *
         * @param value
         *     allowed object is
         *     {@link String}
         *
         */
        void setCommandTemplate(String value);

        boolean isSetCommandTemplate();

        void unsetCommandTemplate();

        /**
         *
         * @return
         *     possible object is
         *     {@link String}
         *
         */
        String getPrintName();

        /**
         *
         * @param value
         *     allowed object is
         *     {@link String}
         *
         */
        void setPrintName(String value);

        boolean isSetPrintName();

        void unsetPrintName();
    }
}
