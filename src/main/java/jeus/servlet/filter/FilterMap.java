package jeus.servlet.filter;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A filter mapping of a web module: the filter applies to a URL pattern or to a servlet, for the
 * dispatcher types given (REQUEST when none is given).
 */
public class FilterMap implements Serializable {
	private String filterName;
	private String urlPattern;
	private String servletName;
	/**
	 * Keeps dispatchers in the order given and drops duplicates.
	 */
	private Set<String> dispatchers = new LinkedHashSet<String>();
	private boolean explicitDispatcher;

	public FilterMap() {
		dispatchers.add("REQUEST");
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public void setURLPattern(String urlPattern) {
		this.urlPattern = urlPattern;
	}

	public void setServletName(String servletName) {
		this.servletName = servletName;
	}

	/**
	 * Adds a dispatcher type; the first one given replaces the default REQUEST.
	 */
	public void setDispatcher(String dispatcher) {
		// FORWARD then INCLUDE gives {FORWARD, INCLUDE}; REQUEST stays only if given again.
		if (!explicitDispatcher) {
			dispatchers.clear();
			explicitDispatcher = true;
		}
		dispatchers.add(dispatcher);
	}
}
