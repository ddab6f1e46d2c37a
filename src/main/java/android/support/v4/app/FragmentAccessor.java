/*
 * Lives in the support library's package so it can read the package-private Fragment.mIndex and
 * FragmentActivity.mFragments, and hands them, with the active fragment lists, to code in other
 * packages.
 */
package android.support.v4.app;

import java.util.List;

/**
 * Reaches the package-private fragment state that CommonActivity routes results by.
 */
public class FragmentAccessor {

    /** The fragment's index in its FragmentManager's active list. */
    public static int getIndex(Fragment fragment) {
        return fragment.mIndex;
    }

    public static void noteStateNotSaved(FragmentActivity activity) {
        activity.mFragments.noteStateNotSaved();
    }

    public static List<Fragment> getActive(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    /**
     * The same list one level down, taken from the fragment's child manager, for fragments nested
     * inside it.
     */
    public static List<Fragment> getActive(Fragment fragment) {
        return fragment.getChildFragmentManager().getFragments();
    }
}
