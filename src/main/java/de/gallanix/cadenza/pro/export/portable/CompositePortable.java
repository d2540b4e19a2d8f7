/*
 * Decorates a portable with extra dependencies. Each call delegates to the wrapped portable except
 * getDependencies, which appends the given array to the wrapped portable's own dependencies.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.pro.export.PortingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class CompositePortable implements IPortable {

  private final IPortable portable;
  private final IPortable[] dependencies;

  public CompositePortable(IPortable portable, IPortable[] dependencies) {
    this.portable = portable;
    this.dependencies = dependencies;
  }

  @Override
  public String getPrintName() {
    return portable.getPrintName();
  }

  @Override
  public IPortable[] getDependencies() throws PortingException {
    // The list is rebuilt on each call. For example, wrapped dependencies [a, b] plus extra [c]
    // give [a, b, c], and duplicates are kept.
    List<IPortable> result = new ArrayList<IPortable>();
    result.addAll(Arrays.asList(portable.getDependencies()));
    result.addAll(Arrays.asList(dependencies));
    return result.toArray(new IPortable[result.size()]);
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository)
      throws PortingException {
    // Only the wrapped portable is ported here; the extra dependencies are only reported through
    // getDependencies.
    portable.port(sourceRepository, destRepository);
  }

  @Override
  public ICadenzaObjectType getResultType() {
    return portable.getResultType();
  }

  @Override
  public Icon getIcon() {
    return portable.getIcon();
  }

}
