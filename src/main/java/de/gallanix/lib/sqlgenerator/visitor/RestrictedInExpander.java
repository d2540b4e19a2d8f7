/*
 * Rewrites an IN condition whose key has several attributes into an OR of bracketed AND chains of
 * equality tests, with one chain for each value row. Keys with a single attribute fall through to
 * the inherited Expander handling.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.InNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;

public class RestrictedInExpander extends Expander
{
   // +methods ++++++++++++++++++++++++++++++++++++++++

   public Node visitInNode(InNode node)
   {
      KeyNode key = node.getKey();
      int attributeCount = key.getAttributeCount();
      // Keys with zero or one attribute keep the base Expander result unchanged.
      if (attributeCount <= 1)
         return super.visitInNode(node);

      ValueNode value = node.getValue();

      Node orNode = null;
      // For example, (a,b) IN ((1,2),(3,4)) becomes ((a=1 AND b=2) OR (a=3 AND b=4)).
      for (int i = 0; i < value.getElementCount(); i++)
      {
         ValueNode row = value.extractRow(i);
         Node andNode = null;
         for (int j = 0; j < attributeCount; j++)
         {
            ValueNode column = row.extractColumn(j);
            Node newNode = new EqualsNode(key.getAttribute(j), column);
            if (andNode == null)
            {
               andNode = newNode;
            }
            else
            {
               andNode = new AndNode(andNode, newNode);
            }
         }
         // The bracket keeps each row's AND group intact inside the surrounding OR chain.
         Node bracketNode = new BracketNode(andNode);
         if (orNode == null)
         {
            orNode = bracketNode;
         }
         else
         {
            orNode = new OrNode(orNode, bracketNode);
         }
      }
      return new BracketNode(orNode);
   }
}
