/*
 * Reconfigures the logback root logger in code. After stopping the current context, it attaches a
 * time-rolling file appender that writes under LOG_DIR and a logcat appender, each with its own
 * pattern encoder. PREFIX is public and mutable and is read only when configureLogbackDirectly
 * runs, so a new prefix must be set before that call. Lines logged earlier follow whatever setup
 * existed at that time.
 */
package com.raldera.bwsc.utils;

import android.os.Environment;
import android.util.Log;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;

import org.slf4j.LoggerFactory;

public class LogUtils {

    public static String PREFIX = "ymtest"; // 文件名称前缀
    /**
     * Computed once, at class load, from the external storage root.
     */
    static String LOG_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ym_log"; // 日志存放路径

    public static void configureLogbackDirectly() {
        // reset the default context (which may already have been initialized)
        // since we want to reconfigure it
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        lc.stop();
        // setup file encoder
        PatternLayoutEncoder fileEncoder = new PatternLayoutEncoder();
        fileEncoder.setContext(lc);
        fileEncoder.setPattern("%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n");
        fileEncoder.start();
        // setup FileAppender
        RollingFileAppender<ILoggingEvent> fileAppender = new RollingFileAppender<ILoggingEvent>();
        fileAppender.setContext(lc);
        // With the default PREFIX this is LOG_DIR + "/ymtest.log"; archived files use the same
        // prefix followed by a timestamp.
        String outputpath = LOG_DIR + "/" + PREFIX + ".log";
        Log.d("hgl_debug","outputpath = "+outputpath);
        fileAppender.setFile(outputpath);
        fileAppender.setEncoder(fileEncoder);
        // setup TimeBasedRollingPolicy
        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<ILoggingEvent>();
        // Minutes are the smallest unit in this pattern, so the active file rolls over at each new
        // minute.
        rollingPolicy.setFileNamePattern(LOG_DIR + "/" + PREFIX + "_%d{yyyyMMdd_HH-mm}.log");
        // Keeps 60 archive periods, which under the per-minute pattern covers about the last hour.
        rollingPolicy.setMaxHistory(60);
        // Parent and context must be set before start, and the policy is started before
        // fileAppender.start so the appender begins with a ready policy.
        rollingPolicy.setParent(fileAppender);
        rollingPolicy.setContext(lc);
        rollingPolicy.start();
        fileAppender.setRollingPolicy(rollingPolicy);
        fileAppender.start();
        // setup logcat
        PatternLayoutEncoder logcatEncoder = new PatternLayoutEncoder();
        logcatEncoder.setContext(lc);
        logcatEncoder.setPattern("[%thread] %msg%n");
        logcatEncoder.start();
        LogcatAppender logcatAppender = new LogcatAppender();
            logcatAppender.setContext(lc);
            logcatAppender.setEncoder(logcatEncoder);
            logcatAppender.start();
        // 取得root日誌
        Logger rootLogger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        // 添加appender
        rootLogger.addAppender(fileAppender);
        rootLogger.addAppender(logcatAppender);

    }


}
