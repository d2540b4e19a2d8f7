/*
 * Base for template portable factories: it keeps the platform given at construction and hands it
 * to subclasses through getPlatform.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.ICadenzaPlatform;

public abstract class AbstractTemplatePortableFactory implements ITemplatePortableFactory {

  private final ICadenzaPlatform platform;

  public AbstractTemplatePortableFactory(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  protected ICadenzaPlatform getPlatform() {
    return platform;
  }
}
