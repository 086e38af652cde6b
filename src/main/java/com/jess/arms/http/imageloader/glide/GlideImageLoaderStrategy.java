package com.jess.arms.http.imageloader.glide;

/**
 * Names Glide as the framework's image loader; pages load images through {@link GlideArms}.
 */
public class GlideImageLoaderStrategy {
}
