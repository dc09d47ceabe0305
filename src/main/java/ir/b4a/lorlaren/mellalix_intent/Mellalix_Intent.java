/*
 * Wraps one android.content.Intent for B4A code, holding it as the wrapper's object so
 * builder-style methods change it in place and return this for chaining. Methods that read or
 * change the intent need one of the Initialize methods to have placed an intent first. Loose B4A
 * values are sorted by runtime type: strings become parsed Uris, class names or actions, and
 * Serializable or Parcelable values become extras. ParseUri, ParseIntent, CreateChooser2,
 * CreateChooser3 and the Uri helpers build new objects without touching the wrapped intent, while
 * CreateChooser replaces it.
 */
package ir.b4a.lorlaren.mellalix_intent;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import others.Actions;
import others.Categories;
import others.Extras;
import others.Fills;
import others.Flags;

@BA.ShortName("Mellalix_Intent")
@BA.Version(1.26f)
public class Mellalix_Intent extends AbsObjectWrapper<Intent> {

    /**
     * Re-exports the platform action strings so B4A code can reach them through this type.
     */
    public static final String ACTION_CALL = Intent.ACTION_CALL;

    public static final String ACTION_DIAL = Intent.ACTION_DIAL;

    public static final String ACTION_PICK = Intent.ACTION_PICK;

    public static final String ACTION_EDIT = Intent.ACTION_EDIT;

    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    public static final String ACTION_MAIN = Intent.ACTION_MAIN;

    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /**
     * Leaves no intent in place, so IsInitialized stays false until an Initialize method runs.
     */
    public Mellalix_Intent() {

    }

    /**
     * Used by CloneFilter and Clone to wrap the fresh intents they produce.
     */
    public Mellalix_Intent(Intent intent) {
        setObject(intent);
    }

    public boolean IsInitialized() {
        return getObjectOrNull() != null;
    }

    public Mellalix_Intent Initialize() {
        setObject(new Intent());
        return this;
    }

    /**
     * Chooses by runtime type; a null source or any type other than String, Intent or Class leaves
     * the wrapper as it was.
     */
    public Mellalix_Intent Initialize2(Object source) {

        if (source instanceof String) {
            String s = String.valueOf(source);
            // A string starting with class is read as a class name, so "class com.x.Main" loads
            // com.x.Main; any other string becomes the action.
            if (s.startsWith("class")) {
                Class<?> c = null;
                try {
                    // Strings of the form "class a.b.C" name a class; drop the prefix
                    c = Class.forName(s.substring("class".length()).trim());
                } catch (ClassNotFoundException ex) {
                    BA.LogError(ex.getMessage());
                }
                // A class that cannot be found is logged and yields an empty intent rather than an
                // exception.
                setObject(c == null ? new Intent() : new Intent(BA.applicationContext, c));
            } else {
                setObject(new Intent(s));
            }
        } else if (source instanceof Intent) {
            // Copies the given intent, so later setters here do not change the caller's intent.
            setObject(new Intent((Intent) source));
        } else if (source instanceof Class) {
            setObject(new Intent(BA.applicationContext, (Class<?>) source));
        }

        return this;
    }

    /**
     * An empty string gives a null Uri, so "" yields an action-only intent; data of any other type
     * leaves the wrapper unchanged.
     */
    public Mellalix_Intent Initialize3(String action, Object data) {
        if (data instanceof String) {
            String s = String.valueOf(data);
            Uri uri = null;
            if (s.length() > 0)
                uri = Uri.parse(s);

            setObject(new Intent(action, uri));
        } else if (data instanceof Uri) {
            setObject(new Intent(action, (Uri) data));
        }
        return this;
    }

    /**
     * Delegates to ParseUri and keeps only the unwrapped intent; a malformed URI throws before the
     * wrapper is changed.
     */
    public Mellalix_Intent Initialize4(String uri, int flags) throws URISyntaxException {
        setObject(ParseUri(uri, flags).getObject());
        return this;
    }



    /**
     * SetClass and SetClassName resolve the class against the application context's package, while
     * SetClassName2 names the package explicitly.
     */
    public Mellalix_Intent SetClass(Class<?> cls) {
        getObject().setClass(BA.applicationContext, cls);
        return this;
    }

    public Mellalix_Intent SetClassName(String className) {
        getObject().setClassName(BA.applicationContext, className);
        return this;
    }

