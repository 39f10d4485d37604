package jeus.management.j2ee;

import java.util.Collections;
import java.util.List;

import javax.management.ObjectName;

import jeus.management.j2ee.tmonitor.Trouble;

/**
 * What the managed objects registered by the server share: the name they are registered under, no
 * parent, children, state management, events or troubles of their own.
 */
public abstract class J2EEManagedObject implements J2EEManagedObjectMBean {
	private ObjectName objectName;

	public void setObjectName(ObjectName objectName) {
		this.objectName = objectName;
	}

	public ObjectName getObjectName() {
		return objectName;
	}

	/**
	 * The name in string form; null until setObjectName is called.
	 */
	public String getobjectName() {
		return objectName == null ? null : objectName.toString();
	}

	public ObjectName getParentObjectName() {
		return null;
	}

	public String getPermissionName() {
		return null;
	}

	public boolean isstateManageable() {
		return false;
	}

	public boolean iseventProvider() {
		return false;
	}

	/**
	 * Objects of this base keep no children, so adding and removing do nothing.
	 */
	public void addChild(ObjectName name) {
	}

	public void removeChild(ObjectName name) {
	}

	public void refreshMonitoring() {
	}

	/**
	 * An immutable empty list; callers must not add to it.
	 */
	public List<Trouble> getTroubles() {
		return Collections.emptyList();
	}

	public List<Trouble> getOwnTroubles() {
		return Collections.emptyList();
	}
}
