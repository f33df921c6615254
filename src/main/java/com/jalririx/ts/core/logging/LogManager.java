/*
 * Appends formatted log lines to rotating dated files in an app log directory and to a single
 * size-capped shared log file, using RxJava for the file work. The print methods build a
 * timestamped line and either push it onto one of two PublishSubjects or, for synchronous calls,
 * run the same handler on the caller's thread. Each subject is drained on Schedulers.single()
 * through concatMapCompletable, so queued lines are written one at a time in arrival order. App
 * log lines go to the newest dated file chosen by setupLogFile and then to the shared file. Old
 * files, old lines and excess size are pruned after each write, and failures become an empty
 * string.
 */
package com.jalririx.ts.core.logging;

import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.utils.DateUtils;
import com.jalririx.ts.core.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogManager {

    /**
     * Once the shared log is larger than 10,000,000 bytes, writeToTSLogAndRemoveOld drops lines
     * from its start until it is back within this size.
     */
    public static final long MAX_TS_LOG_FILE_SIZE = 10 * 1000 * 1000; // 10 Mb
    /**
     * setupLogFile starts a new dated file once the newest one is at least this many bytes.
     */
    public static final long MAX_APP_LOG_FILE_SIZE = 10 * 1000 * 1000; // 10 Mb
    /**
     * File names from this pattern sort lexically in time order, which setupLogFile relies on to
     * treat the last name as the newest file.
     */
    public static final String APP_LOG_DATE_NAME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'.txt'";
    /**
     * Beyond this many files in the app log directory, the oldest by name are deleted.
     */
    public static final int MAX_APP_LOG_FILES_COUNT = 12;
    /**
     * Files whose last-modified time, and lines whose leading timestamp, are older than 14 days
     * are removed.
     */
    public static final long LIVE_TIME = TimeUnit.DAYS.toMillis(14);
    public static final long LOCAL_TESTS_LOG_LIVE_TIME = TimeUnit.DAYS.toMillis(14);
    /**
     * Group 1 captures the leading timestamp that formatLog writes using LINE_START, so
     * removeOldLogsFromFile can parse it back into milliseconds.
     */
    public static final String DATE_PATTERN = "(\\d{1,4}\\/\\d{1,2}\\/\\d{1,2}\\s\\d{1,2}:\\d{1,2}:\\d{1,2}\\.\\d{1,3}).*";
    public static final String LINE_START = "yyyy/MM/dd HH:mm:ss.SSS";
    public static final String LOGS_DIR = "/sdcard/Android/data/com.elvevia.datumandroid";
    public static final String APP_LOGS_DIR = LOGS_DIR + "/app_logs/";
    public static final String LOCAL_TESTS_LOG_FILE_NAME = LOGS_DIR + "/test_logs/tests.txt";
    public static final String TS_LOG_FILE = LOGS_DIR + "/ts_log.txt";

    /**
     * Queues app log lines from the asynchronous print path; drained by subscribeOnNewLogs.
     */
    private PublishSubject<String> newLogSubject = PublishSubject.create();
    private PublishSubject<String> newTSLogSubject = PublishSubject.create();

    /**
     * Subscribing here matters because a PublishSubject drops items emitted before anyone
     * subscribes.
     */
    public LogManager() {
        subscribeOnNewLogs();
        subscribeOnNewLogsForTS();
    }

    private void subscribeOnNewLogs() {
        // observeOn moves file work off the caller's thread, and concatMapCompletable waits for
        // each write to finish before taking the next line; handler errors are already mapped to
        // an empty string, so a failed write does not end the stream.
        newLogSubject
                .observeOn(Schedulers.single())
                .concatMapCompletable(s -> handelReceivedLog(s).ignoreElement())
                .subscribe();
    }

    private void subscribeOnNewLogsForTS() {
        newTSLogSubject
                .observeOn(Schedulers.single())
                .concatMapCompletable(s -> handleReceivedLogForTS(s).ignoreElement())
                .subscribe();
    }

    /**
     * Picks or creates the current app log file, appends the line and prunes expired lines from
     * it, then appends the same line to the shared log; an error at any step yields an empty
     * string instead.
     */
    private Single<String> handelReceivedLog(String content) {
        File dir = new File(APP_LOGS_DIR);
        return setupLogFile(dir, APP_LOG_DATE_NAME_PATTERN, LIVE_TIME, MAX_APP_LOG_FILE_SIZE, MAX_APP_LOG_FILES_COUNT).flatMap(filePath -> {
            return writeLogAndRemoveOld(filePath, content, LIVE_TIME);
        })
        .flatMap(s -> writeToTSLogAndRemoveOld(TS_LOG_FILE, content))
        .onErrorReturnItem("");
    }

    private Single<String> handleReceivedLogForTS(String content) {
        return writeToTSLogAndRemoveOld(TS_LOG_FILE, content).onErrorReturnItem("");
    }

    public void print(String tag, String format, String content) {
        print(tag, format, content, true);
    }

    /**
     * With async false the write runs on the calling thread and blocks until done; with async true
     * the line is queued and this returns at once.
     */
    public void print(String tag, String format, String content, boolean async) {
        String formattedContent = formatLog(tag, format, content);
        if (async) {
            newLogSubject.onNext(formattedContent);
        } else {
            handelReceivedLog(formattedContent).blockingGet();
        }
    }

    private String formatLog(String tag, String format, String content) {
        // For tag "I", format "Net" and content "ok" this yields the timestamp, then "I] Net : ok"
        // and a newline; no space or bracket is added before the tag.
        return DateUtils.getFormattedDate(LINE_START, new Date().getTime()) + tag + "] " + format + " : " + content + "\n";
    }

    /**
     * Writes straight to the given file without the queue; the tag argument becomes the format
     * part and "D" the level tag. The returned Single does the work only when subscribed and never
     * signals an error.
     */
    public Single<String> print(String tag, String content, String filePath, long liveTime) {
        String formattedContent = formatLog("D", tag, content);
        return Single.just(filePath)
                .flatMap(s -> writeLogAndRemoveOld(s, formattedContent, liveTime))
                .onErrorReturnItem("");
    }

    /**
     * Queues a line for the shared log only; it is not written to any app log file.
     */
    public void printToTSLog(String tag, String format, String content) {
        String formattedContent = formatLog(tag, format, content);
        newTSLogSubject.onNext(formattedContent);
    }

    /**
     * Runs inside fromCallable, so any exception thrown here, including one from a null directory
     * listing, becomes an error of the returned Single.
     */
    private Single<String> setupLogFile(File dir, String fileNameDatePattern, final long liveTime, long maxSize, int maxLogsCount) {
        return Single.fromCallable(() -> {
            if (!dir.exists()) {
                dir.mkdirs();
            }

            List<File> files = new ArrayList<>(Arrays.asList(dir.listFiles()));
            // Sorting by name orders the dated files oldest first, so the last element is the
            // newest.
            Collections.sort(files, (file, t1) -> file.getName().compareTo(t1.getName()));

            // Delete all log files which are older than liveTime.
            removeOldLogs(liveTime, files);

            // Create a new file if no files were found.
            if (files.isEmpty()) {
                // The file is only named here; it is created on disk by the exists check below.
                files.add(createLogFile(dir, fileNameDatePattern));
            }

            // Get the last log file. The last log file is used for recording logs.
            File logFile = files.get(files.size() - 1);

            // Create a new file if the last existing file is bigger than maxSize.
            if (logFile.length() >= maxSize) {
                // The new name comes from the current time, so it sorts after the existing files.
                logFile = createLogFile(dir, fileNameDatePattern);
                files.add(logFile);
            }

            // Create the log file if does not exist.
            if (!logFile.exists()) {
                FileUtils.createFile(logFile.getAbsolutePath());
            }

            // Remove log files if there are more than maxLogsCount.
            removeLogsIfMoreThan(maxLogsCount, files);

            return logFile.getAbsolutePath();
        });
    }

    /**
     * Appends content, then strips lines from the start of the file while their leading timestamp
     * is older than liveTime; emits an empty string on success.
     */
    public Single<String> writeLogAndRemoveOld(String filePath, String content, final long liveTime) {
        return FileUtils.writeFileSingle(filePath, content, true)
                .flatMap(fPath -> removeOldLogsFromFile(fPath, liveTime, DATE_PATTERN, LINE_START).toSingleDefault(""));
    }

    private Single<String> writeToTSLogAndRemoveOld(String filePath, String content) {
        final File file = new File(TS_LOG_FILE);

        // With ownerOnly false these grant read and write to everyone, not just the owner; their
        // boolean results are ignored.
        file.setReadable(true, false);
        file.setWritable(true, false);

        return FileUtils.writeFileSingle(filePath, content, true)
                .flatMap(path -> {
                    // The predicate ignores the line and checks the current file length, so first
                    // lines are removed one by one until the file is at most MAX_TS_LOG_FILE_SIZE
                    // bytes.
                    Predicate<String> shouldRemoveLine = line -> file.length() > MAX_TS_LOG_FILE_SIZE;
                    return removeLinesWhile(path, shouldRemoveLine).toSingleDefault("");
                });
    }

    private File createLogFile(File dir, String fileNameDatePattern) {
        return new File(dir, DateUtils.getFormattedDate(fileNameDatePattern, System.currentTimeMillis()));
    }

    private void removeLogsIfMoreThan(int maxLogsCount, List<File> files) {
        // Example: 14 files with a limit of 12 gives count 2, so the first two, the oldest by
        // name, are deleted; removals through the sublist also shrink the backing list.
        int count = files.size() - maxLogsCount;
        if (count > 0) {
            removeIf(files.subList(0, count), file -> true);
        }
    }

    private void removeOldLogs(long liveTime, List<File> files) {
        final long currentTime = System.currentTimeMillis();
        // With liveTime of 14 days, a file last modified 15 days ago is deleted and dropped from
        // the list, while one modified 13 days ago stays.
        removeIf(files, file -> file.lastModified() < currentTime - liveTime);
    }

    private void removeIf(List<File> files, Predicate<File> shouldDelete) {
        // Walking from the end lets files.remove(i) run without shifting elements still to be
        // visited.
        for (int i = files.size() - 1; i >= 0; i--) {
            File file = files.get(i);
            try {
                if (shouldDelete.test(file)) {
                    file.delete();
                    files.remove(i);
                }
            } catch (Exception ex) {
                // A failure on one file is reported and the loop goes on with the rest; that file
                // stays in the list.
                ex.printStackTrace();
                Crashlytics.recordException(ex);
            }
        }
    }

    public Completable removeOldLogsFromFile(String pathToFile, final long liveTime, String linePattern, String lineDatePattern) {
        return Completable.fromAction(() -> {
            Predicate<String> needRemove = line -> {
                // The pattern is compiled again for each line tested.
                Matcher m = Pattern.compile(linePattern).matcher(line);
                if (m.find()) {
                    long lineTime = DateUtils.getDate(m.group(1), lineDatePattern);
                    // A matching line counts as old when its timestamp is before now minus
                    // liveTime; a line that does not match makes the predicate false.
                    return lineTime < System.currentTimeMillis() - liveTime;
                } else {
                    return false;
                }
            };

            // Blocks inside the outer action, so the returned Completable completes only after
            // pruning ends.
            removeLinesWhile(pathToFile, needRemove).blockingAwait();
        });
    }

    public Completable removeLinesWhile(String pathToFile, Predicate<String> needRemove) {
        return Completable.fromAction(() -> {
            // Repeats FileUtils.removeFirstLine with the predicate until it returns false.
            while (FileUtils.removeFirstLine(pathToFile, needRemove)) {
            }
        });
    }

    /**
     * Lists every entry in the app log directory, then the tests log and shared log paths, which
     * are added whether or not those files exist.
     */
    public List<String> getLogFiles() {
        List<String> files = new ArrayList<>();

        File logDir = new File(APP_LOGS_DIR);
        // listFiles returns null when the directory is missing, so that case is skipped.
        File[] logFiles = logDir.listFiles();
        if (logFiles != null) {
            for (File f : logFiles) {
                files.add(f.getAbsolutePath());
            }
        }

        files.add(LOCAL_TESTS_LOG_FILE_NAME);
        files.add(TS_LOG_FILE);

        return files;
    }
}
