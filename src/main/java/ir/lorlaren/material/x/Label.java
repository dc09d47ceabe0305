package ir.lorlaren.material.x;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * The Label of this library: a TextView wrapper with every member of the core Label. It is not an
 * activity object, so modules initialize it with their process BA.
 */
@BA.ShortName("Label")
public class Label extends LabelWrapper {
}
