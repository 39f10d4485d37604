package jeus.management.j2ee.servlet;

import java.io.Serializable;

import javax.management.ObjectName;

/**
 * Serializable deploy record of one web module. A new record always starts with isTerminated
 * false, and the other fields are stored exactly as passed, null included.
 */
public class WebModuleDeployInfo implements Serializable {

    private String name;
    /**
     * Tells whether the module was deployed at runtime;
     * ContextGroupMoMBean.isExistRuntimeDeplyModule reports on this flag across its modules.
     */
    private boolean isRuntimeDeploy;
    private ObjectName objName;
    /**
     * Cleared by the constructor and changed only through setTerminated, so a record can stay in a
     * list after its module has stopped.
     */
    private boolean isTerminated;
    private String contextPath;

    public WebModuleDeployInfo(String name, boolean isRuntimeDeploy,
            ObjectName objName, String contextPath) {
        this.name = name;
        this.isRuntimeDeploy = isRuntimeDeploy;
        // The ObjectName reference is stored as passed; the record does not build or check it.
        this.objName = objName;
        this.isTerminated = false;
        this.contextPath = contextPath;
    }

    /**
     * @return the isTerminated
     */
    public boolean isTerminated() {
        return isTerminated;
    }

    /**
     * @param isTerminated the isTerminated to set
     */
    public void setTerminated(boolean isTerminated) {
        this.isTerminated = isTerminated;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the isRuntimeDeploy
     */
    public boolean isRuntimeDeploy() {
        return isRuntimeDeploy;
    }

    /**
     * @param isRuntimeDeploy
     *            the isRuntimeDeploy to set
     */
    public void setRuntimeDeploy(boolean isRuntimeDeploy) {
        this.isRuntimeDeploy = isRuntimeDeploy;
    }

    /**
     * @return the objName
     */
    public ObjectName getObjectName() {
        return objName;
    }

    /**
     * @param objName
     *            the objName to set
     */
    public void setObjectName(ObjectName objName) {
        this.objName = objName;
    }

    /**
     * @return the contextPath
     */
    public String getContextPath() {
        return contextPath;
    }

    /**
     * @param contextPath
     *            the contextPath to set
     */
    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }
}
