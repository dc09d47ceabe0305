// Stand-in for others.Actions of the Mellalix_Intent library (not served by any registry): the holder of
// Intent's ACTION_* names that Mellalix_Intent.Actions returns. Nothing in the tree reads a name from it.
package others;

public class Actions {
}
