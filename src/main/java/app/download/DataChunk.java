package app.download;

/**
 * The profile data of one dex file read from a baseline profile (profileinstaller keeps its own
 * class for it package-private); AssetFileLoader only names it as the type of its chunks field.
 */
public final class DataChunk {
}
