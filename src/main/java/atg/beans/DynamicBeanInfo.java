/*
 * Records a bean's type and its property descriptors, so callers can test membership by type and
 * look properties up by name.
 */
package atg.beans;

import java.util.List;

public class DynamicBeanInfo
{
  Class mType;
  DynamicPropertyDescriptor[] mDescriptors;

  DynamicBeanInfo (Class pType, List<DynamicPropertyDescriptor> pDescriptors)
  {
    mType = pType;
    mDescriptors = pDescriptors.toArray(new DynamicPropertyDescriptor[0]);
  }

  public boolean isInstance (Object pObject)
  {
    return mType.isInstance(pObject);
  }

  public DynamicPropertyDescriptor[] getPropertyDescriptors ()
  {
    return mDescriptors;
  }

  public boolean hasProperty (String pName)
  {
    // Linear scan by exact, case-sensitive name; an empty descriptor array or a null name gives
    // false.
    for (DynamicPropertyDescriptor descriptor : mDescriptors)
      if (descriptor.getName().equals(pName))
        return true;
    return false;
  }
}
