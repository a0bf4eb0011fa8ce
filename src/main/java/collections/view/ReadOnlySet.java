/*
 * Combines Set, Collection and B6.a_2 into one type without adding members.
 */
package collections.view;

import java.util.Collection;
import java.util.Set;

public interface ReadOnlySet extends Set, Collection, B6.a_2 {
}
