/*
 * Loads three native libraries on Linux in a fixed order. They come from one of three places: an
 * absolute directory the caller gives, copies extracted from classpath resources under /native/,
 * or, when no such resources exist, the system library path by bare name. Every route returns a
 * boolean and reports problems on standard error instead of throwing. Loading from a directory
 * first checks that all three files exist, so a missing file fails before any library is loaded.
 */
package io.agora.rtm.internal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

final class LinuxNativeLibraryLoader {
    private static final String TAG = LinuxNativeLibraryLoader.class.getSimpleName();
    private static final String NATIVE_RESOURCE_DIRECTORY = "/native/";
    /**
     * The array order is the load order, and the same order is used for counting, extracting and
     * checking the files.
     */
    private static final String[] LINUX_NATIVE_LIBRARY_NAMES = {
            "aosl",
            "agora-rtm-sdk",
            "agora-rtm-sdk-jni"
    };

    private LinuxNativeLibraryLoader() {
    }

    static boolean load(String libPath) {
        // A null or whitespace-only path counts as not given and leads to the bundled or system
        // lookup.
        String path = (libPath == null) ? "" : libPath.trim();

        // User specified path will load lib from specified position.
        if (!path.isEmpty()) {
            File directory = new File(path);
            if (!directory.isAbsolute()) {
                System.err.println(TAG + ": nativeLibPath must be an absolute path: " + path);
                return false;
            }
            return loadFromDirectory(directory);
        }

        // Load library from the package.
        int resourceCount = getBundledLibraryCount();
        // With no bundled resources, each name is loaded through System.loadLibrary, so the JVM
        // searches its library path.
        if (resourceCount == 0) {
            return loadFromPath(null);
        }
        // A partial bundle, for example 2 of 3 files, is rejected instead of mixing bundled
        // libraries with system ones.
        if (resourceCount != LINUX_NATIVE_LIBRARY_NAMES.length) {
            System.err.println(TAG + ": incomplete bundled native libraries: found "
                    + resourceCount + " of " + LINUX_NATIVE_LIBRARY_NAMES.length);
            return false;
        }

        try {
            return loadFromDirectory(extractBundledLibraries());
        } catch (IOException | SecurityException e) {
            System.err.println(TAG + ": failed to extract native libraries: " + e.getMessage());
            return false;
        }
    }

    private static int getBundledLibraryCount() {
        int count = 0;
        for (String name : LINUX_NATIVE_LIBRARY_NAMES) {
            if (LinuxNativeLibraryLoader.class.getResource(getResourcePath(name)) != null) {
                count++;
            }
        }
        return count;
    }

    private static File extractBundledLibraries() throws IOException {
        // A random UUID in the directory name gives each process its own directory, so concurrent
        // runs do not overwrite each other's files.
        File directory = new File(System.getProperty("java.io.tmpdir"),
                "agora-rtm-" + UUID.randomUUID() + ".native");
        if (!directory.mkdir()) {
            throw new IOException("failed to create native library directory: " + directory);
        }
        // The directory is registered before its files. Deletion at exit runs in reverse order of
        // registration, so the files go first and the then-empty directory can be removed.
        directory.deleteOnExit();

        for (String name : LINUX_NATIVE_LIBRARY_NAMES) {
            String fileName = getLibraryFileName(name);
            File outputFile = new File(directory, fileName);
            outputFile.deleteOnExit();
            // The resource stream exists here because the count check before extraction found all
            // three resources.
            try (InputStream input = new BufferedInputStream(
                    LinuxNativeLibraryLoader.class.getResourceAsStream(getResourcePath(name)));
                 OutputStream output = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            }
        }
        return directory;
    }

    private static boolean loadFromDirectory(File directory) {
        // Every file is checked before anything loads, so a missing third library does not leave
        // the first two loaded.
        if (!directory.isDirectory()) {
            System.err.println(TAG + ": native library directory not found: " + directory);
            return false;
        }
        for (String name : LINUX_NATIVE_LIBRARY_NAMES) {
            File library = new File(directory, getLibraryFileName(name));
            if (!library.isFile()) {
                System.err.println(TAG + ": native library not found: " + library);
                return false;
            }
        }
        return loadFromPath(directory.getAbsolutePath());
    }

    private static boolean loadFromPath(String path) {
        for (String name : LINUX_NATIVE_LIBRARY_NAMES) {
            try {
                if (path == null) {
                    System.loadLibrary(name);
                } else {
                    System.load(new File(path, getLibraryFileName(name)).getAbsolutePath());
                }
            } catch (UnsatisfiedLinkError | SecurityException e) {
                System.err.println(TAG + ": failed to load " + name + ": " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    private static String getResourcePath(String name) {
        return NATIVE_RESOURCE_DIRECTORY + getLibraryFileName(name);
    }

    private static String getLibraryFileName(String name) {
        // For example, "aosl" becomes "libaosl.so", and its resource path is "/native/libaosl.so".
        return "lib" + name + ".so";
    }
}
