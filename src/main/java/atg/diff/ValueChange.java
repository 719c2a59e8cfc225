/*
 * Apply ignores its argument and always returns the target.
 */
package atg.diff;

/** Replaces a source value whole with a target value. **/
public class ValueChange
implements Change
{
  Object mSource;
  Object mTarget;

  public ValueChange (Object pSource, Object pTarget)
  {
    mSource = pSource;
    mTarget = pTarget;
  }

  public boolean isEmpty ()
  {
    // Null-tolerant: a ValueChange from null to null counts as empty.
    return java.util.Objects.equals(mSource, mTarget);
  }

  public Object apply (Object pSource)
  {
    return mTarget;
  }

  public String toString ()
  {
    return mSource + " -> " + mTarget;
  }
}
