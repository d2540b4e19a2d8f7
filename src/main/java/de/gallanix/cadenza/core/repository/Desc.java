/*
 * Base for descriptions with a fixed internal name, a changeable print name and meta data. A null
 * print name given at construction falls back to the internal name.
 */
package de.gallanix.cadenza.core.repository;

public abstract class Desc extends AbstractDescription {

  private final String name;
  private String printName;
  private final IMetaDescription meta;

  public Desc(String name, String printName, IMetaDescription meta) {
    this.name = name;
    // The fallback applies only here; setPrintName stores null as given.
    if (printName == null) {
      this.printName = name;
    } else {
      this.printName = printName;
    }
    this.meta = meta;
  }

  @Override
  public IMetaDescription getMetaDescription() {
    return meta;
  }

  @Override
  public final String getInternalName() {
    return name;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  public void setPrintName(String newName) {
    printName = newName;
  }

 
}
