/*
 * Adds nothing to the settings it inherits from CommonHandlerType.
 */
package jeus.xml.binding.jeusDD;

public class ConsoleHandlerType extends CommonHandlerType {
}
