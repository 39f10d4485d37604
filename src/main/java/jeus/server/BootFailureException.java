package jeus.server;

/**
 * This exception is thrown whenever an error occurs on booting jeus instance.
 */
public class BootFailureException extends Exception
{

}
