package io.realm.exceptions;

/**
 * Stand-in for Realm's file error (Realm cannot run here): thrown when a Realm is opened with an
 * encryption key other than the one its store was made with.
 */
public class RealmFileException extends RuntimeException {
    /**
     * Unlike Realm's, carries no Kind.
     */
    public RealmFileException(String message) {
        super(message);
    }
}
