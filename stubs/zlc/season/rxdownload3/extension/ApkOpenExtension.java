package zlc.season.rxdownload3.extension;

/**
 * Stand-in for rxdownload3's ApkOpenExtension. It acts only on downloaded .apk files, which this app never
 * downloads (its missions are videos), so it has nothing to do.
 */
public class ApkOpenExtension implements Extension {
}
