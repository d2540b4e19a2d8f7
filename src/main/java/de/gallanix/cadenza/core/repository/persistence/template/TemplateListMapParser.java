/*
 * Loads the repository's templates.xml and turns it into a TemplateListMap that groups template
 * descriptions by object type. parse asks the document loader for the optional file, then hands
 * each template child of the root to the template parser, which adds into the one map created
 * here. The static factory builds a repository document loader and a TemplateParser from the same
 * descriptor and location, so parsed template keys point at the repository the file came from.
 */
package de.gallanix.cadenza.core.repository.persistence.template;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.persistence.IDocumentLoader;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.ITemplateParser;
import de.gallanix.cadenza.core.repository.persistence.RepositoryDocumentLoader;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Document;
import org.dom4j.Element;

public class TemplateListMapParser implements IRepositoryConstants {
    
    private static final Logger logger = Logging.getLogger(TemplateListMapParser.class);
    
    private final ITemplateParser templateParser;
    private final IDocumentLoader documentLoader;
    
    public static final TemplateListMapParser createFor(IEnvironment environment,
            IRepositoryDescriptor repositoryDescriptor,
            RepositoryLocation repositoryLocation,
            ICadenzaObjectTypeList cadenzaObjectTypes,
            ResultCadenzaObjectTypeFactoryRegistry objectRegistry) {
        return new TemplateListMapParser(new RepositoryDocumentLoader(environment, repositoryDescriptor, repositoryLocation), new TemplateParser(repositoryDescriptor, repositoryLocation, cadenzaObjectTypes, objectRegistry));
    }
    
    public TemplateListMapParser(IDocumentLoader documentLoader, ITemplateParser templateParser) {
        this.documentLoader = documentLoader;
        this.templateParser = templateParser;
    }
    
    public TemplateListMap parse() {
        // A null document means the file is absent; an empty map is returned instead of failing,
        // so a repository without templates still loads.
        Document document = documentLoader.loadOptional("templates.xml");
        if (document == null) {            
            return new TemplateListMap();
        }
        Element root = document.getRootElement();
        return createCadenzaObjectTypeMap(root);
    }

    private TemplateListMap createCadenzaObjectTypeMap(Element root) {
        TemplateListMap typeMap = new TemplateListMap();
        for (Element templateElem : ElementUtilities.getElementList(root, "template")) {
            // Each element is parsed in its own try, so one malformed template is logged and
            // skipped while the remaining ones still reach the map.
            try {
                templateParser.addTemplate(templateElem, typeMap);
            } catch (Exception e) {
                logger.error("Error in file template.xml", e);
            }
        }
        return typeMap;
    }

}
