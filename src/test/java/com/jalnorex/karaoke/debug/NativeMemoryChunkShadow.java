/*
 * Robolectric shadow that replaces NativeMemoryChunk's native methods with sun.misc.Unsafe calls
 * on raw memory outside the Java heap. nativeAllocate returns an absolute address, which is handed
 * back unchanged to the copy, read and free methods. Unsafe performs no bounds checks, so offsets
 * and counts are only as correct as the callers make them.
 */
package com.jalnorex.karaoke.debug;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

/**
 * Fresco's native memory (libimagepipeline, built for Android only) as the host gives it here:
 * blocks of this process's memory, allocated, copied and freed as the native code does.
 */
@Implements(NativeMemoryChunk.class)
public class NativeMemoryChunkShadow {
    /**
     * Read by reflection because Unsafe.getUnsafe rejects callers loaded outside the boot class
     * path.
     */
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // If this fails, the class never initialises and every later use throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Robolectric calls this in place of the shadowed class's static block, which therefore never
     * runs.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long nativeAllocate(int size) {
        // The block is not zeroed, and it stays allocated until nativeFree releases it.
        return UNSAFE.allocateMemory(size);
    }

    @Implementation
    protected static void nativeFree(long address) {
        UNSAFE.freeMemory(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        // A null base makes address absolute; ARRAY_BYTE_BASE_OFFSET plus offset turns an array
        // index into Unsafe's offset within the array object.
        UNSAFE.copyMemory(null, address, array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        UNSAFE.copyMemory(array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, null, address, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        // Unsafe takes the source before the destination, so from comes first here.
        UNSAFE.copyMemory(from, to, count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        return UNSAFE.getByte(address);
    }
}
