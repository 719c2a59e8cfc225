package atg.diff;

/** A change finder whose two-argument difference never returns null. **/
public abstract class AbstractChangeFinder
implements ChangeFinder
{
  public Change difference (Object pSource, Object pTarget)
  {
    ChangeFinder finder = new AbstractChangeFinder()
    {
      public Change difference (Object pSource, Object pTarget, ChangeFinder pChangeFinder)
      {
        Change change = AbstractChangeFinder.this.difference(pSource, pTarget, pChangeFinder);
        return change == null ? new ValueChange(pSource, pTarget) : change;
      }
    };
    return finder.difference(pSource, pTarget, finder);
  }
}
