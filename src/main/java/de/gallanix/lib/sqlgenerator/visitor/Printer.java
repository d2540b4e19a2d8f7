/*
 * Turns a node tree into SQL text by double dispatch: each visit method appends its piece to the
 * shared buffer result and recurses into its children, always returning null. visitStatementNode
 * is the only path that splits the output into SELECT, FROM, WHERE, GROUP BY and HAVING segments,
 * by saving the buffer and starting a new one. It then joins them again and stores a Statement
 * together with per-table COUNT queries. visitStatementFragmentNode also stores a Statement, but
 * with no segments. Formatted values add to one argument list kept by the instance. The
 * selectClause flag tells attribute printing whether a function is applied. Nothing is cleared
 * between calls, so each tree needs a fresh Printer.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.SingleParameterFunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.BooleanValueNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.CountNode;
import de.gallanix.lib.sqlgenerator.node.ExpressionNode;
import de.gallanix.lib.sqlgenerator.node.GreaterEqualNode;
import de.gallanix.lib.sqlgenerator.node.GreaterThanNode;
import de.gallanix.lib.sqlgenerator.node.InNode;
import de.gallanix.lib.sqlgenerator.node.InSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.InnerJoinNode;
import de.gallanix.lib.sqlgenerator.node.IsNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.LeftOuterJoinNode;
import de.gallanix.lib.sqlgenerator.node.LessEqualNode;
import de.gallanix.lib.sqlgenerator.node.LessThanNode;
import de.gallanix.lib.sqlgenerator.node.LikeNode;
import de.gallanix.lib.sqlgenerator.node.NotEqualsNode;
import de.gallanix.lib.sqlgenerator.node.NotInSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.NotNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.RelationNode;
import de.gallanix.lib.sqlgenerator.node.SingleSelectNode;
import de.gallanix.lib.sqlgenerator.node.SingleTableNode;
import de.gallanix.lib.sqlgenerator.node.StatementFragmentNode;
import de.gallanix.lib.sqlgenerator.node.StatementNode;
import de.gallanix.lib.sqlgenerator.node.UnionNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;

import java.util.ArrayList;
import java.util.List;

/**
 * implements NodeVisitor to convert a node tree into a query string
 */
public abstract class Printer implements NodeVisitor {

   /**
    * For SELECT COUNT(*) statements we also need the individual query parts
    * instead of the string.
    */
   private Statement statement = null; // holds the statement after query is generated
   /**
    * Full statement text, set by visitStatementNode or visitStatementFragmentNode.
    */
   private String statementString = null;
   /**
    * Text of the SELECT part including the projection, captured before the buffer is replaced.
    */
   private String selectString = null;
   private String fromString = null;
   private String whereString = null;
   private String groupByString = null;
   private String havingString = null;

   /**
    * Receives whatever formatStatementValue adds for each printed value; it is handed to the
    * Statement itself, so later printing by this instance adds to the same list.
    */
   private final List statementArguments = new ArrayList();
   /**
    * Set only by visitStatementNode, before toStrings reads it.
    */
   private TableDescription[] tables;

   /**
    * Builds one SELECT COUNT(*) FROM query per collected table, using the table description's
    * string form. With two tables the result holds two statements in table order.
    */
   private String[] toStrings() {
      int numTables = this.tables.length;
      String[] statements = new String[numTables];
      for (int i = 0; i < numTables; i++) {
         statements[i] = "SELECT COUNT(*) FROM " + this.tables[i];
      }
      return statements;
   }

   /**
    * Current output buffer; visitStatementNode swaps in new instances, so subclasses must read it
    * through this field rather than keep a reference.
    */
   protected StringBuffer result;
   /**
    * True only while the projection of a statement or single select is printed; visitAttributeNode
    * then skips the attribute's own function.
    */
   private boolean selectClause;
   private final FunctionTransformerParameters transformerParameters;

   protected Printer(FunctionTransformerParameters transformerParameters) {
      super();
      this.statement = null;
      this.result = new StringBuffer();
      this.transformerParameters = transformerParameters;
   }

   /**
    * main entry point; to turn pseudo-SQL string to real SQL
    * 
    * @param root
    *           root of the parsed expression tree
    * @return SQL where statement
    */
   public String printNode(Node root) {
      // The visit methods return null, so the text is taken from the buffer. Because the buffer is
      // not reset here, a second call on the same instance appends to the earlier text.
      root.accept(this);
      return this.result.toString();
   }

