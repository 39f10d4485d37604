package jeus.deploy;

import java.io.Serializable;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * The module type is kept as the int value of ModuleType and converted back on each get.
 */
public class ModuleInfo implements Serializable {
    private int moduleType;
    private String moduleName;

    private String modulePath;

    private String distributedType;
    private boolean isDeployed;

    public static final String EXPLODED_TYPE = "EXPLODED";
    public static final String ARCHIVED_TYPE = "ARCHIVED";

    public String getModulePath() {
        return modulePath;
    }

    public void setModulePath(String modulePath) {
        this.modulePath = modulePath;
    }

    /**
     * Returns the module type of this module.
     *
     * @return ModuleType.
     */
    public ModuleType getModuleType() {
        // An unset moduleType is 0, so this returns the ModuleType whose value is 0.
        return ModuleType.getModuleType(moduleType);
    }

    /**
     * Sets the module type of this module.
     *
     * @param moduleType the module type of this module.
     */
    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType.getValue();
    }

    /**
     * Returns the module name of this module.
     *
     * @return moduleName.
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * Sets the module name of this module.
     *
     * @param moduleName module name of this module.
     */
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Returns the archive type of this module.
     *
     * @return return the archive type of this module.
     */
    public String getDistributedType() {
        return distributedType;
    }

    /**
     * Sets the archive type of this module.
     *
     * @param distributedType the archive type of this module.
     */
    public void setDistributedType(String distributedType) {
        this.distributedType = distributedType;
    }

    /**
     * Returns the application belonging to this module is deployed or not.
     *
     * @return return <code>true</code> if the application is deployed, else false.
     */
    public boolean isDeployed() {
        return isDeployed;
    }

    /**
     * Sets whether application belonging to this module is deployed or not.
     *
     * @param isDeployed whether application is deployed or not.
     */
    public void setDeployed(boolean isDeployed) {
        this.isDeployed = isDeployed;
    }

    /**
     * Hashes on the name only, which stays consistent with equals because equal modules must have
     * equal names. With no name it falls back to the identity hash.
     */
    public int hashCode() {
        if( getModuleName() != null ) {
            return getModuleName().hashCode();
        }
        return super.hashCode();
    }

    /**
     * The argument must be a non-null ModuleInfo whose distributed type and path are set. A module
     * with a null name is equal to nothing, itself included.
     */
    public boolean equals(Object o) {
        ModuleInfo mi = (ModuleInfo)o;
        if( mi.getModuleName() != null &&
            mi.getModuleName().equals(getModuleName()) &&
            mi.getModuleType().equals(getModuleType()) &&
            mi.getDistributedType().equals(getDistributedType()) &&
            mi.getModulePath().equals(getModulePath()) ) {
            return true;
        }

        return false;
    }
}
