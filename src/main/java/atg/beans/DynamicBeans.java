/*
 * Reads and writes named properties the same way on Maps and on JavaBeans: map keys act as
 * properties, and other objects use their introspected read and write methods. getBeanInfo lists
 * the properties, while getPropertyValue and setPropertyValue go through invoke for non-maps,
 * which introspects the class again on every call.
 */
package atg.beans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynamicBeans
{
  /** Indicates whether pClass is a Map or has a writable JavaBean property. **/
  public static boolean isDynamicBean (Class pClass)
  {
    try {
      // One writable property is enough; if introspection fails, only the Map test decides.
      for (PropertyDescriptor pd : Introspector.getBeanInfo(pClass).getPropertyDescriptors())
        if (pd.getWriteMethod() != null)
          return true;
    }
    catch (IntrospectionException exc) {
    }
    return Map.class.isAssignableFrom(pClass);
  }

  public static DynamicBeanInfo getBeanInfo (Object pBean)
    throws IntrospectionException
  {
    List<DynamicPropertyDescriptor> descriptors = new ArrayList<>();
    if (pBean instanceof Map) {
      for (Object key : ((Map) pBean).keySet())
        descriptors.add(new DynamicPropertyDescriptor(String.valueOf(key), true));
      return new DynamicBeanInfo(Map.class, descriptors);
    }
    for (PropertyDescriptor pd : Introspector.getBeanInfo(pBean.getClass()).getPropertyDescriptors())
      descriptors.add(new DynamicPropertyDescriptor(pd.getName(), pd.getWriteMethod() != null));
    return new DynamicBeanInfo(pBean.getClass(), descriptors);
  }

  public static Object getPropertyValue (Object pBean, String pName)
  {
    return pBean instanceof Map ? ((Map) pBean).get(pName) : invoke(pBean, pName);
  }

  public static void setPropertyValue (Object pBean, String pName, Object pValue)
  {
    if (pBean instanceof Map)
      ((Map) pBean).put(pName, pValue);
    else
      invoke(pBean, pName, pValue);
  }

  /** Calls the property's read method, or its write method on one argument. **/
  static Object invoke (Object pBean, String pName, Object... pArgs)
  {
    try {
      for (PropertyDescriptor pd : Introspector.getBeanInfo(pBean.getClass()).getPropertyDescriptors()) {
        // No arguments selects the read method, any arguments the write method; a descriptor
        // lacking that method or with another name is skipped.
        Method method = pArgs.length == 0 ? pd.getReadMethod() : pd.getWriteMethod();
        if (method != null && pd.getName().equals(pName))
          return method.invoke(pBean, pArgs);
      }
    }
    catch (Exception exc) {
      // An exception thrown inside the accessor is unwrapped, so an unchecked one such as
      // RuntimeSecurityException reaches the caller unchanged, while a checked cause is wrapped in
      // IllegalStateException.
      Throwable cause = exc instanceof InvocationTargetException ? exc.getCause() : exc;
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
    }
    throw new PropertyNotFoundException(pName);
  }
}
