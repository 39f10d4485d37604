/*
 * Keeps JNDI information entries as untyped Objects; getJndiInfo creates the list on first call
 * and returns it live.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResRefType implements Serializable {
	protected List<Object> jndiInfo;

	public List<Object> getJndiInfo() {
		if (jndiInfo == null)
			jndiInfo = new ArrayList<Object>();
		return jndiInfo;
	}
}
