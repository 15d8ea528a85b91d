package app.format;

/**
 * Language helper held by the list screen and the adapter; nothing calls a member of it.
 */
public class LocaleHelper {
}
