// Stand-in for the JAI codec (com.sun.media.jai.codec.ImageEncodeParam): settings for an image encoder.
package com.sun.media.jai.codec;

public interface ImageEncodeParam {
}
