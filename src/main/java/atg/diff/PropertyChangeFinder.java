package atg.diff;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.beans.DynamicPropertyDescriptor;
import atg.beans.PropertyNotFoundException;
import atg.security.PermissionDeniedException;
import atg.security.RuntimeSecurityException;
import atg.security.StandardAccessRights;

import java.beans.IntrospectionException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This change finder finds all differences in bean properties.  It compares
 * the values of the properties on both input objects.
 *
 * @beaninfo
 *    description: This change finder finds all differences in bean properties.
 *                 It compares the values of the properties on both input
 *                 objects.
 **/

public class PropertyChangeFinder 
extends AbstractChangeFinder
{
  //---------------------------------------
  // class members
  //---------------------------------------

  static public String CLASS_VERSION =
    "$Id: //product/DAS/final/10.1.2/Java/atg/diff/PropertyChangeFinder.java#1 $$Change: 742851 $";


  /**
   * Finds property differences between the source and target.
   *
   * @param pSource - the object to compare against.
   * @param pTarget - the object to compare to.
   * @param pChangeFinder - the change finder to be used on the values of 
   * the properties.
   *
   * @return a change object which when applied to the source results in the
   * source being like the target, or null if the objects cannot be compared.
   **/

  public Change difference (Object pSource,
                            Object pTarget,
                            ChangeFinder pChangeFinder)
  {
    // A null source or target cannot be compared.
    if (pSource != null && pTarget != null &&
        DynamicBeans.isDynamicBean(pSource.getClass()) &&
        DynamicBeans.isDynamicBean(pTarget.getClass()))
    {
      try {
        DynamicBeanInfo sourceInfo = DynamicBeans.getBeanInfo(pSource);
        DynamicBeanInfo targetInfo = DynamicBeans.getBeanInfo(pTarget);

        // One bean must be an instance of the other's type
        if (!(sourceInfo.isInstance(pTarget) || targetInfo.isInstance(pSource))) {
          return null;
        }

        List changes = new ArrayList();
        DynamicPropertyDescriptor[] dpd =
          sourceInfo.getPropertyDescriptors();

        for (int i = 0; i < dpd.length; ++i) {
          // Only properties that pass shouldDifference are compared, so that the resulting change
          // can be written back onto the source.
          if (shouldDifference (dpd[i])) {
            try {

              String name = dpd[i].getName();

              // Descriptors come from the source type only, and the target may be a supertype
              // instance that lacks some of them.
              if (sourceInfo.hasProperty(name) &&
                  targetInfo.hasProperty(name)) {
                Object sourceValue =
                  DynamicBeans.getPropertyValue(pSource, name);
                Object targetValue =
                  DynamicBeans.getPropertyValue(pTarget, name);
                // The same finder is passed down, so nested bean values are differenced
                // recursively.
                Change c =
                  pChangeFinder.difference(sourceValue, targetValue,
                                           pChangeFinder);
                if (c == null)
                  c = new ValueChange(sourceValue, targetValue);
                if (!c.isEmpty()) {
                  changes.add
                    (new PropertyChange(c, name));
                }
              }
            }
            catch (RuntimeSecurityException rse) {
              // If they aren't allowed READ permission then don't diff
              if (rse.getSecurityException() instanceof PermissionDeniedException) {
                PermissionDeniedException pde = 
                  (PermissionDeniedException)rse.getSecurityException();
                // Only a denial whose message names the READ right is skipped, so that property is
                // left out of the diff; any other security failure is rethrown.
                if (StandardAccessRights.READ.getName().equals(pde.getMessage())) 
                  continue;
              }
              throw rse;
            }
          }
        }

        // If no property differs, this is an empty list, not null.
        return new PropertyChangeList(changes);
      }
      catch (IntrospectionException exc) {
        // Beans that cannot be introspected are treated as not comparable.
        return null;
      }
      catch (PropertyNotFoundException exc) {
        return null;
      }
    }
    else {
      return null;
    }
  }


  /** Indicates whether the property should be differenced. **/

  protected boolean shouldDifference(DynamicPropertyDescriptor pDescriptor) {
    return pDescriptor.isWritable();
  }



  /** Test **/

  public static void main (String [] args)
  {
    try {
      Properties x = new Properties();
      try (FileInputStream in = new FileInputStream(args[0])) { x.load(in); }
      Properties y = new Properties();
      try (FileInputStream in = new FileInputStream(args[1])) { y.load(in); }
      System.out.println ("x = " + x);
      System.out.println ("y = " + y);
      ChangeFinder finder = new PropertyChangeFinder();
      Change diff = finder.difference (x, y);
      System.out.println (diff);
      Properties x2 = new Properties();
      try (FileInputStream in = new FileInputStream(args[0])) { x2.load(in); }
      // Applies the diff to a fresh copy of the first file and expects it to equal the second.
      if (diff.apply(x2).equals (y)) {
        System.out.println ("PASS");
      }
      else {
        System.out.println ("FAIL");
      }
    }
    catch (IOException exc) {
      exc.printStackTrace();
    }
  }
}
