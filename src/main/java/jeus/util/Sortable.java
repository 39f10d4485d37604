/*
 * Gives each accepted object a Comparable index, the sort direction and the index's type name.
 */
package jeus.util;

public interface Sortable {

    public Comparable getIndex(Object o);

    public boolean accept(Object o);

    public boolean isAscending();

    public String getType();
}
