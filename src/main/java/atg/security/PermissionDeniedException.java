/*
 * Checked exception; RuntimeSecurityException wraps it for code that cannot declare it.
 */
package atg.security;

import java.security.GeneralSecurityException;

/** Thrown where a right is denied; the message names the right. **/
public class PermissionDeniedException
extends GeneralSecurityException
{
  public PermissionDeniedException (String pMessage)
  {
    super(pMessage);
  }
}
