package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * The reversible encoding of stored values (passwords, mail header values, database fields) and of
 * encrypted document files. Text keeps its length and character classes: letters and digits are
 * shifted by a position-dependent key, every other character is kept, so encoded text fits the
 * same columns and headers as the plain text.
 */
public final class HeaderCodec {

	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	private static final byte[] KEY = "sqlDESKTOP-vellator".getBytes();

	public static String encode(String text) {
		return shift(text, 1);
	}

	public static String decode(String text) {
		return shift(text, -1);
	}


	private static String shift(String text, int direction) {
		if (text == null)
			return null;
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int index = DIGITS.indexOf(c);
			if (index < 0) {
				out.append(c);
			} else {
				int n = DIGITS.length();
				out.append(DIGITS.charAt(((index + direction * (KEY[i % KEY.length] + i)) % n + n) % n));
			}
		}
		return out.toString();
	}

	/** Encrypts the rest of in into out; out is flushed, neither stream is closed. */
	public static void encrypt(InputStream in, OutputStream out) {
		copy(in, out, 1);
	}

	/** Decrypts what encrypt() wrote. */
	public static void decrypt(InputStream in, OutputStream out) {
		copy(in, out, -1);
	}

	private static void copy(InputStream in, OutputStream out, int direction) {
		byte[] buffer = new byte[AppSupport.bufferSize];
		long position = 0;
		try {
			int read;
			while ((read = in.read(buffer)) > 0) {
				for (int i = 0; i < read; i++, position++)
					buffer[i] += direction * (KEY[(int) (position % KEY.length)] + (int) (position % 251));
				out.write(buffer, 0, read);
			}
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
