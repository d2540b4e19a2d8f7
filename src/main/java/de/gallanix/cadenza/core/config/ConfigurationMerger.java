/*
 * Copies the properties that an optional configuration marks as set onto a base configuration
 * object by reflection. For each isSet method on the addition that returns true, a collection is
 * appended to and a typesafe enum is rebuilt through fromValue. A nested object that already
 * exists is merged recursively, and any other value is converted and written through the base
 * setter. Optional classes map to base classes by dropping the .optional. segment from their
 * names.
 */
package de.gallanix.cadenza.core.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Merge two config Objects. Typically the first is a optional configuration and
 * the second a standard configuration. This class will then use the
 * SetIndicators to add all the optional sets in the optional configuration to
 * the standard configuration.
 */
public class ConfigurationMerger {

    private static final String GET_ENUM_VALUE_METHOD_NAME = "getValue";
    private static final String BOOLEAN_GETTER_METHOD_PREFIX = "is";
    private static final String GETTER_METHOD_PREFIX = "get";
    private static final String SETTER_METHOD_PREFIX = "set";
    private static final String IS_SET_METHOD_PREFIX = "isSet";
    private static final String PARSE_ENUM_VALUE_METHOD_NAME = "fromValue";
    private static final Class[] NO_PARAM_TYPES = new Class[] {};
    private static final Object[] NO_PARAM_OBJECTS = new Object[] {};

    /**
     * Has the same value as IS_SET_METHOD_PREFIX; the two must match so that handleProperty finds
     * the indicator method that merge discovered.
     */
    private static final String INDICATOR_METHOD_PREFIX = "isSet";
    private static final String OPTIONAL_PACKAGE_INDICATOR = ".optional.";

    /** Copy the optional set elements from addition to base. */
    public void merge(Object addition, Object base, String topPackage) {
        try {
            Method[] methods = addition.getClass().getMethods();
            for (Method method : methods) {
                // isSetPort yields the name Port, which is then used to build getPort or isPort
                // and setPort.
                if (method.getName().startsWith(INDICATOR_METHOD_PREFIX)) {
                    String name = method.getName().substring(INDICATOR_METHOD_PREFIX.length());
                    handleProperty(addition, base, name, topPackage);
                }
            }
        } catch (Exception e) {
            // Nested merges run inside handleProperty, so a failure deep in the tree is wrapped
            // once more at each level.
            throw new RuntimeException(e);
        }
    }

    private void handleProperty(Object addition, Object base, String name, String topPackage) throws Exception {
        Method indicatorMethod = addition.getClass().getMethod(IS_SET_METHOD_PREFIX + name, NO_PARAM_TYPES);
        boolean set = (Boolean) indicatorMethod.invoke(addition, NO_PARAM_OBJECTS);
        // Properties whose indicator is false leave the base value untouched.
        if (set) {
            Method getter = getGetterMethod(addition, name);
            if (Collection.class.isAssignableFrom(getter.getReturnType())) {
                copyCollectionProperty(addition, base, name, topPackage);
            } else {
                copySimpleProperty(addition, base, name, topPackage);
            }
        }
    }

    private void copyCollectionProperty(Object addition, Object base, String name, String topPackage) throws Exception {
        Collection<Object> additions = getCollection(addition, name);
        Collection<Object> bases = getCollection(base, name);
        // Items are appended after the existing ones in the collection that the base getter
        // returns; complex items become new base-class objects first.
        for (Object current : additions) {
            bases.add(convertValue(current, topPackage));
        }
    }

