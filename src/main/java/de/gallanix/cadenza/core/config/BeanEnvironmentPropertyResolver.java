/*
 * Resolves environment properties throughout a configuration bean tree. Each property that
 * BeanParser selects is handed back to this resolver, which resolves strings and recurses into
 * nested beans under the given package.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyResolver;
import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;

public class BeanEnvironmentPropertyResolver extends EnvironmentPropertyResolver implements IBeanPropertyResolver {
    public BeanEnvironmentPropertyResolver(IPropertyErrorHandler handler, EnvironmentPropertyProvider provider) {
        super(handler, provider);
    }

    /**
     * Works on the bean in place and returns the same instance; a null bean yields null.
     */
    public Object resolve(String basePackage, Object bean) throws ConfigurationException {
        if (bean == null)
            return null;
        BeanParser beanParser = new BeanParser(basePackage, bean);
        for (int i = 0; i < beanParser.getPropertyCount(); ++i) {
            try {
                beanParser.handleProperty(i, this);
            } catch (RuntimeException e) {
                // Runtime failures pass through unchanged and checked reflection failures are
                // wrapped, so the first failing property ends the loop.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return bean;
    }
}
