package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.io.Serializable;

/**
 * Templates are comparable, but Comparable is used here without a type parameter. T names the
 * description's own class where callers give it.
 */
public interface ITemplateDescription<T> extends Serializable, Comparable {

  TemplateType getTemplateType();

  ICadenzaObjectType getCadenzaObjectType();

  IRepositoryItemKey getItemKey();

  String getPrintName();

  void setPrintName(String printName);

  /**
   * The minimum and maximum result counts a template allows.
   */
  int getMinResultCount();

  int getMaxResultCount();

  void setMinResultCount(int minResultCount);

  void setMaxResultCount(int maxResultCount);

}
