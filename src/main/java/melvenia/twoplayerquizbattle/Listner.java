/*
 * Callback a list row uses to report the index of a tapped item.
 */
package melvenia.twoplayerquizbattle;

public interface Listner {

	void click(int index);
}
