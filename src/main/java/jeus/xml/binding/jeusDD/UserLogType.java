/*
 * Has no fields, so binding keeps nothing of the element's content.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class UserLogType implements Serializable {
}
