package de.gallanix.cadenza.filesystem.config.generated.optional;

import javax.xml.bind.Element;

/**
 * Java content interface for global element declaration.
 *
 * The following schema fragment specifies the expected content contained within this java content object.
 *
 * <br>
 * <br>
 * <pre><xmp>
 * <element name="filesystemConfiguration">
 *   <complexType>
 *     <complexContent>
 *       <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         <sequence>
 *           <element ref="{}baseConfiguration"/>
 *           <element ref="{}restrictionRoot" minOccurs="0"/>
 *         </sequence>
 *       </restriction>
 *     </complexContent>
 *   </complexType>
 * </element>
 * </xmp></pre>
 *
 */
public interface IFilesystemConfiguration extends Element, de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType {

}
