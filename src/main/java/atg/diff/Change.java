/*
 * Callers must keep apply's result, because ValueChange returns its target in place of the
 * argument.
 */
package atg.diff;

/** A change which, applied to a source, makes it like a target. **/
public interface Change
{
  boolean isEmpty ();

  Object apply (Object pSource);
}