   /**
    * Prints the given tree and returns the generated statement.
    * 
    * @param root
    *           root of the node tree
    * @return the generated statement
    */
   public Statement printStatement(Node root) {
      root.accept(this);
      // Null unless the root, directly or through its children, reached visitStatementNode or
      // visitStatementFragmentNode.
      return this.statement;
   }

   public Statement getStatement() {
      return this.statement;
   }

   public Node visitBooleanValueNode(BooleanValueNode node) {
      throw new IllegalArgumentException("Cann't print BooleanValueNode!");
   }

   public Node visitNotNode(NotNode node) {
      // Parentheses are always written, so NOT applies to the whole operand regardless of its
      // precedence.
      this.result.append("NOT (");
      node.getNode().accept(this);
      this.result.append(')');
      return null;
   }

   public Node visitBracketNode(BracketNode node) {
      this.result.append('(');
      node.getNode().accept(this);
      this.result.append(')');
      return null;
   }

   public Node visitIsNode(IsNode node) {
      node.leftOperand().accept(this);
      this.result.append(" IS ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitNotEqualsNode(NotEqualsNode node) {

      node.leftOperand().accept(this);
      this.result.append(" <> ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitLessThanNode(LessThanNode node) {

      node.leftOperand().accept(this);
      this.result.append(" < ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitLessEqualNode(LessEqualNode node) {
      node.leftOperand().accept(this);
      this.result.append(" <= ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitGreaterThanNode(GreaterThanNode node) {
      node.leftOperand().accept(this);
      this.result.append(" > ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitGreaterEqualNode(GreaterEqualNode node) {
      node.leftOperand().accept(this);
      this.result.append(" >= ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitLikeNode(LikeNode node) {
      node.leftOperand().accept(this);
      this.result.append(" LIKE ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitRelationNode(RelationNode node) {

      /*
       * Copies the relation string, replacing ?1 with the left operand and ?2 with the right operand;
       * any other ? is kept as it is.
       */

      String relation = node.getRelationString();
      // Walks the template from one '?' to the next. Each time it copies the literal text before
      // the '?' and then decides from the following character.
      int len = relation.length();
      int start = 0, end = relation.indexOf('?');

      while (end >= 0) {
         this.result.append(relation.substring(start, end));
         start = end;
         // A '?' that is the last character stops the loop with start on it; the tail copy below
         // then writes that '?' as it is.
         if (start + 1 < len) {
            char ch = relation.charAt(start + 1);
            switch (ch) {
               case '1':
                  node.leftOperand().accept(this);
                  // Skips both the '?' and the digit. For "?1 = UPPER(?2)" the output is the left
                  // operand, " = UPPER(", the right operand and ")".
                  start = start + 2;
                  break;
               case '2':
                  node.rightOperand().accept(this);
                  start = start + 2;
                  break;
               default:
                  this.result.append('?');
                  // Advances past the '?' only, so the character after it is copied as literal
                  // text on the next round, e.g. "?x" stays "?x".
                  start++;
                  break;
            }
         } else {
            break;
         }
         end = relation.indexOf('?', start);
      }

      // Copies any text after the last placeholder; start can equal len when the template ends in
      // "?1" or "?2".
      if (start < len) {
         this.result.append(relation.substring(start));
      }
      return null;
   }

   public Node visitAndNode(AndNode node) {
      node.leftOperand().accept(this);
      this.result.append(" AND ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitOrNode(OrNode node) {
      node.leftOperand().accept(this);
      this.result.append(" OR ");
      node.rightOperand().accept(this);
      return null;
   }

   /***************************************************************************
    * BETWEEN
    **************************************************************************/
   public Node visitBetweenNode(BetweenNode node) {
      node.leftOperand().accept(this);
      this.result.append(" BETWEEN ");
      node.middleOperand().accept(this);
      this.result.append(" AND ");
      node.rightOperand().accept(this);
      return null;
   }

   public Node visitInNode(InNode node) {
      node.getKey().accept(this);
      this.result.append(" IN ");
      this.result.append('(');
      node.getValue().accept(this);
      this.result.append(')');
      return null;
   }

   public Node visitJoinNode(JoinNode node) {
      throw new IllegalArgumentException("cannot print JoinNode");
   }

   public Node visitAttributeNode(AttributeNode node) {
      if (this.selectClause) {
         // In the SELECT list only the attribute's own name and function are written; the node's
         // function is not applied.
         this.result.append(node.getAttribute().getNameAndFunction(null, this.transformerParameters));
      } else {
         String nameAndFunction = node.getAttribute().getNameAndFunction(null, this.transformerParameters);
         // Outside the select list the node's own function wraps the attribute's name and function
         // text.
         this.result.append(SingleParameterFunctionDatabaseAttributeMappingSource.applyFunction(nameAndFunction, node.getFunction(),
               this.transformerParameters));
      }
      return null;
   }

   public Node visitAttributeCollectionNode(AttributeCollectionNode node) {
      ExpressionNode[] attributes = node.getAttributeNodes();
      int attributeCount = attributes.length;
      // The first attribute is read without a length check, so the collection must hold at least
      // one attribute; an empty array fails here.
      attributes[0].accept(this);
      for (int i = 1; i < attributeCount; i++) {
         this.result.append(", ");
         attributes[i].accept(this);
      }
      return null;
   }

   public Node visitKeyNode(KeyNode node) {
      // A single attribute is written bare. Any other count is written in parentheses with commas,
      // so two attributes give "(a,b)" and zero give "()".
      if (node.getAttributeCount() == 1) {
         node.getAttribute(0).accept(this);
      } else {
         this.result.append('(');
         if (node.getAttributeCount() > 0) {
            node.getAttribute(0).accept(this);
            for (int i = 1; i < node.getAttributeCount(); i++) {
               this.result.append(',');
               node.getAttribute(i).accept(this);
            }
         }
         this.result.append(')');
      }
      return null;
   }

   public Node visitValueNode(ValueNode node) {
      // Rows run from 0 to getElementCount() - 1 and columns from 0 to getElementSize() - 1; the
      // last row is written outside the loop so no trailing comma appears.
      int maxValueIndex = (node.getElementCount() - 1);

      // With one column the values are a flat list, e.g. three rows give "v0,v1,v2". With more
      // columns each row is a tuple, e.g. "(a,b),(c,d)".
      if (node.getElementSize() == 1) {
         for (int i = 0; i < maxValueIndex; i++) {
            this.result.append(getValueElement(node, i, 0));
            this.result.append(',');
         }
         this.result.append(getValueElement(node, maxValueIndex, 0));
      } else {
         for (int i = 0; i < maxValueIndex; i++) {
            appendValueRow(node, i);
            this.result.append(',');
         }
         appendValueRow(node, maxValueIndex);
      }
      return null;
   }

   private void appendValueRow(ValueNode node, int row) {
      // Same scheme as the rows: all but the last column are followed by a comma inside one pair
      // of parentheses.
      int maxDimensionIndex = node.getElementSize() - 1;
      this.result.append('(');
      for (int j = 0; j < maxDimensionIndex; j++) {
         this.result.append(getValueElement(node, row, j));
         this.result.append(',');
      }
      this.result.append(getValueElement(node, row, maxDimensionIndex));
      this.result.append(')');
   }

   public String getValueElement(ValueNode node, int row, int col) {

      Object value = node.getElementAt(row, col);

      // The column's type both formats the value and receives statementArguments, then the
      // column's function wraps the formatted text.
      String val = node.getType(col).formatStatementValue(this.statementArguments, value);
      val = SingleParameterFunctionDatabaseAttributeMappingSource.applyFunction(val, node.getFunction(col), this.transformerParameters);
      return val;
   }

   /***************************************************************************
    * SELECT
    **************************************************************************/

   public Node visitStatementNode(StatementNode node) {
      AttributeCollectionNode projection;
      Node from;
      WhereNode operatorTree;

      projection = node.getProjection();

      // Switches attribute printing to the select-list form until the projection has been written.
      this.selectClause = true;
      this.result.append("SELECT");

      // DISTINCT
      if (node.isDistinct()) {
         this.result.append(" DISTINCT");
      }
      this.result.append('\n');

      projection.accept(this);
      this.result.append('\n');

      // Captures the SELECT part and starts a new buffer, so the FROM text can be kept separately.
      this.selectString = this.result.toString();
      this.selectClause = false;
      this.result = new StringBuffer();

      this.result.append(" FROM");
      this.result.append('\n');
      from = node.getFrom();
      if (from != null) {
         // With an explicit FROM tree, the count queries use the tables found in that tree.
         this.tables = TableCollector.collectTables(from);
         from.accept(this);
      } else {
         // Without a FROM tree, tables are collected from the whole statement and listed
         // comma-separated. tables[0] is read without a check, so at least one table must be
         // found.
         TableDescription[] tables = TableCollector.collectTables(node);
         this.tables = tables;
         int tableCount = tables.length;
         appendTable(tables[0]);

         int i = 1;
         while (i < tableCount) {
            this.result.append(", ");
            appendTable(tables[i]);
            i++;
         }
         this.result.append('\n');
      }

      this.fromString = this.result.toString();
      this.result = new StringBuffer();

      operatorTree = node.getOperatorTree();
      // The WHERE keyword is written only when the condition list is non-empty; otherwise the
      // WHERE segment is an empty string.
      if (operatorTree.getJoinNodes().length > 0) {
         this.result.append(" WHERE");
         this.result.append('\n');
         this.result.append("    ");
         operatorTree.accept(this);
         this.result.append('\n');
      }

      this.whereString = this.result.toString();
      this.result = new StringBuffer();

      AttributeCollectionNode groupBy = node.getGroupBy();
      if (groupBy.getAttributeNodes().length > 0) {
         this.result.append(" GROUP BY");
         this.result.append('\n');
         this.result.append("    ");
         groupBy.accept(this);
         this.result.append('\n');
      }

      this.groupByString = this.result.toString();
      this.result = new StringBuffer();

      WhereNode having = node.getHaving();
      if (having.getJoinNodes().length > 0) {
         this.result.append(" HAVING");
         this.result.append('\n');
         this.result.append("    ");
         having.accept(this);
         this.result.append('\n');
      }

      this.havingString = this.result.toString();
      this.result = new StringBuffer();
      // The saved segments are joined in clause order into one buffer, so printNode on a statement
      // returns the full text while the Statement still carries each part.
      this.result.append(this.selectString);
      this.result.append(this.fromString);
      this.result.append(this.whereString);
      this.result.append(this.groupByString);
      this.result.append(this.havingString);

      this.statementString = this.result.toString();
      // toStrings relies on tables having been set above in this same call.
      this.statement = new Statement(this.statementString, this.statementArguments, // arguments
            this.selectString, this.fromString, this.whereString, this.groupByString, this.havingString, toStrings());
      return null;
   }

   private void appendTable(TableDescription tableDesc) {
      this.result.append(tableDesc.getFullName());
      if (tableDesc.getAlias() != null) {
         this.result.append(" ");
         this.result.append(tableDesc.getAlias());
      }
   }

   public Node visitStatementFragmentNode(StatementFragmentNode statementFragmentNode) {
      this.result.append("(");
      statementFragmentNode.getNode().accept(this);
      this.result.append(")");
      // The parenthesized fragment becomes the statement text; it has no clause segments and no
      // count queries.
      this.statementString = this.result.toString();
      this.statement = new Statement(this.statementString, this.statementArguments, // arguments
            null, null, null, null, null, new String[] {});
      return null;
   }


   /**
    * Prints a statement on one line into the current buffer without splitting segments or building
    * a Statement, so it can be nested inside IN, NOT IN or UNION output.
    */
   public Node visitSingleSelectNode(SingleSelectNode node) {
      AttributeCollectionNode projection;
      Node from;
      WhereNode operatorTree;
      projection = node.getProjection();
      this.selectClause = true;
      this.result.append("SELECT ");
      // DISTINCT
      if (node.isDistinct()) {
         this.result.append("DISTINCT ");
      }
      projection.accept(this);
      this.selectClause = false;
      this.result.append(" FROM ");
      from = node.getFrom();
      if (from != null) {
         from.accept(this);
      }
      else {
         TableDescription[] tables = TableCollector.collectTables(node);
         int tableCount = tables.length;
         boolean first = true;
         for (int i = 0; i < tableCount; i++) {
            // Tables for which the node reports isImported are left out; if all of them are,
            // nothing follows FROM. The first flag keeps a comma from leading the list.
            if (!node.isImported(tables[i])) {
               if (first) {
                  appendTable(tables[i]);
                  first = false;
               } else {
                  this.result.append(", ");
                  appendTable(tables[i]);
               }
            }
         }
      }
      operatorTree = node.getOperatorTree();
      // Each optional clause is written only when it has content, with single spaces instead of
      // the line breaks used in visitStatementNode.
      if (operatorTree.getJoinNodes().length > 0) {
         this.result.append(" WHERE ");
         operatorTree.accept(this);
      }
      AttributeCollectionNode groupBy = node.getGroupBy();
      if (groupBy.getAttributeNodes().length > 0) {
         this.result.append(" GROUP BY ");
         groupBy.accept(this);
      }
      WhereNode having = node.getHaving();
      if (having.getJoinNodes().length > 0) {
         this.result.append(" HAVING ");
         having.accept(this);
      }
      return null;
   }

   public Node visitInSubSelectNode(InSubSelectNode node) {
      node.getKeyNode().accept(this);
      this.result.append(" IN ");
      this.result.append('(');
      node.getSelectNode().accept(this);
      this.result.append(')');
      return null;
   }

   public Node visitNotInSubSelectNode(NotInSubSelectNode node) {
      node.getKeyNode().accept(this);
      this.result.append(" NOT IN ");
      this.result.append('(');
      node.getSelectNode().accept(this);
      this.result.append(')');
      return null;
   }

   public Node visitUnionNode(UnionNode node) {
      node.getLeftSelectNode().accept(this);
      this.result.append(" UNION ");
      node.getRightSelectNode().accept(this);
      return null;
   }

   public Node visitWhereNode(WhereNode node) {
      Node[] joinNodes = node.getJoinNodes();
      int joinNodeCount = joinNodes.length;
      // An empty list writes nothing. Later conditions are each put on a new line that starts with
      // "AND ".
      if (joinNodeCount > 0) {
         joinNodes[0].accept(this);
      }

      for (int i = 1; i < joinNodeCount; i++) {
         this.result.append('\n');
         this.result.append("AND ");
         joinNodes[i].accept(this);
      }
      return null;
   }


   /* HIERARCHY */

   public Node visitSingleTableNode(SingleTableNode node) {
      this.result.append(node.getTable().getDeclaration());
      return null;
   }


   /***************************************************************************
    * INNER OUTER JOINS
    **************************************************************************/
   public Node visitInnerJoinNode(InnerJoinNode node) {
      Node n = node.getLeftTable();
      // A compound side is wrapped in a BracketNode, so visitBracketNode puts it in parentheses
      // and nested joins keep their grouping.
      if (n.getIsCompound()) {
         n = new BracketNode(n);
      }
      n.accept(this);
      this.result.append(" INNER JOIN ");
      n = node.getRightTable();
      if (n.getIsCompound()) {
         n = new BracketNode(n);
      }
      n.accept(this);

      Node[] joinNodes = node.getJoinConditions();
      int joinNodeCount = joinNodes.length;
      // ON is written only when there is at least one join condition; further conditions follow on
      // the same line, separated by " AND ".
      if (joinNodeCount > 0) {
         this.result.append(" ON ");
         joinNodes[0].accept(this);
      }

      for (int i = 1; i < joinNodeCount; i++) {
         this.result.append(" AND ");
         joinNodes[i].accept(this);
      }
      return null;
   }

   public Node visitLeftOuterJoinNode(LeftOuterJoinNode node) {
      Node n = node.getLeftTable();
      // Same bracketing of compound sides as for inner joins, before and after the LEFT OUTER JOIN
      // keyword.
      if (n.getIsCompound()) {
         n = new BracketNode(n);
      }
      n.accept(this);
      this.result.append(" LEFT OUTER JOIN ");
      n = node.getRightTable();
      if (n.getIsCompound()) {
         n = new BracketNode(n);
      }
      n.accept(this);

      Node[] joinNodes = node.getJoinConditions();
      int joinNodeCount = joinNodes.length;
      // Conditions are joined just as for an inner join; with none, no ON clause is written.
      if (joinNodeCount > 0) {
         this.result.append(" ON ");
         joinNodes[0].accept(this);
      }

      for (int i = 1; i < joinNodeCount; i++) {
         this.result.append(" AND ");
         joinNodes[i].accept(this);
      }
      return null;
   }

   public Node visitCountNode(CountNode node) {
      // Writes a fixed COUNT(*) and reads nothing else from the node.
      this.result.append("COUNT(*)");
      return null;
   }
}
