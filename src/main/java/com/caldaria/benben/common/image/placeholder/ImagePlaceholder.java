/*
 * Declares an empty class with no fields or methods.
 */
package com.caldaria.benben.common.image.placeholder;

public class ImagePlaceholder {
}
