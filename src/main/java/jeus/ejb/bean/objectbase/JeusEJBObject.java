package jeus.ejb.bean.objectbase;

/**
 * Interface representing basic JEUS EJB Object Features
 * This Interface is used to Tag the RMI and IIOP EJB Objects.
 *
 */
//nothing to implement
public interface JeusEJBObject {
}
