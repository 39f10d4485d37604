/*
 * A web component's deployment target, readable and settable; ObjectFactory wraps it as the
 * webComponent element of an application.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class WebComponentType implements Serializable {
	protected DeploymentTargetType deploymentTarget;

	public DeploymentTargetType getDeploymentTarget() {
		return deploymentTarget;
	}

	public void setDeploymentTarget(DeploymentTargetType value) {
		this.deploymentTarget = value;
	}
}
