/*
 * Wraps an Android SearchView for B4A and turns its callbacks into events named from the
 * lowercased EventName. Initialize must run before any other member: it creates the view and calls
 * setListener, which always installs the query-text listener but installs the focus and
 * search-click listeners only when their subs exist. The remaining members read or set the view's
 * properties, with setInputType translating the INPUT_TYPE_ codes into platform input types.
 */
package ir.lorlaren.material.x;

import android.text.InputType;
import android.view.View;
import android.widget.SearchView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("Mellalix_SearchView")
public class Mellalix_SearchView extends AbsObjectWrapper<SearchView> {
    private String EventName;
    public BA ba;
    /**
     * Can be passed to setMaxWidth to leave the width effectively uncapped.
     */
    public static int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * Codes accepted by setInputType; the switch there shows the platform type each one selects.
     */
    public static int INPUT_TYPE_NONE = 0;
    public static int INPUT_TYPE_TEXT = 1;
    public static int INPUT_TYPE_NUMBERS = 2;
    public static int INPUT_TYPE_PHONE = 3;

    public Mellalix_SearchView() {
    }

    public Mellalix_SearchView(SearchView Base) {
        setObject(Base);
    }


    public void Initialize(final BA ba, String EventName) {

        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);

        setObject(new SearchView(ba.context));
        setListener();
    }

    private void setListener() {
        getObject().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String Query) {
                // The suffix is lowercased to match EventName. Returning true reports the submit
                // as handled; with no handler, false lets SearchView run its default submit
                // action.
                if (ba.subExists(EventName + "_QueryTextSubmit".toLowerCase())) {
                    ba.raiseEventFromUI(getObject(), EventName + "_QueryTextSubmit".toLowerCase(), Query);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String NewText) {
                // Same pattern as submit: true only when the sub exists and the event was raised.
                if (ba.subExists(EventName + "_QueryTextChange".toLowerCase())) {
                    ba.raiseEventFromUI(getObject(), EventName + "_QueryTextChange".toLowerCase(), NewText);
                    return true;
                }
                return false;
            }
        });

        if (ba.subExists(EventName + "_focuschange")) {

            getObject().setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // hasFocus is passed as the event's argument, true when the query field gains
                    // focus.
                    ba.raiseEvent(getObject(), EventName + "_focuschange", hasFocus);


                }
            });

        }

        if (ba.subExists(EventName + "_click")) {
            // Fires when the search icon is pressed to expand an iconified view, not on submit.
            getObject().setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ba.raiseEvent(getObject(), EventName + "_click");

                }
            });
        }

    }


    public void setMaxWidth(int Width) {
        getObject().setMaxWidth(Width);
    }

    public int getMaxWidth() {
        return getObject().getMaxWidth();

    }

    public void ClearFocus() {
        getObject().clearFocus();
    }

    public void setInputType(int Type) {
        // Any code other than 0 to 3 matches no case, so the current input type stays as it is.
        switch (Type) {
            case 0:
                getObject().setInputType(InputType.TYPE_NULL);
                break;
            case 1:
                getObject().setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                getObject().setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                getObject().setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }


    public void setIconifiedByDefault(boolean IconifiedByDefault) {
        getObject().setIconifiedByDefault(IconifiedByDefault);
    }

    public boolean getIconifiedByDefault() {
        return getObject().isIconfiedByDefault();
    }

    public void setIconfied(boolean Iconified) {
        getObject().setIconified(Iconified);
    }

    public boolean getIconfied() {
        return getObject().isIconified();
    }

    public void Submit() {
        // Setting the current text again with submit true makes SearchView call onQueryTextSubmit,
        // so the QueryTextSubmit event runs when its sub exists.
        getObject().setQuery(getObject().getQuery(), true);
    }

    public void setQuery(CharSequence query) {
        // Passing false replaces the text without submitting it.
        getObject().setQuery(query, false);
    }

    public String getQuery() {
        return String.valueOf(getObject().getQuery());
    }

    public void setQueryHint(CharSequence Hint) {
        getObject().setQueryHint(Hint);
    }

    public String getQueryHint() {
        // String.valueOf turns a null hint into the text "null" rather than returning null.
        return String.valueOf(getObject().getQueryHint());
    }

    public void setSubmitButtonEnabled(boolean Enabled) {
        getObject().setSubmitButtonEnabled(Enabled);
    }

    public boolean getSubmitButtonEnabled() {
        return getObject().isSubmitButtonEnabled();
    }
}
