package de.gallanix.lib.tools;

import java.math.BigInteger;

import net.gallanix.commons.core.util.StringUtilities;

/**
 * Class for encryption of strings by modular exponentiation with two
 * hard-coded numbers.
 */
public class Encrypt
{

  // Hard-coded base for the encryption
  private static byte[] primByteArray1 = new byte[] { 0 };

  // Hard-coded modulus for the encryption
  private static byte[] primByteArray2 = new byte[] { 0 };

  /**
   * Encrypt string.
   */
  public static String encrypt(String str)
  {
    if (StringUtilities.isNullOrEmpty(str))
    {
      return "";
    }

    byte[] bytes = str.getBytes();
    // The bytes are read as a signed big-endian number, so a leading byte of 0x80 or more gives a
    // negative exponent. modPow then needs the base to be invertible modulo the modulus, or it
    // throws.
    BigInteger num = new BigInteger(bytes);
    BigInteger prime1 = new BigInteger(Encrypt.primByteArray1);
    BigInteger prime2 = new BigInteger(Encrypt.primByteArray2);
    BigInteger encryptedNum = prime1.modPow(num, prime2);

    // The result is written in base 36.
    return encryptedNum.toString(36);
  }
}
