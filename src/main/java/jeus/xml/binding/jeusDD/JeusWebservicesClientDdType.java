/*
 * Declares no fields or methods, so it holds no configuration data.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class JeusWebservicesClientDdType implements Serializable {
}
