/*
 * Computes SHA-1 hex digests of strings: sha1Hex hashes the text through digest and formats the
 * resulting bytes with toHex. Empty input or an unavailable algorithm gives an empty result
 * instead of an exception.
 */
package util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashUtils {

	private static byte[] digest(String algorithm, String valueToHash)
	{
		if (!StringUtils.isNotEmpty(algorithm) || !StringUtils.isNotEmpty(valueToHash))
			return new byte[0];

		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			// getBytes with no charset uses the platform default encoding, so the digest of
			// non-ASCII text depends on that encoding.
			digest.update(valueToHash.getBytes());
			return digest.digest();

		} catch (NoSuchAlgorithmException x) {
			return new byte[0];
		}
	}

	private static String toHex(byte[] hash) {
		StringBuilder hex = new StringBuilder(hash.length * 2);

		for (byte b: hash)
			hex.append(String.format(Locale.US, "%02x", b & 0xFF));

		return hex.toString();
	}

	public static String sha1Hex(String valueToHash) {
		// Empty or null input returns an empty string before any digest is computed.
		if (!StringUtils.isNotEmpty(valueToHash))
			return "";

		byte[] hash = digest("SHA-1", valueToHash);
		return toHex(hash);
	}
}
