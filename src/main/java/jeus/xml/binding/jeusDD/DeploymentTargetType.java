/*
 * Lists deployment targets; each target element becomes an AppTargetType in a list typed as
 * Object, created empty on first get.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class DeploymentTargetType implements Serializable {
	@XmlElement(name = "target", type = AppTargetType.class)
	protected List<Object> allTargetsOrTarget;

	public List<Object> getAllTargetsOrTarget() {
		if (allTargetsOrTarget == null)
			allTargetsOrTarget = new ArrayList<Object>();
		return allTargetsOrTarget;
	}
}
