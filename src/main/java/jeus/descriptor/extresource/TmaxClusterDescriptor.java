package jeus.descriptor.extresource;

import java.util.List;
import java.util.Vector;

import jeus.util.JeusException;
import jeus.xml.binding.jeusDD.TmaxClusterType;

/**
 * The class <code>TmaxClusterDescriptor</code> represents a Tmax system
 * that this WAS connects to.
 */
public class TmaxClusterDescriptor implements ExtResourceDescriptor {

  /**
   * The name of this descriptor.
   * Except "jeus.naming.extresource.".
   */
  private String exportName = "";

  /**
   * List of <code>TmaxDescriptor</code> type entries
   * representing Tmax system that this ExtResource must look up.
   */
  private Vector tmaxDelegationSource = new Vector();
  
  /**
   * Held only for the life of this object: the transient modifier keeps it out of serialized
   * copies, so it is null after deserialization.
   */
  private transient TmaxClusterType tmaxClusterType;

  public String getExportName() {
    return exportName;
  }

  public void setExportName(String exportName) {
    this.exportName = exportName;
  }

  /**
   * Returns the live list, so changes made by the caller show up in this descriptor.
   */
  public Vector getTmaxDelegationSource() {
    return tmaxDelegationSource;
  }

  /**
   * Appends the given entries to the delegation source list.
   */
  public void setTmaxDelegationSource(List tmaxDelegationSource) {
    // Adds to, never replaces, the current entries; calling it twice keeps both sets, and an empty
    // list leaves the entries unchanged.
    for (int i = 0; i < tmaxDelegationSource.size(); i++) {
      this.tmaxDelegationSource.add(tmaxDelegationSource.get(i));
    }
  }
  
  public TmaxClusterType getTmaxClusterType(){
	  return tmaxClusterType;
  }
  
  public void setTmaxClusterType(TmaxClusterType tmaxClusterType){
	  this.tmaxClusterType = tmaxClusterType;
  }

  public void validate() throws JeusException {
  }

}
