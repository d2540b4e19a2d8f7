/*
 * Serializable, getter-only metadata: version, author, date, description, comment and a help
 * description.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;
import java.util.Date;

public interface MetaDescription extends Serializable {

  String getVersion();

  String getAuthor();

  Date getDate();

  String getDescription();

  String getComment();

  HelpDescription getHelpDescription();

}
