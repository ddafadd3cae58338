package lib.adapter.core;

/**
 * One entry of an ItemAdapter.
 */
public interface Item {
}
