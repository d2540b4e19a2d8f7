package de.gallanix.lib.server.application;

import de.gallanix.lib.server.db.IDatabaseServerAdmin;

/**
 * The purpose of this interface is to provide management functionality for an
 * <code>ApplicationServer</code>.
 * 
 */
public interface ApplicationServerAdmin extends IDatabaseServerAdmin {
  // nothing to be added
}
