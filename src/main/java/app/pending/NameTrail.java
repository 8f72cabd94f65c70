/*
 * Holds an element together with a list of names, which starts with the name given.
 */
package app.pending;

import java.util.ArrayList;

import model.Element;

public final class NameTrail {

	public final Element element;

	public final ArrayList names;

	public NameTrail(Element element, String name) {
		this.names = new ArrayList();
		this.element = element;
		names.add(name);
	}
}
