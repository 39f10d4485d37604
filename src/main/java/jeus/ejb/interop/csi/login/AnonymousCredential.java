/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package jeus.ejb.interop.csi.login;

import java.io.Serializable;

public class AnonymousCredential implements Serializable {
}
