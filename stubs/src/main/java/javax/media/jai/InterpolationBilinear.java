// Stand-in for Java Advanced Imaging (javax.media.jai.InterpolationBilinear): bilinear resampling.
package javax.media.jai;

public class InterpolationBilinear {
}