    public Mellalix_Intent SetClassName2(String packageName, String className) {
        getObject().setClassName(packageName, className);
        return this;
    }


    public IntentWrapper ParseUri(String uri, int flags) throws URISyntaxException {
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(Intent.parseUri(uri, flags));
        return wrapper;
    }

    public IntentWrapper ParseIntent(Resources resources, XmlPullParser parser, AttributeSet set) throws IOException, XmlPullParserException {
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(Intent.parseIntent(resources, parser, set));
        return wrapper;
    }

    /**
     * The old intent becomes the chooser's target, so setters called afterwards change the
     * chooser, not the target.
     */
    public void CreateChooser(CharSequence title) {
        setObject(Intent.createChooser(getObject(), title));
    }

    /**
     * Returns a new wrapper and leaves this one untouched.
     */
    public IntentWrapper CreateChooser2(IntentWrapper target, CharSequence title) {
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(Intent.createChooser(target.getObject(), title));
        return wrapper;
    }

    /**
     * The IntentSender is notified of the component the user picks.
     */
    public IntentWrapper CreateChooser3(Intent target, CharSequence title, IntentSender sender) {
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(Intent.createChooser(target, title, sender));
        return wrapper;
    }
    public IntentWrapper GetIntentOld(String uri) throws URISyntaxException {
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(Intent.getIntentOld(uri));
        return wrapper;
    }



    /**
     * Serializable is tested first, so a value that is both goes in as Serializable; a value that
     * is neither is silently skipped.
     */
    public Mellalix_Intent PutExtra(String key, Object value) {

        if (value instanceof Serializable) {
            getObject().putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            getObject().putExtra(key, (Parcelable) value);
        }

        return this;
    }

    /**
     * Copies into an ArrayList because putParcelableArrayListExtra takes only that type; each
     * element is cast to Uri, so a non-Uri entry throws ClassCastException.
     */
    public Mellalix_Intent PutParcelableArrayListExtra(String key, List value) {
        ArrayList<Uri> arrayList = new ArrayList<>();

        for (Uri uriPath : (java.util.List<Uri>) value.getObject()) {
            arrayList.add(uriPath);
        }

        getObject().putParcelableArrayListExtra(key, arrayList);
        return this;
    }

