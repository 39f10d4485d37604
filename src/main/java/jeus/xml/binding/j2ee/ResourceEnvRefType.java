/*
 * No fields are declared, so this element's content is not kept anywhere.
 */
package jeus.xml.binding.j2ee;

import java.io.Serializable;

public class ResourceEnvRefType implements Serializable {
}
