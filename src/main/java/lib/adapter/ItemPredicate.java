/*
 * A test on one item; ItemAdapter.findPosition returns the first position it accepts.
 */
package lib.adapter;

import lib.adapter.core.Item;

public interface ItemPredicate {
    boolean predicate(Item item);
}
