package jeus.descriptor.tool;

import java.io.Serializable;

/**
 * A message-destination-ref of a web module's deployment descriptor. The web descriptors only hold these as arrays.
 */
public class MessageDestinationReference implements Serializable {
}
