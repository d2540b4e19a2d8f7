/*
 * Builds a separated item list from groups that arrive out of order and checks the order and
 * separators that come out.
 */
package net.gallanix.commons.core.grouped;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SeparatorGroupItemStructureBuilderTest {

  @Test
  public void addsGroupsInPredefinedOrderWithOtherGroupsBeforeTheInsertPosition() {
    // Groups are ordered help, links, about; any group not in this list is placed just before
    // about.
    PredefinedOrderGroupHandler<String> handler = new PredefinedOrderGroupHandler<String>("help", "links", "about");
    handler.setGroupInsertPositionBefore("about");
    SeparatorGroupItemStructureBuilder<String, String> builder = new SeparatorGroupItemStructureBuilder<String, String>(
        handler);
    // Items are added in a mixed group order; within the help group, Hilfe comes before Index.
    builder.add("about", "Info");
    builder.add("extra", "Plugin");
    builder.add("help", "Hilfe");
    builder.add("help", "Index");

    final List<String> items = new ArrayList<String>();
    builder.addAllItemsTo(new IStructuredItemAddable<String>() {
      @Override
      public void add(String item) {
        items.add(item);
      }

      @Override
      public void addSeparator() {
        items.add("-");
      }
    });

    // Worked order: help with both items, then the unlisted group extra, then about; links has no
    // items and gets no separator.
    assertEquals(List.of("Hilfe", "Index", "-", "Plugin", "-", "Info"), items);
  }
}
