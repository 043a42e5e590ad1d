/*
 * Declares an empty public class with no fields or methods.
 */
package youtube.api;

public class YouTubeAPI {
}
