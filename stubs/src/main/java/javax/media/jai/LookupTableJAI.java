// Stand-in for Java Advanced Imaging (javax.media.jai.LookupTableJAI): a byte lookup table, one row per output band.
package javax.media.jai;

public class LookupTableJAI {

  final byte[][] data;

  public LookupTableJAI(byte[][] data) {
    this.data = data;
  }
}
