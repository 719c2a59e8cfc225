/*
 * Applies a nested change to one named property of a bean or map, changing the source in place.
 */
package atg.diff;

import atg.beans.DynamicBeans;

public class PropertyChange
implements Change
{
  Change mChange;
  String mName;

  public PropertyChange (Change pChange, String pName)
  {
    mChange = pChange;
    mName = pName;
  }

  public boolean isEmpty ()
  {
    return mChange.isEmpty();
  }

  public Object apply (Object pSource)
  {
    Object value = mChange.apply(DynamicBeans.getPropertyValue(pSource, mName));
    // The value must be written back because the nested change may return a new value rather than
    // alter the old one.
    DynamicBeans.setPropertyValue(pSource, mName, value);
    return pSource;
  }

  public String toString ()
  {
    return mName + ": " + mChange;
  }
}
