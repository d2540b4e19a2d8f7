/*
 * Holds meta data values, each stored and returned exactly as passed. A factory creates an
 * instance where every value is null.
 */
package de.gallanix.cadenza.core.repository;

import java.util.Date;

public class MetaDesc implements IMetaDescription {

  private final String version;
  private final String author;
  /**
   * The Date object is kept and returned as given, so changes made to it through any reference
   * show here.
   */
  private final Date date;
  private final String description;
  private final String comment;
  private final HelpDescription help;

  public MetaDesc(
      String version,
      String author,
      Date date,
      String description,
      String comment,
      HelpDescription help) {
    this.version = version;
    this.author = author;
    this.date = date;
    this.description = description;
    this.comment = comment;
    this.help = help;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String getAuthor() {
    return author;
  }

  @Override
  public Date getDate() {
    return date;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getComment() {
    return comment;
  }

  @Override
  public HelpDescription getHelpDescription() {
    return help;
  }

  /**
   * Every getter of the result returns null, including getHelpDescription.
   */
  public static MetaDesc createEmptyMetaDesc() {
    return new MetaDesc(null, null, null, null, null, null);
  }

}
