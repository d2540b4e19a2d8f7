// Stand-in for Java Advanced Imaging (javax.media.jai.InterpolationNearest): nearest neighbour resampling.
package javax.media.jai;

public class InterpolationNearest {
}
