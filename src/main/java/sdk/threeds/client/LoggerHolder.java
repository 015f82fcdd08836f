/*
 * Holds one shared Logger created when the class loads, and its log method discards every message.
 */
package sdk.threeds.client;

public final class LoggerHolder
{
    public static final Logger logger;

    static
    {
        logger = new Logger();
    }

    public static final class Logger
    {
        private Logger() { }

        public final void log(final String message)
        {
            // intentionally does nothing
        }

    }

}
