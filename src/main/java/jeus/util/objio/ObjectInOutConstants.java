/*
 * Shared constants for the objio stream format: a header magic and version, tuning values taken
 * from JeusProperties with the defaults shown, and one-byte tags that mark each kind of record in
 * a stream.
 */
package jeus.util.objio;

import jeus.util.JeusProperties;

public interface ObjectInOutConstants {
	short JEUS_STREAM_MAGIC = (short) 0xa1e2;
	short JEUS_STREAM_VERSION = 1020;

	/**
	 * Property-backed fields are read once, when the interface is initialized, so changing the
	 * property later in the same JVM has no effect.
	 */
	boolean CLASS_CACHE = JeusProperties.getBooleanParamValue(
			"jeus.objio.Object.useClassCache", false);

	int MAX_BLOCK_SIZE = JeusProperties.getIntParamValue(
			"jeus.objio.Object.blockSize", 2048);

	int CHAR_BUF_SIZE = JeusProperties.getIntParamValue(
			"jeus.objio.Object.charBufferSize", 512);

	int defaultMaxClassCacheSize = JeusProperties.getIntParamValue(
                        "jeus.objio.Object.defaultMaxClassCacheSize", 80);

	boolean SIMPLE_STRING = true;

	boolean AllowNonserial = JeusProperties.getBooleanParamValue(
			"jeus.objio.Object.AllowNonserial", false);

	/**
	 * The tags use consecutive ASCII characters from '1' to '@', so each kind of record has its
	 * own byte.
	 */
	byte TC_OBJECT_DATA = (byte) '1';

	byte TC_OBJECT_END = (byte) '2';

	byte TC_BIG_OBJECT_DATA = (byte) '3';

	byte TC_BIG_OBJECT_END = (byte) '4';

	byte TC_SIMPLE_STRING = (byte) '5';

    /** used for big simple string */
    byte TC_SIMPLE_LONG_STRING = (byte) '6';

    byte TC_INT_ARRAY = (byte) '7';

    byte TC_BYTE_ARRAY = (byte) '8';

    byte TC_LONG_ARRAY = (byte) '9';

    byte TC_FLOAT_ARRAY = (byte) ':';

    byte TC_DOUBLE_ARRAY = (byte) ';';

    byte TC_SHORT_ARRAY = (byte) '<';

    byte TC_CHAR_ARRAY = (byte) '=';

    byte TC_BOOLEAN_ARRAY = (byte) '>';

	byte TC_CONSTANT_REFERENCE = (byte) '?';

	byte TC_RESET_OBJECT_DATA = (byte) '@';


	/** system property default value : true */
	boolean IGNORE_SUPERCLASS_DESC_FOR_WELLKNOWN =
			JeusProperties.getBooleanParamValue(
					"jeus.util.objio.IgnoreSuperclassDescForWellKnown", true);
}
