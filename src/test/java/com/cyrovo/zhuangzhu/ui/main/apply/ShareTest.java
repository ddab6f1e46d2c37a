/*
 * Tests the owner application and the sharing of a private charging point, from the station list
 * through to the server's stored records. Each test signs in and opens the owner application,
 * which lists the user's shared points from server.state. Submitting against a selected point
 * stores an owner application; with no point, the screen leads through the map to a sharing form.
 * The sharing test registers a media store provider backed by real JPEG files on external storage.
 * The picker and preview then work on those files, and the upload can be decoded back to check its
 * size. Results between separately built activities are handed back with returnResult.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrovo.zhuangzhu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner application, sharing a private charging point, photos picked from the device. */
public class ShareTest extends ApplyScreens {

    @Test
    public void ownerApplicationForASharedPoint() throws Exception {
        Activity share = openOwnerApplication().get();
        final Gallery gallery = (Gallery) share.findViewById(R.id.gallery);
        // The gallery fills once the server's two points for the signed-in user have loaded.
        waitUntil(() -> gallery.getCount() == 2);
        // Each card's text starts with the name, then the review status, then further attributes;
        // only the first card's attributes are checked.
        assertTrue(texts(gallery.getAdapter().getView(0, null, gallery)).startsWith("望京SOHO地下停车场\n审核通过\n快速\n个人\n"));
        assertTrue(texts(gallery.getAdapter().getView(1, null, gallery)).startsWith("花园小区私人车位\n待审核\n"));

        assertTrue(gallery.isShown() && share.findViewById(R.id.tv_submit).isEnabled());
        // Selecting the second card makes the application refer to its point, which is why the
        // stored plugId is that of the second point.
        gallery.setSelection(1);
        type(share, R.id.linear2, "王工");
        type(share, R.id.linear3, "wang@voltgrid.example");
        type(share, R.id.linear4, "13912345678");
        click(share.findViewById(R.id.tv_submit));
        // The success dialog is awaited as showing before the server's record is read.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您的桩主申请已提交成功",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        Map<String, Object> stored = applications().get(0);
        assertEquals("p1002", stored.get("plugId"));
        assertEquals("10001", stored.get("uid"));
        assertEquals("王工", stored.get("username"));
        assertEquals("wang@voltgrid.example", stored.get("email"));
        assertEquals("13912345678", stored.get("phone"));
    }

    @Test
    public void reloadShowsEachPointOnce() throws Exception {
        ActivityController<? extends Activity> share = openOwnerApplication();
        final Gallery gallery = (Gallery) share.get().findViewById(R.id.gallery);
        waitUntil(() -> gallery.getCount() == 2);
        // The first of the user's two points is removed on the server and the intent is
        // redelivered, which makes the screen reload. The count going from 2 to 1, rather than to
        // 2 + 1 = 3, shows the reload replaces the list instead of appending to it.
        sharePoints().get("10001").remove(0);
        share.newIntent(new Intent(share.get(), ShareActivity.class));
        waitUntil(() -> gallery.getCount() != 2);
        assertEquals(1, gallery.getCount());
    }

