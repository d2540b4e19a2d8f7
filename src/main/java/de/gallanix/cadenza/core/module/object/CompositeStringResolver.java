/*
 * Chains string resolvers: resolve passes the input through each added resolver in the order they
 * were added, each one receiving the previous one's output.
 */
package de.gallanix.cadenza.core.module.object;

import de.gallanix.cadenza.core.resolve.IStringResolver;
import de.gallanix.cadenza.core.resolve.ResolveException;

import java.util.ArrayList;
import java.util.List;

public class CompositeStringResolver implements IStringResolver {

  private final List<IStringResolver> allResolvers =
      new ArrayList<IStringResolver>();

  @Override
  public String resolve(final String string) throws ResolveException {
    // With no resolvers added the input comes back unchanged; a ResolveException from any resolver
    // stops the chain.
    String resolvedValue = string;
    for (final IStringResolver resolver : allResolvers) {
      resolvedValue = resolver.resolve(resolvedValue);
    }
    return resolvedValue;
  }

  public void addStringResolver(final IStringResolver resolver) {
    allResolvers.add(resolver);
  }
}
