/*
 * Interface that extends a_2<V> and declares no members of its own.
 */
package zb;

public interface d<V> extends a_2<V> {
}
