/*
 * Holds a group id and its display name for a selection list; toString gives the name, so list
 * renderers show it.
 */
package de.gallanix.tools.auth.view;

/**
 * Eintrag einer Gruppenauswahl: Gruppen-ID und angezeigter Name.
 */
public class ListData {

  private final Integer id;
  private final String name;

  public ListData(Integer id, String name) {
    this.id = id;
    this.name = name;
  }

  public Integer getID() {
    return id;
  }

  @Override
  public String toString() {
    return name;
  }
}
