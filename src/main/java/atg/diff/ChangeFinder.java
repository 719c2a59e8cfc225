/*
 * Finds a Change from source to target; AbstractChangeFinder passes itself as the third argument.
 */
package atg.diff;

public interface ChangeFinder
{
  Change difference (Object pSource, Object pTarget);

  Change difference (Object pSource, Object pTarget, ChangeFinder pChangeFinder);
}
