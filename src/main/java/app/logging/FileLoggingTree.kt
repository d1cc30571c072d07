/*
 * Sends Timber log calls to SLF4J and sets up logback to write them to a size-rolled file. The
 * constructor reads the log directory and then configures logback on an IO coroutine.
 * Configuration resets the logger context and builds a rolling appender from three parts: a 5 MB
 * size trigger, a one-slot rolling policy and a plain text encoder. It then attaches the appender
 * to the root logger at DEBUG. log() drops VERBOSE, prefixes the tag and maps the Android priority
 * to the matching SLF4J level.
 */
package app.logging

import android.content.Context
import android.util.Log
import kotlinx.coroutines.launch
import ch.qos.logback.classic.LoggerContext
import timber.log.Timber
import org.slf4j.LoggerFactory

class FileLoggingTree(context: Context) : Timber.Tree() {
    companion object

    /**
     * Child of root, so its events reach the file appender once configuration has run.
     */
    private val logger = org.slf4j.LoggerFactory.getLogger(FileLoggingTree::class.java)

    init {
        val logsPath = Logger.getLogDirectory(context).absolutePath
        // The constructor returns before the appender exists; events logged earlier do not go to
        // this file.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            configureFileAppender(logsPath)
        }
    }

    private fun configureFileAppender(logsPath: String) {
        val loggerContext = LoggerFactory.getILoggerFactory() as LoggerContext
        // Reset removes any earlier appenders and levels, so root ends up with only the appender
        // built here.
        loggerContext.reset()

        val appender = ch.qos.logback.core.rolling.RollingFileAppender<ch.qos.logback.classic.spi.ILoggingEvent>()
        appender.context = loggerContext
        appender.file = "$logsPath/melmeno-latest.log"

        val rollingAppender = ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy<ch.qos.logback.classic.spi.ILoggingEvent>()
        rollingAppender.context = loggerContext
        // Once the active file grows past 5 MB, the next write triggers a roll.
        rollingAppender.setMaxFileSize(ch.qos.logback.core.util.FileSize.valueOf("5mb"))
        rollingAppender.start()

        val rollingPolicy = ch.qos.logback.core.rolling.FixedWindowRollingPolicy()
        rollingPolicy.context = loggerContext
        // %i takes the roll index, which starts at minIndex 1, giving names such as
        // melmeno-latest.log1.log.
        rollingPolicy.fileNamePattern = "$logsPath/melmeno-latest.log%i.log"
        // With max equal to min, only one rolled file is kept, and each roll replaces it.
        rollingPolicy.maxIndex = 1
        rollingPolicy.minIndex = 1
        // The policy must know its appender to find the active file it renames.
        rollingPolicy.setParent(appender)
        rollingPolicy.start()

        val encoder = ch.qos.logback.classic.encoder.PatternLayoutEncoder()
        encoder.context = loggerContext
        encoder.charset = java.nio.charset.Charset.forName("UTF-8")
        encoder.pattern = "%date %level %msg%n"
        encoder.start()

        appender.triggeringPolicy = rollingAppender
        appender.rollingPolicy = rollingPolicy
        appender.encoder = encoder
        // Started last, after its trigger, policy and encoder are set and started.
        appender.start()

        val root = org.slf4j.LoggerFactory.getLogger(ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        // DEBUG is the lowest level log() forwards, so nothing forwarded is filtered here.
        root.level = ch.qos.logback.classic.Level.DEBUG
        root.addAppender(appender)

        ch.qos.logback.core.util.StatusPrinter.printIfErrorsOccured(loggerContext)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // ASSERT and any other priority outside DEBUG..ERROR match no branch and are dropped; the
        // throwable t is never written, and a null tag prints as "null: message".
        if (priority == Log.VERBOSE) return

        val logMsg = "$tag: $message"

        when (priority) {
            Log.DEBUG -> logger.debug(logMsg)
            Log.INFO -> logger.info(logMsg)
            Log.WARN -> logger.warn(logMsg)
            Log.ERROR -> logger.error(logMsg)
        }
    }

    /**
     * Always true, so all filtering happens in log().
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = true
}
