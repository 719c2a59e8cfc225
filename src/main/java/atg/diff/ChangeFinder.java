package atg.diff;

/** Finds the change that makes a source like a target. **/
public interface ChangeFinder
{
  Change difference (Object pSource, Object pTarget);

  Change difference (Object pSource, Object pTarget, ChangeFinder pChangeFinder);
}
