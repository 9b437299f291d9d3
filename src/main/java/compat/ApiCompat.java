package compat;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.view.WindowManager;

public abstract class ApiCompat {
    public static int getMinMusicVolume(AudioManager audioManager) {
        // Stream 3 is the music stream.
        return audioManager.getStreamMinVolume(3);
    }

    public static void verifyImageSource(Object obj) {
        // Fails with a ClassCastException if the object is not an image source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // Allocator 1 is the software allocator, and the 3 below is the hardware one.
        imageDecoder.setAllocator(1);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // Policy 1 is the platform's default memory size policy (0 is the low-RAM one).
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }

    public static void enableShortEdgeCutout(WindowManager.LayoutParams layoutParams) {
        // Mode 1 lets the window extend into a cutout on the short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
