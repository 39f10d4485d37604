/*
 * Has no fields or methods, so instances carry no settings.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class LoggingType implements Serializable {
}
