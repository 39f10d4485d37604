/*
 * Declares no fields, so instances keep nothing from the bound element.
 */
package jeus.xml.binding.j2ee;

import java.io.Serializable;

public class PersistenceContextRefType implements Serializable {
}
