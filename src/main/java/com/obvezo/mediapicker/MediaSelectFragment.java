/*
 * Lists the device's images in a grid that can be narrowed to one folder, and keeps the picks in
 * selectedItems, the one list shared by the grid adapter, the bottom bar and the preview. Once the
 * view exists, loadMedia runs as soon as storage read permission is held, either straight away or
 * from the permission result. It queries on an io thread and hands the list to showMedia on the
 * fragment's handler. Taps toggle picks up to the limit, the preview may return a reduced list
 * that replaces the picks, and returnResult finishes the activity with a copy.
 */
package com.obvezo.mediapicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Picks up to "max_select_count" photos from the device's media store. Returns RESULT_OK with
 * "select_result", the picked items (ArrayList of MediaItem) in picking order.
 */
public class MediaSelectFragment extends SubscriptionFragment implements AdapterView.OnItemClickListener {
    /**
     * Request codes that tell the preview result and the permission result apart from others
     * arriving in this fragment.
     */
    private static final int REQUEST_PREVIEW = 1;
    private static final int REQUEST_PERMISSION = 2;

    /**
     * Column order matters because loadMedia reads the columns by index: 0 path, 1 display name, 2
     * date added, 3 date modified, 4 MIME type.
     */
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE};

    /**
     * Read from the arguments in onCreate. A missing key gives 0, and then every new pick is
     * refused.
     */
    private int maxSelectCount;

    /**
     * Picks in tap order, also handed to MediaAdapter. The list is cleared and refilled, never
     * replaced, so the same instance stays in use.
     */
    private final ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /**
     * When any image exists, index 0 is the all-images entry and the directories follow in the
     * order they were first met.
     */
    private final List<MediaFolder> folders = new ArrayList<>();
    private MediaAdapter mediaAdapter;
    private FolderListAdapter folderAdapter;
    private ListView folderList;
    private TextView categoryBtn;
    private TextView previewBtn;
    private TextView commitBtn;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_select, container, false);
    }

    @Override
    protected String getTitle() {
        return "选择图片";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectCount = getArguments().getInt("max_select_count");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarHelper.addToolbarTitle(getActivity(), getToolbar(), getTitle());
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        GridView grid = (GridView) view.findViewById(R.id.grid);
        folderList = (ListView) view.findViewById(R.id.folder_list);
        categoryBtn = (TextView) view.findViewById(R.id.category_btn);
        previewBtn = (TextView) view.findViewById(R.id.preview);
        commitBtn = (TextView) view.findViewById(R.id.commit);

        // The grid starts empty and is filled by showMedia.
        mediaAdapter = new MediaAdapter(getActivity(), new ArrayList<MediaItem>(), selectedItems, false);
        grid.setAdapter(mediaAdapter);
        grid.setOnItemClickListener(this);

        folderAdapter = new FolderListAdapter(getActivity(), folders);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaFolder folder = folderAdapter.getFolder(position);
                mediaAdapter.setItems(folder.images);
                // Position 0 is the all-images entry, so the button shows the localized label
                // instead of a folder name.
                categoryBtn.setText(position == 0 ? getString(R.string.folder_all) : folder.name);
                folderList.setVisibility(View.GONE);
            }
        });
        categoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens only when it is closed and has entries; any other tap closes it.
                boolean open = folderList.getVisibility() != View.VISIBLE && !folders.isEmpty();
                folderList.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is copied, so the picks change only when the preview returns a result.
                // The items themselves are the same objects.
                openPreview(new ArrayList<>(selectedItems));
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        // Sets the bar to its empty state before anything loads, for example the finish label
        // followed by (0/9) for a limit of 9.
        updateBar();

        // Reading the media store needs storage read permission. Without it, the system dialog is
        // shown and loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array means the request was cancelled, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            } else {
                ToastManager.showMessage(getString(R.string.error_get_image));
            }
        }
    }

    /**
     * Reads every image of the media store on the io thread, newest first, and fills the grid and
     * the folder list (all images first, then one folder per directory).
     */
    private void loadMedia() {
        // The query runs on an io thread and the results are delivered on the fragment's handler,
        // so showMedia updates the views there.
        addSubscription(Observable.create(new Observable.OnSubscribe<List<MediaItem>>() {
            @Override
            public void call(Subscriber<? super List<MediaItem>> subscriber) {
                List<MediaItem> items = new ArrayList<>();
                // No selection is given, so every image on external storage comes back, newest
                // modification first.
                Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            // Rows with no path, or whose file is no longer on disk, are skipped.
                            if (path != null && new File(path).exists()) {
                                // Width and height are passed as 0, and the item starts unchecked.
                                items.add(new MediaItem(path, cursor.getString(1), 0, 0, cursor.getLong(2),
                                        cursor.getLong(3), cursor.getString(4), false));
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even if a read throws; the error
                        // then reaches the error action.
                        cursor.close();
                    }
                }
                // An empty list is still delivered when nothing is found or the query returns
                // null.
                subscriber.onNext(items);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<List<MediaItem>>() {
                    @Override
                    public void call(List<MediaItem> items) {
                        showMedia(items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure shows the same message as a denied permission and leaves the
                        // grid as it was.
                        ToastManager.showMessage(getString(R.string.error_get_image));
                    }
                }));
    }

    private void showMedia(List<MediaItem> items) {
        // LinkedHashMap keeps directories in first-seen order. Because the items are newest first,
        // the directory holding the newest image comes first.
        Map<String, MediaFolder> byDirectory = new LinkedHashMap<>();
        for (MediaItem item : items) {
            // The parent directory's absolute path is the grouping key; for example, /a/b/x.jpg
            // and /a/b/y.jpg share folder b.
            File directory = new File(item.getPath()).getParentFile();
            MediaFolder folder = byDirectory.get(directory.getAbsolutePath());
            if (folder == null) {
                folder = new MediaFolder();
                folder.path = directory.getAbsolutePath();
                folder.name = directory.getName();
                folder.images = new ArrayList<>();
                byDirectory.put(folder.path, folder);
            }
            folder.images.add(item);
        }
        folders.clear();
        // With no images the folder list stays empty, which keeps the category button from opening
        // it.
        if (!items.isEmpty()) {
            // ALL_FOLDER is one shared object, so its name and images are overwritten on every
            // load.
            MediaFolder.ALL_FOLDER.name = getString(R.string.folder_all);
            MediaFolder.ALL_FOLDER.images = items;
            folders.add(MediaFolder.ALL_FOLDER);
            folders.addAll(byDirectory.values());
        }
        folderAdapter.setFolders(folders);
        mediaAdapter.setItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaItem item = mediaAdapter.getMediaItem(position);
        // contains and remove match by MediaItem's equals. Unpicking is never limited by
        // maxSelectCount.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else if (selectedItems.size() >= maxSelectCount) {
            ToastManager.showMessage(getString(R.string.msg_amount_limit, maxSelectCount));
            return;
        } else {
            selectedItems.add(item);
        }
        mediaAdapter.notifyDataSetChanged();
        updateBar();
    }

    private void updateBar() {
        int count = selectedItems.size();
        previewBtn.setEnabled(count > 0);
        // The count appears only when something is picked, for example the preview label followed
        // by (3).
        previewBtn.setText(count > 0 ? getString(R.string.preview) + "(" + count + ")" : getString(R.string.preview));
        commitBtn.setEnabled(count > 0);
        // Always shows the picks against the limit, for example (3/9).
        commitBtn.setText(getString(R.string.finish) + "(" + count + "/" + maxSelectCount + ")");
    }

    /**
     * Shows the picked photos in PreviewFragment, all checked; its result is the ones left checked.
     */
    private void openPreview(ArrayList<MediaItem> items) {
        for (MediaItem item : items) {
            // These are the same objects as in selectedItems, so they keep this checked flag
            // afterwards.
            item.setChecked(true);
        }
        Bundle args = new Bundle();
        args.putSerializable("preview_list", items);
        Navigator.startFragment(this, PreviewFragment.class, args, REQUEST_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled preview or missing data leaves the picks as they were.
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<MediaItem> kept = (ArrayList<MediaItem>) data.getSerializableExtra("preview_list");
            // The returned list replaces the picks entirely; a null list empties them.
            selectedItems.clear();
            if (kept != null) {
                selectedItems.addAll(kept);
            }
            // preview_complete finishes at once when at least one pick remains; with none left,
            // the picker stays open.
            if (data.getBooleanExtra("preview_complete", false) && !selectedItems.isEmpty()) {
                returnResult();
                return;
            }
            mediaAdapter.notifyDataSetChanged();
            updateBar();
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        // A copy is sent, so later changes to selectedItems do not affect the result.
        data.putExtra("select_result", new ArrayList<>(selectedItems));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
