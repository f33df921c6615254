package com.jalririx.ts.core.test;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * CommandExecutor helper to execute simple command list
 */
public class CommandExecutor {
    /**
     * Start command list
     *
     * @param commandList      command list
     * @param redirectToStdout whether the error stream is merged into stdout
     * @return observable emitting the output lines of the process, completing when the output ends
     */
    public static Observable<String> start(final List<String> commandList, final boolean redirectToStdout) {
        // Nothing runs until subscription, and each subscriber starts its own process from the
        // same command list.
        return Observable.create(emitter -> {
            ProcessBuilder processBuilder = new ProcessBuilder()
                    .command(commandList)
                    .redirectErrorStream(redirectToStdout);
            if (!redirectToStdout) {
                processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
            }
            Process process = processBuilder.start();
            BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Disposing destroys the process and closes the reader, so a readLine blocked in the
            // loop can fail and the loop ends.
            emitter.setCancellable(() -> {
                process.destroy();
                stdoutReader.close();
            });
            String line;
            while(!emitter.isDisposed()) {
                try {
                    line = stdoutReader.readLine();
                } catch (IOException e) {
                    break;
                }
                if(line != null) {
                    emitter.onNext(line);
                } else {
                    break;
                }
            }
            // Reached on end of stream, read failure or disposal; the exit code of the process is
            // never checked.
            emitter.onComplete();
        });
    }
}
