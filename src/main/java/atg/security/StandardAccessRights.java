/*
 * Access rights; getName lowercases the constant name, so READ gives "read".
 */
package atg.security;

public enum StandardAccessRights
{
  READ;

  public String getName ()
  {
    return name().toLowerCase();
  }
}
