/*
 * An empty class with only a public no-argument constructor and no state or behaviour.
 */
package kotlin.text;

class c {
    public c() {
    }
}
