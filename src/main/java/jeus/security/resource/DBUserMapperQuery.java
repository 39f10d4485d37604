/*
 * Declares lookups of certificates, private keys and subject names in a trust store and a key
 * store. Each lookup is keyed by an owner Principal, an SKI, an owner plus serial number, raw
 * identifier bytes or a subject string. It extends DBQuery, so implementers also expose
 * getinitProp and setProp.
 */
package jeus.security.resource;

import java.math.BigInteger;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import jeus.security.base.SKI;
import jeus.security.base.ServiceException;

public interface DBUserMapperQuery extends DBQuery {
	/**
	 * The unqualified SecurityException in these throws clauses is java.lang.SecurityException,
	 * because jeus.security.base.SecurityException is not imported here.
	 */
	X509Certificate getCertInTrustStore(Principal owner)
			throws SecurityException, ServiceException;

	X509Certificate getCertInTrustStore(SKI ski) throws SecurityException,
			ServiceException;

	X509Certificate getCertInTrustStore(Principal owner, BigInteger serialNumber)
			throws SecurityException, ServiceException;

	X509Certificate getCertInKeyStore(Principal owner)
			throws ServiceException, SecurityException;

	X509Certificate getCertInKeyStore(SKI ski) throws SecurityException,
			ServiceException;

	X509Certificate getCertInKeyStore(Principal owner, BigInteger serialNumber)
			throws ServiceException, SecurityException;

	/**
	 * Private key lookups by owner, by owner and serial number, or by subject string declare the
	 * checked key store exceptions; lookup by SKI declares plain Exception.
	 */
	PrivateKey getPrivateKey(Principal owner) throws ServiceException,
			SecurityException, NoSuchAlgorithmException,
			UnrecoverableKeyException, KeyStoreException;

	PrivateKey getPrivateKey(SKI ski) throws Exception, SecurityException;

	PrivateKey getPrivateKey(Principal owner, BigInteger serialNumber)
			throws ServiceException, SecurityException,
			NoSuchAlgorithmException, UnrecoverableKeyException,
			KeyStoreException;

	boolean isValid(X509Certificate cert, boolean criticalExt)
			throws ServiceException, SecurityException;

	String getSubjectInTrustStore(SKI ski) throws Exception,
			SecurityException;

	String getSubjectInTrustStore(Principal owner) throws ServiceException,
			SecurityException;

	String getSubjectInTrustStore(Principal owner, BigInteger serialNumber)
			throws ServiceException, SecurityException;

	/**
	 * Besides SKI, Principal, and Principal plus serial number, subject lookups also accept the
	 * identifier as raw bytes.
	 */
	String getSubjectInTrustStore(byte[] subjectKeyIdentifier)
			throws ServiceException, SecurityException;

	String getSubjectInKeyStore(SKI ski) throws Exception,
			SecurityException;

	String getSubjectInKeyStore(Principal owner) throws ServiceException,
			SecurityException;

	String getSubjectInKeyStore(Principal owner, BigInteger serialNumber)
			throws ServiceException, SecurityException;

	String getSubjectInKeyStore(byte[] subjectKeyIdentifier)
			throws ServiceException, SecurityException;

	/**
	 * Lookups by subject string add KeyStoreException to their throws clauses.
	 */
	X509Certificate getCertInTrustStore(String subject)
			throws ServiceException, SecurityException, KeyStoreException;

	X509Certificate getCertInKeyStore(String subject)
			throws ServiceException, SecurityException, KeyStoreException;

	PrivateKey getPrivateKey(String subject) throws ServiceException,
			SecurityException, NoSuchAlgorithmException,
			UnrecoverableKeyException, KeyStoreException;

}
