/*
 * Activity that picks its fragment class name at start, from the intent or from manifest
 * meta-data, and routes activity results to a nested fragment. recordFragmentPath stores a
 * fragment's index path before it starts a request. onActivityResult follows that path through the
 * active fragment lists and hands the result to the fragment at its end. The path is saved and
 * restored with the instance state, so it survives recreation.
 */
package com.obvezo.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentAccessor;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obvezo.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class CommonActivity extends BaseHandlerActivity {

    /**
     * Indexes from the outermost fragment down to the one that asked for a result.
     */
    private ArrayList<Integer> fragmentRecord = new ArrayList<Integer>();

    private String fragmentName;

    public void recordFragmentPath(Fragment fragment){
        while (fragment != null){
            int index = FragmentAccessor.getIndex(fragment);
            if (index < 0) {
                throw new IllegalStateException("Fragment is out of FragmentManager: " + fragment);
            }
            // Inserting at the front puts the root first: a child at index 2 inside a parent at
            // index 0 gives [0, 2].
            fragmentRecord.add(0, index);
            fragment = fragment.getParentFragment();
        }
    }

    @Override
    protected String getFragmentName() {
        return currentFragmentName();
    }

    @Override
    protected final BackHandlingFragment createFragment() {
        // An empty or null name gives no fragment; otherwise the class is instantiated with the
        // intent extras as its arguments.
        return TextUtils.isEmpty(currentFragmentName()) ? null :
                (BackHandlingFragment) Fragment.instantiate(this,
                        currentFragmentName(), getIntent().getExtras()
                );
    }

    protected String currentFragmentName(){
        return fragmentName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentAccessor.noteStateNotSaved(this);
        List<Fragment> fragments = FragmentAccessor.getActive(this);
        Fragment target = null;

        // For [0, 2], the activity's active list gives the parent at 0, and the parent's own
        // active list then gives the child at 2. An index out of range is skipped and leaves the
        // last target in place.
        for (Integer index : fragmentRecord) {
            if (fragments != null && index >= 0 && index < fragments.size()) {
                target = fragments.get(index);
                if (target == null) {
                    AppLogger.log("Activity result no fragment exists for index: 0x" + Integer.toHexString(index));
                } else {
                    fragments = FragmentAccessor.getActive(target);
                }
            }
        }
        // Cleared so a later result is not sent down a stale path.
        fragmentRecord.clear();
        if (target == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            target.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which calls getFragmentName and createFragment.
        fragmentName = getIntent().getStringExtra("fragment_name");
        if (fragmentName == null) {
            try {
                PackageManager pm = getPackageManager();
                Bundle bundle = pm.getActivityInfo(getComponentName(),
                        PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    fragmentName = bundle.getString("fragment");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Nothing to do
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fragmentRecord = savedInstanceState.getIntegerArrayList("fragment_record");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList("fragment_record", fragmentRecord);
    }
}
