/*
 * Checks two builders of database descriptions on entities assembled in memory, with no database
 * involved. The insert builder is expected to give one description for each row across all
 * attribute lists of a table. The update builder gets its tables as an Enumeration and is expected
 * to skip a table that lacks either primary keys or non-key columns.
 */
package de.gallanix.lib.server.db.description;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.server.application.entity.AtomicAttribute;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.application.entity.AttributeList;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class DBDescriptionBuilderTest {

  /**
   * Wraps each argument in its own one-attribute MESSWERT row, so the list holds as many rows as
   * arguments: values(1, 2) gives two rows, and values() gives an empty list.
   */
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

    // The rows of both lists count towards the result: 2 from the first list plus 1 from the
    // second gives 3.
    assertEquals(3, DBInsertDescriptionBuilder.buildInsertDescriptions(entity).size());
  }

  @Test
  public void tablesWithoutKeysOrPlainColumnsGetNoUpdate() {
    DBTable noKeys = new DefaultDBTable(null, "MESSWERT");
    noKeys.addColumn(new DBColumn(noKeys, "WERT"));
    DBTable onlyKeys = new DefaultDBTable(null, "MESSSTELLE_GEBIET");
    onlyKeys.addPrimaryKey(new PrimaryKey(onlyKeys, "MST_ID"));
    AttributeComposition entity = new AttributeComposition("messstelle", null);
    entity.addAttribute(new AtomicAttribute("MESSWERT", "WERT", 7));
    entity.addAttribute(new AtomicAttribute("MESSSTELLE_GEBIET", "MST_ID", 1));

    Vector dbTables = new Vector(Arrays.asList(noKeys, onlyKeys));
    // MESSWERT has a column but no primary key, and MESSSTELLE_GEBIET has a key but no other
    // column, so neither table yields an update and the result is empty, although the entity
    // carries a value for each table.
    assertEquals(0, DBUpdateDescriptionBuilder.buildUpdateDescriptions(dbTables.elements(), entity).size());
  }
}
