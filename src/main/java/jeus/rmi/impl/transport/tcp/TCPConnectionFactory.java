package jeus.rmi.impl.transport.tcp;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import jeus.util.properties.JeusRMIProperties;

/**
 * Creates the TCPConnection implementation selected by the configured
 * object stream type.
 */
public class TCPConnectionFactory {
	
	/**
	 * Object input/output stream type, taken from
	 * JeusRMIProperties.TCP_OBJECT_STREAM_TYPE.
	 */
	public static int ObjInOutType = JeusRMIProperties.TCP_OBJECT_STREAM_TYPE;

	/**
	 * Number of uses after which the object output stream is reset
	 * (connection types 7 and 8), taken from
	 * JeusRMIProperties.TCP_OBJECT_STREAM_RESET_COUNT.
	 */
	public static int objResetCount = JeusRMIProperties.TCP_OBJECT_STREAM_RESET_COUNT;

	/**
	 * Whether class annotations are ignored, taken from
	 * JeusRMIProperties.IGNORE_CLASS_ANNOTATION.
	 */
	public static boolean ignoreClassAnnotation = JeusRMIProperties.IGNORE_CLASS_ANNOTATION;

	/**
	 * Falls back to type 2 for an out-of-range stream type.
	 */
	static {
		// Keeps the switches below from reaching their null default at startup. The field is
		// public and writable later, and any value outside 1..8 makes every factory method return
		// null.
		if (ObjInOutType < 1 || ObjInOutType > 8) ObjInOutType = 2;
	}

	/**
	 * Creates a TCPConnection of the configured type.
	 */
	public static TCPConnection createTCPConnection(TCPChannel ch, Socket s, InputStream in, OutputStream out) {
		// The three overloads must list the same types, so adding a type means changing all three
		// switches and the range check. ObjInOutType is read per call, so a change affects only
		// connections created afterwards.
		switch (ObjInOutType) {
			case 1 :
				return new TCPConnection1(ch, s, in, out);
			case 2 :
				return new TCPConnection2(ch, s, in, out);
			case 3 :
				return new TCPConnection3(ch, s, in, out);
			case 4 :
				return new TCPConnection4(ch, s, in, out);
			case 5 :
				return new TCPConnection5(ch, s, in, out);
			case 6 :
				return new TCPConnection6(ch, s, in, out);
			case 7 :
				return new TCPConnection7(ch, s, in, out);
			case 8 :
				return new TCPConnection8(ch, s, in, out);
			default :
				return null;
		}
	}
	
	public static TCPConnection createTCPConnection(TCPChannel ch, InputStream in, OutputStream out) {
		switch (ObjInOutType) {
			case 1 :
				return new TCPConnection1(ch, in, out);
			case 2 :
				return new TCPConnection2(ch, in, out);
			case 3 :
				return new TCPConnection3(ch, in, out);
			case 4 :
				return new TCPConnection4(ch, in, out);
			case 5 :
				return new TCPConnection5(ch, in, out);
			case 6 :
				return new TCPConnection6(ch, in, out);
			case 7 :
				return new TCPConnection7(ch, in, out);
			case 8 :
				return new TCPConnection8(ch, in, out);
			default :
				return null;
		}
	}

	public static TCPConnection createTCPConnection(TCPChannel ch, Socket s) {
		switch (ObjInOutType) {
			case 1 :
				return new TCPConnection1(ch, s);
			case 2 :
				return new TCPConnection2(ch, s);
			case 3 :
				return new TCPConnection3(ch, s);
			case 4 :
				return new TCPConnection4(ch, s);
			case 5 :
				return new TCPConnection5(ch, s);
			case 6 :
				return new TCPConnection6(ch, s);
			case 7 :
				return new TCPConnection7(ch, s);
			case 8 :
				return new TCPConnection8(ch, s);
			default :
				return null;
		}
	}
}
