/*
 * Calls the three-argument difference with itself as the finder and falls back to a whole-value
 * ValueChange.
 */
package atg.diff;

/** A change finder whose two-argument difference never returns null. **/
public abstract class AbstractChangeFinder
implements ChangeFinder
{
  public Change difference (Object pSource, Object pTarget)
  {
    Change change = difference(pSource, pTarget, this);
    return change == null ? new ValueChange(pSource, pTarget) : change;
  }
}
