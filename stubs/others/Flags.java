// Stand-in for others.Flags of the Mellalix_Intent library (not served by any registry): the holder of
// Intent's FLAG_* names that Mellalix_Intent.Flags returns. Nothing in the tree reads a name from it.
package others;

public class Flags {
}
