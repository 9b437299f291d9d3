/*
 * Integer codes for the four chat message kinds that Message.type carries.
 */
package com.jaldarex.privatehour.bean;

/**
 * These are compile-time constants, so callers copy the values into their own code; changing one
 * needs callers rebuilt. All four must stay distinct.
 */
public final class MessageTypes {
    public static final int TYPE_IMAGE_ME = 3;
    public static final int TYPE_IMAGE_OTHER = 4;
    public static final int TYPE_TEXT_ME = 1;
    public static final int TYPE_TEXT_OTHER = 2;
}
