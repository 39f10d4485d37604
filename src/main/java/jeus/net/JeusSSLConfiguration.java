/*
 * Builds a TLS SSLContext from a JKS key store and a JKS trust store, whose file locations and
 * encrypted passwords come from JeusManagerProperties, and exposes one such context created when
 * the class loads. createSSLContext can also be called again to get a fresh, independent context.
 */
package jeus.net;

import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import jeus.security.util.EncryptionUtil;
import jeus.util.properties.JeusManagerProperties;

public class JeusSSLConfiguration
{
	public static final SSLContext sslContext;
	
	static
	{
		try
		{
			// A failure here escapes the static initializer, so the class fails to initialize and
			// any later use of it fails as well.
			sslContext = createSSLContext();
		}
		catch (Throwable ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}

	public static SSLContext createSSLContext()
	{
		try
		{
			KeyStore			ks;
			KeyStore			ts;
			KeyManagerFactory	kmf;
			TrustManagerFactory	tmf;
			SSLContext			sslContext;
			char[]				passphrase;
			FileInputStream		fin;
			//setting up the sslContext
			ks = KeyStore.getInstance("JKS");
			// The same decrypted passphrase both opens the key store and unlocks its private keys
			// in kmf.init, so the store password and the key password have to match.
			passphrase = EncryptionUtil.decryptPassword(JeusManagerProperties.SSL_KEYPASS).toCharArray();
			fin = new FileInputStream(JeusManagerProperties.SSL_KEYSTORE);
			ks.load(fin, passphrase);
			kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, passphrase);
			fin.close();

			//truststore
			ts = KeyStore.getInstance("JKS");
			passphrase = EncryptionUtil.decryptPassword(JeusManagerProperties.SSL_TRUSTPASS).toCharArray();
			fin = new FileInputStream(JeusManagerProperties.SSL_TRUSTSTORE);
			ts.load(fin, passphrase);
			tmf = TrustManagerFactory.getInstance("SunX509");
			// The trust store password is needed only to load the store; trust managers take no
			// key password.
			tmf.init(ts);
			fin.close();
			sslContext = SSLContext.getInstance("TLS");
			// Passing null for the SecureRandom lets the provider use its default randomness
			// source.
			sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			return sslContext;
		}
		catch (Throwable ex)
		{
			throw new RuntimeException(ex.getMessage());
		}
	}
}
