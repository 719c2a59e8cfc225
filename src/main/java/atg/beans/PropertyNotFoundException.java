/*
 * Unchecked exception whose message is the unresolved property name.
 */
package atg.beans;

public class PropertyNotFoundException
extends RuntimeException
{
  public PropertyNotFoundException (String pName)
  {
    super(pName);
  }
}
