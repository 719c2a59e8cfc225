/*
 * Unchecked carrier for a security exception, e.g. one thrown from a bean getter.
 */
package atg.security;

import java.security.GeneralSecurityException;

public class RuntimeSecurityException
extends RuntimeException
{
  public RuntimeSecurityException (GeneralSecurityException pSecurityException)
  {
    super(pSecurityException);
  }

  public GeneralSecurityException getSecurityException ()
  {
    // The cast holds because the only constructor sets this cause.
    return (GeneralSecurityException) getCause();
  }
}
