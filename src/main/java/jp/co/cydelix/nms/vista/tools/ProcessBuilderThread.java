/*
 * Runs an external command inside run() and copies its stderr and stdout, line by line, to two
 * printers through a pair of reader threads. It records the exit code and one failure, if any. The
 * constructor registers a JVM shutdown hook that destroys the child, and run() removes that hook
 * when it ends. Other threads can poll isFinished, block in waitForFinish, or call forceClose,
 * which destroys the process and clears isRunning so the readers also stop.
 */
package jp.co.cydelix.nms.vista.tools;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ProcessBuilderThread implements Runnable {

    /**
     * Set by run() and cleared by forceClose under the instance lock, so a second forceClose finds
     * null and does nothing.
     */
    private volatile Process process = null;
    private List<String> argList = null;
    private Map<String, String> env = null;

    private ProcessPrinter errorPrinter = null;
    private ProcessPrinter outputPrinter = null;

    /**
     * Only forceClose sets this false, and both the readers and waitForFinish stop on it.
     */
    private volatile boolean isRunning = true;
    private volatile boolean isFinished = false;
    private volatile Exception lastException = null;

    /**
     * Stays 0 if the process never started or waitFor was interrupted, so hasError is needed to
     * tell such a run apart from a clean exit.
     */
    private volatile int exitCode = 0;

    private final Thread shutdownHook;

    public ProcessBuilderThread(List<String> argList) {
        this(argList, null);
    }

    public ProcessBuilderThread(String... args) {
        this(Arrays.asList(args), null);
    }

    public ProcessBuilderThread(String[] args, Map<String, String> env) {
        this(Arrays.asList(args), env);
    }

    public ProcessBuilderThread(List<String> argList, Map<String, String> env) {
        this(argList, env, new SystemErrorPrinter(), new SystemOutputPrinter());
    }
    public ProcessBuilderThread(List<String> argList, Map<String, String> env, ProcessPrinter errorPrinter,
            ProcessPrinter outputPrinter) {
        this.argList = argList;
        this.env = env;
        this.errorPrinter = errorPrinter;
        this.outputPrinter = outputPrinter;

        // シャットダウン時のフック追加
        shutdownHook = new Thread("ProcessBuilderThread-hook") {
            @Override
            public void run() {
                // Each instance registers its own shutdown hook, which is removed when run() ends, so
                // the child is destroyed on JVM exit. Errors there are ignored.
                try {
                    forceClose();
                } catch (Exception e) {
                }
            }
        };
        Runtime.getRuntime().addShutdownHook(shutdownHook);
    }

    @Override
    public void run() {
        // Resetting here undoes a forceClose made before run() starts.
        isRunning = true;
        ProcessBuilder builder = new ProcessBuilder(argList);
        if (env != null) {
            builder.environment().putAll(env);
        }
        try {
            process = builder.start();

            // Both pipes are drained at the same time, because a child that fills one pipe buffer
            // would block and waitFor would never return.
            StreamGobbler errorGobbler = new StreamGobbler(process.getErrorStream(), errorPrinter);
            StreamGobbler outputGobbler = new StreamGobbler(process.getInputStream(), outputPrinter);

            errorGobbler.start();
            outputGobbler.start();

            exitCode = process.waitFor();
            errorGobbler.join();
            outputGobbler.join();
            // The stderr reader's failure takes precedence, and only one exception is kept.
            if (errorGobbler.getLastException() != null) {
                lastException = errorGobbler.getLastException();
            } else if (outputGobbler.getLastException() != null) {
                lastException = outputGobbler.getLastException();
            }

        } catch (Exception e) {
            lastException = e;
            // An interrupted wait destroys the child, and forceClose also clears isRunning.
            if (e instanceof InterruptedException) {
                forceClose();
            }
        } finally {
            try {
                // removeShutdownHook throws IllegalStateException once the JVM is already shutting
                // down, and that is ignored here.
                Runtime.getRuntime().removeShutdownHook(shutdownHook);
            } catch (IllegalStateException e) {
            }
            isFinished = true;
        }
    }

    /**
     * 終了状態を返します。
     *
     * @return true:終了状態、 false:継続実行中を表します。
     */
    public boolean isFinished() {
        return isFinished;
    }

    /**
     * 実行完了を待機します。
     *
     * @return 終了コードを返します。
     */
    public int waitForFinish() {
        // Polls every 500 ms through a timed wait, since nothing in this class calls notify. It
        // also returns once forceClose clears isRunning while run() may still be active, so the
        // returned exit code can still be 0.
        while (true) {
            if ((isRunning == false) || (isFinished())) {
                break;
            }
            synchronized (this) {
                try {
                    this.wait(500);
                } catch (InterruptedException ie) {
                }
            }
        }
        return exitCode;
    }

    /**
     * プロセスを強制終了します。 isRunningもfalseにします。
     */
    public void forceClose() {
        // The lock makes destroy run at most once when the shutdown hook and another caller race.
        synchronized (this) {
            if (process != null) {
                process.destroy();
                process = null;
            }
        }
        isRunning = false;
    }

    /**
     * 何らかの問題が発生したかどうかを返します。
     *
     * @return true:問題有り、 false:問題無し。
     */
    public boolean hasError() {
        if (lastException != null) {
            return true;
        }
        return false;
    }

    public Exception getLastException() {
        return lastException;
    }

    class StreamGobbler extends Thread {
        private InputStream is = null;
        private ProcessPrinter printer = null;
        private Exception lastException = null;

        StreamGobbler(InputStream is, ProcessPrinter printer) {
            this.is = is;
            this.printer = printer;
        }

        public void run() {
            try (InputStreamReader reader = new InputStreamReader(is);
                    BufferedReader bufferedReader = new BufferedReader(reader)) {
                String str;
                // isRunning is checked between lines, so after forceClose a reader stops at its
                // next line, but a read that is already blocked still waits for data or end of
                // stream.
                while (isRunning) {
                    if ((str = bufferedReader.readLine()) == null) {
                        break;
                    }
                    printer.print(str);
                }
            } catch (Exception exception) {
                lastException = exception;
            } finally {
                try {
                    // Each reader closes its own stream and printer once reading ends, whether
                    // normally or through an exception.
                    close(is);
                    close(printer);
                } catch (Exception e) {
                }
            }
        }

        public Exception getLastException() {
            return lastException;
        }
    }

    private void close(AutoCloseable closeable) throws Exception {
        if (closeable != null) {
            closeable.close();
        }
    }
}
