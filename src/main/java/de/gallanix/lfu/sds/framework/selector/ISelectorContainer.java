/*
 * Central contract tying a selector to its repository, its Cadenza model, a set of services and a
 * GIS interface. Services can be added, removed, reset, listed by name and fetched by name.
 * Callers drive the container by calling a selector, adjusting the district selection and
 * reparsing the repository while reporting to a progress monitor. Results can be extended with
 * extra tree nodes and HTML actions, alongside what it provides as a result source and a viewable.
 */
package de.gallanix.lfu.sds.framework.selector;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.service.IService;
import de.gallanix.lfu.sds.framework.IResultSource;
import de.gallanix.lfu.sds.framework.IViewable;
import de.gallanix.lfu.sds.framework.html.HTMLAction;
import de.gallanix.lfu.sds.framework.interfaces.District;
import de.gallanix.lfu.sds.framework.interfaces.MultiValuedAttributeList;
import de.gallanix.lfu.sds.framework.interfaces.SDS_GIS_Interface;
import de.gallanix.lfu.sds.framework.repository.Repository;

import javax.swing.tree.MutableTreeNode;

import net.gallanix.commons.core.progress.IProgressMonitor;

public interface ISelectorContainer extends IResultSource, IViewable {

  public ICadenzaModel getCadenzaModel();

  public Repository getRepository();

  public Selector getSelector();

  public void addService(IService service);

  public void resetServices();

  public void removeService(IService service);

  public String[] getServices();

  public IService getService(String serviceName);

  public void setGisCaller(SDS_GIS_Interface sdsGis);

  public void callSelector(String selectorName);

  /**
   * Second way to call a selector, using a multi-valued attribute list instead of a selector name.
   */
  public void callSelector(MultiValuedAttributeList attributeList);

  public void deselectAllDistricts();

  public void deselectDistrict(District district);

  public void selectDistrict(District district);

  public void reparseRepository(IProgressMonitor progressMonitor);

  public void addResultTreeNode(MutableTreeNode node);

  public void addResultHTMLAction(HTMLAction action);
}
