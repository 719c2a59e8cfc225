/*
 * Exercises PropertyChangeFinder through main on two properties files, through bean diffs applied
 * to a fresh copy, and through mixed types and permission denials. Bean and SubBean expose
 * writable name and child properties, a read-only hash and a writable secret whose getter always
 * throws a permission denial carrying mDenied as its message.
 */
package atg.diff;

import static org.junit.Assert.*;

import atg.security.PermissionDeniedException;
import atg.security.RuntimeSecurityException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import org.junit.Test;

public class PropertyChangeFinderTest
{
  public static class Bean
  {
    String mName;
    Bean mChild;
    /**
     * Equals StandardAccessRights.READ's name; the tests expect this denial to be passed over and
     * one changed to "write" to propagate.
     */
    String mDenied = "read";
    Bean (String pName, Bean pChild) { mName = pName; mChild = pChild; }
    public String getName () { return mName; }
    public void setName (String pName) { mName = pName; }
    public Bean getChild () { return mChild; }
    public void setChild (Bean pChild) { mChild = pChild; }
    /**
     * Identity-based and read-only; no hash entry appears in the expected strings.
     */
    public int getHash () { return hashCode(); }
    public String getSecret () { throw new RuntimeSecurityException(new PermissionDeniedException(mDenied)); }
    public void setSecret (String pSecret) { }
  }

  public static class SubBean
  extends Bean
  {
    SubBean (String pName) { super(pName, null); }
    public String getExtra () { return "x"; }
    public void setExtra (String pExtra) { }
  }

  static String write (String pName, String pText) throws Exception
  {
    return Files.write(Paths.get("target", pName), pText.getBytes()).toString();
  }

  @Test
  public void mainPrintsDiffAndPass () throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out));
    try {
      PropertyChangeFinder.main(new String[] { write("a.properties", "a=1\nb=2\n"), write("b.properties", "a=1\nb=3\n") });
    }
    finally {
      System.setOut(old);
    }
    // (?s) lets .* span earlier output; the output must end with the change line, then PASS, each
    // line-terminated.
    assertTrue(out.toString().matches("(?s).*\\R\\[b: 2 -> 3]\\RPASS\\R"));
  }

  @Test
  public void differenceOfBeansAppliesToCopy ()
  {
    Change change = new PropertyChangeFinder().difference(new Bean("a", new Bean("c1", null)), new Bean(null, new Bean("c2", null)));
    assertEquals("[child: [name: c1 -> c2], name: a -> null]", change.toString());
    Bean copy = new Bean("a", new Bean("c1", null));
    // PropertyChange reads the copy's child, applies the nested list to it and writes it back.
    change.apply(copy);
    assertNull(copy.mName);
    assertEquals("c2", copy.mChild.mName);
  }

  @Test
  public void comparesOnlyRelatedBeansAndRethrowsOtherDenials ()
  {
    PropertyChangeFinder finder = new PropertyChangeFinder();
    assertEquals("[name: a -> b]", finder.difference(new SubBean("a"), new Bean("b", null)).toString());
    // Unrelated targets, a map or a string, give null here, leaving the ValueChange fallback to
    // the two-argument form.
    assertNull(finder.difference(new SubBean("a"), new HashMap(), finder));
    assertNull(finder.difference(new SubBean("a"), "a", finder));
    assertEquals("[name: a -> null]", finder.difference(new Bean("a", null), new Bean(null, null), finder).toString());
    Bean denied = new Bean(null, null);
    denied.mDenied = "write";
    assertThrows(RuntimeSecurityException.class, () -> finder.difference(denied, new SubBean(null)));
  }
}
