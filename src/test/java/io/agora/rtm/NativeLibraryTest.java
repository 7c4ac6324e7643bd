/*
 * Runs main in a child JVM with the same class path but the library path handed over as an
 * argument, so the child starts without the native library loaded. The child prints three lines,
 * which the parent compares exactly along with a zero exit code; the child's standard error is
 * discarded.
 */
package io.agora.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Loading the native library, in a process of its own that starts without it. */
class NativeLibraryTest {
    @Test
    void withoutTheLibraryGetVersionIsEmptyAndTheConfigPathLoadsIt() throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                NativeLibraryTest.class.getName(), System.getProperty("java.library.path"))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The child's output is split on line breaks and compared line by line.
        List<String> lines = List.of(new String(process.getInputStream().readAllBytes()).split("\n"));
        assertEquals(0, process.waitFor());
        assertEquals(List.of("version: ", "create: load native libraries failed", "loaded: true"), lines);
    }

    public static void main(String[] args) throws Exception {
        // Before any library is loaded, getVersion gives an empty string.
        System.out.println("version: " + RtmClient.getVersion());
        try {
            // A nativeLibPath that does not exist makes create throw UnsatisfiedLinkError; it is
            // caught so the child goes on.
            RtmClient.create(new RtmConfig.Builder("test-app", "user")
                    .nativeLibPath(new File("no-such-folder").getAbsolutePath()).build());
        } catch (UnsatisfiedLinkError e) {
            System.out.println("create: " + e.getMessage());
        }
        // args[0] is the parent's java.library.path; with it create loads the library, and
        // getVersion is no longer empty.
        RtmClient client = RtmClient.create(new RtmConfig.Builder("test-app", "user")
                .nativeLibPath(args[0]).build());
        System.out.println("loaded: " + !RtmClient.getVersion().isEmpty());
        client.release();
    }
}
