/*
 * Fills an item layout from a LibraryObject. setupItem finds a title text, a description text and
 * an image inside the given root view, then sets each one from an int resource ID held by the
 * object. A LibraryObject stores only resource IDs, never the strings or drawables themselves.
 */
package app.garlevel.vizzweb.androidapp.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.R;

/**
 * Keep useful variables and methods here.
 */
public class Utils {

    /**
     * The root view must contain txt_title, txt_description and img_item. findViewById returns
     * null for a missing ID, and the call after it then throws a NullPointerException.
     */
    public static void setupItem(View rootView, LibraryObject libraryObject) {
        TextView txtName = (TextView) rootView.findViewById(R.id.txt_title);
        TextView txtDescription = (TextView) rootView.findViewById(R.id.txt_description);
        ImageView imgSymbol = (ImageView) rootView.findViewById(R.id.img_item);
        // An int passed to setText is loaded as a string resource, so mTitle and mDescription must
        // be valid string IDs, and mRes must be a drawable ID.
        txtName.setText(libraryObject.getTitle());
        txtDescription.setText(libraryObject.getDescription());
        imgSymbol.setImageResource(libraryObject.getRes());
    }

    /**
     * The setters change only the stored IDs, so a view filled earlier keeps its old content until
     * setupItem runs again.
     */
    public static class LibraryObject {
        private int mRes;
        private int mTitle;
        private int mDescription;

        public LibraryObject(int mRes, int mTitle, int mDescription) {
            this.mRes = mRes;
            this.mTitle = mTitle;
            this.mDescription = mDescription;
        }

        public int getTitle() {
            return mTitle;
        }

        public void setTitle(int title) {
            this.mTitle = title;
        }

        public int getRes() {
            return mRes;
        }

        public void setRes(int mRes) {
            this.mRes = mRes;
        }

        public int getDescription() {
            return mDescription;
        }

        public void setDescription(int mDescription) {
            this.mDescription = mDescription;
        }
    }
}
