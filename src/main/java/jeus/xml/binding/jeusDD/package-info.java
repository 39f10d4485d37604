/**
 * JAXB binding types of the server's configuration files: an element is named as its field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package jeus.xml.binding.jeusDD;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
