/*
 * Holds a name, a type and a string value. validate() requires a non-empty name and type, and a
 * type that is one of the listed java.lang wrapper classes or java.util.Properties; the value is
 * never checked against the type. stringify and fromString convert to and from "name::type::value"
 * text.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;

import jeus.util.JeusException;

public class ConnectorProperty implements Serializable {
  private String name = "";
  private String type = "";
  private String value = "";
  
  public void validate() throws JeusException {
    if (name.equals("") || type.equals("")) {
      throw new JeusException(14053);
    }

    if (!type.equals("java.lang.Boolean") && !type.equals("java.lang.String")
        && !type.equals("java.lang.Integer") && !type.equals("java.lang.Double")
        && !type.equals("java.lang.Byte") && !type.equals("java.lang.Short")
        && !type.equals("java.lang.Long") && !type.equals("java.lang.Float")
        && !type.equals("java.lang.Character")
        && !type.equals("java.util.Properties")) {
      throw new JeusException(14054);
    }
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getType() {
    return type;
  }
  
  public void setType(String type) {
    this.type = type;
  }
  
  public String getValue() {
    return value;
  }
  
  public void setValue(String value) {
    this.value = value;
  }
  
  /**
   * For example, name "port", type "java.lang.Integer" and value "10" give
   * "port::java.lang.Integer::10".
   */
  public String stringify() {
    StringBuffer buf = new StringBuffer();
    buf.append(name).append("::").append(type).append("::").append(value);
    return buf.toString();
  }
  
  /**
   * Splits at the first two "::" markers, so any later "::" stays in the value, while a name or
   * type containing "::" will not round-trip; input with fewer than two markers throws
   * StringIndexOutOfBoundsException.
   */
  public static ConnectorProperty fromString(String input) {
    ConnectorProperty ret = new ConnectorProperty();
    ret.setName(input.substring(0, input.indexOf("::")));
    input = input.substring(input.indexOf("::") + 2);
    ret.setType(input.substring(0, input.indexOf("::")));
    ret.setValue(input.substring(input.indexOf("::") + 2));
    
    return ret;
  }
  
  /**
   * Leaves out the value, unlike stringify.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append("[").append(name).append(":").append(type).append("]");
    return buf.toString();
  }
}
