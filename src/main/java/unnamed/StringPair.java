/*
 * Holds a name and a value string, both public and mutable.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ActionView;

public final class StringPair {
	public String name;
	public String value;

	public StringPair(ActionView actionView, String name, String value) {
		this.name = name;
		this.value = value;
	}
}
