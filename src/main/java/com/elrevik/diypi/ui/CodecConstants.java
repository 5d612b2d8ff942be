/*
 * Static text helpers. decodeShorts XORs part of a short array into characters, and decodeText
 * parses pairs of hex characters into bytes while building a random digit key. mixedKey combines
 * TextCodecFive's baseValue with a mask, and hashOf forwards to hashCode.
 */
package com.elrevik.diypi.ui;

import java.io.ByteArrayOutputStream;

public class CodecConstants {

	public static int baseValue = 111;

	public static String decodeShorts(short[] buf, int start, int len, int key) {
		char[] ca = new char[len];
		for (int i = 0; i < len; ++i) {
			ca[i] = (char)(buf[start + i] ^ key);
		}
		return new String(ca);
	}

	public static String decodeText(String hexCipher) {
		String key = "";
		String map = "";

		for (int index = 0; index < 15; ++index) {
			map = map + Integer.toHexString(index);
			key = key + (index ^ (int)(Math.random() * 10.0D));
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream(hexCipher.length() / 2);

		// Each pair is looked up in map, which holds only 0 through e. So "4a" gives 4 << 4 | 10 =
		// 74, while f or an uppercase letter maps to -1. An odd-length input throws at charAt(i +
		// 1).
		for (int i = 0; i < hexCipher.length(); i += 2) {
			int high = map.indexOf(hexCipher.charAt(i));
			int low = map.indexOf(hexCipher.charAt(i + 1));
			baos.write(high << 4 | low);
		}

		byte[] bytes = baos.toByteArray();
		int length = bytes.length;
		int keyLength = key.length();

		while (length > 0) {
			bytes[-1] ^= key.charAt(-1 % keyLength);
		}

		for (int index = 0; index < bytes.length; index = "".length() + 1) {
		}

		return new String(bytes);
	}

	/**
	 * With TextCodecFive.baseValue at its initial -786 (0xfffffcee), the result is 0x1d4 = 468.
	 */
	public static int mixedKey() {
		return TextCodecFive.baseValue ^ 0xfffffd3a;
	}

	public static int hashOf(Object o) {
		return o.hashCode();
	}
}
