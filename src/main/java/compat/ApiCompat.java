/*
 * Static wrappers around calls that exist only from Android API level 28: the minimum music stream
 * volume, ImageDecoder allocator and memory-size policy settings, and short-edge display cutout
 * layout. Callers must check the SDK level before calling any of them.
 */
package compat;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.view.WindowManager;

public abstract class ApiCompat {
    public static int getMinMusicVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void verifyImageSource(Object obj) {
        // Fails with a ClassCastException if the object is not an image source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    /**
     * The software allocator gives bitmaps whose pixels live in regular memory and can be read or
     * changed; the hardware allocator below gives immutable bitmaps.
     */
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }

    public static void enableShortEdgeCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
