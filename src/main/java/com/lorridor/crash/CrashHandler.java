package com.lorridor.crash;

import android.content.Context;

import com.lorridor.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to files/crash/ and then hands the exception on
 * to the handler that was the default before. The trace goes to the files folder of the context
 * given last.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private final Thread.UncaughtExceptionHandler previousHandler;
    private Context context;

    private CrashHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // Installed once per process; the files folder is that of the app that asked last.
    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            writeCrashFile(thread, e);
        } catch (IOException io) {
            Logger.p(io);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, e);
        }
    }

    private void writeCrashFile(Thread thread, Throwable e) throws IOException {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        PrintWriter writer = new PrintWriter(new File(dir, "crash-" + time + ".log"), "UTF-8");
        try {
            writer.println("Thread: " + thread.getName());
            e.printStackTrace(writer);
        } finally {
            writer.close();
        }
    }
}
