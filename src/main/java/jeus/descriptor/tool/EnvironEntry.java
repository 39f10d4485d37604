package jeus.descriptor.tool;

import java.io.Serializable;

/**
 * An env-entry of a web module's deployment descriptor. The web descriptors only hold these as arrays.
 */
public class EnvironEntry implements Serializable {
}
