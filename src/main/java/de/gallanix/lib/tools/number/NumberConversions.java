/*
 * Static helpers that read and write 16-bit and 32-bit integers and 64-bit doubles in big- or
 * little-endian byte order, starting at an offset in the caller's array. Offsets out of range
 * throw ArrayIndexOutOfBoundsException.
 */
package de.gallanix.lib.tools.number;

import java.io.Serializable;

/**
 * Convert a byte array to an integer value<br>
 * or an integer value to a byte array<br/>
 */
public final class NumberConversions implements Serializable {

  private NumberConversions() {
    //prevent instantiation
  }

  /**
   * Converts the four bytes starting at <code>startIndex</code> in the byte
   * array to a 32-bit signed integer.
   */
  public static int convertBigEndianBytesToInt(byte[] bytes, int startIndex) {
    // Each byte is masked with 0xff to stop sign extension. Bytes 12 34 56 78 (hex) give
    // 0x12345678, and four FF bytes give -1.
    return (bytes[startIndex] & 0xff) << 24 | (bytes[startIndex + 1] & 0xff) << 16 | (bytes[startIndex + 2] & 0xff) << 8 | bytes[startIndex + 3] & 0xff;
  }

  /**
   * Writes an integer to the four bytes starting at
   * <code>startIndex</code> in the <code>bytes</code> array.
   */
  public static void convertIntToBigEndianBytes(byte[] bytes, int startIndex, int value) {
    // A byte cast keeps only the low 8 bits, so the sign bits brought in by >> never reach the
    // array.
    bytes[startIndex + 3] = (byte) value;
    bytes[startIndex + 2] = (byte) (value >> 8);
    bytes[startIndex + 1] = (byte) (value >> 16);
    bytes[startIndex] = (byte) (value >> 24);
  }

  /**
   * Reads from the highest address down, so bytes 78 56 34 12 (hex) give 0x12345678.
   */
  public static int convertLittleEndianBytesToInt(byte[] bytes, int startIndex) {
    int result = 0;
    int part = bytes[startIndex + 3];
    result |= part & 0xff;
    result <<= 8;
    part = bytes[startIndex + 2];
    result |= part & 0xff;
    result <<= 8;
    part = bytes[startIndex + 1];
    result |= part & 0xff;
    result <<= 8;
    part = bytes[startIndex];
    result |= part & 0xff;
    return result;
  }

  /**
   * Writes the low byte first and shifts right logically to reach each higher byte.
   */
  public static void convertIntToLittleEndianBytes(byte[] bytes, int offset, int value) {
    int shifted = value;
    bytes[offset] = (byte) shifted;
    shifted >>>= 8;
    bytes[offset + 1] = (byte) shifted;
    shifted >>>= 8;
    bytes[offset + 2] = (byte) shifted;
    shifted >>>= 8;
    bytes[offset + 3] = (byte) shifted;
  }

  /**
   * The result is unsigned, from 0 to 65535, so bytes FF FF give 65535 rather than -1.
   */
  public static int Little16ToInt(byte[] Bytes, int StartIndex) {
    int result = 0;
    int part = Bytes[StartIndex + 1];
    result |= part & 0xff;
    result <<= 8;
    part = Bytes[StartIndex];
    result |= part & 0xff;
    return result;
  }

  /**
   * Only the low 16 bits are written, so 0x12345 stores 45 then 23 (hex) and drops the 1.
   */
  public static void IntToLittle16(byte[] bytes, int startIndex, int value) {
    int shifted = value;
    bytes[startIndex] = (byte) shifted;
    shifted >>>= 8;
    bytes[startIndex + 1] = (byte) shifted;
  }

  /**
   * Each byte is widened to long and masked before shifting, and the 64 collected bits are then
   * reinterpreted as an IEEE double.
   */
  public static double convertLittleEndianBytesToDouble(byte[] Bytes, int StartIndex) {
    long result = 0;
    long part = Bytes[StartIndex + 7];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 6];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 5];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 4];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 3];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 2];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex + 1];
    result |= part & 0xFF;
    result <<= 8;
    part = Bytes[StartIndex];
    result |= part & 0xFF;
    return Double.longBitsToDouble(result);
  }

  /**
   * doubleToLongBits collapses every NaN to one canonical bit pattern, so a NaN written here may
   * read back with different bits.
   */
  public static void convertDoubleToLittleEndianBytes(byte[] Bytes, int StartIndex, double Value) {
    long bits = Double.doubleToLongBits(Value);
    Bytes[StartIndex] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 1] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 2] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 3] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 4] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 5] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 6] = (byte) bits;
    bits >>>= 8;
    Bytes[StartIndex + 7] = (byte) bits;
  }
}
