/*
 * Single-method interface for anything that can be told to refresh.
 */
package unnamed;

/**
 * 可刷新
 */
public interface Refreshable {

    void refresh();
}
