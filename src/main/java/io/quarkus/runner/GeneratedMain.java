package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point: Quarkus.run starts ApplicationImpl and runs it until it is stopped.
 */
public class GeneratedMain {
    /**
     * Arguments reach doStart as the command-line arguments.
     */
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
