/*
 * Read-only meta data for a repository entry: version, author, date, description, comment and help
 * description.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;
import java.util.Date;

public interface IMetaDescription extends Serializable {

  String getVersion();

  String getAuthor();

  Date getDate();

  String getDescription();

  String getComment();

  HelpDescription getHelpDescription();
}
