package jeus.servlet.filter;

import java.io.Serializable;

/**
 * A filter definition of a web module, kept by name in the WebAppDescriptor.
 */
public class FilterDef implements Serializable {
}
