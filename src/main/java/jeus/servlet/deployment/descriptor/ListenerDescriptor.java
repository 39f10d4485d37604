/*
 * Records the class name of one listener; the value is stored as given, and the Descriptor base
 * supplies the rest.
 */
package jeus.servlet.deployment.descriptor;

import java.io.Serializable;

import jeus.descriptor.tool.Descriptor;

public class ListenerDescriptor extends Descriptor implements Serializable {
     private String listenerClass = null;

     public ListenerDescriptor() {
     }

     public void setListenerClass(String name) {
          this.listenerClass = name;
     }

     public String getListenerClass() {
          return this.listenerClass;
     }
}// ListenerDescriptor
