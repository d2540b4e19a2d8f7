package de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized;

import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.IGeoRelationDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IGeoConditionDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.ElementDescription;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.ConditionDescription;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;

import java.util.List;

import org.dom4j.Element;

/**
 * Geo condition: a map condition whose geoRelation children (printName, relation) are the
 * relations offered in its view. Geo attribute and geo link are not part of the form: nothing
 * reads them.
 */
public class GeoConditionDescription extends MapConditionDescription implements IGeoConditionDescription {

  /** A relation offered for choice: its name and the relation it names. */
  private static class GeoRelation implements IGeoRelationDescription {
    private final String printName;
    private final String relation;

    GeoRelation(String printName, String relation) {
      this.printName = printName;
      this.relation = relation;
    }

    public String getPrintName() {
      return printName;
    }

    public String getRelation() {
      return relation;
    }
  }

  private final IGeoRelationDescription[] relations;

  public GeoConditionDescription(ConditionDescription condition, Element element) {
    // The superclass reads layer, map file and mapSelection children first, so a selection column
    // unknown to the condition fails there before any geoRelation is read.
    super(condition, element);
    List<Element> children = ElementDescription.children(element, "geoRelation");
    // One entry per geoRelation child in document order; an element without them gives an empty
    // array, never null.
    relations = new IGeoRelationDescription[children.size()];
    for (int i = 0; i < relations.length; i++) {
      String relation = children.get(i).attributeValue("relation");
      // The relation value doubles as print name when printName is absent; a missing relation
      // attribute leaves both null.
      relations[i] = new GeoRelation(ElementDescription.text(children.get(i), "printName", relation), relation);
    }
  }

  public SimpleDatabaseAttributeMappingSource getGeoAttribute() {
    return null;
  }

  public IConditionLinkDescription getGeoLinkDescription() {
    return null;
  }

  public IGeoRelationDescription[] getGeoRelations() {
    // A shallow copy: callers cannot replace entries in the stored array, but they share the
    // GeoRelation objects.
    return relations.clone();
  }
}
