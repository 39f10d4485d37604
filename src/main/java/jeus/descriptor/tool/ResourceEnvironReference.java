package jeus.descriptor.tool;

import java.io.Serializable;

/**
 * A resource-env-ref of a web module's deployment descriptor. The web descriptors only hold these as arrays.
 */
public class ResourceEnvironReference implements Serializable {
}