    /**
     * Returns null both when the intent has no extras bundle and when the key is absent.
     */
    public Object GetExtra(String key) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(key);
    }

    public boolean HasExtra(String key) {
        return this.getObject().hasExtra(key);
    }

    public String ExtrasToString() {
        if (!IsInitialized())
            return "not initialized";
        Bundle b = getObject().getExtras();
        if (b == null)
            return "no extras";
        // Asking the size makes the bundle unpack its parcelled data, so toString lists the
        // entries instead of only a data size.
        b.size();
        return b.toString();
    }

    public Mellalix_Intent AddCategory(String category) {
        getObject().addCategory(category);
        return this;
    }

    public int getFlag() {
        return getObject().getFlags();
    }

    /**
     * Replaces the whole flag mask rather than adding to it, so combine flags with Or before
     * calling.
     */
    public Mellalix_Intent SetFlag(int flags) {
        getObject().setFlags(flags);
        return this;
    }

    public String getGetDataString() {
        return getObject().getDataString();
    }

    public Uri getGetData() {
        return getObject().getData();
    }

    /**
     * Empty strings clear the data as in Initialize3; setting data also clears any MIME type set
     * before, so use SetDataAndType to keep both.
     */
    public Mellalix_Intent SetData(Object uri) {
        if (uri instanceof String) {
            String s = String.valueOf(uri);
            Uri dataUri = null;
            if (s.length() > 0)
                dataUri = Uri.parse(s);
            getObject().setData(dataUri);
        } else if (uri instanceof Uri) {
            getObject().setData((Uri) uri);
        }
        return this;
    }

    /**
     * Expects "package/class"; a name with no slash gives a null component, which clears any
     * explicit target.
     */
    public Mellalix_Intent SetComponent(String name) {
        getObject().setComponent(ComponentName.unflattenFromString(name));
        return this;
    }

    /**
     * Maps a missing action to an empty string so callers never see null.
     */
    public String getAction() {
        return getObject().getAction() == null ? "" : getObject().getAction();
    }

    public Mellalix_Intent SetAction(String action) {
        getObject().setAction(action);

        return this;
    }


    public Mellalix_Intent SetType(String type) {
        getObject().setType(type);
        return this;
    }

    /**
     * Each of these getters builds a new helper object on every call.
     */
    public Flags getFlags() {
        return new Flags();
    }

    public Categories getCategories() {
        return new Categories();
    }

    public Extras getExtras() {
        return new Extras();
    }

    public Actions getActions() {
        return new Actions();
    }

    public Fills getFills() {
        return new Fills();
    }




    /**
     * Builds a file: URI from the path.
     */
    public Uri Uri_FromFile(String path) {
        return Uri.fromFile(new File(path));
    }

    public Uri Uri_FromFile2(File file) {
        return Uri.fromFile(file);
    }

    public Uri Uri_Parse(String uriString) {
        return Uri.parse(uriString);
    }

    public Uri Uri_FromParts(String scheme, String ssp, String fragment) {
        return Uri.fromParts(scheme, ssp, fragment);
    }



    public Mellalix_Intent SetClipData(ClipData clipData) {
        getObject().setClipData(clipData);
        return this;
    }

    public int getDescribeContents() {
        return getObject().describeContents();
    }

    /**
     * Hashes only the fields used for filter matching, the same ones FilterEquals compares, so
     * extras never affect either.
     */
    public int getFilterHashCode() {
        return getObject().filterHashCode();
    }

    public boolean FilterEquals(IntentWrapper other) {
        return getObject().filterEquals(other.getObject());
    }

    /**
     * Copies fields from the other intent into this one as the fill-in flags allow. It returns a
     * bitmask of the fields that changed.
     */
    public int FillIn(IntentWrapper other, int flags) {
        return getObject().fillIn(other.getObject(), flags);
    }

    public String getScheme() {
        return getObject().getScheme();
    }

    public Mellalix_Intent SetDataAndType(Uri data, String type) {
        getObject().setDataAndType(data, type);
        return this;
    }

    public Mellalix_Intent SetDataAndNormalize(Uri data) {
        getObject().setDataAndNormalize(data);
        return this;
    }

    public Mellalix_Intent SetSelector(IntentWrapper selector) {
        getObject().setSelector(selector.getObject());
        return this;
    }

    public Mellalix_Intent SetSourceBounds(CanvasWrapper.RectWrapper r) {
        getObject().setSourceBounds(r.getObject());
        return this;
    }

    /**
     * Replaces every extra with a copy of those in src; ReplaceExtras2 does the same from a bare
     * bundle.
     */
    public Mellalix_Intent ReplaceExtras(IntentWrapper src) {
        getObject().replaceExtras(src.getObject());
        return this;
    }


    public Mellalix_Intent ReplaceExtras2(Bundle b) {
        getObject().replaceExtras(b);
        return this;
    }



    /**
     * Returns the explicit type if set, otherwise asks the content resolver for content: data; the
     * result may be null.
     */
    public String getResolveType() {
        return getObject().resolveType(BA.applicationContext);
    }

    public Mellalix_Intent RemoveExtra(String name) {
        getObject().removeExtra(name);

        return this;

    }

    public Mellalix_Intent RemoveCategory(String category) {
        getObject().removeCategory(category);

        return this;

    }

    /**
     * The copy keeps only the action, data, type, component and categories, dropping extras and
     * flags.
     */
    public Mellalix_Intent CloneFilter() {
        return new Mellalix_Intent(this.getObject().cloneFilter());

    }

    public Mellalix_Intent Clone() {
        return new Mellalix_Intent((Intent) this.getObject().clone());

    }


    /**
     * Overwrites the intent from the parcel's current position, so the parcel must hold data
     * written by WriteToParcel.
     */
    public Mellalix_Intent ReadFromParcel(Parcel in) {
        this.getObject().readFromParcel(in);

        return this;

    }

    public Mellalix_Intent SetPackage(String packageName) {
        this.getObject().setPackage(packageName);

        return this;

    }

    public Mellalix_Intent WriteToParcel(Parcel out, int flags) {
        this.getObject().writeToParcel(out, flags);

        return this;
    }


    public String ToUri(int flags) {
        return this.getObject().toUri(flags);
    }

    public String ToString() {
        return this.getObject().toString();
    }

    /**
     * The MIME type is lowercased and stripped of parameters, so "Text/Plain; charset=utf-8"
     * becomes "text/plain"; like SetType it clears the data.
     */
    public Mellalix_Intent SetTypeAndNormalize(String type) {
        this.getObject().setTypeAndNormalize(type);

        return this;
    }

}
