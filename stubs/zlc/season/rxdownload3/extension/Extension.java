package zlc.season.rxdownload3.extension;

/**
 * Stand-in for rxdownload3's Extension: something added to the download configuration.
 */
public interface Extension {
}
