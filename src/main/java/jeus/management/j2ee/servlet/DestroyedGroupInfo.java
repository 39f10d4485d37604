package jeus.management.j2ee.servlet;

import java.io.Serializable;

/**
 * DestroyedGroupInfo class keeps information about destroyed context groups.
 *
 */
public class DestroyedGroupInfo implements Serializable {
    /**
     * contains the context group name.
     */
    private String destroyedGroupName;

    /**
     * contains the context group docBase.
     */
    private String destroyedGroupDocBase;

    /**
     * @param groupName group name
     * @param groupDocBase doc base
     */
    public DestroyedGroupInfo(String groupName, String groupDocBase) {
        // Both values are kept exactly as passed, so a null name or doc base is stored as null and
        // later returned by the getters.
        this.destroyedGroupName = groupName;
        this.destroyedGroupDocBase = groupDocBase;
    }

   

    /**
     * @return String
     */
    public String getDestroyedGroupName() {
        return destroyedGroupName;
    }

    /**
     * The name can be changed after construction, so a caller holding this record may see it
     * differ from the name the group was destroyed under.
     */
    public void setDestroyedGroupName(String destroyedGroupName) {
        this.destroyedGroupName = destroyedGroupName;
    }

    public String getDestroyedGroupDocBase() {
        return destroyedGroupDocBase;
    }

    public void setDestroyedGroupDocBase(String destroyedGroupDocBase) {
        this.destroyedGroupDocBase = destroyedGroupDocBase;
    }

    

   

}
