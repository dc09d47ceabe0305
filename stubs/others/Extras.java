// Stand-in for others.Extras of the Mellalix_Intent library (not served by any registry): the holder of
// Intent's EXTRA_* names that Mellalix_Intent.Extras returns. Nothing in the tree reads a name from it.
package others;

public class Extras {
}
