/*
 * Finds, by reflection, the public no-argument get methods of a bean that one of three property
 * kinds accepts, and lets a resolver rewrite their values. Strings are read, resolved, trimmed and
 * written back through a setter. List elements are resolved in place or recursed into. Getters
 * returning a class under the package prefix are recursed into through the resolver. The kinds are
 * non-static inner classes, so they read the enclosing bean and prefix.
 */
package de.gallanix.cadenza.core.config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BeanParser {

	public class ComplexTypeProperty extends PropertyType {

		public void handle(IBeanPropertyResolver parser, Method getter) throws Exception {
			Object subBean = getter.invoke(bean);
			parser.resolve(packagePrefix, subBean);
		}

		public boolean isOfCorrectType(Method getter) {
			// This is a plain name prefix test: with prefix de.a.conf, a getter returning
			// de.a.conf.Server counts as a nested bean.
			return getter.getReturnType().getName().startsWith(packagePrefix);
		}
	}

	public class ListProperty extends PropertyType {

		public void handle(IBeanPropertyResolver parser, Method getter) throws Exception {
			@SuppressWarnings("unchecked")
			List<String> list = (List<String>) getter.invoke(bean);
			// A String element is replaced by its resolved form in the same list; any other
			// element is treated as a nested bean and resolved in place.
			for (int i = 0; i < list.size(); ++i) {
				final Object object = list.get(i);
				if (object instanceof String) {
					final String element = (String) object;
					list.set(i, parser.resolve(element));
				} else {
					parser.resolve(packagePrefix, object);
		        }
			}
		}

		public boolean isOfCorrectType(Method getter) {
			return List.class.isAssignableFrom(getter.getReturnType());
		}

	}

	public class StringProperty extends PropertyType {

		private Method getDedicatedSetterMethod(Method getter) throws Exception {
			// getHost maps to setHost(String); without such a setter the getter is not treated as
			// a string property.
			final String name = "set" + getter.getName().substring("get".length());
			return bean.getClass().getMethod(name, new Class[] { String.class });
		}

		public void handle(IBeanPropertyResolver parser, Method getter) throws Exception {
			String value = (String) getter.invoke(bean);
			Method setter = getDedicatedSetterMethod(getter);
			// Resolution happens before trimming, and a null result is written back as null.
			value = parser.resolve(value);
			if (value != null)
				value = value.trim();
			setter.invoke(bean, value);
		}

		public boolean isOfCorrectType(Method getter) {
			if (getter.getReturnType() != String.class)
				return false;
			try {
				getDedicatedSetterMethod(getter);
				return true;
			} catch (Exception expectedForTypesafeEnums) {
				return false;
			}
		}

	}

	public abstract class PropertyType {

		public abstract void handle(IBeanPropertyResolver parser, Method getter) throws Exception;

		public boolean isApplicable(Method getter) {
			return getter.getName().startsWith("get") && getter.getParameterTypes().length == 0 && isOfCorrectType(getter);
		}

		public abstract boolean isOfCorrectType(Method getter);
	}

	private final String packagePrefix;
	private final Object bean;
	private final List<Method> getters;

	public BeanParser(String packagePrefix, Object bean) {
		this.packagePrefix = packagePrefix;
		this.bean = bean;
		this.getters = getPropertyGetters();
	}

	public int getPropertyCount() {
		return getters.size();
	}

	private List<Method> getPropertyGetters() {
		List<Method> ret = new ArrayList<Method>();
		final Method[] methods = bean.getClass().getMethods();
		for (final Method method : methods) {
			if (isSystemPropertyGetter(method)) {
				ret.add(method);
			}
		}
		return ret;
	}

	public void handleProperty(int nr, IBeanPropertyResolver parser) throws Exception {
		final Method getter = getters.get(nr);
		// The first kind in the order of types that accepts the getter handles it, so String is
		// tried before List and before nested bean.
		for (PropertyType element : types) {
			if (element.isApplicable(getter)) {
				element.handle(parser, getter);
				return;
			}
		}
	}

	private boolean isSystemPropertyGetter(Method getter) {
		for (PropertyType element : types) {
			if (element.isApplicable(getter)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Although declared last, this initializer runs before the constructor body, so
	 * getPropertyGetters already sees these kinds.
	 */
	private final PropertyType[] types = new PropertyType[] { new StringProperty(), new ListProperty(), new ComplexTypeProperty() };
}
