/*
 * Single-method predicate: accept returns true for strings an implementation keeps.
 */
package unnamed;

public interface StringFilter {
    boolean accept(String str);
}