    @SuppressWarnings("unchecked")
    private Collection<Object> getCollection(Object addition, String name) throws NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        Method getter = getGetterMethod(addition, name);
        return (Collection<Object>) getter.invoke(addition, NO_PARAM_OBJECTS);
    }

    private void copySimpleProperty(Object addition, Object base, String name, String topPackage) throws Exception {
        Method additionGetter = getGetterMethod(addition, name);
        Object additionValue = additionGetter.invoke(addition, NO_PARAM_OBJECTS);

        Method baseGetter = getGetterMethod(base, name);
        Object baseValue = baseGetter.invoke(base, NO_PARAM_OBJECTS);

        // The enum check uses the base getter's type. A complex value is merged only into a
        // non-null base object; otherwise convertValue builds a fresh one.
        if (isTypesafeEnum(baseGetter.getReturnType())) {
            baseValue = convertTypesafeEnum(additionValue);
        } else if (isComplexType(baseGetter.getReturnType(), topPackage) && baseValue != null) {
            merge(additionValue, baseValue, topPackage);
        } else {
            baseValue = convertValue(additionValue, topPackage);
        }

        // After an in-place merge, the setter receives the same base instance it already held.
        Method setter = getSetterMethod(addition, base, name, topPackage);
        setter.invoke(base, baseValue);
    }

    private Object convertTypesafeEnum(Object additionValue) throws Exception {
        // The addition's enum class is mapped to its base class, and its getValue string is parsed
        // by that class's static fromValue, giving the base type the setter expects.
        Class baseType = getComplexBaseClass(additionValue.getClass());
        Method parseMethod = baseType.getMethod(PARSE_ENUM_VALUE_METHOD_NAME, String.class);
        final Method valueGetter = additionValue.getClass().getMethod(GET_ENUM_VALUE_METHOD_NAME, NO_PARAM_TYPES);
        String value = (String) valueGetter.invoke(additionValue, NO_PARAM_OBJECTS);
        return parseMethod.invoke(null, value);
    }

    private boolean isTypesafeEnum(Class type) {
        try {
            type.getMethod(PARSE_ENUM_VALUE_METHOD_NAME, String.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private Object convertValue(Object additionValue, String topPackage) throws Exception {
        // Values outside topPackage, such as strings or numbers, are passed on as the same object.
        if (!isComplexType(additionValue.getClass(), topPackage)) {
            return additionValue;
        }
        // Needs a public no-argument constructor on the base class; the fresh object is then
        // filled only with the properties set in the addition.
        Object baseValue = getComplexBaseClass(additionValue.getClass()).newInstance();
        merge(additionValue, baseValue, topPackage);
        return baseValue;
    }

    private Method getSetterMethod(Object addition, Object base, String name, String topPackage) throws Exception {
        // The parameter type comes from the addition getter: optional.Server becomes Server, and a
        // type outside topPackage is used as is.
        Class returnType = getGetterMethod(addition, name).getReturnType();
        if (isComplexType(returnType, topPackage)) {
            returnType = getComplexBaseClass(returnType);
        }
        Class[] parameterTypes = new Class[] { returnType };
        return base.getClass().getMethod(SETTER_METHOD_PREFIX + name, parameterTypes);
    }

    private Class getComplexBaseClass(Class type) throws ClassNotFoundException {
        String additionClassName = type.getName();
        // de.a.conf.optional.Server becomes de.a.conf.Server. The name must contain the segment,
        // because an index of -1 makes substring throw.
        int indicatorIndex = additionClassName.indexOf(OPTIONAL_PACKAGE_INDICATOR);
        String baseClassName = additionClassName.substring(0, indicatorIndex) + "."
                + additionClassName.substring(indicatorIndex + OPTIONAL_PACKAGE_INDICATOR.length());
        return Class.forName(baseClassName);
    }

    private boolean isComplexType(Class type, String topPackage) {
        return type.getName().startsWith(topPackage);
    }

    private Method getGetterMethod(Object instance, String name) throws NoSuchMethodException {
        try {
            return instance.getClass().getMethod(GETTER_METHOD_PREFIX + name, NO_PARAM_TYPES);
        } catch (NoSuchMethodException e) {
            // Boolean properties may use an is getter, so it is tried when no get getter exists.
            return instance.getClass().getMethod(BOOLEAN_GETTER_METHOD_PREFIX + name, NO_PARAM_TYPES);
        }
    }
}
