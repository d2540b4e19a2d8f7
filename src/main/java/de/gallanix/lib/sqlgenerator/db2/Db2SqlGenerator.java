package de.gallanix.lib.sqlgenerator.db2;

import de.gallanix.lib.sqlgenerator.oracle.OracleSQLGenerator;

/**
 * SqlGenerator for the DB2 RdbMs.
 */
public class Db2SqlGenerator extends OracleSQLGenerator {
}
