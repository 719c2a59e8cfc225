/*
 * Pairs a property name with a writable flag; only code in atg.beans can construct one.
 */
package atg.beans;

public class DynamicPropertyDescriptor
{
  String mName;
  boolean mWritable;

  DynamicPropertyDescriptor (String pName, boolean pWritable)
  {
    mName = pName;
    mWritable = pWritable;
  }

  public String getName ()
  {
    return mName;
  }

  public boolean isWritable ()
  {
    return mWritable;
  }
}
