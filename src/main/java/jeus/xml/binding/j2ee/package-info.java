/**
 * JAXB binding types of the deployment descriptors (web.xml): an element is named as its field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package jeus.xml.binding.j2ee;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