    /**
     * Native graphics mode gives bitmaps real pixels, so the JPEG files written here and the
     * uploaded bytes encode and decode with their true sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAPointWithPhotosFromTheDevice() throws Exception {
        // Storage permission is granted along with location so the picker can read the media
        // store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The list is static and shared with the provider, so it is cleared first. Each photo is
        // inserted at the front, leaving IMG_3, IMG_2, IMG_1, newest first, in step with their
        // modification times.
        DeviceMediaStore.photos.clear();
        for (int i = 1; i <= 3; i++) {
            // the first is larger than the 2048 px that an upload keeps
            DeviceMediaStore.photos.add(0, devicePhoto("IMG_" + i + ".jpg", 1450000000000L + i * 1000, i == 1 ? 2560 : 64, i == 1 ? 1920 : 48));
        }
        // Registering the provider under the media store authority routes the app's image queries
        // to DeviceMediaStore.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // With the user's points removed, the owner application has nothing to list and shows its
        // no-data view.
        sharePoints().remove("10001");

        // no shared point yet: the owner application leads to sharing one, through the map
        ActivityController<? extends Activity> share = openOwnerApplication();
        final View noData = share.get().findViewById(R.id.no_data_layout);
        waitUntil(noData::isShown);
        click(noData);
        final Activity map = follow(share.get()).get();
        // Submit on the map is enabled once a place is resolved; that place becomes the form's
        // pre-filled street.
        waitUntil(() -> map.findViewById(R.id.submit).isEnabled());
        click(map.findViewById(R.id.submit));

        // the form
        final Activity form = follow(map).get();
        assertEquals("建国门外大街1号", ((EditText) form.findViewById(R.id.detail_address)).getText().toString());
        click(form.findViewById(R.id.not_required));
        type(form, R.id.telephone_num, "13912345678");
        click(form.findViewById(R.id.open_type_yes));
        click(form.findViewById(R.id.select_fee));
        click(form.findViewById(R.id.charging_fee_checkbox));
        click(form.findViewById(R.id.by_power));
        type(form, R.id.input_fee, "1.5");
        final GridView properties = (GridView) form.findViewById(R.id.properties);
        final GridView brands = (GridView) form.findViewById(R.id.list_car);
        // The property and brand grids fill from the server. The decor view is then laid out so
        // the grids attach their item views before one is clicked.
        waitUntil(() -> properties.getCount() == 6 && brands.getCount() == 4);
        layout(form.getWindow().getDecorView());
        click(properties.getChildAt(1).findViewById(R.id.selected));
        click(form.findViewById(R.id.select_all_car));
        click(form.findViewById(R.id.device_type_layout_1));
        click(form.findViewById(R.id.device_type_layout_3));
        click(form.findViewById(R.id.plug_type_layout_2));
        // Quantity starts at 1, so one tap on plus gives the stored quantity 2.
        click(form.findViewById(R.id.plus));
        type(form, R.id.more_device_info, "地锁钥匙在物业");

        // photos: pick three in the picker, drop one in the preview
        click(form.findViewById(R.id.icon_1));
        // The request code is read from the form's started-for-result intent so the picker's
        // result can later be handed back under it.
        int pick = shadowOf(form).getNextStartedActivityForResult().requestCode;
        ActivityController<? extends Activity> picker = follow(form);
        final GridView grid = (GridView) picker.get().findViewById(R.id.grid);
        // The grid shows the three device photos, newest first: IMG_3, IMG_2, IMG_1.
        waitUntil(() -> grid.getCount() == 3);
        layout(picker.get().getWindow().getDecorView());
        // Clicking positions 0 to 2 picks all three; the counter then shows three picked against a
        // limit of four.
        for (int i = 0; i < 3; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        assertEquals("完成(3/4)", ((TextView) picker.get().findViewById(R.id.commit)).getText().toString());
        click(picker.get().findViewById(R.id.preview));
        int review = shadowOf(picker.get()).getNextStartedActivityForResult().requestCode;
        Activity preview = follow(picker.get()).get();
        // The preview opens on the first picked photo, IMG_3, as 1 of 3. Unselecting it leaves a
        // count of 2, so IMG_2 and IMG_1 remain.
        assertEquals("1/3", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        click(preview.findViewById(R.id.SELECT));
        assertEquals("2", ((TextView) preview.findViewById(R.id.tvCount)).getText().toString());
        click(preview.findViewById(R.id.YES));
        // The preview's result goes to the picker first, and confirming there finishes the picker.
        // The picker's own result then goes to the form under the code read earlier.
        returnResult(preview, picker.get(), review);
        assertTrue(picker.get().isFinishing());
        returnResult(picker.get(), form, pick);
        // Two photos fill the first two slots: the second delete mark shows, the third does not,
        // and the fourth slot is hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.delete_2).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.delete_3).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.icon_4).getVisibility());

        click(form.findViewById(R.id.submit));
        // The next screen starts only after the server answers. Its intent is peeked for, not
        // taken, so it can be read below.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("提交成功", toast());

        // the server holds the point and its photos
        Map<String, Object> point = sharePoints().get("10001").get(0);
        assertEquals("建国门外大街1号", point.get("address"));
        assertEquals("0", point.get("isReservation"));
        assertEquals("13912345678", point.get("phone"));
        assertEquals("0", point.get("isOpen"));
        assertEquals("0", point.get("free"));
        assertEquals("4", point.get("chargeType"));
        assertEquals("1.5", point.get("electricizePrice"));
        assertEquals("2", point.get("propertyType"));
        assertEquals("1,2,4,8,16,32", point.get("codeBitList"));
        assertEquals("17", point.get("deviceType"));
        assertEquals(2L, point.get("plugType"));
        assertEquals("2", point.get("quantity"));
        assertEquals("地锁钥匙在物业", point.get("deviceRemark"));
        List<Map<String, Object>> photos = (List<Map<String, Object>>) point.get("photos");
        // Two photos arrive in the order they remain in the selection, IMG_2 then IMG_1, as
        // multipart parts named with an index.
        assertEquals(2, photos.size());
        assertEquals("picture[0]", photos.get(0).get("part"));
        assertEquals("IMG_2.jpg", photos.get(0).get("filename"));
        assertEquals("IMG_1.jpg", photos.get(1).get("filename"));
        assertEquals("image/jpeg", photos.get(1).get("contentType"));
        assertSize(64, 48, photos.get(0));
        // The small photo keeps 64 by 48. The 2560 by 1920 one is scaled by 0.8 to 2048 by 1536,
        // so its longer side meets the limit and its aspect ratio is kept.
        assertSize(2048, 1536, photos.get(1));

        // back to the owner application, which lists the new point
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), back.getComponent().getClassName());
        // newIntent redelivers to the existing owner application, which reloads and now lists the
        // new point as awaiting review.
        share.newIntent(back);
        final Gallery gallery = (Gallery) share.get().findViewById(R.id.gallery);
        waitUntil(() -> gallery.getCount() == 1);
        assertTrue(texts(gallery.getAdapter().getView(0, null, gallery)).startsWith("建国门外大街1号\n待审核\n"));
    }

    /** The device's media store: the photos of external storage, newest first. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Shared between the test, which fills it, and the provider, which serves it; being
         * static, it must be cleared before each use.
         */
        static final List<File> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File photo : photos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DATA: row[i] = photo.getAbsolutePath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[i] = photo.getName(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[i] = "image/jpeg"; break;
                        default: row[i] = photo.lastModified() / 1000;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are ignored: nothing is inserted, deleted or updated, and insert gives no uri.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Decodes the uploaded part's bytes and compares width and height as one string, so a failure
     * shows both.
     */
    private static void assertSize(int width, int height, Map<String, Object> part) {
        byte[] bytes = (byte[]) part.get("bytes");
        Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(width + "x" + height, photo.getWidth() + "x" + photo.getHeight());
    }

    /**
     * Writes a blank JPEG of the given size at quality 90 into the camera folder of external
     * storage. It sets the file's modification time, which the provider reports in seconds.
     */
    private static File devicePhoto(String name, long time, int width, int height) throws Exception {
        File directory = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        directory.mkdirs();
        File photo = new File(directory, name);
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        photo.setLastModified(time);
        return photo;
    }

    /** Signs in, then opens the owner application from the station list's first row. */
    private ActivityController<? extends Activity> openOwnerApplication() throws Exception {
        final Activity list = signIn().get();
        // The row appears once the list has loaded, so it is polled for.
        waitUntil(() -> list.findViewById(R.id.layout_request_for_connection) != null);
        click(list.findViewById(R.id.layout_request_for_connection));
        // Returns the controller of the started screen, which tests keep so they can redeliver
        // intents with newIntent.
        return follow(list);
    }

    /** Hands the result the finished activity set back to the one that started it. */
    private static void returnResult(Activity finished, Activity caller, int requestCode) {
        // Activities built separately are not linked, so the finished one's result code and intent
        // are delivered to the caller directly; idle then runs whatever the caller posted in
        // response.
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    @SuppressWarnings("unchecked")
    private Map<String, List<Map<String, Object>>> sharePoints() {
        return (Map<String, List<Map<String, Object>>>) server.state.get("sharePoints");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> applications() {
        return (List<Map<String, Object>>) server.state.get("ownerApplications");
    }
}
