// Stand-in for others.Categories of the Mellalix_Intent library (not served by any registry): the holder of
// Intent's CATEGORY_* names that Mellalix_Intent.Categories returns. Nothing in the tree reads a name from it.
package others;

public class Categories {
}
