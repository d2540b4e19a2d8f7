package de.gallanix.lib.server.db.description;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.server.application.entity.AtomicAttribute;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.application.entity.AttributeList;

import org.junit.Test;

public class DBDescriptionBuilderTest {

  private static AttributeList values(Object... values) {
    AttributeList list = new AttributeList("MESSWERT");
    for (Object value : values) {
      AttributeComposition row = new AttributeComposition("MESSWERT");
      row.addAttribute(new AtomicAttribute("MESSWERT", "WERT", value));
      list.addAttribute(row);
    }
    return list;
  }

  @Test
  public void twoListsOfOneTableInsertAllTheirRows() {
    AttributeComposition entity = new AttributeComposition("messstelle", null);
    entity.addAttribute(values(1, 2));
    entity.addAttribute(values(3));

    assertEquals(3, DBInsertDescriptionBuilder.buildInsertDescriptions(entity).size());
  }
}
