// Stand-in for others.Fills of the Mellalix_Intent library (not served by any registry): the holder of
// Intent's FILL_IN_* names that Mellalix_Intent.Fills returns. Nothing in the tree reads a name from it.
package others;

public class Fills {
}
