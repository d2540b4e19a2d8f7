package de.gallanix.lib.server.db.stmtgenerator;

/**
 * Value object holding the constructed SQL statement. Will be shared between
 * the visitor objects
 * 
 */

public final class StatementPart {
	// fields
	
	private static final String EMPTY_STRING = "";
	/**
	 * The text of this single segment; the full statement comes from following next.
	 */
	private final String sQLString;
	private StatementPart next;
	/**
	 * Points to the tail of the chain so an append does not have to walk the list.
	 */
	private StatementPart last;
	
	// constructors
	
	
	static StatementPart createEmpty() {
		return new StatementPart(EMPTY_STRING);
	}
	
	StatementPart(String sQLString) {
		this.sQLString = sQLString;
		this.next = null;
		this.last = this;
	}
	
	// methods
	
	
	public StatementPart appendStatementPart(final StatementPart statementPart) {
		// Links in the whole appended chain. The argument is shared, not copied, so appending one
		// part twice or into itself makes a cycle, and getSQLString would then never end.
		this.last.next = statementPart;
		this.last = statementPart.last;
		return this;
	}
	
	
	public StatementPart appendStatementPart(final String statementPart) {
		return appendStatementPart(new StatementPart(statementPart));
	}
	
	/**
	 * Returns the complete SQLString concatenating this one and its successor.
	 */
	
	public String getSQLString() {
		// A single part returns its own text, with no buffer built.
		if (next == null) {
			return sQLString;
		} else {
			final StringBuffer sb = new StringBuffer(this.sQLString);
			StatementPart nextStatement = next;
			do {
				sb.append(nextStatement.sQLString);
				nextStatement = nextStatement.next;
			} while (nextStatement != null);
			return sb.toString();
		}
	}
}
