/*
 * Applies its changes in list order, each receiving the previous result.
 */
package atg.diff;

import java.util.List;

public class PropertyChangeList
implements Change
{
  List mChanges;

  public PropertyChangeList (List pChanges)
  {
    mChanges = pChanges;
  }

  public boolean isEmpty ()
  {
    // Empty means no entries, even when every entry is itself empty.
    return mChanges.isEmpty();
  }

  public Object apply (Object pSource)
  {
    for (Object change : mChanges)
      pSource = ((Change) change).apply(pSource);
    return pSource;
  }

  public String toString ()
  {
    return mChanges.toString();
  }
}
