/*
 * Peeks at up to four bytes on construction and matches them against the byte order marks,
 * recording the encoding. Every byte after a mark is pushed back, so reads start at the text. All
 * later reads and close go straight to the pushback stream.
 */
package jeus.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads a stream whose text may start with a byte order mark. The mark, when present, names the
 * encoding and is skipped; without one the given default encoding stands.
 */
public class UnicodeInputStream extends InputStream {
	private final PushbackInputStream in;
	private String encoding;

	public UnicodeInputStream(InputStream in, String defaultEncoding) throws IOException {
		// A pushback room of 4 matches the longest mark, so every peeked byte can be returned.
		this.in = new PushbackInputStream(in, 4);
		byte[] bom = new byte[4];
		int n = this.in.read(bom, 0, 4);
		int skip;
		// The UTF-32 checks come first because the UTF-32LE mark begins with the UTF-16LE mark FF
		// FE.
		if (n >= 4 && bom[0] == 0 && bom[1] == 0 && (bom[2] & 0xff) == 0xFE && (bom[3] & 0xff) == 0xFF) {
			encoding = "UTF-32BE";
			skip = 4;
		} else if (n >= 4 && (bom[0] & 0xff) == 0xFF && (bom[1] & 0xff) == 0xFE && bom[2] == 0 && bom[3] == 0) {
			encoding = "UTF-32LE";
			skip = 4;
		} else if (n >= 3 && (bom[0] & 0xff) == 0xEF && (bom[1] & 0xff) == 0xBB && (bom[2] & 0xff) == 0xBF) {
			encoding = "UTF-8";
			skip = 3;
		} else if (n >= 2 && (bom[0] & 0xff) == 0xFE && (bom[1] & 0xff) == 0xFF) {
			encoding = "UTF-16BE";
			skip = 2;
		} else if (n >= 2 && (bom[0] & 0xff) == 0xFF && (bom[1] & 0xff) == 0xFE) {
			encoding = "UTF-16LE";
			skip = 2;
		} else {
			encoding = defaultEncoding;
			skip = 0;
		}
		// On an empty stream n is -1, so nothing is pushed back. On a short read, only the bytes
		// actually read are checked and returned.
		if (n > skip)
			this.in.unread(bom, skip, n - skip);
	}

	public String getEncoding() {
		return encoding;
	}

	public int read() throws IOException {
		return in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return in.read(b, off, len);
	}

	public void close() throws IOException {
		in.close();
	}
}
