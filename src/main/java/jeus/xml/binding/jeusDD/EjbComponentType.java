/*
 * EJB component settings: a deployment target and a keepGenerated Boolean that has no getter;
 * isSetKeepGenerated is true once any value, even false, is set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class EjbComponentType implements Serializable {
	protected DeploymentTargetType deploymentTarget;
	protected Boolean keepGenerated;

	public DeploymentTargetType getDeploymentTarget() {
		return deploymentTarget;
	}

	public void setDeploymentTarget(DeploymentTargetType value) {
		this.deploymentTarget = value;
	}

	public void setKeepGenerated(Boolean value) {
		this.keepGenerated = value;
	}

	public boolean isSetKeepGenerated() {
		return keepGenerated != null;
	}
}
